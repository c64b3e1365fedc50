/*
 * Shows one consultation case: its video at the top, its image-and-text description in a list, and
 * collect and share buttons. onCreate first stops any audio that is still playing. It then
 * registers the data observer, shows the loading placeholder and requests the case by the "caseId"
 * extra. When the result arrives, it fills the adapter, the player controller and the share
 * dialog, and starts the standard-definition URL if there is one. The controller's audio-switch
 * callback passes the case and the video position to MediaItemViewModel, then opens the audio page
 * and closes this one.
 */
package com.lanrozo.ui.consult.action

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrozo.R
import com.lanrozo.adapter.ImageTextAdapter
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityConsultDetailBinding
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.video.controller.VodController
import com.lanrozo.video.GestureView
import com.lanrozo.viewmodel.ConsultDetailViewModel
import com.lanrozo.viewmodel.MediaItemViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PlaceholderStateManager
import unnamed.ToastUtils
import unnamed.onClick
import unnamed.setStatusBarColorDark
import unnamed.toFullUrl as toImageUrl

class ConsultDetailActivity : AppCompatActivity() {

    private val binding by lazy { ActivityConsultDetailBinding.inflate(layoutInflater) }

    private val viewModel: ConsultDetailViewModel by viewModel()

    private val mediaViewModel: MediaItemViewModel by viewModel { parametersOf(false) }

    private val mAdapter by lazy { ImageTextAdapter() }

    private val controller by lazy { VodController(this) }

    private var mShareDialogFragment: ShareDialogFragment? = null

    private val mStatusView by lazy { PlaceholderStateManager(binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDark(Color.WHITE, true)
        // Stop any audio that is still playing before the video page takes over
        val playerState = mediaViewModel.mediaPlayState.value
        if (playerState != null) {
            val state = playerState.state
            if (state != PlaybackStateCompat.STATE_STOPPED && state != PlaybackStateCompat.STATE_NONE && state != PlaybackStateCompat.STATE_ERROR) {
                mediaViewModel.stop()
            }
        }
        // Without the extra, the activity stays blank: no observers, placeholder or request are
        // set up.
        val caseId = intent.getStringExtra("caseId") ?: return
        viewModel.consultData.observe(this) { result ->
            result.onResult {
                mStatusView.clearStates()
                binding.ibBack.setImageResource(R.mipmap.ic_back_white)
                mAdapter.submitList(it.caseDesc)
                controller.setThumb(it.caseCover.toImageUrl())
                controller.setTitle(it.caseTitle)
                binding.ibCollect.isSelected = it.collectStatus
                // The dialog is created further down in onCreate, but LiveData only delivers once
                // the activity is started, so it is already set when this runs.
                mShareDialogFragment!!.setShareItem(ShareItem(it.caseTitle, it.caseSubtitle, it.shareUrl, it.caseCover.toImageUrl()))
                if (!it.vodPlayInfo.sdPlayUrl.isNullOrEmpty()) {
                    binding.videoView.setUrl(it.vodPlayInfo.sdPlayUrl)
                    binding.videoView.start()
                }
            }
            // Each failure replaces the content with the no-network state, whose click repeats the
            // same request.
            result.onFailure { _, _ ->
                mStatusView.showNoNet { onClick { viewModel.getConsultData(caseId) } }
            }
        }
        mShareDialogFragment = ShareDialogFragment.getInstance()
        initPlayer()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = mAdapter
        binding.ibBack.onClick { finish() }
        binding.ibCollect.onClick { collect() }
        binding.ibShare.onClick { mShareDialogFragment?.show(supportFragmentManager) }
        mStatusView.showLoading()
        // The grey icon is for the loading screen; a successful load switches it to white, which
        // is drawn over the video.
        binding.ibBack.setImageResource(R.mipmap.ic_back_grey)
        // Keeps the back button on top of the root layout's other children, so it can be seen and
        // tapped while loading.
        binding.root.bringChildToFront(binding.ibBack)
        viewModel.getConsultData(caseId)
        viewModel.collectState.observe(this) {
            it.onMessage {
                binding.ibCollect.isEnabled = true
                // Selection becomes the opposite of collectStatus in the last loaded case. For
                // example, a loaded true shows unselected after the request succeeds.
                binding.ibCollect.isSelected = !(viewModel.consultData.value?.result?.collectStatus ?: false)
            }
            it.onFailure { _, msg ->
                ToastUtils.show(this, msg)
                binding.ibCollect.isEnabled = true
            }
        }

    }

    /**
     * The button stays disabled until collectState reports either a message or a failure, and both
     * re-enable it. This keeps a second request from starting while one is pending.
     */
    private fun collect() {
        viewModel.collect()
        binding.ibCollect.isEnabled = false
    }

    private fun initPlayer() {
        controller.setEnableOrientation(true)
        controller.addControlComponent(GestureView(this))
        controller.setOnVodCallback(object : VodController.OnVodCallback {
            override fun onSwitchAudio() {
                // This only acts when the last load succeeded; otherwise the audio switch does
                // nothing.
                viewModel.consultData.value?.onResult {
                    mediaViewModel.assignPlayData(it)
                    mediaViewModel.togglePlay(it.caseId, binding.videoView.currentPosition)
                    AudioBrowseActivity.start(this@ConsultDetailActivity)
                    // Finishing this activity stops the video page from staying open beside the
                    // audio page.
                    finish()
                }
            }

            override fun onShare() {
                controller.hide()
                mShareDialogFragment!!.show(supportFragmentManager)
            }

            override fun onNext() = Unit
            override fun onProgress(position: Int, duration: Int) = Unit
            override fun onPlayPosition() = Unit
        })
        binding.videoView.setScreenScaleType(1)
        binding.videoView.setVideoController(controller)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The video view gets the back press first, and the activity only closes if the view does
        // not consume it.
        if (!binding.videoView.onBackPressed()) super.onBackPressed()
    }

    override fun onDestroy() {
        // The player is released before the activity is torn down.
        binding.videoView.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, cid: String?) {
            val intent = Intent(context, ConsultDetailActivity::class.java)
            // A null cid is passed through as is, which makes onCreate return early.
            intent.putExtra("caseId", cid)
            context.startActivity(intent)
        }
    }

}
