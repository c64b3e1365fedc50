/*
 * Shows five college tabs over a ViewPager2 of CollegeFragment pages, with a scrollable title
 * strip above them. A "type" argument read in onCreate picks the starting page at the end of
 * onViewCreated. Pages and types map one to one, with type = position + 1. The strip's adapter
 * builds rounded, two-color titles that switch pages when clicked, and a helper links the strip to
 * the pager. A card icon is shown only to users who are svip and not new.
 */
package com.lanrozo.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.common.anko.dp
import com.common.anko.dpF as dpFloat
import com.common.anko.dp as dpInt
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.FragmentOnlineCourseBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.view.TabTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import androidx.core.content.ContextCompat as ContextColors
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.UserPrefs
import unnamed.ViewConstants.gone
import unnamed.onClick
import unnamed.ViewConstants.visible

class OnlineCourseFragment : Fragment(R.layout.fragment_online_course) {

    private val binding by viewBinding(FragmentOnlineCourseBinding::bind)

    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, the value falls back to 1, which selects the
        // first tab.
        type = arguments?.getInt("type", 1) ?: 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabTitles = arrayOf(
            getString(R.string.skill_college), getString(R.string.manage_college),
            getString(R.string.market_college), getString(R.string.data_college), getString(R.string.free_area)
        )

        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this@OnlineCourseFragment) {
            override fun getItemCount(): Int = tabTitles.size

            // Maps pager position to college type as position + 1, so position 0 gives type 1 and
            // position 4 gives type 5. This is the inverse of the mapping used in setCurrentItem
            // below.
            override fun createFragment(position: Int): Fragment = CollegeFragment.newInstance(when (position) {
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 1
            })
        }

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = TabTransitionPagerTitleView(context)
                titleView.normalColor = ContextColors.getColor(context, R.color.color909090)
                titleView.selectedColor = Color.parseColor("#FFA000")
                titleView.text = tabTitles[index]
                titleView.textSize = 14f
                // The 14dp corner radius is computed once per title and captured by the outline
                // provider.
                val radius = 14f.dpFloat
                titleView.run {
                    clipToOutline = true
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(v: View, outline: Outline) {
                            // The rounded rectangle is rebuilt from the view's current size each
                            // time the outline is requested, so it follows size changes.
                            outline.setRoundRect(0, 0, v.width, v.height, radius)
                        }
                    }
                    val margin: Number = 10
                    // The first call sets only the left padding to 10dp. The second reads that new
                    // left value back and then sets the right padding, so both sides end up at
                    // 10dp while top and bottom stay the same.
                    setPadding(margin.dp, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, margin.dp, paddingBottom)
                    // Captures this title's index, so tapping a title moves the pager straight to
                    // its page.
                    onClick { binding.viewPager.currentItem = index }
                }
                return titleView
            }

            // No indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.indicator.navigator = commonNavigator

        ViewPager2Helper.bindViewPager2(binding.indicator, binding.viewPager)

        // The strip gets 12dp padding on each end. With clipToPadding off, titles can scroll into
        // that padding instead of being clipped at it.
        commonNavigator.titleContainer.run {
            val margin: Number = 12
            setPadding(margin.dp, paddingTop, paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, margin.dp, paddingBottom)
            clipToPadding = false
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A plain ColorDrawable with only its intrinsic width overridden acts as a 6dp gap
            // between titles.
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int = 6.dpInt
            }
        }

        //svip图标
        val userInfo = UserPrefs.userInfo
        // A null userInfo, or a null vipInfo, counts as not svip.
        val isSvip = userInfo != null && userInfo.vipInfo?.sVip == true
        // The check above smart-casts userInfo to non-null here.
        if (isSvip && !userInfo.isNewUser) {
            binding.ivCard.setVisibility(visible())
        } else {
            binding.ivCard.setVisibility(gone())
        }
        binding.ivCard.onClick {
            H5Activity.launch(context, "https://api.app.example/app_html/vip/sVip.html")
        }

        // Converts type back to a page index, so type 3 opens page 2. Passing false jumps to the
        // page without a scroll animation.
        binding.viewPager.setCurrentItem(when (type) {
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> 0
        }, false)
    }
}
