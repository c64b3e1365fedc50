/*
 * Shows a single placeholder row for a list's non-content states: nothing, empty data, no network,
 * or a loading spinner. Callers push a state code through submit, and that code drives both
 * getItemCount and onBindViewHolder. Code 1 yields zero rows. Any other code yields one row, whose
 * image, text and loading views onBindViewHolder switches on and off. onCreateViewHolder and Vh
 * build that row in code, and a tap on it hands the current state code back through the event
 * callback.
 */
package com.lanrozo.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dp as dpOf
import com.common.view.LoadingView
import com.lanrozo.R
import unnamed.onClick
import unnamed.ViewConstants as LayoutConstants

class StatusAdapter(private val event: (Int) -> Unit) :
    RecyclerView.Adapter<StatusAdapter.Vh>() {
    //状态
    private var state = 1


    //空、错误、加载

    override fun getItemCount(): Int {
        // Example: submit(4) makes this 1 row and submit(1) makes it 0. A code outside 1 to 4
        // still gives one row, but onBindViewHolder matches no branch, so the row keeps the
        // visibility it already had.
        return if (state == 1) 0 else 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(state: Int) {
        this.state = state
        // A full refresh is used because the row count itself flips between 0 and 1 and the single
        // row's contents change with it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        when (state) {
            1 -> {

            }
            // The empty-data and no-network looks differ only in image and text; both hide the
            // spinner and show the image and text.
            2 -> {
                holder.loading.visibility = LayoutConstants.hidden()
                holder.iv.visibility = LayoutConstants.visible()
                holder.tv.visibility = LayoutConstants.visible()
                holder.iv.setImageResource(R.drawable.ic_empty_data)
                holder.tv.text = holder.itemView.context.getString(R.string.no_data)
            }
            3 -> {
                holder.loading.visibility = LayoutConstants.hidden()
                holder.iv.visibility = LayoutConstants.visible()
                holder.tv.visibility = LayoutConstants.visible()
                holder.iv.setImageResource(R.mipmap.icon_no_net)
                holder.tv.text = "网络出小差了，请检测后重试"
            }
            // Loading leaves the previous image and text in place but hides them, so only the
            // spinner is visible.
            4 -> {
                holder.loading.visibility = LayoutConstants.visible()
                holder.iv.visibility = LayoutConstants.hidden()
                holder.tv.visibility = LayoutConstants.hidden()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val layout = LinearLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(LayoutConstants.matchParent(), LayoutConstants.matchParent())
        layout.orientation = LayoutConstants.vertical()
        layout.gravity = LayoutConstants.center()
        return Vh(layout)
    }

    /**
     * Inner so the click handler below can read the adapter's state at tap time rather than at
     * creation.
     */
    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val iv: ImageView
        val tv: TextView
        val loading: LoadingView

        init {
            iv = AppCompatImageView(root.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(LayoutConstants.wrapContent(), LayoutConstants.wrapContent())
            }.also { root.addView(it) }
            tv = AppCompatTextView(root.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(LayoutConstants.wrapContent(), LayoutConstants.wrapContent())
                // 非 MarginLayoutParams 时按原宽高转换后再设置边距
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )).apply { topMargin = dpOf(30) }
                // By now layoutParams is already the MarginLayoutParams built just above, so this
                // cast succeeds and only adds an 80dp bottom margin, keeping the 30dp top one.
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )).apply { bottomMargin = dpOf(80) }
                textSize = 13f
                setTextColor(ContextCompat.getColor(context, R.color.color666666))
            }.also { root.addView(it) }
            loading = LoadingView(root.context).apply {
                layoutParams = FrameLayout.LayoutParams(dp(40), dp(40)).apply {
                    gravity = LayoutConstants.center()
                    bottomMargin = dp(40)
                }
                setSize(dp(28))
                setColor(ContextCompat.getColor(context, R.color.mine_shaft))
                // Starts hidden so a fresh row shows only what onBindViewHolder turns on.
                visibility = LayoutConstants.hidden()
            }.also { root.addView(it) }
            // state is read when the tap happens, so the callback gets whatever code submit last
            // stored.
            onClick(itemView) {
                event(state)
            }
        }

    }
}
