/*
 * Tracks update state as a lint-checked Int, along with progress and max; the primary constructor
 * defaults to None, while the secondary one builds a Flushing state carrying progress.
 */
package com.lanrozo.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class UpdateState(@State var state: Int = None) {
    /**
     * SOURCE retention means lint can flag ints outside these constants, but nothing is checked at
     * runtime.
     */
    @IntDef(Flushing, Finished, Failed, None, Started)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    companion object {
        const val Flushing: Int = -1
        const val Finished: Int = 1
        const val Failed: Int = 2
        const val None: Int = 0
        const val Started: Int = -2
    }

    constructor(progress1: Long, max1: Long) : this(Flushing) {
        progress = progress1
        max = max1
    }

    var progress: Long = 0
    var max: Long = 100
}
