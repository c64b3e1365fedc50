/*
 * Lists a fixed first joiner, then any added joiners, and always last an "add member" entry whose
 * null joinerId marks it as the invite button. Rows are built in code as 60dp-wide columns with a
 * 32dp avatar above a small name. At bind time the icon, name colour and click handler are chosen
 * from the item's joinerId and its position. addData inserts before the trailing entry so it stays
 * last, and getJoinerIds reads back the IDs after the first item.
 */
package com.lanrozo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.GroupJoiner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.toFullUrl as avatarUrl
import unnamed.ViewConstants.centerGravity
import unnamed.ViewConstants.ellipsizeEnd
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

/**
 * 群组成员添加
 */
class GroupNewAdapter(data: GroupJoiner) : RecyclerView.Adapter<GroupNewAdapter.Vh>() {

    /**
     * The trailing entry has only a name, and its null joinerId is what binding uses to draw the
     * add icon.
     */
    private val mData: MutableList<GroupJoiner> = arrayListOf(data, GroupJoiner("添加组员", null, null, null))
    private var event: GroupInvitedListener? = null

    fun interface GroupInvitedListener {
        fun onInvited()
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val contentView = LinearLayout(parent.context).apply {
            val margins = RecyclerView.LayoutParams(60.dp, wrapContent())
            margins.topMargin = 15.dp
            layoutParams = margins
            orientation = vertical()
            gravity = centerGravity()
        }
        return Vh(contentView)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val item = mData[position]
        inflaterImage(holder, item, position)
        holder.nickname.setTextColor(ContextCompat.getColor(holder.nickname.context, if (item.joinerId == null) R.color.main_color else R.color.color666666))
        holder.nickname.text = item.joinerName
        // Holders are recycled, so rows that are not last clear the listener; otherwise a holder
        // that once showed the add entry would keep firing onInvited.
        if (position == itemCount - 1) {
            holder.itemView.setOnClickListener { event?.onInvited() }
        } else holder.itemView.setOnClickListener(null)
    }

    private fun inflaterImage(vh: Vh, item: GroupJoiner, position: Int) {
        val builder = if (item.joinerId == null) Glide.with(vh.avatar).load(R.drawable.ic_group_add) else Glide.with(vh.avatar).load(item.joinerAvatar.avatarUrl())
        // Only position 0 is cropped to a circle, while later avatars and the add icon keep a
        // square center crop.
        val options = RequestOptions().centerCrop().run {
            if (position == 0)
                transform(CenterCrop(), CircleCrop())
            else
                transform(CenterCrop())
        }
        // The same placeholder request, with matching crop, is shown while loading and again if
        // the load fails.
        val placeholder = Glide.with(vh.avatar).load(R.drawable.placeholder_image).apply(options)
        builder.thumbnail(placeholder).error(placeholder).apply(options).into(vh.avatar)
    }

    /** 设置邀请监听 */
    fun setOnGroupInvitedListener(listener: GroupInvitedListener) {
        this.event = listener
    }

    /** 获取除首项外的加入者ID */
    fun getJoinerIds(): Array<String> = mData.drop(1).map { it.joinerId }.filterNotNull().toTypedArray()

    fun addData(data: List<GroupJoiner>?) {
        if (data.isNullOrEmpty()) return
        // Inserting at itemCount - 1 keeps the add entry last: with [A, add] and two new joiners,
        // they land at positions 1 and 2 and add moves to 3. Null or empty input returns without
        // notifying.
        val position = itemCount - 1
        mData.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
    }

    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val avatar: ImageView = AppCompatImageView(root.context).apply {
            layoutParams = LinearLayout.LayoutParams(32.dp, 32.dp)
            root.addView(this)
        }
        val nickname: TextView = AppCompatTextView(root.context).apply {
            val args = LinearLayout.LayoutParams(wrapContent(), wrapContent())
            args.topMargin = 10.dp
            layoutParams = args
            maxWidth = 60.dp
            ellipsize = ellipsizeEnd()
            textSize = 10f
            root.addView(this)
        }
    }
}
