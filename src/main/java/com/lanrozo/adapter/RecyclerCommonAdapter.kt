/*
 * Shows a fixed list of strings as text rows and highlights one chosen item by its index in
 * selected, where -1 means none. notifyPlayingItem can be called from outside or from a row tap.
 * It looks up the string, moves the selection, and notifies the old and new rows with the
 * Refresh_Select payload so that only their text colour is reset. It returns whether anything
 * changed.
 */
package com.lanrozo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dp as dpOf
import com.lanrozo.R
import unnamed.ViewConstants.gravityCenterVertical
import unnamed.ViewConstants.matchParent
import unnamed.onClick

class RecyclerCommonAdapter(private val mData: List<String>, private val event: (CharSequence) -> Unit) :
    RecyclerView.Adapter<RecyclerCommonAdapter.Vh>() {
    /**
     * -1 means no row is highlighted.
     */
    private var selected = -1

    companion object {
        const val Refresh_Select = 5
    }

    override fun getItemCount(): Int = mData.size

    fun notifyPlayingItem(item: String): Boolean {
        // indexOf gives the first match, so with duplicate strings only the first copy is
        // highlighted. A string that is not in the list gives -1, which removes the highlight from
        // the old row and highlights nothing.
        val itemIndex = mData.indexOf(item)
        if (selected == itemIndex) {
            return false
        }
        val oldIndex = selected
        selected = itemIndex
        // The range check skips the -1 "no selection" index, so only real rows are notified.
        if (oldIndex in 0 until itemCount) {
            notifyItemChanged(oldIndex, Refresh_Select)
        }
        if (selected in 0 until itemCount) {
            notifyItemChanged(selected, Refresh_Select)
        }
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        // A payload here means the call came from notifyPlayingItem, so the text stays as it is
        // and only the colour is chosen from selected.
        if (payloads.isNotEmpty()) {
            holder.tv.setTextColor(
                ContextCompat.getColor(
                    holder.tv.context,
                    if (selected == position) {
                        R.color.main_color
                    } else {
                        R.color.mine_shaft
                    }
                )
            )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // getOrNull sets null text rather than throwing if the position is past the end of mData.
        holder.tv.text = mData.getOrNull(position)
        holder.tv.setTextColor(
            ContextCompat.getColor(
                holder.tv.context,
                if (selected == position) {
                    R.color.main_color
                } else {
                    R.color.mine_shaft
                }
            )
        )
    }

    inner class Vh(val tv: TextView) : RecyclerView.ViewHolder(tv) {
        init {
            tv.layoutParams = ViewGroup.LayoutParams(
                matchParent(),
                dp(45)
            )
            tv.gravity = gravityCenterVertical()
            // Sets a 15 dp start padding and keeps the other sides; the next line then does the
            // same for the end side.
            tv.setPadding(dpOf(15), tv.paddingTop, tv.paddingRight, tv.paddingBottom)
            tv.setPadding(tv.paddingLeft, tv.paddingTop, dpOf(15), tv.paddingBottom)
            tv.textSize = 14f
            tv.onClick(TextClickListener())
        }

        inner class TextClickListener : (View) -> Unit {
            override fun invoke(view: View) {
                // The lookup uses the trimmed text, while event receives the view's text as it is,
                // and only when the selection actually changed.
                if (notifyPlayingItem(tv.text.toString().trim())) {
                    event(tv.text)
                }
            }
        }
    }
}
