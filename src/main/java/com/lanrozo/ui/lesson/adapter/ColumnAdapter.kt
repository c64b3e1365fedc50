/*
 * Shows a single-select list of course columns, each row a colored marker bar plus a one-line bold
 * title. The selected index lives in checkedPosition. checkPosition moves it and notifies the old
 * and new rows with a payload, so only the marker and title color are restyled. Each new list
 * resets the selection to the first row. Tapping a row only hands its bound item to the event
 * callback and leaves the selection alone, so callers select through checkPosition.
 */
package com.lanrozo.ui.lesson.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp as dip
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.CourseColumn
import unnamed.ViewConstants as LayoutValues
import unnamed.onClick

class ColumnAdapter(private val event: (CourseColumn) -> Unit) :
    ListAdapter<CourseColumn, ColumnAdapter.Vh>(CourseColumn.differ) {

    /**
     * -1 means nothing is selected; it holds until the first submitList or checkPosition call.
     */
    private var checkedPosition: Int = -1

    fun getChecked(): CourseColumn? {
        // Returns null for -1 or for an index past the end, which can happen after a shorter list
        // replaces the old one.
        return if (checkedPosition in 0 until itemCount) getItem(checkedPosition) else null
    }

    /**
     * Selecting the current index does nothing. Example: moving from 2 to 5 notifies rows 2 and 5
     * with payload 1; an out-of-range old or new index is stored but not notified.
     */
    fun checkPosition(newPosition: Int) {
        if (checkedPosition == newPosition) return
        val oldPosition = checkedPosition
        checkedPosition = newPosition
        if (oldPosition in 0 until itemCount) {
            notifyItemChanged(oldPosition, 1)
        }
        if (checkedPosition in 0 until itemCount) {
            notifyItemChanged(checkedPosition, 1)
        }
    }

    override fun submitList(list: List<CourseColumn>?) {
        super.submitList(list)
        // The differ applies lists asynchronously, so itemCount may still be the old size here. On
        // an empty adapter, index 0 is stored without a notify, and row 0 shows as checked when
        // first bound. If 0 was already selected, nothing is re-notified.
        checkPosition(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(LinearLayout(parent.context))
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        holder.current = data
        holder.tvTitle.text = data.columnTitle
        if (checkedPosition == position) {
            holder.isCheck.visibility = LayoutValues.visible()
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    holder.tvTitle.context,
                    android.R.color.black
                )
            )
        } else {
            holder.isCheck.visibility = LayoutValues.hidden()
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    holder.tvTitle.context,
                    R.color.color909090
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: Vh,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation calls the two-argument bind, so the row is fully bound first;
        // a non-empty payload then reapplies the selection styling.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            if (checkedPosition == position) {
                holder.isCheck.visibility = LayoutValues.visible()
                holder.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.tvTitle.context,
                        android.R.color.black
                    )
                )
            } else {
                holder.isCheck.visibility = LayoutValues.hidden()
                holder.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.tvTitle.context,
                        R.color.color909090
                    )
                )
            }
        }
    }

    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {

        /**
         * 当前View的数据
         * */
        var current: CourseColumn? = null

        val isCheck: View

        val tvTitle: TextView

        init {
            root.apply {
                orientation = LayoutValues.horizontal()
                layoutParams = ViewGroup.LayoutParams(LayoutValues.matchParent(), 52.dp)
                gravity = LayoutValues.centerVertical()
                onClick {
                    // A row not yet bound to an item ignores taps.
                    current?.let { event(it) }
                }
            }
            isCheck = View(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(6.dp, 18.dp)
                setBackgroundColor(Color.parseColor("#ffac21"))
            }
            root.addView(isCheck)
            tvTitle = AppCompatTextView(root.context).apply {
                layoutParams = ViewGroup.LayoutParams(LayoutValues.matchParent(), LayoutValues.wrapContent())
                ellipsize = LayoutValues.ellipsizeEnd()
                gravity = LayoutValues.center()
                maxLines = 1
                // The first call sets only the left padding and the second only the right, so both
                // sides end at 6.
                setPadding(6.dip, paddingTop, paddingRight, paddingBottom)
                setPadding(paddingLeft, paddingTop, 6.dip, paddingBottom)
                textSize = 14f
                setTypeface(typeface, LayoutValues.bold())
            }
            root.addView(tvTitle)
        }
    }

}
