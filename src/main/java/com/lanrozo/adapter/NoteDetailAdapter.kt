/*
 * Shows notes grouped into sections, where each Section is either a header row or a content row
 * holding a Note. submit replaces the whole list, and notifyRemoved drops a single note by id.
 * Header rows use a TextView styled in code, while content rows inflate ItemCourseNoteBinding.
 * Tapping a content row's delete icon passes the bound note to event. The adapter does not remove
 * the row itself.
 */
package com.lanrozo.adapter

import android.graphics.Color
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as numberDp
import com.lanrozo.R
import com.lanrozo.bean.Note
import com.lanrozo.bean.Section
import com.lanrozo.databinding.ItemCourseNoteBinding
import unnamed.ViewConstants as LayoutConstants
import unnamed.onClick
import java.lang.ref.WeakReference

/**
 * event runs on each delete-icon tap with that row's note. To update the list, the caller must
 * then call notifyRemoved.
 */
class NoteDetailAdapter(
    private val event: (note: Note) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These two values only need to differ: TYPE_HEADER is 16 and TYPE_CONTENT is 17.
         */
        const val TYPE_HEADER = 16
        const val TYPE_CONTENT = TYPE_HEADER + 1
    }

    /**
     * This list is changed only by submit and notifyRemoved, and each change is followed by the
     * matching notify call.
     */
    private val mData = mutableListOf<Section<Note>>()
    /**
     * The inflater is held weakly. If it has been cleared, onCreateViewHolder falls back to the
     * parent's context.
     */
    private var inflaterRef: WeakReference<LayoutInflater>? = null

    override fun getItemCount() = mData.size

    override fun getItemViewType(position: Int): Int {
        return if (mData[position].isHeader) {
            TYPE_HEADER
        } else {
            TYPE_CONTENT
        }
    }

    fun notifyRemoved(noteId: String) {
        // Header rows are not expected to match, because their data is compared against a non-null
        // id. If no row matches, the index is -1 and nothing changes.
        val removeIndex = mData.indexOfFirst { it.data?.noteId == noteId }
        if (removeIndex >= 0 && removeIndex <= itemCount) {
            mData.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflaterRef = WeakReference(LayoutInflater.from(recyclerView.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item  = mData[position]
        // The isHeader checks leave the holder untouched if the row's kind disagrees with the
        // holder type.
        when (holder) {
            is VhHeader -> {
                if (item.isHeader) {
                    holder.root.text = item.headerText
                }
            }

            is VhContent -> {
                if (!item.isHeader) {
                    // The note is stored so the click listener, which is set once in init, acts on
                    // the row currently bound.
                    holder.currentNote = item.data
                    holder.vb.tvContent.text = item.data?.noteContent
                    holder.vb.tvTime.text = "发表于${item.data?.createTime}"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_CONTENT produces a header holder.
        return when (viewType) {
            TYPE_CONTENT -> {
                val inflater = inflaterRef?.get() ?: LayoutInflater.from(parent.context)
                VhContent(
                    ItemCourseNoteBinding.inflate(inflater, parent, false)
                )

            }

            else -> {
                VhHeader(
                    AppCompatTextView(parent.context)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(LayoutConstants.matchParent(), LayoutConstants.wrapContent())
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_note_catalog, 0, 0, 0
                            )
                            textSize = 13f
                            // Each setPadding call reads back the current padding, so the result
                            // stacks: left and right become 15dp, top becomes 10dp, and bottom
                            // stays as it was.
                            setPadding(
                                15.numberDp,
                                paddingTop,
                                paddingRight,
                                paddingBottom
                            )
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                15.numberDp,
                                paddingBottom
                            )

                            setTypeface(typeface, LayoutConstants.typefaceStyle())
                            setPadding(
                                paddingLeft,
                                10.numberDp,
                                paddingRight,
                                paddingBottom
                            )
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color666666
                                )
                            )
                            setBackgroundColor(Color.WHITE)
                        }
                )
            }
        }
    }

    /**
     * The list is rebuilt without diffing. For example, going from 3 items to 5 sends removed(0,
     * 3) and then inserted(0, 5). The removal is skipped when the list was empty.
     */
    fun submit(data: List<Section<Note>>) {
        val previousSize = itemCount
        mData.clear()
        if (previousSize != 0) {
            notifyItemRangeRemoved(0, previousSize)
        }
        mData.addAll(data)
        notifyItemRangeInserted(0, data.size)
    }

    inner class VhHeader(val root: TextView) : RecyclerView.ViewHolder(root) {
        init {
            // Both holder types set this same transition name.
            itemView.transitionName = "detail_note"
        }
    }

    inner class VhContent(val vb: ItemCourseNoteBinding) : RecyclerView.ViewHolder(vb.root) {
        var currentNote: Note? = null
        init {
            // setRoundRect reads the view's size each time the outline is requested, so the 8dp
            // rounded clip follows resizes. clipToOutline clips the children to that shape.
            val radius = 8f.dpFloat
            vb.llContent.clipToOutline = true
            vb.llContent.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            // Before the first bind, currentNote is null and a tap does nothing.
            vb.ivDel.onClick {
                currentNote?.run {
                    event(this)
                }
            }
            itemView.transitionName = "detail_note"
        }
    }
}
