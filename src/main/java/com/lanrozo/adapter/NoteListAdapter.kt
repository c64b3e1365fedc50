/*
 * Keeps an in-memory list of note entries and shows each one in a RecyclerView as a rounded card
 * built entirely in code. Callers change the list through addNote, addNotes and delNote, and each
 * of these sends the matching notify call so only the affected rows change. onCreateViewHolder
 * builds the card container, Vh fills it with content, title, divider and a footer row, and
 * onBindViewHolder copies one entry's fields into those views. Tapping a card's delete label
 * passes the bound note id to the delEvent callback; the adapter does not remove the row itself at
 * that point.
 */
package com.lanrozo.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.common.anko.dp as dpToPx
import com.common.anko.dpF as dpToPxFloat
import com.common.anko.dp as lineSize
import com.lanrozo.R
import com.lanrozo.bean.Note
import com.lanrozo.bean.NoteForAdapter

import unnamed.ViewConstants.bold
import unnamed.ViewConstants.centerVertical
import unnamed.ViewConstants.horizontal
import unnamed.ViewConstants.matchParent
import unnamed.onClick
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

class NoteListAdapter(private val delEvent: (String) -> Unit) : RecyclerView.Adapter<NoteListAdapter.Vh>() {

    /**
     * Backing list, where index 0 is the top row. Every change to it must be followed by a notify
     * call with matching positions.
     */
    private val mData: MutableList<NoteForAdapter> = mutableListOf()

    fun addNote(note: Note?, courseTitle: String?) {
        // New notes go to the front, so the newest appears first and only position 0 is reported
        // as inserted.
        mData.add(0, NoteForAdapter(courseTitle, note))
        notifyItemInserted(0)
    }


    fun addNotes(notes: List<NoteForAdapter>) {
        // Replaces the whole list by reporting the old rows as removed, then the new ones as
        // inserted. For example, 3 old and 5 new notes give a removal of range 0..2, then an
        // insertion of 0..4. When the list was empty, the removal step is skipped.
        val old = itemCount
        if (old != 0) {
            mData.clear()
            notifyItemRangeRemoved(0, old)
        }

        mData.addAll(notes)
        notifyItemRangeInserted(0, notes.size)
    }

    fun delNote(noteId: String?) {
        // Only the first entry with an equal id is removed. A null id matches an entry whose
        // noteId is also null. An unknown id leaves both the list and the view untouched.
        val index = mData.indexOfFirst {
            it.noteId == noteId
        }
        if (index < 0) return
        mData.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(vh: Vh, position: Int) {
        val entity = mData[position]
        // Stored so the delete click handler, which is created once per holder, acts on whichever
        // note is bound after recycling.
        vh.currentNoteId = entity.noteId
        vh.tvContent.text = entity.noteContent
        vh.tvTitle.text = entity.courseTitle
        // Puts the creation time into the fixed label through the %s placeholder.
        vh.tvTime.text = String.format("\u53d1\u8868\u4e8e%s", entity.createTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                matchParent,
                wrapContent
            )
            orientation = vertical
            // 10dp converted with the screen density
            val padding10 = (10 * context.resources.displayMetrics.density).toInt()
            val unit = padding10
            setPadding(unit, unit, unit, unit)
            setBackgroundResource(R.color.colorF2F2F2)
            val radius = dpToPxFloat(4f)

            // Clips the background and children to the rounded outline. The outline reads the
            // view's current width and height each time it is computed, so it follows size
            // changes.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }

        }.let {
            Vh(it)
        }
    }

    /**
     * Inner so the delete click can reach the adapter's delEvent. Property initializers and init
     * blocks run in declaration order, and that order decides the order of root's children.
     */
    inner class Vh(root: LinearLayout) : RecyclerView.ViewHolder(root) {

        var currentNoteId: String? = null

        val tvContent = AppCompatTextView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                wrapContent,
                wrapContent
            )
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.mine_shaft))
            setLineSpacing(dpToPxFloat(5f), lineSpacingMultiplier)
        }.also {
            root.addView(it)
        }

        val tvTitle = AppCompatTextView(root.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                wrapContent,
                wrapContent
            )
            textSize = 13f
            setTypeface(typeface, bold)
            setTextColor(ContextCompat.getColor(context, R.color.color666666))
            gravity = centerVertical
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_note_catalog, 0, 0, 0)
        }.also {
            root.addView(it)
        }

        /**
         * Runs after tvContent (index 0) and tvTitle (index 1) are added, so inserting at index 1
         * places the divider between content and title.
         */
        init {
            View(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    wrapContent,
                    lineSize(1)
                ).also {
                    it.topMargin = dpToPx(10)
                    it.bottomMargin = dpToPx(10)
                }
                setBackgroundResource(R.color.colorDDDDDD)
            }.also {
                root.addView(it, 1)
            }
        }

        /**
         * Assigned in the next init block during construction, so onBindViewHolder never sees it
         * uninitialized.
         */
        lateinit var tvTime: TextView

        init {
            LinearLayout(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    matchParent,
                    wrapContent
                ).also {
                    it.topMargin = dpToPx(6)
                }
                orientation = horizontal
                gravity = centerVertical
                AppCompatTextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        wrapContent,
                        wrapContent
                    )
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(context, R.color.color909090))
                }.also {
                    addView(it)
                    tvTime = it
                }
                AppCompatTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        wrapContent,
                        wrapContent
                    ).apply {
                        marginStart = dpToPx(15)
                    }
                    textSize = 12f
                    gravity = centerVertical
                    setTextColor(ContextCompat.getColor(context, R.color.colorF66C5E))
                    text = context.getString(R.string.delete)
                }.also {
                    // Only reports the id; removing the row is left to the delEvent handler, for
                    // example by calling delNote. Nothing is sent while no note id is bound.
                    it.onClick {
                        currentNoteId?.let { id -> delEvent(id) }
                    }
                    addView(it)
                }
            }.also {
                root.addView(it)
            }
        }
    }
}
