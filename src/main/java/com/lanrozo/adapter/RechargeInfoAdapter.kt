/*
 * Shows recharge options as centred text rows and keeps exactly one of them highlighted. The
 * highlighted row's index is held in selectedPosition, and the selected property reads the item at
 * that index. Tapping a row moves the index there. It then notifies the old and new rows with a
 * payload, so only their colours are redrawn through the payload bind and their text is left
 * alone.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.RechargeInfo
import unnamed.ViewConstants.gravityCenter
import unnamed.ViewConstants.matchParent
import unnamed.onClick

class RechargeInfoAdapter : ListAdapter<RechargeInfo, RechargeInfoAdapter.Vh>(RechargeInfo.differ) {
    /**
     * Starts at 0, so the first item counts as selected as soon as the list has items.
     */
    private var selectedPosition = 0

    val selected: RechargeInfo?
        get() = currentList.getOrNull(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val root = AppCompatTextView(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(
            matchParent(),
            dp(45)
        )
        root.textSize = 17f
        root.gravity = gravityCenter()
        return Vh(root)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // The click listener is built once per holder, so it reads this field at tap time to learn
        // which position the row now shows.
        holder.currentPos = position
        // The value is divided by 100 before formatting, so a productValue of 1000 is shown as
        // "10币"; %d needs an integer result here.
        holder.root.text = "%d币".format(getItem(position).productValue / 100)

        if (selectedPosition == position) {
            holder.root.setTextColor(Color.parseColor("#FF654F"))
            holder.root.setBackgroundResource(R.drawable.bg_ff654f_fa9687)
        } else {
            holder.root.setTextColor(Color.parseColor("#333333"))
            holder.root.setBackgroundResource(R.drawable.bg_white_969696_5)
        }
    }

    /**
     * A non-empty payload only comes from the notifyItemChanged calls in the click listener, so
     * only the colours are reset; an empty payload goes to super, which does the full two-argument
     * bind.
     */
    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (selectedPosition == position) {
                holder.root.setTextColor(Color.parseColor("#FF654F"))
                holder.root.setBackgroundResource(R.drawable.bg_ff654f_fa9687)
            } else {
                holder.root.setTextColor(Color.parseColor("#333333"))
                holder.root.setBackgroundResource(R.drawable.bg_white_969696_5)
            }
        }
    }

    inner class Vh(val root: TextView) : RecyclerView.ViewHolder(root) {
        var currentPos = 0

        init {
            itemView.onClick(SelectClickListener())
        }

        inner class SelectClickListener : (View) -> Unit {
            override fun invoke(view: View) {
                // Tapping the row that is already selected changes nothing and sends no
                // notifications.
                if (selectedPosition != currentPos) {
                    val pre = selectedPosition
                    selectedPosition = currentPos

                    // Redraw only the previous and the new selection
                    if (pre != -1) {
                        notifyItemChanged(pre, 1)
                    }
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition, 1)
                    }
                }
            }
        }
    }
}
