/*
 * Parcelable holder of a topic, an integer type and a nullable list of options.
 */
package com.lanrozo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Exercises(
    var exerciseTopic: String? = null,
    var exerciseType: Int = 0,
    var exerciseOptions: List<ExerciseOptions>? = null
) :
    Parcelable
