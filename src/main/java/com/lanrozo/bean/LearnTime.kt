/*
 * Holds a stay duration in seconds plus a rank and optional rank list.
 */
package com.lanrozo.bean

import com.lanrozo.bean.course.Rank

class LearnTime(
        var staySeconds: Int,
        var rank: Int,
        var allRanks: List<Rank>?
)
