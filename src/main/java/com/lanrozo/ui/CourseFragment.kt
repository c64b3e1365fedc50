/*
 * Hosts two pages in a ViewPager2, both taken from Koin: an online course page at position 0 and a
 * live course page at position 1. A CommonNavigator tab bar is built with scaling titles and a
 * line indicator, then bound to the pager by ViewPager2Helper. Two argument-backed properties
 * change the setup: typeFrom is passed on to the online page, and 7 makes the live tab open first.
 * backEnable adds a toolbar back icon that finishes the host activity. The tvRank view opens
 * SearchActivity and is shown only while page 0 is selected.
 */
package com.lanrozo.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.anko.dp
import com.common.anko.dp as dpBoxed
import com.common.anko.dpF as dpFloat
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.ActivityCourseBinding
import com.lanrozo.ui.lesson.activity.SearchActivity
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.android.ext.android.get
import unnamed.ViewConstants as ViewValues
import unnamed.arguments
import unnamed.onClick as click
import androidx.core.content.ContextCompat
import unnamed.putValue

class CourseFragment : Fragment(R.layout.activity_course) {

    private val binding by viewBinding(ActivityCourseBinding::bind)
    /**
     * Defaults to 1 when no value was stored; 7 picks the live tab at start.
     */
    var typeFrom by arguments(1)
    /**
     * When true, a back icon is added to the toolbar.
     */
    var backEnable by arguments(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this@CourseFragment) {

            override fun createFragment(position: Int): Fragment {
                // Only position 1 gives the live page; every other position gives the online page.
                return if (position == 1) this@CourseFragment.get<LiveCourseFragment>()
                else {
                    this@CourseFragment.get<OnlineCourseFragment>().apply {
                        // The child gets this fragment's own Bundle object with "type" set to
                        // typeFrom; when this fragment has no arguments, the child gets none and
                        // no type.
                        arguments = this@CourseFragment.arguments?.also { args ->
                            args.putValue("type", this@CourseFragment.typeFrom)
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                // Must match the number of tab titles in mDataList, because tab index and page
                // position are treated as the same.
                return 2
            }
        }
        // Tab labels ordered by page position: the online page first, then the live page.
        val mDataList = arrayOf("线上课程", "直播课")
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.apply {
                    normalColor = ContextCompat.getColor(context, R.color.color909090)
                    selectedColor = ContextCompat.getColor(context, R.color.mine_shaft)
                    text = mDataList[index]
                    textSize = 18f
                    // The two calls set only the left and then the right padding to 2dp, keeping
                    // the top and bottom padding.
                    setPadding(2.dpBoxed, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 2.dpBoxed, paddingBottom)
                    // Tapping a title moves the pager to that tab's page.
                    click {
                        binding.viewPager.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 1
                    lineHeight = 2f.dpFloat
                    roundRadius = 1f.dpFloat
                    xOffset = 8f.dpFloat
                    yOffset = 5f.dpFloat
                    // The line's leading and trailing edges use different interpolators, so the
                    // indicator stretches and then shrinks as it moves between tabs.
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(ContextCompat.getColor(context, R.color.main_color))
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        // Links the tab bar to the pager, so it follows swipes and selection changes.
        ViewPager2Helper.bindViewPager2(binding.indicator, binding.viewPager)
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = ViewValues.dividerMode()
        // A ColorDrawable with no color set draws nothing, so it acts as a see-through 10dp gap
        // between titles; LinearLayout sizes the divider from getIntrinsicWidth.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return 10.dp
            }
        }
        binding.tvRank.click {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvRank.visibility = if (position == 0) ViewValues.visibleValue() else ViewValues.hiddenValue()
            }
        })
        if (backEnable) {
            // Bounds are set to the drawable's own size; if the context is null, the drawable is
            // null and the toolbar gets no icon.
            val backDrawable = context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_back_grey) }?.also { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth,
                        drawable.intrinsicHeight)
            }
            binding.toolBar.navigationIcon = backDrawable
            binding.toolBar.setNavigationOnClickListener {
                activity?.finish()
            }
        }
        // Runs after the page callback is registered, so moving to page 1 also hides tvRank.
        if (typeFrom == 7) binding.viewPager.currentItem = 1
    }
}
