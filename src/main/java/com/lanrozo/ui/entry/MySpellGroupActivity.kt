/*
 * Shows the user's group-buy orders as four swipeable pages of MySpellGroupFragment, each filtered
 * by a status string, beneath a scrollable tab row. onCreate inflates the lazy binding, hooks the
 * toolbar's back button and calls initViewPager. initViewPager builds the four fragments, sets the
 * pager adapter and then builds the tab row in initIndicator. Tabs and pages line up only by
 * position, so the titles array and frags must stay the same length and order. The nested title
 * adapter moves the pager on a tap by reaching into the activity's binding.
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
import com.lanrozo.databinding.ActivitySpellGroupBinding
import com.lanrozo.ui.entry.fragment.MySpellGroupFragment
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

class MySpellGroupActivity : AppCompatActivity() {

    /**
     * Created on first use in onCreate's setContentView, and shared afterwards by the pager setup
     * and the title adapter.
     */
    private val binding by lazy { ActivitySpellGroupBinding.inflate(layoutInflater) }
    /**
     * Filled once by initViewPager. Its size is the page count and its order is the page order.
     */
    private var frags: ArrayList<Fragment> = arrayListOf()

    private fun initIndicator() {
        // Four titles pair with the four fragments by index. Adding a tab means adding a matching
        // fragment at the same position.
        val titles = arrayOf("全部", "拼团中", "拼团成功", "拼团失败")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode is off, so titles keep their natural widths in a scrollable row instead of
        // splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        val adapter = SpellGroupTabTitleAdapter(titles, this)
        commonNavigator.adapter = adapter

        binding.indicator.navigator = commonNavigator
        // Runs after the pager has its adapter, so both views are handed to ViewPager2Helper fully
        // set up.
        ViewPager2Helper.bindViewPager2(binding.indicator,binding.viewPager)
    }

    private fun initViewPager() {

        // One page per status filter, in the same order as the tab titles
        val f0 = MySpellGroupFragment().apply {
            val bd = Bundle()
            // The first page gets an empty status. Tabs 1 to 3 get "0", "2" and "-1", in the same
            // order as their titles.
            bd.putString("status", "")
            arguments = bd
        }
        val f1 = MySpellGroupFragment().apply {
            val bd = Bundle()
            bd.putString("status", "0")
            arguments = bd
        }
        val f2 = MySpellGroupFragment().apply {
            val bd = Bundle()
            bd.putString("status", "2")
            arguments = bd
        }
        val f3 = MySpellGroupFragment().apply {
            val bd = Bundle()
            bd.putString("status", "-1")
            arguments = bd
        }

        frags.add(f0)
        frags.add(f1)
        frags.add(f2)
        frags.add(f3)
        // Swiping is kept on, so the user can change pages by gesture or by tapping a title.
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return frags.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instance built in initViewPager, so each page is the very fragment
                // that received its status Bundle there.
                return frags[position]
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

        // Called after setContentView, so the views it configures are already attached to the
        // activity.
        initViewPager()

    }

    /**
     * Builds the sliding line and one title view per title. It holds the activity so a tapped
     * title can select its page.
     */
    class SpellGroupTabTitleAdapter(
        private val titles: Array<String>,
        private val activity: MySpellGroupActivity
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // The line is fixed at 16 dp wide, 3 dp tall and rounded by 1.5 dp, regardless of
                // how wide the selected title is.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = 3f.dpFloat
                lineWidth = 16f.dpFloat
                roundRadius = 1.5f.dpFloat
                // The accelerating start and decelerating end make the line's leading edge move
                // first and its trailing edge catch up during a page change.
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
                    // Takes the style from TextStyleHelper and reapplies the view's current
                    // typeface with it.
                    val mStyle = TextStyleHelper.typefaceStyle()
                    setTypeface(typeface, mStyle)
                    textSize = 15f
                    // Sets the left padding, then the right padding, to 4 dp. Each call reuses the
                    // current values for the other sides.
                    setPadding(4.dp, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 4.dp, paddingBottom)
                    // index doubles as the page position, because titles and frags share their
                    // order.
                    onClick { activity.binding.viewPager.currentItem = index }

                }
        }

    }
}
