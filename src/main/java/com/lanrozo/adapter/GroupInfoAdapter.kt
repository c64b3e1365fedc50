/*
 * Shows a list of group members as horizontal rows of avatar plus nickname, and reports a tapped
 * member to the constructor callback. Rows are built in code rather than inflated:
 * onCreateViewHolder makes the row container, Vh adds the image and text views, and
 * onBindViewHolder fills them from the member at that position. New lists go through
 * ListAdapter.submitList and are diffed with GroupMember.differ. Each holder keeps the member it
 * last showed in currentData, so its click listener, set once in init, reports whatever member the
 * recycled row now displays.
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
import unnamed.ViewConstants.centerVertical
import unnamed.ViewConstants.horizontal
import unnamed.ViewConstants.matchParent
import unnamed.onClick as setOnClick
import unnamed.ViewConstants.wrapContent

/**
 * event receives the member bound to a tapped row; every holder's click listener captures it.
 */
class GroupInfoAdapter(
    private val event: (data : GroupMember) -> Unit
) : ListAdapter<GroupMember, GroupInfoAdapter.Vh>(GroupMember.differ) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        LinearLayout(parent.context).also {
            it.layoutParams = RecyclerView.LayoutParams(matchParent, dp(55))
            it.orientation = horizontal
            it.setPadding(dp(15), 0, dp(15), 0)
            it.gravity = centerVertical
            // Returning from inside also is allowed because also is inline, so this return leaves
            // onCreateViewHolder itself with the new holder.
            return Vh(it)
        }
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // The placeholder drawable is loaded as its own request o2 with the same options o. It
        // serves both as the thumbnail while the avatar loads and as the fallback if the avatar
        // fails, so either way it gets the same crop as the real avatar.
        getItem(position).let {
            // Recorded so the click listener, which is created only once per holder, reports this
            // member rather than one from an earlier binding of the recycled view.
            holder.currentData = it
            // The first member's avatar gets an extra transformation
            (if (position == 0) RequestOptions().centerCrop()
                .transform(CenterCrop(), CircleCrop())
            else RequestOptions().centerCrop()
                .transform(CenterCrop())).let { o ->
                Glide.with(holder.avatar).load(R.drawable.placeholder_image).apply(o).let { o2 ->
                    Glide.with(holder.avatar)
                        .load(ImageUrls.resolve(it.groupMemberAvatar))
                        .thumbnail(o2)
                        .error(o2)
                        .apply(o)
                        .into(holder.avatar)
                }
            }
            holder.nickname.text =it.groupMemberNickname
        }
    }

    /**
     * Builds a dp(40) square avatar and a grey nickname view with a dp(15) start margin, then adds
     * them to root in that order so the avatar sits left of the text.
     */
    inner class Vh(root : LinearLayout) : RecyclerView.ViewHolder(root) {
        val avatar : ImageView
        val nickname : TextView
        var currentData : GroupMember? = null

        init {
            AppCompatImageView(root.context).also {
                it.layoutParams = LinearLayout.LayoutParams(dp(40), dp(40))
                root.addView(it)
                avatar = it
            }
            AppCompatTextView(root.context).also {
                it.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).also { params ->
                    params.marginStart = dp(15)
                }
                it.setTextColor(ContextCompat.getColor(it.context, R.color.color666666))
                it.textSize = 14f
                root.addView(it)
                nickname = it
            }
            // currentData is null only before the first bind, so a tap in that state is ignored.
            itemView.setOnClick {
                if (currentData != null) {
                    event.invoke(currentData!!)
                }
            }
        }
    }
}
