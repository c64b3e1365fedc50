/*
 * Shows group members as small cells dp(60) wide, each an avatar above a nickname, plus two action
 * cells for adding and removing members when the viewer is an admin. submitData copies the given
 * members and, for admins, appends the two action entries marked by groupMemberId "-1001" and
 * "-1002". It then hands the result to ListAdapter.submitList, which diffs with
 * GroupMember.differ. onBindViewHolder shows a fixed icon for the two marker IDs and loads the
 * avatar image for everything else. Only taps on the action cells reach OnMemberActionListener, as
 * the marker ID converted to Int; taps on ordinary members do nothing.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.group.GroupMember
import unnamed.ImageUrls
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.ViewConstants.centerHorizontal
import unnamed.ViewConstants.ellipsizeEnd
import unnamed.onClick as setOnClick
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

class GroupManageAdapter : ListAdapter<GroupMember, GroupManageAdapter.Vh>(GroupMember.differ) {

    /**
     * The field is public and can be set directly as well as through setOnAddOrSubMemberListener;
     * both write the same field.
     */
    var event: OnMemberActionListener? = null
    private var isAdmin = false

    fun setOnAddOrSubMemberListener(listener : OnMemberActionListener) {
        this.event = listener
    }

    /**
     * A null data list still yields the two action cells for admins and an empty list for others.
     * Example: three members with isAdmin true submit five items, the last two being add, then
     * remove.
     */
    fun submitData(isAdmin : Boolean, data : List<GroupMember>?) {
        mutableListOf<GroupMember>().also {
            data?.let { list -> it.addAll(list) }
            this.isAdmin = isAdmin
            if (isAdmin) {
                // The action entries are plain GroupMember objects whose nickname is the visible
                // label and whose groupMemberId is the marker that onBindViewHolder and the click
                // listener test for.
                it.add(GroupMember().also { member ->
                    member.groupMemberNickname = "添加组员"
                    member.groupMemberId = "-1001"
                })
                it.add(GroupMember().also { member ->
                    member.groupMemberNickname = "删除组员"
                    member.groupMemberId = "-1002"
                })
            }
            submitList(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        LinearLayout(parent.context).also {
            // Each cell has a fixed dp(60) width, wraps its height and has a dp(15) top margin,
            // with its avatar and text stacked and centred.
            it.layoutParams = RecyclerView.LayoutParams(dp(60), wrapContent).also { params ->
                params.topMargin = dp(15)
            }
            it.orientation = vertical
            it.gravity = centerHorizontal
            return Vh(it)
        }
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        getItem(position).let {
            holder.currentData = it
            // Marker IDs get a local icon, so the action entries never go through
            // ImageUrls.resolve or Glide.
            when (it.groupMemberId) {
                "-1001" -> holder.avatar.setImageResource(R.drawable.ic_group_add)
                "-1002" -> holder.avatar.setImageResource(R.drawable.ic_group_sub)
                else -> inflaterImage(holder, it, position)
            }
            // Members whose groupId is 0 get main_color for their name and all others get
            // color666666. The colour is set on every bind because holders are recycled.
            holder.nickname.setTextColor(
                ContextCompat.getColor(
                    holder.nickname.context,
                    if (it.groupId == 0) R.color.main_color else R.color.color666666
                )
            )
            holder.nickname.text = it.groupMemberNickname
        }
    }

    inner class Vh(root : LinearLayout) : RecyclerView.ViewHolder(root) {
        var currentData : GroupMember? = null

        val avatar : ImageView
        val nickname : TextView
        init {
            AppCompatImageView(root.context).also {
                it.layoutParams = ViewGroup.LayoutParams(dp(32), dp(32))
                root.addView(it)
                avatar = it
            }
            AppCompatTextView(root.context).also {
                it.layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
                // The text is capped at dp(60), the cell width, and is cut off with an ellipsis
                // instead of widening the cell.
                it.maxWidth = dp(60)
                it.ellipsize = ellipsizeEnd
                it.textSize = 10f
                root.addView(it)
                nickname = it
            }
            itemView.setOnClick {
                // The list check runs on currentData's ID, so the !! calls below run only when
                // that ID is one of the two markers and therefore non-null. For example, toInt
                // turns "-1001" into -1001.
                if (arrayOf("-1001", "-1002").contains(currentData?.groupMemberId)) {
                    event?.onAction(currentData!!.groupMemberId!!.toInt())
                }
            }
        }
    }

    /**
     * Position 0 gets a circular crop on top of the center crop, and every other position gets
     * only the center crop. Unlike GroupInfoAdapter, no placeholder or error image is set.
     */
    private fun inflaterImage(vh : Vh, member : GroupMember, index : Int) {
        (
                if (index == 0) RequestOptions().centerCrop()
                    .transform(CenterCrop(), CircleCrop())
                else RequestOptions().centerCrop()
                    .transform(CenterCrop())
                ).let { o ->
                Glide.with(vh.avatar)
                    .load(ImageUrls.resolve(member.groupMemberAvatar))
                    .apply(o)
                    .into(vh.avatar)
            }
    }

    fun interface OnMemberActionListener {
        /**
         * 添加或删除组员点击事件
         * @param action : 如果是 -1001 就代表点击add 为-1002就代表点击的sub
         */
        fun onAction(action : Int)
    }
}
