/*
 * Holds search results added one at a time and tracks which of them are selected in checkedData,
 * which callers read directly. Each row is a white 60dp FrameLayout holding a full-width check box
 * and a round avatar over the box's start padding. The box's text shows the name above the
 * formatted phone. addItem appends a result and selects it at once. After that only the check box
 * listener changes the selection, and the holder's isBinding flag mutes that listener while a row
 * is being bound.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp as dip
import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.lanrozo.R
import com.lanrozo.bean.GroupJoiner
import unnamed.toFullUrl as avatarUrl
import unnamed.ViewConstants.centerVerticalGravity
import unnamed.ViewConstants.matchParent
import unnamed.phoneFormatter
import unnamed.ViewConstants.spanFlags
import unnamed.ViewConstants.wrapContent

/**
 * 搜索结果适配器
 */
class GroupSearchAdapter() : RecyclerView.Adapter<GroupSearchAdapter.Vh>() {

    private val mData: MutableList<GroupJoiner> = arrayListOf()
    /**
     * Kept apart from mData, and membership is tested through GroupJoiner equality.
     */
    val checkedData: MutableList<GroupJoiner> = arrayListOf()

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val contentView = FrameLayout(parent.context)
        contentView.layoutParams = ViewGroup.LayoutParams(matchParent(), 60.dp)
        contentView.setBackgroundColor(ContextCompat.getColor(contentView.context, R.color.white))
        contentView.setPadding(16.dp, 0, 16.dp, 0)
        return Vh(contentView)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val item = mData[position]
        val userInfo = formatUserInfo(item.joinerName, item.joinerTel?.phoneFormatter())
        holder.box.text = userInfo
        // Setting isChecked on a recycled box fires its change listener; the flag makes the
        // listener return early, so binding never adds to or removes from checkedData.
        holder.isBinding = true
        holder.box.isChecked = checkedData.contains(item)
        holder.isBinding = false
        Glide.with(holder.avatar).load(item.joinerAvatar.avatarUrl()).centerCrop().circleCrop().into(holder.avatar)
    }

    /** 处理显示内容 */
    private fun formatUserInfo(name: String?, phone: String?): CharSequence {
        // If either the name or the phone is null, the row shows no text at all.
        if (name == null || phone == null) return ""
        val string = SpannableString("$name\n$phone")
        // Spans split at name.length, so the phone and the newline before it get the 12dp size and
        // the lighter colour; "Li\n138…" splits at offset 2.
        string.setSpan(AbsoluteSizeSpan(14, true), 0, name.length, spanFlags())
        string.setSpan(AbsoluteSizeSpan(12, true), name.length, string.length, spanFlags())
        string.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, name.length, spanFlags())
        string.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), name.length, string.length, spanFlags())
        return string
    }

    fun addItem(data: GroupJoiner) {
        val position = itemCount
        mData.add(data)
        notifyItemInserted(position)
        // New results start selected, which matches the box's initial checked state.
        checkedData.add(data)
    }

    /**
     * Compares the raw joinerTel, letting callers skip a result that is already listed.
     */
    fun contains(tel: String): Boolean = mData.any {
        it.joinerTel == tel
    }

    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        var isBinding = false
        val box: CheckBox = CheckBox(root.context).apply {
            val params = FrameLayout.LayoutParams(matchParent(), wrapContent())
            params.gravity = centerVerticalGravity()
            layoutParams = params
            buttonDrawable = ContextCompat.getDrawable(context, R.drawable.selector_check)
            isChecked = true
            // The 70dp start padding pushes the text past the 36dp avatar, which sits 36dp in from
            // the row's start.
            setPadding(70.dip, paddingTop, paddingRight, paddingBottom)
            setLineSpacing(6f.dpFloat, lineSpacingMultiplier)
            root.addView(this)
            setOnCheckedChangeListener { _, isChecked ->
                if (isBinding) return@setOnCheckedChangeListener
                // The change applies to the item at the holder's current adapter position.
                val data = mData[bindingAdapterPosition]
                if (isChecked) {
                    checkedData.add(data)
                } else {
                    checkedData.remove(data)
                }
            }
        }
        val avatar: ImageView = AppCompatImageView(root.context).apply {
            val params = FrameLayout.LayoutParams(36.dp, 36.dp)
            params.gravity = centerVerticalGravity()
            params.marginStart = 36.dp
            layoutParams = params
            root.addView(this)
        }
    }
}
