/*
 * Holds the details of an interpret book and its teaching videos as Parcelable types, so they can
 * travel in Android bundles. TeachVideo carries a VodPlayInfoTeach with its play URLs, and its
 * companion DiffUtil callback lets a RecyclerView adapter diff video lists.
 */
package com.lanrozo.bean.interpretBook

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.lanrozo.bean.ImageText
import kotlinx.parcelize.Parcelize

/**
 * The purchase flag, collect status and thumb are mutable so they can change after loading; the
 * list fields may be null.
 */
@Parcelize
data class InterperBookDetails(
    val cover: String,
    val createTime: String,
    val document: MutableList<ImageText>?,
    val documentTrial: MutableList<ImageText>?,
    var hasPurchased: Boolean,
    val interpretId: String,
    val introduction: MutableList<ImageText>?,
    val lecturer: String,
    val mindMap: MutableList<ImageText>?,
    val price: Int,
    val sort: Int,
    val status: Int,
    val subtitle: String,
    val shareUrl: String,
    val title: String,
    val videoList: MutableList<TeachVideo>?,
    val views: Int,
    var collectStatus: Int,
    var thumb: String?,
) : Parcelable {

    /**
     * Not a data class, so equals compares references, while the mutable playProgress starts at 0.
     */
    @Parcelize
    class TeachVideo(
        val createTime: String,
        val interpretId: String,
        val sort: Int,
        val status: Int,
        val title: String,
        val trial: Boolean,
        val videoId: String,
        val vodMediaId: String,
        val vodPlayInfo: VodPlayInfoTeach,
        //播放进度
        var playProgress: Float=0f
    ):Parcelable{

        companion object {

            /**
             * One shared callback instance for every adapter that diffs TeachVideo lists.
             */
            val differ =object :DiffUtil.ItemCallback<TeachVideo>(){
                override fun areItemsTheSame(
                    oldItem: TeachVideo,
                    newItem: TeachVideo
                ): Boolean {
                    // Identity is keyed on videoId, so each video of a book is its own item.
                    return oldItem.videoId==newItem.videoId
                }

                override fun areContentsTheSame(
                    oldItem: TeachVideo,
                    newItem: TeachVideo
                ): Boolean {
                    // Only progress is compared, so a move from 0.3 to 0.5 rebinds the row, but a
                    // changed title alone does not.
                    return oldItem.playProgress==newItem.playProgress
                }

            }
        }
    }

    /**
     * The three play fields may be null, and duration defaults to 0 when absent.
     */
    @Parcelize
    data class VodPlayInfoTeach(
        var duration: Float=0f,
        val hqPlayUrl:String?,
        val mediaType:String?,
        val sdPlayUrl:String?
    ):Parcelable
}
