/*
 * Mini player bar that shows and controls the current audio item, held in a MediaItemViewModel
 * shared with the host activity. In onViewCreated it observes the item (cover, title, lecturer)
 * and the playback state (play/pause icon), with both observers tied to the view lifecycle. It
 * also wires the close, play/pause and expand buttons to the view model or to AudioBrowseActivity.
 */
package com.lanrozo.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.databinding.FragmentNowPlayingBinding
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.viewmodel.MediaItemViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.onClick

/**
 * 当前播放控制条
 */
class NowPlayingFragment : Fragment(R.layout.fragment_now_playing) {

    companion object {
        const val TAG = "com.lanrozo.audio_tag"
    }

    private val binding by viewBinding(FragmentNowPlayingBinding::bind)

    /**
     * Koin's sharedViewModel resolves this from the host activity, so the bar reads the same item
     * and state as other screens in that activity.
     */
    private val nowPlayingViewModel: MediaItemViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nowPlayingViewModel.run {
            mediaItem.observe(viewLifecycleOwner) {
                // If the cover fails to load, the default album icon is shown instead.
                Glide.with(view).load(it.albumCover)
                    .error(R.mipmap.icon_default_album)
                    .into(binding.cover)
                binding.title.text = it.playTitle
                binding.author.text = it.playLecturer
            }

            // Buffering is treated the same as playing, so both show ic_now_play; every other
            // state shows ic_now_pause.
            mediaPlayState.observe(viewLifecycleOwner) { playState ->
                if (playState.state == PlaybackStateCompat.STATE_BUFFERING
                    || playState.state == PlaybackStateCompat.STATE_PLAYING
                ) {
                    binding.ibPlayPause.setImageResource(R.drawable.ic_now_play)
                } else {
                    binding.ibPlayPause.setImageResource(R.drawable.ic_now_pause)
                }
            }

            binding.ibClose.onClick {
                stop()
            }
            binding.ibPlayPause.onClick {
                // Passes the id of the last item emitted; the id is null if no item has been set
                // yet.
                togglePlay(nowPlayingViewModel.mediaItem.value?.mediaId)
            }

            binding.ibExpand.onClick {
                AudioBrowseActivity.start(requireContext())
                // This runs right after the activity starts, so the bottom push-in and push-out
                // animations replace the default transition.
                requireActivity().overridePendingTransition(
                    R.anim.dialog_push_in_bottom, R.anim.dialog_push_out_bottom
                )
            }
        }

    }
}
