/*
 * Pager tab title that also blends its background as the pager scrolls, on top of the base class's
 * text colour change. Entering moves from normalColor to selectedColor by enterPercent, and
 * leaving moves back by leavePercent.
 */
package com.lanrozo.view

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class TabTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    /**
     * Both colours are parsed again on every read because they are getters, not stored values.
     */
    private val selectedColor get() = Color.parseColor("#FFF1D9")
    private val normalColor get() = Color.parseColor("#F5F5F5")

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        setBackgroundColor(
            ArgbEvaluatorHolder.eval(
                enterPercent,
                normalColor,
                selectedColor
            )
        )
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        setBackgroundColor(
            ArgbEvaluatorHolder.eval(
                leavePercent,
                selectedColor,
                normalColor
            )
        )
    }
}
