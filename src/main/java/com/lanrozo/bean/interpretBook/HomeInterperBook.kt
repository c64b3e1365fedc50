/*
 * Parcelable home-page book record carrying cover, price, purchase state and image-text lists for
 * documents, trial reading, introduction and mind map, plus a DiffUtil callback that matches rows
 * by interpretId and rebinds them when shown fields change.
 */
package com.lanrozo.bean.interpretBook

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.lanrozo.bean.ImageText

import kotlinx.parcelize.Parcelize

/**
 * 最新力推图书和热销图书
 */
@Parcelize
data class HomeInterperBook(
    val cover: String,// 封面图
    val createTime: String,
    val document: List<ImageText>,// 书籍下方的文档列表
    val documentTrial: List<ImageText>,// 试读版文档列表
    val interpretId: String,
    val introduction: List<ImageText>,// 拆书导读
    val lecturer: String,// 负责人
    val mindMap: List<ImageText>,// 知识图谱
    val price: String,
    val sort: Int,
    val status: Int,
    val subtitle: String,
    val title: String,
    val views: Int,
    val hasPurchased: Boolean
) : Parcelable {

    companion object {
        val differ = object : DiffUtil.ItemCallback<HomeInterperBook>() {
            override fun areItemsTheSame(
                oldItem: HomeInterperBook,
                newItem: HomeInterperBook
            ): Boolean {
                // interpretId is a String here, so == compares its text value.
                return oldItem.interpretId == newItem.interpretId
            }

            override fun areContentsTheSame(
                oldItem: HomeInterperBook,
                newItem: HomeInterperBook
            ): Boolean {
                // Views, status, sort, hasPurchased and the lists are ignored, so a purchase alone
                // does not rebind the row; price compares as text, so "9.9" and "9.90" differ.
                return oldItem.title == newItem.title
                        && oldItem.subtitle == newItem.subtitle
                        && oldItem.cover == newItem.cover
                        && oldItem.price == newItem.price
                        && oldItem.createTime == newItem.createTime
            }
        }
    }
}
