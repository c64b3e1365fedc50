/*
 * Holds audience profile statistics as string-keyed count maps and turns each into a fixed-order
 * bucket list for display. Each getter reads known keys in order and puts 0 for any missing key,
 * so list lengths stay fixed even for empty maps.
 */
package com.lanrozo.bean

class ProfileAnalysis(
    val ageData: Map<String, Int>,  // 人群年龄
    val keepData: Map<String, Int>,  // 保持使用时间
    val dormantData: Map<String, Int>,  // 沉睡账户
    val balanceData: Map<String, Int>,  // 账户余额
    val spendingData: Map<String, Int>,  // 消费能力
    val goodsData: Map<String, Int>,  // 商品
    val analyzeReferenceTime: String
) {

    // 人群年龄 - 年龄段分布，0:0-20岁, 1:21-25岁, 2:26-30岁, 3:31-35岁, 4:36-40岁, 5:41-45岁, 6:46-50岁, 7:51岁以上
    fun getAgeBuckets(): List<Int> {
        // Always eight entries, by index as listed above; a map holding only age21_25=7 gives
        // [0,7,0,0,0,0,0,0].
        return listOf(
            ageData["age0_20"] ?: 0,
            ageData["age21_25"] ?: 0,
            ageData["age26_30"] ?: 0,
            ageData["age31_35"] ?: 0,
            ageData["age36_40"] ?: 0,
            ageData["age41_45"] ?: 0,
            ageData["age46_50"] ?: 0,
            ageData["age51_"] ?: 0
        )
    }

    /**
     * Five keep-duration buckets in ascending order.
     */
    fun getKeepBuckets(): List<Int> {
        return listOf(
            keepData["keepYears0_1"] ?: 0,
            keepData["keepYears1_2"] ?: 0,
            keepData["keepYears2_3"] ?: 0,
            keepData["keepYears3_5"] ?: 0,
            keepData["keepYears5_"] ?: 0
        )
    }

    fun getDormantCount(index: Int): Int {
        return try {
            // Indices 0 to 2 pick the three dormant ranges; any other index looks up a fixed key
            // and returns 0 unless the map holds it.
            val key = when (index) {
                0 -> "dormantMonths0_3"
                1 -> "dormantMonths3_6"
                2 -> "dormantMonths6_"
                else -> "undefined"
            }
            dormantData[key] ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getBalanceBuckets(): List<Int> {
        return listOf(
            balanceData["balance0_2000"] ?: 0,
            balanceData["balance2000_5000"] ?: 0,
            balanceData["balance5000_10000"] ?: 0,
            balanceData["balance10000_30000"] ?: 0,
            balanceData["balance30000_"] ?: 0
        )
    }

    fun getSpendingBuckets(): List<Int> {
        return listOf(
            spendingData["spending0_1"] ?: 0,
            spendingData["spending1_2"] ?: 0,
            spendingData["spending2_3"] ?: 0,
            spendingData["spending3_5"] ?: 0,
            spendingData["spending5_"] ?: 0
        )
    }

    fun forEachGoods(item: (List<String>, List<Int>) -> Unit) {
        // Both lists come from the same map in one call, so position i in each refers to the same
        // entry.
        item(goodsData.keys.toList(), goodsData.values.toList())
    }
}
