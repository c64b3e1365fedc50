/*
 * Lists groups as rows, each with an avatar, a name, a member-count label and a nested avatar
 * list. Rows come from mData, which is changed in four ways: submitData replaces the list, addData
 * appends, modifyTheItem replaces a group by groupId and removeItemById deletes one. Each change
 * is followed by its matching notify call. Each holder remembers the group it last bound, so a tap
 * reports that group to the listener from setOnItemClickListener.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dpF
import com.lanrozo.R
import com.lanrozo.bean.group.Group
import com.lanrozo.databinding.ItemGroupBinding
import java.lang.ref.WeakReference
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.ImageUrls
import unnamed.ViewConstants.listOrientation
import unnamed.onClick

class GroupAdapter  : RecyclerView.Adapter<GroupAdapter.Vh>(){

    inner class Vh(val vb : ItemGroupBinding) : RecyclerView.ViewHolder(vb.root){
        /**
         * This is set on every bind, so a tap reports the group now shown rather than an earlier
         * one. Before the first bind it is null, and taps do nothing.
         */
        var currentGroup : Group? = null
        /**
         * Each row has its own avatar adapter, created once per holder and reused when the holder
         * is rebound.
         */
        var itemAdapter : GroupAvatarAdapter
        init {
            itemView.onClick {
                currentGroup?.let {
                    // The listener is read at tap time, so one set after the holders exist still
                    // takes effect. With no listener the tap is ignored.
                    event?.invoke(it)
                }
            }

            // Rounded corners on the member-count label
            val radius = dpF(2f)
            vb.label.clipToOutline = true
            vb.label.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The label's size is read each time the outline is built, so the rounded rect
                    // follows its current size.
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }

            itemAdapter = GroupAvatarAdapter()
            vb.rv.layoutManager =
                LinearLayoutManager(itemView.context).apply { orientation = listOrientation() }
            vb.rv.adapter = itemAdapter
        }
    }
    private val mData = ArrayList<Group>()
    private var inflaterRef: WeakReference<LayoutInflater>? = null
    private var event : ((Group) -> Unit)? = null

    fun addData(data: Group) {
        // The size taken before adding is the index the new group will have at the end.
        val pos = itemCount
        mData.add(data)
        notifyItemRangeInserted(pos, 1)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun modifyTheItem(data: Group) {
        // Only the first group with the same groupId is replaced; an unknown id changes nothing.
        val index = mData.indexOfFirst {
            it.groupId == data.groupId
        }
        if (index != -1) {
            mData[index] = data
            notifyItemChanged(index)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater is held only weakly. If it has been cleared, onCreateViewHolder builds one
        // from the parent's context.
        this.inflaterRef = WeakReference(LayoutInflater.from(recyclerView.context))
    }

    fun removeItemById(id : Int)
    {
        val removeIndex = mData.indexOfFirst { it.groupId == id }
        if (removeIndex!=-1)
        {
            mData.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }

    }

    fun setOnItemClickListener(listener: ((Group) -> Unit)) {
        this.event = listener
    }

    fun submitData(data: List<Group>) {
        if (mData.isNotEmpty()) {
            // The count must be read before clear, because itemCount reads mData.size. For
            // example, with 3 old groups and 2 new ones, positions 0 to 2 are removed and then 0
            // to 1 are inserted.
            val count = itemCount
            mData.clear()
            notifyItemRangeRemoved(0, count)
        }
        mData.addAll(data)
        notifyItemRangeInserted(0, data.size)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val group = mData[position]
        holder.currentGroup = group
        // This builds the default group image with the same 8dp corners. It is used both as the
        // loading thumbnail and as the error image.
        val requestOptions: RequestBuilder<Drawable> =
            Glide.with(holder.itemView).load(R.mipmap.icon_yuzhilai_normal).centerCrop()
                .transform(RoundedCorners(dp(8)))
        Glide.with(holder.itemView).load(ImageUrls.resolve(group.groupAvatar))
            .thumbnail(requestOptions).error(requestOptions)
            .transforms(CenterCrop(), RoundedCorners(dp(8)))
            .into(holder.vb.head)
        holder.vb.name.text = group.groupName
        holder.vb.label.text =
            String.format("小组共%d人", group.groupMembers?.size ?: 0)
        // Holders are recycled, so the nested adapter diffs this list against whatever list it
        // showed before.
        holder.itemAdapter.submitList(group.groupMembers)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val inflater = this.inflaterRef?.get() ?: LayoutInflater.from(parent.context)
        val binding = ItemGroupBinding.inflate(inflater, parent, false)

        return Vh(binding)
    }
}
