/*
 * Plays an online-teaching video passed in through the intent, and asks for a password first when
 * the teaching item has one. initView stops any audio playback that the media view model reports
 * as active, reads the TeachInfo extra and sets up the player. It then sizes the video view to the
 * item's ratio and starts the standard-definition URL. initPlayer wires the VodController
 * callbacks: switching to audio hands the URL and current position to the media view model, and
 * next and progress events go out as broadcasts through the album view model. A ProgressManager
 * restores and reports progress as a fraction of the course duration, using the album view model's
 * observed data.
 */
package com.lanrozo.ui.user.activity

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrozo.base.BaseKActivity
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.CourseData
import com.lanrozo.bean.user.TeachInfo
import com.lanrozo.databinding.ActivityTeachPlayBinding
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.user.dialog.VideoDialogFragment
import com.lanrozo.video.controller.VodController
import com.lanrozo.video.GestureView
import com.lanrozo.viewmodel.AlbumDetailViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import java.math.BigDecimal
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ImageUrls
import unnamed.ToastUtils
import unnamed.setStatusBarColorDefault
import xyz.doikki.videoplayer.player.ProgressManager

/**
 * @describe 在线教学的播放
 */
class TeachPlayActivity : BaseKActivity() {
    private val binding by lazy { ActivityTeachPlayBinding.inflate(layoutInflater) }
    /**
     * Created lazily on first need and kept, so a repeated password prompt reuses the same dialog.
     */
    private var videoDialog: VideoDialogFragment? = null //视频密码框

    //教学实体
    var teachInfo: TeachInfo? = null

    private val viewModel: AlbumDetailViewModel by viewModel()

    /**
     * The false flag is passed to the view model's constructor through Koin.
     */
    private val mediaViewModel: MediaItemViewModel by viewModel { parametersOf(false) }

    //视频播控条
    private val controller by lazy { VodController(this) }

    companion object {
        /**
         * The extra is read back with getSerializableExtra under the same "teachInfo" key, so the
         * two keys must stay equal.
         */
        fun start(context: Context, teachInfo: TeachInfo) {
            val starter = Intent(context, TeachPlayActivity::class.java)
            starter.putExtra("teachInfo", teachInfo)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // A null state, or the error, none or stopped states, skip the stop; any other state
        // counts as active playback.
        val state = mediaViewModel.mediaPlayState.value as PlaybackStateCompat?
        if (state != null && state.state != PlaybackStateCompat.STATE_ERROR && state.state != PlaybackStateCompat.STATE_NONE && state.state != PlaybackStateCompat.STATE_STOPPED) {
            //停止当前正在进行的播放
            mediaViewModel.stop()
        }
        // The safe cast yields null when the extra is missing or of another type; then only the
        // player is set up and nothing plays.
        teachInfo = intent.getSerializableExtra("teachInfo") as? TeachInfo
        // Must run after teachInfo is read, because the controller's cover thumbnail comes from
        // it.
        initPlayer()
        if (teachInfo != null) {
            //适配宽高比
            binding.videoView.let {
                // The scale's string form becomes the ConstraintLayout dimension ratio. Existing
                // ConstraintLayout params are edited in place; other params are replaced by new
                // ones that copy width and height, using 0 when absent.
                val ratio = teachInfo?.scale.toString()
                val params = (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    this.dimensionRatio = ratio
                } ?: ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams(
                        it.layoutParams?.width ?: 0,
                        it.layoutParams?.height ?: 0
                    )
                ).apply {
                    this.dimensionRatio = ratio
                }
                it.layoutParams = params
            }
            binding.tvTeachTitle.text = teachInfo?.title ?: ""
            if (TextUtils.isEmpty(teachInfo?.password)) {
                if (teachInfo?.vodPlayInfo?.sdPlayUrl.isNullOrEmpty()) {
                    ToastUtils.show(this, "播放地址错误")
                } else {
                    binding.videoView.let {
                        it.setUrl(teachInfo?.vodPlayInfo?.sdPlayUrl)
                        it.start()
                    }
                }
            } else {
                // The Elvis operator keeps an already obtained dialog instead of fetching another
                // from Koin.
                videoDialog = videoDialog ?: get<VideoDialogFragment>()
                videoDialog?.show(supportFragmentManager)
                // Closing the dialog without a correct password leaves the screen.
                videoDialog?.setCloseListener { finish() }
                // The input must equal the stored password exactly; a wrong entry keeps the dialog
                // open and shows a toast.
                videoDialog?.setPasswordListener { pwd ->
                    if (pwd == teachInfo?.password) {
                        videoDialog?.dismiss()
                        if (teachInfo?.vodPlayInfo?.sdPlayUrl.isNullOrEmpty()) {
                            ToastUtils.show(this, "播放地址错误")
                        } else {
                            binding.videoView.let {
                                it.setUrl(teachInfo?.vodPlayInfo?.sdPlayUrl)
                                it.start()
                            }
                        }
                    } else ToastUtils.show(this, "密码错误,请重新输入")
                }
            }
        }
    }

