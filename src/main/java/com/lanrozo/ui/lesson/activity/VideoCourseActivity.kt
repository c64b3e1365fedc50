/*
 * Shows a video course album: it loads the album by id, plays the selected course in a video
 * player and lays out tabs for materials, course list, notes and an optional test. The album view
 * model drives the page through three observed values (album load result, selected course, collect
 * icon), and the player's callbacks report progress and "next" requests back to it. Saved playback
 * progress is read from and written to the selected course's fractional progress. Setup order in
 * onCreate matters: the dialog and the player controller must exist before the observers fire
 * updateUI and onCourseItemSelected, both of which dereference them.
 */
package com.lanrozo.ui.lesson.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.CourseData
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityVideoCourseBinding
import com.lanrozo.ui.NoteCourseFragment
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.lesson.fragment.IntroduceFragment
import com.lanrozo.ui.lesson.fragment.SelectionFragment
import com.lanrozo.ui.lesson.fragment.TestFragment
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.util.ViewPager2Helper
import com.lanrozo.video.controller.VodController
import com.lanrozo.video.GestureView
import com.lanrozo.viewmodel.AlbumDetailViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import com.umeng.socialize.UMShareAPI
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PlaceholderStateManager
import unnamed.TabPagerAdapter
import unnamed.UserPrefs
import unnamed.ToastUtils
import unnamed.ViewConstants as ViewUtils
import unnamed.toFullUrl as nullToEmpty
import unnamed.onClick
import unnamed.setStatusBarColorDark
import xyz.doikki.videoplayer.player.ProgressManager
import xyz.doikki.videoplayer.player.VideoView
import java.math.BigDecimal

class VideoCourseActivity : AppCompatActivity() {

    // 页面恢复时的时间戳，用于统计停留时长
    private var time: Long = 0

    private val binding:ActivityVideoCourseBinding by lazy { ActivityVideoCourseBinding.inflate(layoutInflater) }
    // 专辑内容ViewModel
    private val viewModel: AlbumDetailViewModel by viewModel()
    /**
     * The false argument is passed to the media view model's constructor through the dependency
     * injector.
     */
    private val mediaViewModel: MediaItemViewModel by viewModel { parametersOf(false) }
    // 分享dialog
    private var mShareDialogFragment: ShareDialogFragment? = null
    /**
     * Lazy so it is built only after the binding's root exists, and it overlays loading and
     * no-network states on that root.
     */
    private val mStatusView: PlaceholderStateManager by lazy { PlaceholderStateManager(binding.root) }
    /**
     * Created in onCreate; updateUI replaces its titles once the album arrives, so before that the
     * tab bar has no titles.
     */
    private var navigatorAdapter: TabPagerAdapter? = null
    /**
     * Null until initPlayer runs; later code force-unwraps it, so initPlayer must run before any
     * album or course data is observed.
     */
    private var controller: VodController? = null

    companion object {
        // 专辑Id
        const val AlbumId = "com.lanrozo.albumId"
        /**
         * Keys passed to the view model's setBroadcast: one carries the playback fraction, the
         * other asks for the next course.
         */
        const val REQUEST_PROGRESS = "com.lanrozo.album.progress"
        const val REQUEST_NEXT = "com.lanrozo.album.next"

        @JvmStatic
        fun launch(context: Context?, albumId: String?) {
            val intent = Intent(context, VideoCourseActivity::class.java)
            intent.putExtra(AlbumId, albumId)
            context?.startActivity(intent)
        }
    }

    /**
     * 根据传递过来的Id获取课程内容
     */
    internal fun getData(albumId: String) {
        // Shows the loading state and a grey back icon brought to the front so it stays visible
        // and tappable above the placeholder; on success the observer switches it to the white
        // icon.
        mStatusView.showLoading()
        binding.ibBack.setImageResource(R.mipmap.ic_back_grey)
        binding.root.bringChildToFront(binding.ibBack)
        viewModel.getData(albumId)
    }

    private fun initDialog() {
        mShareDialogFragment = ShareDialogFragment.getInstance()
    }

