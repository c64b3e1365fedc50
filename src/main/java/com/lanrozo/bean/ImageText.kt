/*
 * One block of image-text content, typed by the constants below (text by default), passable as a
 * Parcelable.
 */
package com.lanrozo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

const val Type_Title = "title"
const val Type_Text = "text"
const val Type_Img = "img"

/**
 * 图文组合
 */
@Parcelize
class ImageText(var body: String, var type: String = Type_Text, var imgWidth: Int? = 0, var imgHeight: Int? = 0) : Parcelable
