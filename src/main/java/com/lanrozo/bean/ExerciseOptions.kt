/*
 * Parcelable option with flags and strings; JvmName makes the checked getter isChecked for Java
 * callers.
 */
package com.lanrozo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ExerciseOptions(
    @get:JvmName("isChecked") var checked: Boolean = false,
    var isRight: Boolean = false,
    var index: String? = null,
    var value: String? = null
) :
    Parcelable