    private fun initPlayer() {
        controller = VodController(this).apply {
            setEnableOrientation(true)
            addControlComponent(GestureView(this@VideoCourseActivity))
            setOnVodCallback(object : VodController.OnVodCallback {
                override fun onSwitchAudio() {
                    // Does nothing until the album has loaded successfully; the course id stays
                    // null if no course has been selected.
                    val albumData = viewModel.loadObserver.value
                    albumData?.onResult { data ->
                        var courseId: String? = null
                        val courseData = viewModel.browseObserver.value
                        if (courseData != null) {
                            courseId = courseData.courseId
                        }

                        // Hands the album and current video position to the media view model so
                        // audio resumes where the video was, then this screen closes in favour of
                        // the audio screen.
                        mediaViewModel.assignPlayData(data)
                        mediaViewModel.togglePlay(courseId, binding.videoView.currentPosition)

                        AudioBrowseActivity.start(this@VideoCourseActivity)
                        finish()
                    }

                }

                override fun onShare() {
                    controller!!.hide()
                    mShareDialogFragment!!.show(supportFragmentManager)
                }

                override fun onNext() {
                    viewModel.setBroadcast(REQUEST_NEXT)
                }

                override fun onProgress(duration: Int, position: Int) {
                    // A zero duration would make the float division produce NaN or infinity, so
                    // nothing is broadcast.
                    if (duration == 0) return
                    val rate = position.toFloat() / duration
                    viewModel.setBroadcast(REQUEST_PROGRESS, rate)
                }

                override fun onPlayPosition() {
                    viewModel.getLastPlayPosition()
                }
            })

            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9)

            binding.videoView.setVideoController(this)

            binding.videoView.setProgressManager(object : ProgressManager() {
                override fun getSavedProgress(url: String?): Long {
                    val courseData = viewModel.browseObserver.value
                    val progress: Float = courseData?.coursePlayProgress ?: 0f
                    // Progress is stored as a fraction of the course; above 0.95 the video
                    // restarts from zero. Otherwise seconds are turned into milliseconds, e.g.
                    // progress 0.4 of a 300 s course resumes at 0.4 × 300000 = 120000 ms.
                    return if (progress > 0.95) {
                        0
                    } else {
                        (progress * ((courseData?.vodPlayInfo?.duration ?: 0F) * 1000)).toLong()
                    }
                }

                // Matches the course by its play URL, converts its duration to milliseconds and
                // rounds the fraction to two places. Example: 90000 ms of a 300 s course gives
                // 0.30; with 0.27 already stored the 0.03 gain is under the 0.05 step and nothing
                // is sent, with 0.20 stored 0.30 is reported. Fractions above 0.95 are reported as
                // 1.
                override fun saveProgress(url: String?, progress: Long) {
                    val courses = viewModel.loadObserver.value
                    courses?.onResult { data ->
                        data.courseList.firstOrNull { it.vodPlayInfo.sdPlayUrl == url }?.let { course ->
                            val duration = course.vodPlayInfo.duration * 1000
                            if (duration != 0F) {
                                val percentage = BigDecimal(
                                    progress / duration.toDouble()
                                ).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                                // 播放进度两次上传的最小间距是5%,不满足不上传
                                if (percentage - course.coursePlayProgress < 0.05) return@onResult
                                viewModel.reportProgress(
                                    if (percentage > 0.95) 1f else percentage)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 选中具体某一个课程后，视频播放状态
     */
    private fun onCourseItemSelected(courseData: CourseData?) {
        // The previous video is released before the new URL is set; a course with an empty URL
        // leaves the player stopped with only its title updated.
        if (courseData == null) return
        binding.videoView.release()
        controller!!.setTitle(courseData.courseTitle)
        if (!courseData.vodPlayInfo.sdPlayUrl.isNullOrEmpty()) {
            binding.videoView.setUrl(courseData.vodPlayInfo.sdPlayUrl)
            binding.videoView.start()
        }
    }

    /**
     * Fragment数据填充,更新UI
     */
    internal fun updateUI(albumData: AlbumData) {
        // The test tab appears only when the album has exercises and the user has access, giving
        // four tabs instead of three.
        val showExerciseModule = albumData.exerciseList.isNotEmpty()
                && albumData.accessPermission
        val titles = if (showExerciseModule) {
            listOf("学习资料", "课程选集", "笔记", "课后测试")
        } else {
            listOf("学习资料", "课程选集", "笔记")
        }

        navigatorAdapter?.titles = titles
        navigatorAdapter?.notifyDataSetChanged()

        // A new adapter is set on every album load, so all tab fragments are recreated from the
        // injector; position 0 and any unmatched position get the introduction fragment, matching
        // the first title.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> this@VideoCourseActivity.get<SelectionFragment>()
                    2 -> this@VideoCourseActivity.get<NoteCourseFragment>()
                    3 -> this@VideoCourseActivity.get<TestFragment>()
                    else -> this@VideoCourseActivity.get<IntroduceFragment>()
                }
            }

            override fun getItemCount(): Int =
                if (showExerciseModule) 4 else 3
        }

        controller!!.setThumb(albumData.albumMediaCover.nullToEmpty())

        // The share hint is shown only for albums without a purchase URL.
        binding.tvShare.visibility = if (TextUtils.isEmpty(albumData.purchaseUrl)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mShareDialogFragment!!.setShareItem(
                ShareItem(
                        albumData.albumTitle,
                        albumData.albumSubtitle,
                        albumData.shareUrl,
                        albumData.albumCover.nullToEmpty()
                )
        )

        val userInfo = UserPrefs.userInfo
        // An empty or null button text hides the join button; the same rule applies to the pay
        // button below.
        val btnText = albumData.getJoinButtonText(resources, userInfo)
        if (btnText.isNullOrEmpty()) {
            binding.tvMember.visibility = ViewUtils.gone()
        } else {
            binding.tvMember.visibility = ViewUtils.visible()
            binding.tvMember.text = btnText
        }

        val payText = albumData.getCoursePayText(resources, userInfo)
        if (payText.isNullOrEmpty()) {
            binding.tvBuy.visibility = ViewUtils.gone()
        } else {
            binding.tvBuy.visibility = ViewUtils.visible()
            binding.tvBuy.text = payText
        }
    }

    override fun onBackPressed() {
        // When the player does not handle back itself, the video is released and the play position
        // saved before the activity closes.
        if (!binding.videoView.onBackPressed()) {
            binding.videoView.release()
            viewModel.saveCurrentPlayPosition()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDark(Color.WHITE, true)
        // An active playback in the media view model is stopped unless it is already in the error,
        // none or stopped state.
        val playbackState = mediaViewModel.mediaPlayState.value
        if ((playbackState != null && playbackState.state != PlaybackStateCompat.STATE_ERROR
                        && playbackState.state != PlaybackStateCompat.STATE_NONE
                        && playbackState.state != PlaybackStateCompat.STATE_STOPPED)) {
            mediaViewModel.stop()
        }
        // 专辑Id
        val albumId = intent.getStringExtra(AlbumId) ?: return

        initDialog()

        initPlayer()

        // 收藏
        binding.ibCollect.onClick {
            viewModel.collect()
        }

        // 课程选集、学习资料、课后测试
        navigatorAdapter = TabPagerAdapter(null) {
            binding.viewPager.currentItem = it
        }
        val commonNavigator = CommonNavigator(this).apply {
            adapter = navigatorAdapter
            isAdjustMode = true
        }
        binding.tab.navigator = commonNavigator
        // viewPager2和MagicIndicator的粘合代码
        ViewPager2Helper.bindViewPager2(binding.tab, binding.viewPager)

        // Success clears the placeholder and fills the UI; failure shows a no-network state whose
        // retry reloads the same album id.
        viewModel.loadObserver.observe(this, { albumData: ApiResult<AlbumData> ->
            albumData.onResult { data: AlbumData ->
                mStatusView.clearStates()
                binding.ibBack.setImageResource(R.mipmap.ic_back_white)
                updateUI(data)
            }
            albumData.onFailure { _: Int, _: String? ->
                mStatusView.showNoNet { onClick { getData(albumId) } }
            }
        })

        viewModel.browseObserver.observe(this, this::onCourseItemSelected)

        viewModel.collectButtonRes.observe(this, { id: Int ->
            binding.ibCollect.setImageResource(id)
        })

        // Called after all observers are registered so the first result reaches them.
        getData(albumId)

        // dialog点击事件
        binding.tvShare.onClick {
            // Either share button hides the share hint before opening the dialog.
            binding.tvShare.visibility = View.GONE
            mShareDialogFragment!!.show(supportFragmentManager)
        }
        binding.ibShare.onClick {
            binding.tvShare.visibility = View.GONE
            mShareDialogFragment!!.show(supportFragmentManager)
        }
        binding.ibCollect.onClick {
            viewModel.collect()
        }

        binding.tvMember.onClick {
            val albumData = viewModel.loadObserver.value
            albumData?.onResult {
                // Without a purchase URL the fixed membership page opens; otherwise the album's
                // own purchase page.
                if (it.purchaseUrl.isNullOrEmpty()) {
                    H5Activity.launch(this, "https://api.app.example/app_html/vip/sVip.html")
                } else {
                    H5Activity.launch(this, it.purchaseUrl)
                }
            }
        }

        binding.tvBuy.onClick {
            val albumData = viewModel.loadObserver.value
            albumData?.onResult {
                // The lecturer name and intro are joined with three spaces into one line for the
                // pay screen.
                CoursePayActivity.launch(
                        this,
                        it.albumId,
                        it.albumCover.nullToEmpty(),
                        it.albumTitle,
                        "${it.lecturerName}   ${it.lecturerIntro}",
                        it.albumPrice,
                        it.albumMediaType
                )
            }
        }

        binding.ibBack.onClick {
            // While the controller is locked, back is refused with a toast; in full screen it only
            // leaves full screen.
            if (controller != null && controller!!.isLocked) {
                ToastUtils.show(this, "请先解锁屏幕")
                return@onClick
            }
            if (binding.videoView.isFullScreen) {
                binding.videoView.stopFullScreen()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Releases the player and the share library's resources bound to this activity.
        binding.videoView.release()
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new album id reloads data in place without showing the loading state.
            intent.getStringExtra(AlbumId)?.let { viewModel.getData(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Integer division truncates to whole seconds, e.g. resumed at 10000 ms and paused at
        // 75500 ms reports 65.
        val stayTime = (System.currentTimeMillis() - time) / 1000
        viewModel.reportStay(stayTime)
    }

    override fun onResume() {
        super.onResume()
        time = System.currentTimeMillis()
    }
}
