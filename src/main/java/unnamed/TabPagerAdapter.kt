/*
 * Supplies tab count, title views and the underline indicator for a MagicIndicator
 * CommonNavigator. The navigator reads getCount for the number of tabs and getTitleView for each
 * index. Title text fades between the mine_shaft and main_color resources as pages change, and a
 * tap reports its index through onTabClick.
 */
package unnamed

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.common.anko.dpF as dpFloat
import com.lanrozo.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * titles is mutable and read again on each getCount or getTitleView call.
 */
class TabPagerAdapter(var titles: List<String>?, private val onTabClick: (Int) -> Unit) : CommonNavigatorAdapter() {

    /**
     * A null title list yields zero tabs.
     */
    override fun getCount(): Int = titles?.size ?: 0

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            roundRadius = 3f.dpFloat
            // MODE_EXACTLY draws the line at this width: 20 dp, e.g. 60 px at density 3.
            lineWidth = context.resources.displayMetrics.density * 20f
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            setColors(ContextCompat.getColor(context, R.color.main_color))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = ContextCompat.getColor(context, R.color.mine_shaft)
            selectedColor = ContextCompat.getColor(context, R.color.main_color)
            // A null titles list leaves the text null.
            text = titles?.get(index)
            textSize = 15f
            // The lambda captures index, so each title reports its own position.
            onClick {
                onTabClick(index)
            }
        }
    }
}
