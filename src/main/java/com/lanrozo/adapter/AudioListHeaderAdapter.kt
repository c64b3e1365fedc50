/*
 * Shows a single fixed header row above the audio list, with the lecturer's name and intro plus
 * the course description. submitData stores the album and refreshes row 0. onBindViewHolder reads
 * the stored album and styles both texts through formatSpan, which gives each text a larger bold
 * first line and a smaller second line.
 */
package com.lanrozo.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrozo.bean.AlbumData
import com.lanrozo.databinding.CellAudioListHeaderBinding
import unnamed.ViewConstants.spanFlags

/**
 * 音频列表头部
 */
class AudioListHeaderAdapter : RecyclerView.Adapter<AudioListHeaderAdapter.Vh>() {

    /**
     * Null until submitData is called. A bind with null leaves the lecturer text as it is and
     * hides the course info.
     */
    private var data: AlbumData? = null

    /**
     * Joins title and subtitle with a newline, then sizes them in dp. For example, title "课程介绍" (4
     * chars) and subtitle "abc" give an 8-char string: the title spans 0 to 4, bold; the subtitle
     * spans 4 to 8.
     */
    private fun formatSpan(
        title: String?, subtitle: String?,
        titleTextSize: Int, subtitleTextSize: Int
    ): SpannableString {
        val string = SpannableString(String.format("%s\n%s", title, subtitle))
        if (title != null) {
            val titleSizeSpan = AbsoluteSizeSpan(titleTextSize, true)
            val titleStyleSpan = StyleSpan(Typeface.BOLD)
            string.setSpan(titleSizeSpan, 0, title.length, spanFlags)
            string.setSpan(titleStyleSpan, 0, title.length, spanFlags)
        }

        // The subtitle span starts at the newline, so the newline takes the subtitle size. With no
        // title it starts at 0.
        val subtitleStart = title?.length ?: 0
        if (subtitle != null) {
            val subtitleSizeSpan = AbsoluteSizeSpan(subtitleTextSize, true)
            string.setSpan(subtitleSizeSpan, subtitleStart, string.length, spanFlags)
        }
        return string
    }


    inner class Vh(val vb: CellAudioListHeaderBinding) : RecyclerView.ViewHolder(vb.root)

    /**
     * Only row 0 is notified because getItemCount is fixed at 1.
     */
    fun submitData(data: AlbumData) {
        this.data = data
        // 这个地方数据固定, 位置也固定, 所以一次更新就行
        notifyItemChanged(0)
    }


    override fun onBindViewHolder(holder: Vh, position: Int) {
        var lectureInfo: TextView? = holder.vb.lectureInfo
        val data = this.data
        // If both name and intro are empty, the view is not updated or hidden, so it keeps the
        // text from the layout.
        if (data?.lecturerName.isNullOrEmpty() && data?.lecturerIntro.isNullOrEmpty()) {
            lectureInfo = null
        }
        if (lectureInfo != null && data != null) {
            lectureInfo.text = formatSpan(
                data.lecturerName, data.lecturerIntro,
                15,
                12,
            )
        }

        // Keeps only the description entries whose type is "text" and joins their bodies line by
        // line. A null list or no matches hides the course info.
        val courseInfoText = data?.albumDesc?.filter {
            it.type == "text"
        }?.joinToString("\n") {
            it.body
        }
        if (courseInfoText.isNullOrEmpty()) {
            holder.vb.courseInfo.visibility = View.GONE
        } else {
            holder.vb.courseInfo.visibility = View.VISIBLE
            holder.vb.courseInfo.text =
                formatSpan("课程介绍", courseInfoText,
                    16,
                    13,
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(CellAudioListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return 1
    }

}