    private fun initPlayer() {
        controller.apply {
            setupControls()
            //自动全屏
            setEnableOrientation(true)
            //手势
            addControlComponent(GestureView(this@TeachPlayActivity))
            setOnVodCallback(object : VodController.OnVodCallback {
                override fun onSwitchAudio() {
                    controller.hide()
                    // Play data is assigned before togglePlay, and the video's current position is
                    // passed so audio resumes where the video was. The activity then finishes.
                    teachInfo?.let { mediaViewModel.assignPlayData(it) }
                    mediaViewModel.togglePlay(
                        teachInfo?.vodPlayInfo?.sdPlayUrl,
                        binding.videoView.currentPosition
                    )
                    AudioBrowseActivity.start(this@TeachPlayActivity)
                    this@TeachPlayActivity.finish()
                }

                override fun onShare() {
                    controller.hide()
                }

                override fun onNext() {
                    viewModel.setBroadcast("com.lanrozo.album.next")
                }

                override fun onProgress(duration: Int, position: Int) {
                    // The zero check avoids division by zero; for example, position 30000 of
                    // duration 120000 broadcasts 0.25.
                    if (duration != 0)
                        viewModel.setBroadcast("com.lanrozo.album.progress", position.toFloat() / duration)
                }

                override fun onPlayPosition() {
                    viewModel.getLastPlayPosition()
                }
            })
            //封面
            setThumb(ImageUrls.resolve(teachInfo?.cover))
            binding.videoView.setVideoController(controller)

            //进度监听
            binding.videoView.setProgressManager(object : ProgressManager() {
                override fun getSavedProgress(url: String?): Long {
                    // The stored progress is a fraction. Above 0.95 playback restarts at 0;
                    // otherwise it is multiplied by the duration scaled by 1000, so 0.5 of 600
                    // gives 300000.
                    val courseInfo = viewModel.browseObserver.value as CourseData?
                    val cachedProgress: Float = courseInfo?.coursePlayProgress ?: 0F
                    return if (cachedProgress > 0.95) 0
                    else {
                        val duration = (courseInfo?.vodPlayInfo?.duration ?: 0F) * 1000
                        (cachedProgress * duration).toLong()
                    }
                }

                // Finds the course whose URL matches the one played and rounds progress/duration
                // half-up to two decimals. It reports only when this is at least 0.05 above the
                // stored value, and anything above 0.95 is sent as 1. With a duration of 300,
                // progress 90000 gives 0.30; a stored 0.27 is skipped, while a stored 0.20 reports
                // 0.30.
                override fun saveProgress(url: String?, progress: Long) {
                    (viewModel.loadObserver.value as ApiResult<AlbumData>?)?.onResult { albumData ->
                        albumData.courseList.find { it.vodPlayInfo.sdPlayUrl == url }?.let {
                            val duration = it.vodPlayInfo.duration * 1000
                            if (duration != 0F) {
                                val cachedProgress: Float =
                                    BigDecimal(progress.toDouble() / duration)
                                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                                        .toFloat()
                                if (cachedProgress - it.coursePlayProgress < 0.05)
                                    return@let
                                viewModel.reportProgress(if (cachedProgress > 0.95) 1F else cachedProgress)
                            }
                        }
                    }
                }

            })
        }
    }

    override fun onDestroy() {
        // The player is released before the superclass teardown.
        binding.videoView.release()
        super.onDestroy()
    }
}
