/*
 * Weekly live payload: push flag, purchase status and its column.
 */
package com.lanrozo.bean.week

data class WeekEntity(
    val pushIsOpen: Boolean,//是否开启推送
    val weeklyLiveColumn: WeeklyLiveColumn,
    val purchaseStatus: Int
)
