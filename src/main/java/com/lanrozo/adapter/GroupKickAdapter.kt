/*
 * Shows a fixed list of group members as checkable rows, tracks which ones the user has ticked and
 * reports the selected count after each user toggle. The list is given once to the constructor,
 * and getItemCount and onBindViewHolder read it directly; a null list shows no rows. The selection
 * lives in checkedData: onBindViewHolder reads it to restore each recycled checkbox, and the
 * checkbox listener in Vh writes to it. Callers read the selection through checkedIdData and
 * register one OnCheckChangedListener, which replaces any earlier one.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dp as dpOffset
import com.lanrozo.R
import com.lanrozo.bean.group.GroupMember
import unnamed.ImageUrls
import unnamed.ViewConstants.centerVertical
import androidx.core.content.ContextCompat
import unnamed.ViewConstants.matchParent

class GroupKickAdapter(
    private val mData: List<GroupMember>?
) : RecyclerView.Adapter<GroupKickAdapter.Vh>() {

    /**
     * 选中的数据
     */
    private val checkedData = mutableListOf<GroupMember>()

    /**
     * Returns the same list object as checkedData, typed as read-only, so a caller holding it sees
     * later selections as they happen.
     */
    val checkedIdData : List<GroupMember>
        get() = checkedData

    private var event : OnCheckChangedListener? = null

    fun setOnCheckChangedListener(listener : OnCheckChangedListener) {
        this.event = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        FrameLayout(parent.context).also {
            it.layoutParams = ViewGroup.LayoutParams(matchParent, dp(60))
            return Vh(it)
        }
    }

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun onBindViewHolder(holder: Vh, position: Int) {
        mData?.get(position)?.let {
            holder.box.text = it.groupMemberNickname
            // Restores this member's stored state on the recycled checkbox; this assignment also
            // fires the checkbox listener.
            holder.box.isChecked = checkedData.contains(it)
            Glide.with(holder.avatar)
                .load(ImageUrls.resolve(it.groupMemberAvatar))
                .centerCrop()
                .circleCrop()
                .into(holder.avatar)
        }
    }

    inner class Vh(root : FrameLayout) : RecyclerView.ViewHolder(root) {
        val box : CheckBox
        val avatar : ImageView

        init {
            // The checkbox fills the whole row, so a tap anywhere on the row toggles it. Its text
            // is the nickname, pushed right by a dpOffset(70) start padding to leave the left side
            // for the avatar.
            CheckBox(root.context).also {
                it.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                it.buttonDrawable = ContextCompat.getDrawable(root.context, R.drawable.selector_checkbox)
                it.setPadding(dpOffset(70), it.paddingTop, it.paddingRight, it.paddingBottom)
                it.gravity = centerVertical
                root.addView(it)
                // Only changes made while the view is pressed, that is a user tap, update
                // checkedData. Without this check, the isChecked assignment in onBindViewHolder
                // would add or remove members as rows scroll into view.
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!buttonView.isPressed) return@setOnCheckedChangeListener
                    // bindingAdapterPosition picks the member currently bound to this holder. The
                    // count passed on is the selection size after the add or remove.
                    mData?.get(bindingAdapterPosition)?.let { data ->
                        if (isChecked) {
                            checkedData.add(data)
                        } else {
                            checkedData.remove(data)
                        }
                        event?.onCheckChanged(checkedData.size)
                    }
                }
                box = it
            }
            // Added after the checkbox, so the FrameLayout draws the avatar on top of the
            // checkbox's left padding area.
            AppCompatImageView(root.context).also {
                it.layoutParams = FrameLayout.LayoutParams(dp(36), dp(36)).also { params ->
                    params.gravity = centerVertical
                    params.marginStart = dp(36)
                }
                root.addView(it)
                avatar = it
            }

        }
    }

    /**
     * As a fun interface it can be passed as a lambda; count is the number of selected members.
     */
    fun interface OnCheckChangedListener {
        fun onCheckChanged(count: Int)
    }
}
