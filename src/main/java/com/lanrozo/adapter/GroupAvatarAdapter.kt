/*
 * Shows a group's member avatars as 32dp images spaced 6dp apart. As a ListAdapter using
 * GroupMember.differ, it diffs each submitted list against the old one. Each bind loads the
 * member's avatar with Glide, using a placeholder drawable as both thumbnail and error image.
 */
package com.lanrozo.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.group.GroupMember
import unnamed.AvatarTransformation
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import unnamed.ImageUrls
import unnamed.LeadingAvatarTransformation

class GroupAvatarAdapter : ListAdapter<GroupMember, GroupAvatarAdapter.Vh>(GroupMember.differ) {
    inner class Vh(val root: ImageView) : RecyclerView.ViewHolder(root)

    private fun inflaterImage(vh: Vh, member: GroupMember, pos: Int) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().let {
            // All avatars are centre-cropped and get AvatarTransformation. Only position 0 also
            // gets LeadingAvatarTransformation, applied after it.
            if (pos == 0) it.transforms(
                AvatarTransformation(),
                LeadingAvatarTransformation(vh.root.context)
            ) else it.transform(AvatarTransformation())
        }
        /**
         * The placeholder uses the same options, so it takes the same shape as the loaded avatar.
         */
        val placeholder: RequestBuilder<Drawable> = Glide.with(vh.root)
            .load(R.drawable.placeholder_image)
            .apply(requestOptions)
        Glide.with(vh.root)
            .load(ImageUrls.resolve(member.groupMemberAvatar))
            .thumbnail(placeholder)
            .error(placeholder)
            .apply(requestOptions)
            .into(vh.root)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val data = getItem(position)
        inflaterImage(holder, data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val image = AppCompatImageView(parent.context)
        // RecyclerView.LayoutParams is used because it supports margins, which marginEnd needs.
        val params = RecyclerView.LayoutParams(dp(32), dp(32))
        params.marginEnd = dp(6)
        image.layoutParams = params

        return Vh(image)
    }
}
