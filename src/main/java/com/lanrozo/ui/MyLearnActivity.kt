/*
 * Builds a two-page learning screen: a ViewPager2 whose pages are fragments resolved through Koin,
 * with a MagicIndicator tab strip above it built from a CommonNavigator. The pager and the tab
 * strip share page indices, so the order of the title array must match the fragment order in
 * createFragment. Tapping a title moves the pager, and ViewPager2Helper links the indicator to the
 * pager. The header offers back navigation and, for qualifying users, an entry to the membership
 * application screen.
 */
package com.lanrozo.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.anko.dpF as floatDp
import com.common.anko.dp as intDp
import com.common.anko.dp as numberDp
import com.lanrozo.databinding.ActivityMyLearnBinding
import com.lanrozo.ui.user.activity.ApplyMemberActivity
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.view.ScaleTransitionPagerTitleView
import com.lanrozo.viewmodel.LearnViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.UserPrefs
import unnamed.ViewConstants
import org.koin.android.ext.android.getKoin
import unnamed.onClick
import unnamed.setStatusBarColorDefault
import org.koin.androidx.viewmodel.ext.android.viewModel as vm

class MyLearnActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens at setContentView in onCreate, and every later view
     * lookup reuses this same binding.
     */
    private val binding by lazy {
        ActivityMyLearnBinding.inflate(layoutInflater)
    }

    private val viewModel by vm<LearnViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(false)

        binding.ivBack.onClick {
            finish()
        }
        binding.ivCard.onClick {
            startActivity(Intent(this, ApplyMemberActivity::class.java))
        }
        // The membership card is shown only to SVIP users who are not new users
        UserPrefs.userInfo?.let {
            // A null vipInfo or a null sVip counts as not SVIP, so ivCard keeps the visibility set
            // in its layout.
            if (it.vipInfo?.sVip == true && !it.isNewUser) {
                binding.ivCard.visibility = ViewConstants.visibility()
            }
        }
        viewModel.getStay()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Each fragment is fetched from Koin when the adapter first needs that page, not when
            // the activity is created.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // With two items, position 0 is the only other value and falls through to
                    // MyLearnFragment.
                    1 -> this@MyLearnActivity.getKoin().get(LearnRankFragment::class, null, null)
                    else -> this@MyLearnActivity.getKoin().get(MyLearnFragment::class, null, null)
                }
            }

            override fun getItemCount(): Int {
                // Must stay equal to mDataList.size, or the tabs and pages fall out of step.
                return 2
            }
        }
        binding.viewPager.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every page gets 12dp at each side, 15dp at the top and 40dp at the bottom,
                // applied as item offsets inside the pager.
                outRect.set(12.intDp, 15.intDp, 12.intDp, 40.intDp)
            }
        })
        // Index 0 labels MyLearnFragment and index 1 labels LearnRankFragment, following
        // createFragment.
        val mDataList = arrayOf("我的学习", "学习榜单")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setMode(2)
                    setLineHeight(3f.floatDp)
                    setLineWidth(16f.floatDp)
                    // A radius of 1.5dp is half the 3dp line height, which gives the 16dp line
                    // fully rounded ends.
                    setRoundRadius(1.5f.floatDp)
                    setXOffset(20f.floatDp)
                    setYOffset(3f.floatDp)
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(1.6f))
                    setColors(Color.WHITE)
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context).apply {
                    // Normal and selected colors are the same, so the text color does not change
                    // when a title is selected.
                    normalColor = Color.WHITE
                    selectedColor = Color.WHITE
                    text = mDataList[index]
                    textSize = 18f
                    setTypeface(typeface, ViewConstants.titleTypefaceStyle())
                    // Together these two calls set 2dp of padding on the left and right and keep
                    // top and bottom; the second call reads paddingLeft after the first call has
                    // set it.
                    setPadding(2.numberDp, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 2.numberDp, paddingBottom)
                    onClick {
                        // Selecting a page by tapping a title uses the index captured when this
                        // title view was built.
                        binding.viewPager.currentItem = index
                    }
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPager2Helper.bindViewPager2(binding.indicator, binding.viewPager)
        commonNavigator.titleContainer.apply {
            showDividers = ViewConstants.dividerMode()
            dividerDrawable = object : ColorDrawable() {
                // This 10dp width is the gap left between neighbouring titles whenever the divider
                // mode shows dividers.
                override fun getIntrinsicWidth(): Int {
                    return 10.intDp
                }
            }
        }
    }
}
