package com.lanrozo.bean

import androidx.annotation.IntDef

/**
 * 学习情况
 */
@IntDef(UNDER, OVER)
@Retention(AnnotationRetention.SOURCE)
annotation class LearnState
