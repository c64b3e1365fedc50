/*
 * Shows one room's video, chosen by the status in the LiveItem that LiveBrowseViewModel publishes:
 * status 4 plays livePlayUrl with IM chat and a live online count, and other statuses play entries
 * of replayList. onCreate stops audio in MediaItemViewModel, builds the LiveController, sets up
 * the floating-button list, then observes liveData and requests it. The first LiveItem goes
 * through the setup branch of reflectData, and later ones, often triggered by the IM
 * system-message callback, either end the room or switch the stream. Floating buttons open a web
 * popup inflated from a stub, and onResume/onPause mark the stay time that is reported to the view
 * model.
 */
package com.lanrozo.ui.live.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityLiveAudientBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.live.adapter.FloatingButtonAdapter
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.video.controller.LiveController
import com.lanrozo.video.GestureView
import com.lanrozo.view.WebViewLoader
import com.lanrozo.viewmodel.LiveBrowseViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import com.common.decoration.RecyclerLinearDivider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.IMManager as ImManager
import unnamed.KeyboardHelper
import unnamed.LiveColumnLauncher
import unnamed.TabPagerAdapter
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.ViewConstants as ViewVisibility
import unnamed.ImageUrls
import unnamed.setStatusBarColorDefault
import java.util.Date
import kotlin.math.abs

class LiveBrowseActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLiveAudientBinding.inflate(layoutInflater) }

    private val viewModel: LiveBrowseViewModel by viewModel()
    private val mediaViewModel: MediaItemViewModel by viewModel { parametersOf(false) }

    /**
     * Read from the "liveId" extra; if it is absent, onCreate returns before this and controller
     * are set.
     */
    private lateinit var liveId: String
    /**
     * Index into replayList, advanced by onPlayClicked and reset to 0 once it runs past the end.
     */
    private var current = 0
    /**
     * Last stream URL started, so a refresh restarts the player only when the URL actually
     * changes.
     */
    private var lastUrl: String? = null
    /**
     * IM count plus the server's liveOnlineNum, then adjusted by the deltas from onCountChanged.
     */
    private var onlineCount = 0
    private lateinit var controller: LiveController

    private var softInputDialogFragment: SoftInputDialogFragment? = null

    private var mShareDialogFragment: ShareDialogFragment? = null

    private var popup: View? = null
    private var mWebLoader: WebViewLoader? = null

    private var startX = 0.0f
    private var startY = 0.0f

    /**
     * True until the first LiveItem has been handled; reflectData uses it to choose between the
     * setup and update branches.
     */
    private var isDataInit = true
    /**
     * Start stamp set in onResume, cleared in onPause once it has been reported.
     */
    private var time: String? = null
    /**
     * Shows a tip dialog with no cancel button; its single button sets RESULT_OK with the
     * launching intent and closes the screen.
     */
    private fun end() {
        val dialog = get<MessageTipDialog>().apply {
            setTitleText(this@LiveBrowseActivity.getString(R.string.tip))
            setContentText("直播已结束")
            setBtnText("确定")
            setShowCancel(false)
            setOnDialogButtonClickListener {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        dialog.show(supportFragmentManager, "liveBrowse")
    }

    /**
     * The system-message callback added here is removed in onDestroy; the count listener is set
     * again on every later status-4 refresh.
     */
    private fun initIM() {
        viewModel.loginIMAccount()
        ImManager.setOnlineCountListener(onRefreshCount)
        ImManager.addSystemMessageCallback(onGroupRefresh)
    }

    private fun initPlayer() {
        controller = LiveController(this)
        controller.setEnableOrientation(true)
        controller.addControlComponent(GestureView(this))

        // Close opens the text-input dialog, which exists only for status 4, so it does nothing
        // otherwise; switch opens the share dialog.
        controller.setOnLiveCallback(object : LiveController.LiveCallback {
            override fun onCloseClicked() {
                softInputDialogFragment?.show(supportFragmentManager)
            }

            override fun onSwitchClicked() {
                mShareDialogFragment?.show(supportFragmentManager)
            }

            override fun onBackClicked() {
                // A room with no replay (a lesson on air) has nothing to hand over to audio.
                if (viewModel.liveData.value?.replayList.isNullOrEmpty()) return
                // Numbers the replay items before handing them to audio playback: audioId is
                // liveId plus the index, and titles are zero-padded for the first nine, so index 0
                // gives "01 Title" and index 9 gives "10 Title".
                viewModel.liveData.observe(this@LiveBrowseActivity) {
                    it.replayList?.forEachIndexed { index, replayItem ->
                        replayItem.audioId = it.liveId + index
                        replayItem.audioTitle =
                            if (index < 9) "0${index + 1} ${it.liveTitle}" else "${index + 1} ${it.liveTitle}"
                    }
                    mediaViewModel.assignPlayData(
                        it
                    )
                    // Audio resumes the first item at the video's current position, then this
                    // screen is replaced by AudioBrowseActivity.
                    mediaViewModel.togglePlay(
                        it.replayList?.firstOrNull()?.audioId,
                        binding.videoView.currentPosition
                    )
                    AudioBrowseActivity.start(this@LiveBrowseActivity)
                    finish()
                }
            }

            override fun onPlayClicked() {
                // Moves to the next replay item; with 3 items and current at 2 it becomes 3, which
                // is not below size, so current returns to 0 and nothing plays because the player
                // was already released.
                current++
                binding.videoView.release()
                val item = viewModel.liveData.value
                if (item?.replayList != null && item.replayList!!.size > current && !TextUtils.isEmpty(
                        item.replayList!![current].sdPlayUrl
                    )
                ) {
                    binding.videoView.setUrl(item.replayList!![current].sdPlayUrl)
                    binding.videoView.start()
                } else {
                    current = 0
                }
            }
        })
        binding.videoView.setScreenScaleType(1)
        binding.videoView.setVideoController(controller)
    }

    /**
     * On the first pass, status 4 starts IM and status 2 continues without it. Any other status
     * finishes with RESULT_OK before the floating buttons are set, so isDataInit stays true.
     */
    private fun reflectData(it: LiveItem) {
        if (isDataInit) {
            lastUrl = it.livePlayUrl
            setPlayData(it)
            setTabAndFragment(it.liveStatus == 4)
            if (it.liveStatus == 4) {
                initIM()
            } else if (it.liveStatus != 2) {
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }
            mFloatAdapter.submitList(it.liveFloatingButtonList)
            isDataInit = false
        } else {
            // After setup, any status other than 4 ends the room through the dialog.
            if (it.liveStatus != 4) {
                end()
            } else {
                ImManager.setOnlineCountListener(onRefreshCount)
                mFloatAdapter.submitList(it.liveFloatingButtonList)
                if (lastUrl != it.livePlayUrl) {
                    lastUrl = it.livePlayUrl
                    binding.videoView.release()
                    binding.videoView.setUrl(it.livePlayUrl)
                    binding.videoView.start()
                }
            }
        }
    }

    /**
     * Replaces rather than adds to the count: 5 from IM and liveOnlineNum 120 gives 125, which
     * discards deltas gathered by onCountChanged.
     */
    private val onRefreshCount: ((Int) -> Unit) = {
        onlineCount = it + (viewModel.liveData.value?.liveOnlineNum ?: 0)
        controller.setNum(onlineCount)
    }

    private val onGroupRefresh = object : ImManager.SystemMessageCallback {
        override fun onRefresh() {
            // The server refresh comes back through liveData and reflectData, in the update
            // branch.
            viewModel.refreshLiveData(liveId)
        }

        override fun onCountChanged(count: Int) {
            onlineCount += count
            controller.setNum(onlineCount)
        }
    }

    /**
     * The share dialog gets the title, subtitle, share URL and resolved background image; the
     * count starts at liveOnlineNum + 1.
     */
    private fun setPlayData(it: LiveItem) {
        mShareDialogFragment?.setShareItem(
            ShareItem(
                it.liveTitle,
                it.liveSubtitle,
                it.liveShareUrl,
                ImageUrls.resolve(it.liveBgImg)
            )
        )
        controller.setPlayType(it.liveStatus == 4)
        controller.setTitle(it.liveTitle)
        controller.setThumb(ImageUrls.resolve(it.liveBgImg))
        controller.setNum(it.liveOnlineNum + 1)
        if (it.liveStatus == 4) {
            if (!TextUtils.isEmpty(it.livePlayUrl)) {
                binding.videoView.setUrl(it.livePlayUrl)
                binding.videoView.start()
            } else {
                ToastUtils.show(this, "播放地址出错")
            }

            // The input dialog exists only for status 4, and its text is sent through the view
            // model.
            softInputDialogFragment = SoftInputDialogFragment.newInstance()
            softInputDialogFragment!!.setOnTextSendListener { content ->
                viewModel.sendMessage(content)
            }
        } else {
            // Non-4 rooms play the replay at current, and a missing or empty URL only shows a
            // toast.
            val url = it.replayList?.getOrNull(current)?.sdPlayUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.show(this, "播放地址出错")
            } else {
                binding.videoView.setUrl(url)
                binding.videoView.start()
            }
        }
    }

    private fun setTabAndFragment(isPlaying: Boolean) {
        val tabs = if (isPlaying) {
            listOf(
                getString(R.string.course),
                getString(R.string.interaction),
                getString(R.string.ppt)
            )
        } else {
            listOf(
                getString(R.string.course),
                getString(R.string.interaction),
                getString(R.string.ppt)
            )
        }
        // Tapping a tab title moves the pager, and ViewPager2Helper keeps the indicator in step
        // with swipes.
        binding.tab.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = TabPagerAdapter(tabs) { index ->
                binding.viewPager.setCurrentItem(index)
            }
        }
        binding.viewPager.adapter = LiveFragmentAdapter(tabs.size)
        ViewPager2Helper.bindViewPager2(binding.tab, binding.viewPager)
    }

    /**
     * Creates each page from Koin by position: with size 3, 0 is the course page, 1 interaction
     * and 2 PPT; with any other size, position 1 gives PPT.
     */
    inner class LiveFragmentAdapter(private val size: Int) :
        FragmentStateAdapter(
            this@LiveBrowseActivity
        ) {
        override fun getItemCount() = size

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> if (size == 3) {
                    this@LiveBrowseActivity.get<InteractItemFragment>()
                } else {
                    this@LiveBrowseActivity.get<PptItemFragment>()
                }
                2 -> this@LiveBrowseActivity.get<PptItemFragment>()
                else -> this@LiveBrowseActivity.get<CourseItemFragment>()
            }
        }
    }

    private lateinit var mFloatAdapter: FloatingButtonAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorDefault(true)
        // Stops audio from MediaItemViewModel unless its state is already stopped, none or error,
        // so it does not play alongside the video.
        mediaViewModel.mediaPlayState.value?.apply {
            if (state != PlaybackStateCompat.STATE_STOPPED && state != PlaybackStateCompat.STATE_NONE && state != PlaybackStateCompat.STATE_ERROR) {
                mediaViewModel.stop()
            }
        }
        // Returning here skips setContentView and all setup below.
        liveId = intent.getStringExtra("liveId") ?: return
        setContentView(binding.root)
        initPlayer()
        with(binding) {
            rv.layoutManager = LinearLayoutManager(this@LiveBrowseActivity)
            rv.addItemDecoration(RecyclerLinearDivider(dp(20), 0))
            mFloatAdapter = FloatingButtonAdapter {
                showPopup(it.redirectUrl)
            }
            rv.adapter = mFloatAdapter

            // The floating-button list appears while the soft keyboard is shown and hides when it
            // closes.
            KeyboardHelper.register(
                this@LiveBrowseActivity,
                object : KeyboardHelper.Listener {
                    override fun onShow(heightDiff: Int) {
                        rv.visibility = ViewVisibility.shownValue()
                    }

                    override fun onHide(heightDiff: Int) {
                        rv.visibility = ViewVisibility.hiddenValue()
                    }
                }
            )
        }
        mShareDialogFragment = ShareDialogFragment.getInstance()
        with(viewModel) {
            // The observers are attached before refreshLiveData, so the first result goes through
            // reflectData.
            liveData.observe(this@LiveBrowseActivity) {
                reflectData(it)
            }
            mDanmuLivaData.observe(this@LiveBrowseActivity) {
                controller.sendDanmaku(it.first, it.second)
            }
            refreshLiveData(liveId)
        }
    }

    /**
     * The first call inflates the stub and finds the web loader; its close button pauses the web
     * view and hides the popup with an animation. Every call shows the popup, resumes the loader
     * and loads the URL.
     */
    private fun showPopup(url: String) {
        if (popup == null) {
            popup = binding.stub.inflate()
            if (mWebLoader == null) {
                mWebLoader = popup!!.findViewById(R.id.loader)
                mWebLoader!!.initPayReceiver()
            }
            popup!!.findViewById<View>(R.id.close).setOnClickListener {
                mWebLoader?.pauseWebView()
                popup!!.visibility = View.GONE
                popup!!.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.dialog_push_out_bottom
                    )
                )
            }
        }
        popup!!.visibility = View.VISIBLE
        mWebLoader?.resumeWebView()
        mWebLoader?.loadUrl(url)
        popup!!.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_push_in_bottom))
    }

    /**
     * Once a move from the down point is more vertical than horizontal, pager swiping stays off
     * until ACTION_UP turns it back on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                if (dy > dx) {
                    binding.viewPager.isUserInputEnabled = false
                }
            }
            MotionEvent.ACTION_UP -> {
                startX = 0F
                startY = 0F
                binding.viewPager.isUserInputEnabled = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The video view handles back first, and chat data is saved either way.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed()
        }
        viewModel.saveChatData()
    }

    override fun onDestroy() {
        binding.videoView.release()
        mWebLoader?.release()
        ImManager.removeSystemMessageCallback(onGroupRefresh)
        super.onDestroy()
    }

    /**
     * Reports the interval from the onResume stamp; if formatting returns null, the start stamp is
     * kept.
     */
    override fun onPause() {
        val endTime = LiveColumnLauncher.formatDateTime(Date())
        time?.let {
            if (endTime != null) {
                viewModel.reportStay(it, endTime)
                time = null
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!binding.videoView.isPlaying) binding.videoView.resume()
        time = LiveColumnLauncher.formatDateTime(Date())
    }

    companion object {
        /**
         * liveId 直播间id
         */
        @JvmStatic
        fun launch(ctx: Context, liveId: String?) {
            // Does nothing when the stored user token is empty.
            if (UserPrefs.userToken
                    .isEmpty()
            ) return
            val intent = Intent(ctx, LiveBrowseActivity::class.java)
            intent.putExtra("liveId", liveId)
            ctx.startActivity(intent)
        }
    }
}
