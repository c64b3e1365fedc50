/*
 * Flattens a course title and one note into a list row whose fields copy the note's, and supplies
 * DiffUtil callbacks that compare rows by ids and by shown text.
 */
package com.lanrozo.bean

import androidx.recyclerview.widget.DiffUtil

class NoteForAdapter(courseTitle: String?, note: Note?) {
    var courseTitle: String? = courseTitle
    /**
     * A null note leaves every note-derived field null.
     */
    var courseId: Int? = note?.courseId
    var noteId: String? = note?.noteId
    var userId: String? = note?.userId
    var albumId: String? = note?.albumId
    var noteContent: String? = note?.noteContent
    var createTime: String? = note?.createTime
    var updateTime: String? = note?.updateTime


    companion object {
        val differ = object : DiffUtil.ItemCallback<NoteForAdapter>() {
            override fun areItemsTheSame(oldItem: NoteForAdapter, newItem: NoteForAdapter): Boolean {
                // Rows count as the same item only when album, course and note ids all match; two
                // rows with all three null also match.
                return oldItem.albumId == newItem.albumId &&
                        oldItem.courseId == newItem.courseId &&
                        oldItem.noteId == newItem.noteId
            }

            // A change only to updateTime or userId leaves contents equal, so DiffUtil does not
            // rebind that row.
            override fun areContentsTheSame(oldItem: NoteForAdapter, newItem: NoteForAdapter): Boolean {
                return oldItem.courseTitle == newItem.courseTitle &&
                        oldItem.noteContent == newItem.noteContent &&
                        oldItem.createTime == newItem.createTime
            }
        }
    }

}
