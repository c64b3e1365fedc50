/*
 * Supplies MagicIndicator's CommonNavigator with one colour-fading title per hot-search group. It
 * also supplies a main-colour underline that wraps the selected title's width. Titles live in a
 * list that setTitles replaces. The navigator asks getCount and getTitleView by index, and a
 * throttled tap on a title passes that index to onTabClick.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.common.anko.dpF
import com.lanrozo.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tabs of the hot-search groups: one title per group, set with setTitles; a tapped tab reports its
 * index to [onTabClick].
 */
class HotNavigatorAdapter(private val onTabClick: (Int) -> Unit) : CommonNavigatorAdapter() {
    private var titles: List<String> = emptyList()

    fun setTitles(titles: List<String>) {
        // This only swaps the list. The navigator shows the new titles once notifyDataSetChanged
        // is called on this adapter.
        this.titles = titles
    }

    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = ContextCompat.getColor(context, R.color.color909090)
            selectedColor = ContextCompat.getColor(context, R.color.mine_shaft)
            // The navigator asks only for indexes from 0 to getCount() - 1, so each index is
            // within the current list.
            text = titles[index]
            textSize = 15f
            onClick { onTabClick(index) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            // roundRadius is half of lineHeight, so the line's ends are fully round.
            lineHeight = 2f.dpF
            roundRadius = 1f.dpF
            setColors(ContextCompat.getColor(context, R.color.main_color))
        }
    }
}
