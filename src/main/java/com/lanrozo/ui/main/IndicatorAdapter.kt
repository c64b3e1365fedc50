/*
 * Supplies a MagicIndicator navigator with one scaling title per string and a short rounded line
 * under the selected title. Tapping title i sets page i on MainFragment's pager, so the titles
 * must line up with the pager's pages by index.
 */
package com.lanrozo.ui.main

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.common.anko.dp
import com.common.anko.dp as intDp
import com.lanrozo.R
import com.lanrozo.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import androidx.core.content.ContextCompat as ContextUtils
import unnamed.onClick as touch
import unnamed.ViewConstants.typefaceStyle

class IndicatorAdapter(
  private val ss: Array<String>,
  private val fragment: MainFragment
) : CommonNavigatorAdapter() {
  /**
   * The title count follows the array. MainFragment passes four titles to match its four pager
   * pages.
   */
  override fun getCount() = ss.size

  override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    return ScaleTransitionPagerTitleView(context).apply {
      normalColor = ContextUtils.getColor(context, R.color.color909090)
      selectedColor = ContextUtils.getColor(context, R.color.mine_shaft)
      text = ss[index]
      // Keeps the current typeface family and applies the style that typefaceStyle() returns.
      setTypeface(typeface, typefaceStyle())
      textSize = 18f
      // The two calls set the left padding and then the right padding to 4 dp, and each keeps the
      // other three sides as they were.
      setPadding(4.intDp, paddingTop, paddingRight, paddingBottom)
      setPadding(paddingLeft, paddingTop, 4.intDp, paddingBottom)
      touch {
        fragment.binding.viewPager.currentItem = index
      }
    }
  }

  override fun getIndicator(context: Context): IPagerIndicator {
    return LinePagerIndicator(context).apply {
      // In exact mode the line keeps the fixed 16 dp lineWidth instead of following each title's
      // width.
      mode = LinePagerIndicator.MODE_EXACTLY
      lineHeight = 3f.dp
      lineWidth = 16f.dp
      roundRadius = 1.5f.dp
      startInterpolator = AccelerateInterpolator()
      endInterpolator = DecelerateInterpolator(1.6f)
      setColors(ContextUtils.getColor(context, R.color.main_color))
    }
  }
}
