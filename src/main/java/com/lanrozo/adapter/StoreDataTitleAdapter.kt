/*
 * Builds the title column of a list: one row per entry of the data13Labels string array, each
 * showing that label. Rows at positions 2, 8, 9 and 10 also show a sub-header strip of two or
 * three labels taken from their own string arrays. The view holder creates the title text view and
 * a strip of exactly three text views once. onBindViewHolder then sets their text and visibility
 * for each position. Because holders are recycled, every bind sets the strip's visibility
 * explicitly rather than relying on its initial state.
 */
package com.lanrozo.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import unnamed.AppLogger
import unnamed.ViewConstants as ViewValues

/**
 * 列表标题栏
 */
class StoreDataTitleAdapter(context: Context) : RecyclerView.Adapter<StoreDataTitleAdapter.Vh>() {
    /**
     * This field supplies both the item count and each row's title text.
     */
    private val array = context.resources.getStringArray(R.array.data13Labels)

    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val tv: TextView
        val container: LinearLayout
        val tv1: TextView
        val tv2: TextView
        val tv3: TextView

        init {
            // 标题
            tv = AppCompatTextView(root.context).apply {
                // Width 90dp, height 0 and weight 1 let the title take the space left beside the
                // strip when the container lays out its children.
                layoutParams = LinearLayout.LayoutParams(90.dp(), 0, 1f).apply {
                    gravity = ViewValues.titleGravity()
                }
                textSize = 13f
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            }
            root.addView(tv)
            // 子标题栏，默认隐藏
            container = LinearLayout(root.context).apply {
                visibility = ViewValues.hidden()
                layoutParams = ViewGroup.LayoutParams(ViewValues.rowWidth(), 28.dp())
                orientation = ViewValues.cellsOrientation()
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.bg_linear_horizontal_divider_c0bfbf)
                // Exactly three children are added in order, which the getChildAt(0..2) casts
                // below depend on.
                repeat(3) {
                    addView(AppCompatTextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(90.dp(), ViewValues.defaultSize())
                        textSize = 13f
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
                    })
                }
            }
            root.addView(container)
            tv1 = container.getChildAt(0) as TextView
            tv2 = container.getChildAt(1) as TextView
            tv3 = container.getChildAt(2) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewValues.rowWidth(), 56.dp())
            orientation = ViewValues.rowOrientation()
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.bg_linear_vertical_divider_c0bfbf)
        })
    }

    override fun onBindViewHolder(holder: Vh, i: Int) {
        // This local array shadows the field of the same name, which is why the title text below
        // is read through this.array.
        val array: Array<String>? = when (i) {
            2 -> holder.itemView.resources.getStringArray(R.array.synergyCustomers)
            8 -> holder.itemView.resources.getStringArray(R.array.givenItems)
            9 -> holder.itemView.resources.getStringArray(R.array.basicPerformances)
            10 -> holder.itemView.resources.getStringArray(R.array.cooperatedPerformances)
            else -> null
        }

        // Positions with no sub-header hide the strip. This keeps a holder recycled from, for
        // example, row 2 from still showing row 2's labels.
        if (null == array) {
            holder.container.visibility = ViewValues.hidden()
        } else {
            holder.container.visibility = ViewValues.shown()
            try {
                // The third cell is shown only for three-entry arrays. A two-entry array hides tv3
                // and fills just tv1 and tv2.
                if (array.size == 3) {
                    holder.tv3.visibility = ViewValues.shown()
                    holder.tv3.text = array[2]
                } else {
                    holder.tv3.visibility = ViewValues.hidden()
                }
                // An array with fewer than two entries throws here. tv3's visibility and possibly
                // tv1's text are already set by then, and the exception is only logged.
                holder.tv1.text = array[0]
                holder.tv2.text = array[1]
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }

        // The field's label at i is always set, whether or not a sub-header is shown.
        holder.tv.text = this.array[i]
    }

    override fun getItemCount(): Int {
        return array.size
    }
}
