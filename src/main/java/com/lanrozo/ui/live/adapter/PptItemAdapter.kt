/*
 * Displays a list of Ppt items as fixed-size 16:9 cover images loaded with Glide. Items whose
 * pptStatus is not 2 get a lock icon and a LockedCoverTransformation. Card size comes from the
 * screen width and is used both for the item layout and for the Glide decode size. Each holder
 * keeps the item it last bound so its click listener, set up once, can pass that item to the event
 * callback.
 */
package com.lanrozo.ui.live.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dp
import com.common.anko.dp as dpToPx
import com.lanrozo.R
import com.lanrozo.bean.live.Ppt
import com.bumptech.glide.Glide
import unnamed.LockedCoverTransformation
import unnamed.ViewConstants
import unnamed.onClick
import unnamed.DensityUtil
import unnamed.toFullUrl

class PptItemAdapter(fragment: Fragment, private val event: (data: Ppt) -> Unit) :
    ListAdapter<Ppt, PptItemAdapter.Vh>(Ppt.diffCallback) {

    /**
     * Returns the full URLs of the current items whose pptStatus is 2, in list order. This is the
     * same status that shows an unlocked cover. An empty list gives an empty ArrayList.
     */
    fun getPptUrls(): ArrayList<String> {
        val ppts = arrayListOf<String>()
        for (i in 0 until itemCount) {
            val item = getItem(i)!!
            if (item.pptStatus == 2) ppts.add(item.pptUrl.toFullUrl())
        }
        return ppts
    }

    private val requests = Glide.with(fragment)
    /**
     * Card width is the screen width less 26dp. For example, a 1080px screen at density 3 gives
     * 1080 - 78 = 1002px.
     */
    private val mWidth = DensityUtil.getScreenWidth(fragment.requireContext()) - 26.dp()
    /**
     * Keeps a 16:9 ratio: 1002 * 9 / 16 = 563.625, which is truncated to 563px.
     */
    private val mHeight = (mWidth * 9 / 16F).toInt()
    override fun onBindViewHolder(holder: Vh, position: Int) {
        val item = getItem(position)
        if (item == null) return

        // Stored so the click listener registered in init acts on whatever item this recycled
        // holder currently shows.
        holder.currentItem = item
        // Every status other than 2 counts as locked. Both branches decode at the card size and
        // center-crop, so only the extra transformation and the lock visibility differ.
        if (item.pptStatus != 2) {
            holder.ivLock.visibility = ViewConstants.visible()
            requests.load(item.pptUrl.toFullUrl())
                .override(mWidth, mHeight)
                .centerCrop()
                .transform(LockedCoverTransformation(100))
                .into(holder.ivCover)
        } else {
            // Lock visibility is set on every bind because a recycled holder may have shown a
            // locked item before.
            holder.ivLock.visibility = ViewConstants.hidden()
            requests.load(item.pptUrl.toFullUrl())
                .override(mWidth, mHeight)
                .centerCrop()
                .into(holder.ivCover)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val itemView = FrameLayout(parent.context).also {
            it.layoutParams = FrameLayout.LayoutParams(mWidth, mHeight)
            // FrameLayout.LayoutParams extends MarginLayoutParams, so the cast normally succeeds.
            // The fallback would copy only the width and height.
            val layoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams(it.layoutParams?.width ?: 0, it.layoutParams?.height ?: 0)
                )
            layoutParams.topMargin = 6.dpToPx()
            it.layoutParams = layoutParams
        }
        return Vh(itemView)
    }

    inner class Vh(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        val ivCover: ImageView = AppCompatImageView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewConstants.matchParent(), ViewConstants.matchParent())
            adjustViewBounds = true
            contentDescription = null
            scaleType = ViewConstants.coverScaleType()
            transitionName = context.getString(R.string.share_anim_transition1)
            root.addView(this)
        }
        val ivLock: ImageView = AppCompatImageView(root.context).apply {
            layoutParams = FrameLayout.LayoutParams(30.dp(), 30.dp()).also {
                it.gravity = ViewConstants.lockGravity()
            }
            // 2dp padding
            val padding = (2 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            scaleType = ViewConstants.lockScaleType()
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_lock))
            visibility = View.GONE
            contentDescription = null
            root.addView(this)
        }

        init {
            // Status 2 hides the lock before calling event, and other statuses call event
            // directly. Nothing happens while currentItem is still null.
            itemView.onClick {
                currentItem?.apply {
                    if (this.pptStatus == 2) {
                        ivLock.visibility = ViewConstants.hidden()
                        event(this)
                    } else event(this)
                }
            }
        }

        var currentItem: Ppt? = null
    }
}
