/*
 * Groups notes under one course id, with an optional course title.
 */
package com.lanrozo.bean

class NoteByCourse(val courseId: Int) {
    var courseTitle: String? = null
    var noteList: MutableList<Note> = ArrayList()
}
