/*
 * Pager tab title that adds scaling to the base class's colour change: entering grows it from
 * minScale to full size, and leaving shrinks it back.
 */
package com.lanrozo.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) :
    ColorTransitionPagerTitleView(context) {
    var minScale = 0.8f

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Falls linearly from 1 at leavePercent 0 to minScale at 1; with 0.8 and 0.25 it gives 1 -
        // 0.2 * 0.25 = 0.95.
        scaleX = (minScale - 1.0f) * leavePercent + 1.0f
        scaleY = (minScale - 1.0f) * leavePercent + 1.0f
    }
}
