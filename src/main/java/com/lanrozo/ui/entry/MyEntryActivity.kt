/*
 * Shows the user's entries as four swipeable pages, each a MyEntryFragment filtered by a status
 * string, under a scrollable row of tab titles. onCreate inflates the lazy binding, wires the
 * toolbar's back button and calls initViewPager. initViewPager fills frags, installs the pager
 * adapter and only then calls initIndicator to build the tab row. Titles and pages are matched
 * purely by position, so index i of the titles array, of frags and of the pager must keep naming
 * the same filter. Tapping a title switches the pager through the nested adapter, which reaches
 * back into the activity's binding.
 */
package com.lanrozo.ui.entry

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.lanrozo.R
import com.lanrozo.databinding.ActivityMyEntryBinding
import com.lanrozo.ui.entry.fragment.MyEntryFragment
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.ViewConstants as TextStyleHelper
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class MyEntryActivity : AppCompatActivity() {


    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * sees those same views.
     */
    private val binding by lazy { ActivityMyEntryBinding.inflate(layoutInflater) }
    /**
     * Holds the template pages whose arguments the pager adapter copies. It is filled once from
     * initViewPager and read by index, so its size is the page count.
     */
    private var frags: ArrayList<Fragment> = arrayListOf()

    private fun initIndicator() {
        // There are four titles for four pages. This count must equal frags.size, or a tab would
        // point at a missing page or a page would have no tab.
        val titles = arrayOf("全部", "审核中", "报名成功", "报名失败")
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each title keeps its own width rather than being stretched to
        // share the bar.
        commonNavigator.isAdjustMode = false
        val adapter = TabTitleAdapter(titles, this)
        commonNavigator.adapter = adapter

        binding.indicator.navigator = commonNavigator
        // Called after the pager adapter is set, so ViewPager2Helper receives a pager that already
        // knows its four pages.
        ViewPager2Helper.bindViewPager2(binding.indicator,binding.viewPager)
    }

    private fun initViewPager() {

        // One page per status filter, in the same order as the tab titles
        val f0 = MyEntryFragment().apply {
            val bd = Bundle()
            // The first page gets an empty status. The next three get "1", "2" and "-1", matching
            // tabs 1 to 3 in title order.
            bd.putString("status", "")
            arguments = bd
        }
        val f1 = MyEntryFragment().apply {
            val bd = Bundle()
            bd.putString("status", "1")
            arguments = bd
        }
        val f2 = MyEntryFragment().apply {
            val bd = Bundle()
            bd.putString("status", "2")
            arguments = bd
        }
        val f3 = MyEntryFragment().apply {
            val bd = Bundle()
            bd.putString("status", "-1")
            arguments = bd
        }

        frags.add(f0)
        frags.add(f1)
        frags.add(f2)
        frags.add(f3)
        // Swiping stays on, so pages change by gesture as well as by tapping a title.
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return frags.size
            }

            override fun createFragment(position: Int): Fragment {
                // Builds a new page from the arguments of the matching entry above, so the page
                // count always equals the size of frags.
                return MyEntryFragment().apply { arguments = Bundle(frags[position].arguments) }
            }
        }

        initIndicator()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Runs after setContentView, so the pager and indicator it configures are already part of
        // the shown layout.
        initViewPager()

    }

    /**
     * Supplies the indicator line and one title view per entry of titles. It keeps the activity so
     * a tap can move the pager.
     */
    class TabTitleAdapter(private val titles: Array<String>, private val activity: MyEntryActivity) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY keeps the line at lineWidth, 16 dp, whatever the title width. Its
                // ends are rounded by half of the 3 dp height.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = 3f.dpFloat
                lineWidth = 16f.dpFloat
                roundRadius = 1.5f.dpFloat
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up as it slides between tabs.
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                setColors(ContextCompat.getColor(context, R.color.colorF66C5E))
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context)
                .apply {
                    normalColor = ContextCompat.getColor(context, R.color.color999999)
                    selectedColor = ContextCompat.getColor(context, R.color.color000000)
                    text = titles[index]
                    // Applies the shared style from TextStyleHelper on top of the view's current
                    // typeface.
                    val mStyle = TextStyleHelper.typefaceStyle()
                    setTypeface(typeface, mStyle)
                    textSize = 15f
                    // The two calls set 4 dp on the left, then 4 dp on the right, each keeping the
                    // other sides unchanged.
                    setPadding(4.dp, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 4.dp, paddingBottom)
                    // index is also the page position, because titles and frags share their order.
                    onClick { activity.binding.viewPager.currentItem = index }

                }
        }

    }

}
