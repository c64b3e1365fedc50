/*
 * Shows a full-screen player for whatever media the injected view model reports as playing.
 * Toolbar buttons, transport buttons and dialogs pass user actions to the view model. Three
 * observed values (current media, play/pause icon, playback position) flow back into the views.
 * The current media's duration is cached so each position update can become seek bar progress, and
 * the seek bar turns progress back into a position only when the user lets go. A toolbar label,
 * rebuilt on each media change, can leave this screen for a linked course, case or live page.
 */
package com.lanrozo.ui.lesson.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.anko.dp
import com.lanrozo.R
import com.lanrozo.bean.other.ShareItem
import com.lanrozo.databinding.ActivityAudioBrowseBinding
import com.lanrozo.ui.common.dialog.ShareDialogFragment
import com.lanrozo.ui.consult.action.ConsultDetailActivity
import com.lanrozo.ui.lesson.AudioSpeedSelectFragment
import com.lanrozo.ui.lesson.AudioTimingSelectFragment
import com.lanrozo.ui.lesson.PlayListDialogFragment
import com.lanrozo.ui.live.action.LiveBrowseActivity
import com.lanrozo.viewmodel.AudioBrowseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ViewConstants.gravityCenterVertical
import unnamed.ViewConstants.gravityEnd
import unnamed.onClick
import unnamed.setStatusBarColorDefault
import unnamed.ViewConstants.wrapContent

class AudioBrowseActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityAudioBrowseBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModel<AudioBrowseViewModel>()
    /**
     * Duration in milliseconds of the media last emitted by nowPlayingMedia; it stays 0 until the
     * first emission, and the position observer checks for that to avoid dividing by zero.
     */
    private var mMediaDuration = 0L
    /**
     * Label currently added to the toolbar, kept so the next media emission can remove it; null
     * while none is shown.
     */
    private var mVideoLabel: AppCompatTextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColorDefault()
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        binding.ibList.onClick {
            PlayListDialogFragment.newInstance().show(supportFragmentManager, "list")
        }
        binding.ibSpeed.onClick {
            AudioSpeedSelectFragment.newInstance().show(supportFragmentManager, "speed")
        }
        binding.ibTimer.onClick {
            AudioTimingSelectFragment.newInstance().show(supportFragmentManager, "timing")
        }
        binding.ibShare.onClick {
            // Sharing does nothing while no media has been emitted yet.
            viewModel.nowPlayingMedia.value?.let {
                ShareDialogFragment.getInstance().apply {
                    setShareItem(ShareItem(it.title, it.description, it.imageUrl, it.link.toString()))
                }.show(supportFragmentManager, "share")
            }

        }
        binding.ibToggleState.onClick {
            // Passes the current media's id and description, or two nulls if no media has been
            // emitted.
            viewModel.togglePlay(viewModel.nowPlayingMedia.value?.mediaId, viewModel.nowPlayingMedia.value?.description)
        }
        binding.ibBackward.onClick {
            viewModel.skipPrevious()
        }
        binding.ibForward.onClick {
            viewModel.skipNext()
        }
        binding.ibFor15.onClick {
            viewModel.fastForward()
        }
        binding.ibBack15.onClick {
            viewModel.fastReward()
        }
        viewModel.nowPlayingMedia.observe(this) {
            Glide.with(this).load(it.link)
                .placeholder(R.mipmap.icon_default_history)
                .error(R.mipmap.icon_default_history)
                .transform(RoundedCorners(10.dp))
                .into(binding.cover)
            binding.tvTitle.text = it.description
            binding.toolBar.setTitle(it.title)
            // Duration is in milliseconds and formatElapsedTime takes seconds, so 125000 ms shows
            // as 02:05.
            binding.totalTime.text = DateUtils.formatElapsedTime(it.duration/1000)
            mMediaDuration = it.duration
            // Only media of this type get the extra toolbar label. The previous label is removed
            // before each emission is handled.
            mVideoLabel?.let { label -> binding.toolBar.removeView(label) }
            mVideoLabel = null
            if (it.type == "audio_video_both") {
                binding.toolBar.addView(AppCompatTextView(binding.toolBar.context).also { label -> mVideoLabel = label }.apply {
                    layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        gravity = gravityCenterVertical or gravityEnd
                    }
                    textSize = 12f
                    setTextColor(-0x1)
                    text = getString(R.string.enter_video)
                    // Opens the page that matches the media's genre with its targetId, then
                    // finishes this screen even when the genre matches none of the three cases.
                    onClick { _ ->
                        when (it.genre) {
                            "genre_Album" -> {
                                VideoCourseActivity.launch(this@AudioBrowseActivity, it.targetId)
                            }
                            "genre_consult_case" -> {
                                ConsultDetailActivity.launch(
                                    this@AudioBrowseActivity,
                                    it.targetId
                                )
                            }
                            "genre_Week" -> {
                                LiveBrowseActivity.launch(this@AudioBrowseActivity, it.targetId)
                            }
                        }
                        finish()
                    }
                })
            }
        }
        viewModel.nowMediaButton.observe(this) {
            binding.ibToggleState.setImageResource(it)
        }
        // Example: position 30000 ms with a 120000 ms duration shows 00:30 and progress 250;
        // before any media arrives the cached duration is 0, so progress stays 0.
        viewModel.nowMediaPosition.observe(this) {
            binding.curTime.text = DateUtils.formatElapsedTime(it / 1000)
            // progress is kept in per-mille of the media duration
            binding.seekBar.progress = if (mMediaDuration == 0L) 0 else ((it * 1000) / mMediaDuration).toInt()
        }
        // Both clocks read 00:00 until the observers deliver values.
        binding.totalTime.text = DateUtils.formatElapsedTime(0)
        binding.curTime.text = DateUtils.formatElapsedTime(0)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeking happens only when the drag ends, so the view model gets no requests for
            // intermediate progress changes.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: return
                viewModel.nowPlayingMedia.value?.let {
                    // Converts per-mille back to milliseconds using the current media's own
                    // duration rather than the cached one, so progress 250 of a 120000 ms track
                    // seeks to 30000.
                    viewModel.seekTo(
                        it.duration
                                * progress
                                / 1000
                    )
                }
            }
        })
    }

    companion object {
        /**
         * Launches with no extras; what plays comes from the view model's state, not from the
         * intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AudioBrowseActivity::class.java))
        }

    }
}
