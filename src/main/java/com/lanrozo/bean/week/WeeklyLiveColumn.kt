/*
 * A live column holding its title, description link, purchase status and lives.
 */
package com.lanrozo.bean.week

data class WeeklyLiveColumn(
    val columnDescUrl: String,
    val columnId: Int,
    val columnSubtitle: String,
    val purchaseStatus: String,
    val columnTitle: String,
    val liveList: List<WeekLive>
)
