@file:JvmName("LiveColumnDataKt")

package com.lanrozo.bean

/**
 * 可回放
 */
const val AVAILABLE_PLAYBACK = 2
/**
 * 		未开始,可以预约
 */
const val AVAILABLE_RESERVE = 3
/**
 * 直播中
 */
const val LIVING = 4
/**
 * 未拼团
 */
const val MAKE_GROUP = -1
/**
 * 未学习
 */
const val UNLEARN = -1

/**
 * 已学习
 */
const val LEARNED = 1

/**
 * 已购买
 */
const val PURCHASED = 1

/**
 *	未购买
 */
const val NOT_PURCHASE = 0

/**
 * 专栏状态 已下架
 */
const val OFF_SHELF = 0

/**
 * 直播已结束
 */
const val LIVE_OVER = 1
