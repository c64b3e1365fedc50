/*
 * Shows a bottom-sheet playlist built in code: a title above a fixed-height list of audio items
 * taken from a view model shared with the host activity. Clicking an item either toggles its
 * playback and marks that row as playing, or shows a pay prompt. The playing mark is set once
 * after the list is submitted and then kept in step by observing nowPlayingMedia, matching its
 * mediaId against each item's courseId.
 */
package com.lanrozo.ui.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.anko.*
import unnamed.newAppCompatTextViewInGroup as textView
import unnamed.newLinearLayout as linearLayout
import unnamed.newRecyclerViewInGroup as recyclerView
import com.common.decoration.RecyclerLinearDivider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrozo.R
import com.lanrozo.adapter.AudioListAdapter
import com.lanrozo.bean.MediaItemData
import com.lanrozo.viewmodel.AudioBrowseViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import unnamed.ToastUtils
import unnamed.ViewConstants.matchParent
import unnamed.ViewConstants.typefaceStyle
import unnamed.ViewConstants.vertical
import unnamed.ViewConstants.wrapContent

class PlayListDialogFragment: BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so mediaItems and nowPlayingMedia are the same ones other screens of
     * that activity see.
     */
    private val viewModel: AudioBrowseViewModel by sharedViewModel()

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid once the view has been
     * built.
     */
    private lateinit var recyclerView: RecyclerView

    companion object {

        fun newInstance(): PlayListDialogFragment {
            return PlayListDialogFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment has no context this returns null and the sheet shows no content.
        return context?.linearLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            orientation = vertical

            textView {
                layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
                // Each of these three calls replaces one side, giving left 12dp, top 20dp and
                // bottom 10dp with the right padding unchanged.
                setPadding(dp(12), paddingTop, paddingRight, paddingBottom)
                setPadding(paddingLeft, dp(20), paddingRight, paddingBottom)
                setPadding(paddingLeft, paddingTop, paddingRight, dp(10))
                setTypeface(typeface, typefaceStyle)
                textSize = 15f
                text = getString(R.string.play_list)
            }

            recyclerView = recyclerView {
                // The list height stays at 360dp whatever the number of items.
                layoutParams = ViewGroup.LayoutParams(matchParent, dp(360))
                setFadingEdgeLength(dp(10))
                isVerticalFadingEdgeEnabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //上圆角背景
        (view.parent as View).setBackgroundResource(R.drawable.bg_dialog_bottom)

        val rvAdapter = AudioListAdapter {}
        rvAdapter.setOnItemSingleClickListener { item: MediaItemData, position: Int ->
            //比如防抖双击可以不执行
            if (item.playable == 2) {
                viewModel.togglePlay(item.courseId, item.uri)
                // Marks the clicked row at once; the observer marks again by id whenever
                // nowPlayingMedia changes.
                rvAdapter.notifyPlayingItem(position)
            } else {
                ToastUtils.show(context, getString(R.string.please_pay_learn))
            }
        }

        //recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PlayListDialogFragment.context)
            adapter = rvAdapter
            addItemDecoration(RecyclerLinearDivider())

            // When this is null no list is submitted, so later observer lookups find no match and
            // get index -1.
            val items = viewModel.mediaItems
            if (items != null) {
                rvAdapter.submitList(items)

                //播放
                if (viewModel.nowPlayingMedia.value != null) {
                    val nowPlayingMedia = viewModel.nowPlayingMedia.value
                    // Gives -1 if no item's courseId equals the playing mediaId, and that -1 is
                    // passed on unchanged.
                    val index = items.indexOfFirst {
                        nowPlayingMedia?.mediaId == it.courseId
                    }
                    // Posted so the mark is applied on a later pass of the main thread, not during
                    // view creation.
                    post { rvAdapter.notifyPlayingItem(index) }

                }
            }
        }


        //播放：点击其它item的播放信息变更
        viewModel.nowPlayingMedia.observe(viewLifecycleOwner, NowPlayingObserver(rvAdapter))
    }

    /**
     * Inner so it can read the fragment's viewModel.
     */
    private inner class NowPlayingObserver(
        private val rvAdapter: AudioListAdapter
    ) : Observer<AudioBrowseViewModel.NowPlayingMedia?> {
        override fun onChanged(nowPlayingMedia: AudioBrowseViewModel.NowPlayingMedia?) {
            //比如单个播放结束，多个播放结束，手动点击切换另一个

            val nowPlayingId = viewModel.nowPlayingMedia.value?.mediaId
            // Searches currentList, the list last submitted to the adapter, so the index matches
            // the rows on screen.
            val index = rvAdapter.currentList.indexOfFirst {
                nowPlayingId == it.courseId
            }
            rvAdapter.notifyPlayingItem(index)
        }
    }
}
