/*
 * Lists search-history keywords as rows, each with the keyword text, a bottom divider and a delete
 * icon. Submitted lists are diffed by KeywordDifferCallback. Each holder builds its views in code
 * and keeps the bound record in item. Its two click listeners read item at tap time: a row tap
 * sends the keyword to event, and an icon tap sends the whole record to childEvent.
 */
package com.lanrozo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dp as px
import com.lanrozo.R
import com.lanrozo.bean.KeywordRecord
import unnamed.ViewConstants.gravityBottom
import unnamed.ViewConstants.gravityCenterVertical
import unnamed.ViewConstants.gravityEnd
import unnamed.ViewConstants.gravityStart
import unnamed.ViewConstants.matchParent
import unnamed.onClick
import unnamed.ViewConstants.wrapContent

class SearchHistoryAdapter(private val event: (String) -> Unit, private val childEvent: (KeywordRecord) -> Unit) :
    ListAdapter<KeywordRecord, SearchHistoryAdapter.Vh>(KeywordRecord.Companion.KeywordDifferCallback()) {

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // If getItem returns null, the holder keeps whatever text and item it was last bound with.
        getItem(position)?.let {
            holder.tvDesc.text = it.keyword
            holder.item = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                matchParent(),
                dp(45)
            )
        })
    }

    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        /**
         * Added to the row when the holder is built, placed at the start and centred vertically
         * with an 18 dp start margin.
         */
        val tvDesc: TextView = AppCompatTextView(root.context).apply {
            layoutParams = FrameLayout.LayoutParams(wrapContent(), wrapContent()).also {
                it.gravity = gravityStart() or gravityCenterVertical()
                it.marginStart = dp(18)
            }
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            textSize = 13f
        }.also { root.addView(it) }
        /**
         * Null until the first bind, and both listeners do nothing while it is null.
         */
        var item: KeywordRecord? = null

        init {
            // Bottom divider line
            root.addView(View(root.context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(matchParent(), px(1)).also { it.gravity = gravityBottom() }
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorF2F2F2))
            })
            // Delete button at the end of the row
            root.addView(AppCompatImageView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(wrapContent(), wrapContent()).also {
                    it.gravity = gravityEnd() or gravityCenterVertical()
                    it.marginEnd = dp(10)
                }
                // Converts 10 dp to pixels by hand, for example 30 px at density 3. This padding
                // enlarges the icon's touch area on every side.
                val padding = (10 * context.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setImageResource(R.mipmap.icon_history_delete)
                // Because the icon has its own click listener, a tap on it is handled by the icon
                // and does not also count as a row tap.
                onClick(ChildClickListener())
            })

            itemView.onClick(KeywordClickListener())
        }

        inner class ChildClickListener : (View) -> Unit {
            override fun invoke(view: View) {
                item?.let {
                    childEvent(it)
                }
            }
        }

        inner class KeywordClickListener : (View) -> Unit {
            override fun invoke(view: View) {
                // A record with a null keyword sends nothing to event.
                item?.keyword?.let {
                    event(it)
                }
            }
        }
    }
}
