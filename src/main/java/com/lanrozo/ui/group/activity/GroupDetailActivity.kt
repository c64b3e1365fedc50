/*
 * Shows one group's details in two swipeable tabs and lets the user dissolve or leave that group.
 * The group id comes from the launching intent, the view model loads the group, and the activity
 * reads the loaded group from `groupData` when the menu or back button is used. Leaving or
 * dissolving goes through `groupDismiss()`, and its outcome comes back through the `dismissResult`
 * observer, which closes the screen on success. Other screens learn about changes through a
 * `FlowBus` post on the same key: the flag is false after a dismissal and true when edited content
 * is abandoned by going back.
 */
package com.lanrozo.ui.group.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.FlowBus
import com.common.anko.dp as dpPx
import com.common.anko.dp as dpToPx
import com.common.anko.dpF as dpToPxFloat
import com.lanrozo.R
import com.lanrozo.bean.GroupModifiedState
import com.lanrozo.databinding.ActivityGroupDetailBinding
import com.lanrozo.dialog.BottomListDialog
import com.lanrozo.ui.group.fragment.GroupInfoFragment
import com.lanrozo.ui.group.fragment.GroupManageFragment
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.view.ScaleTransitionPagerTitleView
import com.lanrozo.viewmodel.GroupDetailViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.ViewConstants as ViewStyles
import unnamed.onClick
import unnamed.setStatusBarColorDefault

class GroupDetailActivity : AppCompatActivity() {

    private val viewModel by viewModel<GroupDetailViewModel>()
    private val binding by lazy { ActivityGroupDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }
        initViewPager()
        // A launch without the extra falls back to -1, and that value still goes to the view model
        // and to the message screen.
        val groupId = intent.getIntExtra("groupId", -1)
        viewModel.getGroupDetail(groupId)
        binding.ibList.onClick { showBottomDialog() }
        binding.ibNews.onClick {
            // `isLeader` is read at click time, so it reflects whatever the view model holds once
            // loading has finished.
            GroupMessageActivity.launch(this@GroupDetailActivity, groupId, viewModel.isLeader)
        }
        viewModel.dismissResult.observe(this) {
            // The toast falls back to a fixed text when the result carries no message.
            ToastUtils.toast(this, it.msg ?: "未知结果", 0).show()
            it.onSuccess { _, _ ->
                viewModel.groupData.value?.apply {
                    // A post happens only when a group is loaded; `finish()` still runs when none
                    // is.
                    result?.let { FlowBus.obtainBus<GroupModifiedState>("com.lanrozo.key_msg").post(lifecycleScope, GroupModifiedState(it, false)) }
                }
                finish()
            }
        }
    }

    private fun initViewPager() {
        // The page order here must match the tab titles below: position 0 is the manage fragment
        // under the first title and position 1 is the info fragment under the second.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 1) {
                    get<GroupInfoFragment>()
                } else {
                    get<GroupManageFragment>()
                }
            }
        }
        val tabTitles = listOf("小组管理", "组员信息").toTypedArray()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = TabNavigatorAdapter(tabTitles, this)
        binding.indicator.navigator = commonNavigator
        // Connects the tab indicator to the pager, so the pager does not change tabs only through
        // the title clicks set below.
        ViewPager2Helper.bindViewPager2(binding.indicator, binding.viewPager)
        commonNavigator.titleContainer.apply {
            // The divider drawable's intrinsic width sets the gap between tab titles.
            showDividers = ViewStyles.dividerMode()
            dividerDrawable = DividerDrawable()
        }
    }

    /**
     * `ColorDrawable()` is created with no colour set, so the divider draws nothing visible and
     * only adds 10 dp of space.
     */
    private class DividerDrawable : ColorDrawable() {
        override fun getIntrinsicWidth() = dpToPx(10)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // `mContentModified` is cleared after posting, so a later back press does not notify
        // listeners a second time.
        if (viewModel.mContentModified) {
            // Without a loaded group the back press is ignored
            val group = viewModel.groupData.value?.result ?: return
            FlowBus.obtainBus<GroupModifiedState>("com.lanrozo.key_msg").post(lifecycleScope, GroupModifiedState(group, true))
            viewModel.mContentModified = false
        }
        super.onBackPressed()
    }

    private fun showBottomDialog() {
        // Does nothing until the group detail has loaded.
        viewModel.groupData.value?.apply {
            onResult { group ->
                val dialog = get<BottomListDialog>()
                // Leaders get one option and other members get a different one, but both options
                // call the same `groupDismiss()`.
                val subItems = if (viewModel.isLeader) {
                    arrayOf("解散该组")
                } else {
                    arrayOf("退出该组")
                }
                dialog.setData(group.groupName ?: "我的小组", subItems)
                dialog.setOnDescItemClickListener {
                    // No result is handled here, because the outcome arrives through the
                    // `dismissResult` observer set up in `onCreate`.
                    viewModel.groupDismiss()
                    dialog.dismiss()
                }
                dialog.show(supportFragmentManager, "group")
            }
        }
    }

    private class TabNavigatorAdapter(val titles: Array<String>, val activity: GroupDetailActivity) :
        CommonNavigatorAdapter() {

        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // `MODE_EXACTLY` draws the line at the fixed 20 dp `lineWidth` instead of the title's
            // width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = dpToPxFloat(3f)
            indicator.lineWidth = dpToPxFloat(20f)
            // A radius of 1.5 dp is half of the 3 dp line height, so both ends of the line are
            // fully rounded.
            indicator.roundRadius = dpToPxFloat(1.5f)
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(1.6f)
            indicator.setColors(ContextCompat.getColor(context, R.color.main_color))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ScaleTransitionPagerTitleView(context)
            titleView.normalColor = ContextCompat.getColor(context, R.color.color909090)
            titleView.selectedColor = Color.BLACK
            titleView.text = titles[index]
            titleView.textSize = 16f
            titleView.setTypeface(titleView.typeface, ViewStyles.typefaceStyle())
            // Together with the next call, this keeps the view's top and bottom padding and sets 2
            // dp on the right and then on the left.
            titleView.setPadding(titleView.paddingLeft, titleView.paddingTop, 2.dpPx, titleView.paddingBottom)
            titleView.setPadding(2.dpPx, titleView.paddingTop, titleView.paddingRight, titleView.paddingBottom)
            titleView.onClick {
                // Setting `currentItem` scrolls the pager with its default animation, and the
                // indicator follows through the binding made in `initViewPager`.
                activity.binding.viewPager.currentItem = index
            }
            return titleView
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, groupId: Int) {
            val intent = Intent(context, GroupDetailActivity::class.java)
            intent.putExtra("groupId", groupId)
            context.startActivity(intent)
        }
    }
}
