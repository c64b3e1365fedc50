/*
 * Shows one card per album of notes, with cover, title, subtitle and note count, and builds every
 * view in code instead of inflating a layout. Albums are held in mData and their note counts in
 * noteCount, a parallel list that must stay index-aligned with it. submit refills both lists.
 * notifyReduced lowers one count and posts a payload update, and notifyRemoved drops the same
 * index from both lists. The payload bind rewrites only the count text, while a full bind reloads
 * everything. Card clicks go through CardClickListener to the optional event.
 */
package com.lanrozo.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.anko.dp
import com.common.anko.dp as dpToPx
import com.common.anko.dpF as dpf
import com.lanrozo.R
import com.lanrozo.bean.NoteByAlbum
import unnamed.ViewConstants
import unnamed.onClick
import unnamed.toFullUrl as toImageUrl
import java.lang.ref.WeakReference

/**
 * event is internal so CardClickListener can read it; when it is null, clicks do nothing.
 */
class MyNoteAdapter(internal val event: ((View, NoteByAlbum) -> Unit)? = null) :
    RecyclerView.Adapter<MyNoteAdapter.Vh>() {

    private val mData = mutableListOf<NoteByAlbum>()

    //笔记
    private val noteCount = mutableListOf<Int>()

    //笔记数量减少
    fun notifyReduced(albumId: String) {
        // Finds the first album with that id and returns for an unknown id. It then lowers that
        // album's cached count and posts payload 1, so only the count text is rebound; for
        // example, 5 notes becomes 4.
        var index = mData.indexOfFirst { it.albumId == albumId }
        if (index < 0) return
        if (index > itemCount) return
        noteCount[index] = noteCount[index] - 1
        notifyItemChanged(index, 1)
    }

    //移除专辑
    fun notifyRemoved(album: NoteByAlbum) {
        // The index is read before removal, because the album can no longer be found afterwards;
        // an album that is not present returns early.
        var index = mData.indexOf(album)
        if (!mData.remove(album)) return
        if (index < 0) return
        if (index > itemCount) return
        // Drops the matching count so that later indices in the two lists still line up.
        noteCount.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount() = mData.size

    /**
     * Held weakly so the adapter does not keep the RecyclerView's context alive; binding falls
     * back to the holder's context once the reference is cleared.
     */
    private var contextRef: WeakReference<Context>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        contextRef = WeakReference(recyclerView.context)
    }

    /**
     * Removes all old rows, then inserts the new ones, rather than diffing; noteCount is
     * refilled from the new data.
     */
    fun submit(data: List<NoteByAlbum>) {
        // Taken before clearing, because itemCount reads mData.size.
        val count = this.itemCount
        mData.clear()
        noteCount.clear()
        // Each album's count is the total of notes over all its courses, so courses with 2 and 3
        // notes give 5.
        noteCount.addAll(data.map { album -> album.courseList?.flatMap { it.noteList }?.size ?: 0 })
        // Skipped when the list was already empty, since there are no rows to remove.
        if (count != 0) {
            notifyItemRangeRemoved(0, count)
        }
        mData.addAll(data)
        notifyItemRangeInserted(0, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        val root = ConstraintLayout(parent.context).apply {
            // Every card has a fixed height of 117dp.
            layoutParams = ViewGroup.LayoutParams(ViewConstants.matchParent(), 117.dp)
            setBackgroundColor(Color.WHITE)
            clipToOutline = true
            outlineProvider = NoteOutlineProvider(4f.dpf)
            // Sets 15dp of left padding, then 15dp of right padding, each call keeping the other
            // sides as they were.
            setPadding(15.dpToPx(), paddingTop, paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, 15.dpToPx(), paddingBottom)
        }
        return Vh(root)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val item = mData[position]
        holder.currentData = item
        // The name is unique per album, for example detail42, so a shared-element transition can
        // find this card.
        holder.itemView.transitionName = "detail${item.albumId}"
        var context = contextRef?.get() ?: holder.ivCover.context
        Glide.with(context)
            .load(item.albumCover.toImageUrl())
            .placeholder(R.mipmap.icon_default_album)
            .error(R.mipmap.icon_default_album)
            .into(holder.ivCover)
        holder.tvTitle.text = item.albumTitle
        holder.tvSubtitle.text = item.albumSubtitle

        val notes = item.courseList
        // Counts notes over all courses of the album; a null course list counts as 0.
        // The cached count is used when present, so decrements survive a full rebind.
        val count = noteCount.getOrElse(position) { notes?.flatMap { it.noteList }?.size ?: 0 }

        holder.tvCount.text = "${count} 条笔记"
    }

    override fun onBindViewHolder(holder: Vh, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload means only the count changed, so the cached value is read
        // directly.
        if (payloads.isNotEmpty()) {
            holder.tvCount.text = "${noteCount[position]} 条笔记"
        } else super.onBindViewHolder(holder, position, payloads)
    }

    inner class Vh(root: ConstraintLayout) : RecyclerView.ViewHolder(root) {

        var currentData: NoteByAlbum? = null

        //封面
        val ivCover: ImageView = AppCompatImageView(root.context).apply {
            // The generated id lets the title and the count constrain themselves to the cover.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(66.dp, 87.dp).apply {
                // 0 is the parent id, so the cover sits at the parent's start and is centered
                // vertically.
                startToStart = 0
                topToTop = 0
                bottomToBottom = 0
            }
            setImageResource(R.mipmap.icon_default_album)
            scaleType = ViewConstants.coverScaleType()
            clipToOutline = true
            outlineProvider = CoverOutlineProvider(2f.dpf)
        }.also { root.addView(it) }

        //标题
        val tvTitle: TextView = AppCompatTextView(root.context).apply {
            // Needs an id because the subtitle and the count align to the title.
            id = View.generateViewId()
            // Width 0 stretches the title between the cover and the parent's end, so a long title
            // is cut to one line with an ellipsis.
            layoutParams = ConstraintLayout.LayoutParams(0, ViewConstants.wrapContent()).apply {
                topToTop = ivCover.id
                startToEnd = ivCover.id
                endToEnd = 0
                marginStart = 10.dp
                topMargin = 8.dp
            }
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            setTypeface(typeface, ViewConstants.titleStyle())
            maxLines = 1
            ellipsize = ViewConstants.titleEllipsize()
        }.also { root.addView(it) }

        //副标题
        val tvSubtitle: TextView = AppCompatTextView(root.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent()).apply {
                topToBottom = tvTitle.id
                startToStart = tvTitle.id
                topMargin = 6.dp
            }
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color666666))
        }.also { root.addView(it) }

        //笔记数量
        val tvCount: TextView = AppCompatTextView(root.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ViewConstants.wrapContent(), ViewConstants.wrapContent()).apply {
                // Keeps the count on the cover's bottom edge, 8dp above it.
                bottomToBottom = ivCover.id
                startToStart = tvTitle.id
                bottomMargin = 8.dp
            }
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.color909090))
        }.also { root.addView(it) }

        init {
            // The listener reads currentData at click time, so a recycled holder reports the album
            // bound to it most recently.
            itemView.onClick(CardClickListener(this, this@MyNoteAdapter))
        }

    }

}
