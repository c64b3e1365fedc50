/*
 * Groups notes under one album, with a nullable cover, titles and NoteByCourse list.
 */
package com.lanrozo.bean

class NoteByAlbum(
    val albumId: String //专辑Id
) {
    var albumCover: String? = null
    var courseList: List<NoteByCourse>? = null
    var albumSubtitle: String? = null
    var albumTitle: String? = null
}
