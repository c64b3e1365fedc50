package com.lanrozo.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator in step with a ViewPager2: the pager's scroll, selection and scroll-state
 * events are passed on to the indicator.
 */
object ViewPager2Helper {

    fun bindViewPager2(indicator: MagicIndicator, viewPager: ViewPager2) {
        // The callback stays registered for the pager's life; binding the same pager twice
        // forwards each event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Another name for bindViewPager2, with identical behaviour.
     */
    fun bindTabster(indicator: MagicIndicator, viewPager: ViewPager2) = bindViewPager2(indicator, viewPager)
}
