/*
 * Hosts the app's four tab pages in a ViewPager2 driven by a bottom navigation bar, and reacts to
 * view-model results from this screen. Version, notice and home data are requested in onCreate,
 * and results arrive through observers that store user info, show the update or notice dialog, and
 * toggle a small dot on the first navigation item. The update dialog takes priority over the
 * notice dialog: a notice is shown only while no update dialog is visible, and the notice is
 * dismissed when an update must be shown. Intent extras and FlowBus events under
 * "com.lanrozo.key_log" trigger logout, user refresh or menu reloads.
 */
package com.lanrozo.ui.main

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.FlowBus
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.microquation.linkedme.android.LinkedME
import com.lanrozo.R
import com.lanrozo.base.AudioBarActivity
import com.lanrozo.bean.other.AppUpdate
import com.lanrozo.databinding.ActivityMainBinding
import com.lanrozo.ui.CourseFragment
import com.lanrozo.ui.LoginInActivity
import com.lanrozo.ui.shop.fragment.BooksFragment
import com.lanrozo.ui.user.fragment.UserFragment
import com.lanrozo.viewmodel.ActionViewModel
import com.lanrozo.viewmodel.MainViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import com.lanrozo.viewmodel.RecommendViewModel
import com.lanrozo.viewmodel.SelfModel
import com.taobao.sophix.SophixManager
import unnamed.AppConfig
import androidx.core.content.ContextCompat as ColorResolver
import unnamed.ToastUtils
import unnamed.UserPrefs
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import unnamed.setStatusBarColorDefault
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AudioBarActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val homeViewModel by viewModel<RecommendViewModel>()
    private val viewModel by viewModel<MainViewModel>()
    /**
     * Dot added to the first navigation item view by addBadge; null until then, which is why every
     * use is null-safe.
     */
    private var mBadgeView: View? = null
    /**
     * Resolved from Koin the first time a notice result arrives and reused afterwards.
     */
    private var noticeDialog: ActionDialogFragment? = null
    private val actionViewModel by viewModel<ActionViewModel>()
    private val selfViewModel by viewModel<SelfModel>()
    private val mediaViewModel by viewModel<MediaItemViewModel> {
        parametersOf(true)
    }


    /**
     * 版本更新提示Dialog
     */
    private var updateTipDialog: UpdateDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //热更新尝试加载补丁
        SophixManager.getInstance().queryAndLoadNewPatch()
        setStatusBarColorDefault(true)
        observe()
        viewModel.getVersionData()
        actionViewModel.getNoticeData()
        // User data is fetched only when the launching intent carries the login marker; any other
        // value or a missing extra skips it.
        if (intent.getStringExtra("com.lanrozo.key_log") == "com.lanrozo.login") {
            viewModel.getUserData()
        }
        // The badge is created after the pages so that addBadge can reach the navigation item
        // views.
        initViewPager()
        addBadge()
        homeViewModel.getHomeData(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Any other value, or a null intent, is ignored.
        when (intent?.getStringExtra("com.lanrozo.key_log")) {
            "com.lanrozo.key_logout" -> {
                // Logging out replaces this screen with the login screen rather than stacking on
                // top of it.
                startActivity(Intent(this, LoginInActivity::class.java))
                finish()
            }
            "com.lanrozo.login" -> {
                viewModel.getUserData()
            }
        }
    }

    private fun addBadge() {
        // Reaches into the bar's internal views: child 0 of the bar is cast to the menu view and
        // its child 0 to the first item view, so the cast fails if that layout differs.
        val navigationMenuView = binding.navigation.getChildAt(0) as BottomNavigationMenuView
        val mLargeLabelVisibility = navigationMenuView.getChildAt(0) as BottomNavigationItemView
        mBadgeView = FrameLayout(navigationMenuView.context).apply {
            id = View.NO_ID
            // Sizes are in dp scaled by density; with density 3 the dot is 24 by 24 px, offset 36
            // px toward the end and 36 px up from the item's center.
            val dpWidth = (8 * resources.displayMetrics.density).toInt()
            val dpHeight = (8 * resources.displayMetrics.density).toInt()
            layoutParams =
                FrameLayout.LayoutParams(dpWidth, dpHeight, Gravity.CENTER).apply {
                    marginStart = (12 * resources.displayMetrics.density).toInt()
                    bottomMargin = (12 * resources.displayMetrics.density).toInt()
                }

            background = GradientDrawable().apply {
                setColor(ColorResolver.getColor(context, R.color.main_color))
                // A 4 dp radius on an 8 dp square gives a round dot.
                cornerRadius = 4 * resources.displayMetrics.density
            }
        }
        mLargeLabelVisibility.addView(mBadgeView)
        // Starts hidden; only the home data observer can show it.
        mBadgeView?.isVisible = false
    }

    private fun observe() {
        viewModel.userObserver.observe(this) { result ->
            result.onResult {
                UserPrefs.userInfo = it
            }
        }
        homeViewModel.data.observe(this) {
            it.onSuccess { _, data ->
                val courseBadgeVersion = data?.courseBadgeVersion
                // Blank or missing version hides the dot.
                if (courseBadgeVersion.isNullOrBlank()) {
                    mBadgeView?.isVisible = false
                } else {
                    // The dot shows once per new version: with stored "a" and incoming "b" it
                    // shows and stores "b", and a later load still carrying "b" hides it.
                    if (UserPrefs.badgeVersion != courseBadgeVersion) {
                        mBadgeView?.isVisible = true
                        UserPrefs.badgeVersion = courseBadgeVersion
                    } else {
                        mBadgeView?.isVisible = false
                    }
                }
            }
        }

        actionViewModel.noticeObserver.observe(this) { result ->
            result.onResult {
                if (noticeDialog == null) noticeDialog = get<ActionDialogFragment>()

                // The notice dialog is skipped while the update dialog is on screen, so the update
                // prompt is not covered.
                if (!(updateTipDialog?.dialog?.isShowing == true)) noticeDialog?.show(
                    supportFragmentManager
                )
            }
        }

        actionViewModel.liveState.observe(this) { result ->
            result.onResult {
                it.navigate(this)
            }
        }

        viewModel.versionObserver.observe(this) { result ->
            result.onResult {
                if (it.isUpdateNeeded) {
                    // Built only from the first update result; later results reuse the same dialog
                    // and its original values.
                    if (updateTipDialog == null) {
                        val appUpdate = AppUpdate()
                        appUpdate.androidDownloadUrl = it.latestAndroidDownloadUrl
                        appUpdate.fileDomain = it.fileDomain
                        appUpdate.latestVersionId = it.latestVersionId
                        appUpdate.latestVersionDesc = it.latestVersionDesc
                        appUpdate.updateStrategy = it.updateStrategy
                        updateTipDialog = UpdateDialogFragment.getInstance(appUpdate)
                    }
                    // Any open notice is closed first so only the update prompt is visible.
                    if (noticeDialog?.dialog?.isShowing == true) noticeDialog?.dismiss()
                    updateTipDialog?.show(supportFragmentManager)
                }
            }
        }

        mediaViewModel.mediaPlayState.observe(this) {
            // Error, none and stopped hide the audio bar; every other state, such as playing,
            // paused or buffering, shows it.
            if (it.getState() == PlaybackStateCompat.STATE_ERROR || it.getState() == PlaybackStateCompat.STATE_NONE || it.getState() == PlaybackStateCompat.STATE_STOPPED)
                hideAudioFragment()
            else
                showAudioFragment()
        }
        FlowBus.with<String>("com.lanrozo.key_log").register(this) {
            // Other strings on this key are ignored here.
            if (it == "com.lanrozo.personal_update") {
                viewModel.getUserData()
            } else if (it == "com.lanrozo.badgeTime") {
                selfViewModel.getMenuList()
            }
        }
        FlowBus.with<Int>("com.lanrozo.key_msg").register(this, {
            // The posted Int is used as a navigation menu item id, and a badge is created for that
            // item or the existing one is reused.
            binding.navigation.getOrCreateBadge(it)
                .apply {
                    backgroundColor = ColorResolver.getColor(this@MainActivity, R.color.main_color)
                }
        })
    }

    private fun initViewPager() {
        val menuItem = binding.navigation.menu.findItem(R.id.navigation_shop)
        // Hiding the shop item leaves page 2 in the adapter but gives no way to reach it, since
        // swiping is off.
        menuItem.isVisible = AppConfig.showBookOrder
        // Null tint keeps the icons' own colors instead of the bar's tint.
        binding.navigation.itemIconTintList = null
        binding.navigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_course -> binding.viewPager.setCurrentItem(1, false)
                R.id.navigation_shop -> binding.viewPager.setCurrentItem(2, false)
                R.id.navigation_mine -> binding.viewPager.setCurrentItem(3, false)
                else -> {
                    binding.viewPager.setCurrentItem(0, false)
                    mBadgeView?.isVisible = false
                }
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // Page indices must match the ones set in the listener above; each page is
                    // fetched from Koin when the adapter first needs it.
                    1 -> get<CourseFragment>()

                    2 -> get<BooksFragment>()

                    3 -> get<UserFragment>()

                    else -> get<MainFragment>()
                }
            }
        }

        // Pages change only through the navigation bar.
        binding.viewPager.isUserInputEnabled = false
        // Setting the selection runs the listener, which loads page 0.
        binding.navigation.selectedItemId = R.id.navigation_home
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private var exitTime: Long = 0
    /**
     * Back must be pressed twice within 2000 ms to finish. For example, presses at 0 ms and 1500
     * ms exit, but presses at 0 ms and 2500 ms only show the toast again. A screen shown over the
     * tabs (专家咨询) is closed first.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) return super.onBackPressed()
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * Re-applied on every resume, so links that arrive while this screen is in front are handled.
     */
    override fun onResume() {
        super.onResume()
        // links the user opens are handed to MiddleActivity
        LinkedME.getInstance().setHandleActivity(MiddleActivity::class.java.name)
        LinkedME.getInstance().setImmediate(true)
    }
}
