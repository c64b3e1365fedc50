/*
 * Shows a book's teaching videos in a two-column grid and turns taps and "next" broadcasts into
 * play requests on the shared view model. The album result from interpretBookObserver fills the
 * adapter, browseObserver marks the row that is playing, and broadcastObserver drives auto-advance
 * and progress updates. Every play request goes through play, which acts only once the album is
 * loaded, and then through playVideoFromAlbum, which checks purchase and status.
 */
package com.lanrozo.ui.interperBook.fragment

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.common.anko.dp
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.base.BaseKFragment
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.databinding.FragmentSelectionBinding
import com.lanrozo.ui.interperBook.Adapter.TeachSelectionAdapter
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import com.lanrozo.widget.RecycleGridDivider

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import unnamed.ToastUtils

class TeachSelectionFragment : BaseKFragment() {

    private val binding by viewBinding(FragmentSelectionBinding::bind)
    private val viewModel: InterperBookModel by sharedViewModel()
    private val sectionAdapter by lazy { TeachSelectionAdapter { data -> play(data) } }

    override fun getLayoutId() = R.layout.fragment_selection

    private fun handleBroadcast(co: Pair<String, *>?) {
        when (co?.first) {
            "com.lanrozo.albumTeach.next" -> {
                // On "next", the video being browsed is the base and skip 1 picks the one after
                // it; if nothing is being browsed, nothing happens.
                val value = viewModel.browseObserver.value as InterperBookDetails.TeachVideo?
                    ?: return
                play(value, 1)
            }
            "com.lanrozo.albumTeach.progress" -> {
                val progress = co.second as Float
                // Posting runs the progress update after the RecyclerView's work that is already
                // queued.
                binding.rvCourse.post {
                    sectionAdapter.notifyPlayingPosition(progress)
                }
            }
        }
    }

    private fun play(data: InterperBookDetails.TeachVideo, skip: Int = 0) {
        // Does nothing while the album observer holds no value.
        viewModel.interpretBookObserver.value?.onResult {
            playVideoFromAlbum(it, skip, data)
        }
    }

    private fun playVideoFromAlbum(
        album: InterperBookDetails,
        skip: Int,
        data: InterperBookDetails.TeachVideo
    ) {
        // 当前播放视频index
        var index = album.videoList?.indexOfFirst {
            // index is -1 when the video is not in the list, and null when the list is null.
            it.videoId == data.videoId
        }
        // 将要播放的视频
        val video = when (skip) {
            // With skip 0 the tapped video plays as given; otherwise, say at index 3 with skip 1,
            // the video at 4 is chosen, and an out-of-range position ends the call.
            0 -> data
            else -> album.videoList?.getOrNull(index?.plus(skip) ?: 0)
        } ?: return

        // 第一课要免费试看的
        val isForce = (index?.plus(skip)) == 0
        if (!album.hasPurchased && !isForce) {
            ToastUtils.showToast(context, getString(R.string.teach_pay_learn))
        } else {
            if (video.status == 1) { // 可播放
                viewModel.play(video)
            } else {
                ToastUtils.showToast(context, "正在更新课程，请稍后再试")
            }
        }
    }

    override fun initView() {
        binding.rvCourse.addItemDecoration(RecycleGridDivider(dp(10)))
        binding.rvCourse.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    val type = binding.rvCourse.adapter?.getItemViewType(i)
                    // View type 5 takes one of two spans, so two such items fit in a row; any
                    // other type fills the whole row.
                    return if (type?.equals(5) == true) 1 else 2
                }
            }
        }

        viewModel.interpretBookObserver.observe(this) {
            submitSections(it as ApiResult<InterperBookDetails>)
        }

        // With isolated view types turned off, the adapter's own type values reach the span lookup
        // above.
        binding.rvCourse.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false).build(),
            sectionAdapter
        )

        viewModel.browseObserver.observe(viewLifecycleOwner) { data ->
            notifyCurrentPlayingItem(data as InterperBookDetails.TeachVideo)
        }

        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            handleBroadcast(it as Pair<String, *>?)
        }
    }

    private fun submitSections(result: ApiResult<InterperBookDetails>) {
        sectionAdapter.submitList(
            result.result?.hasPurchased ?: false, result.result?.videoList
        )
        sectionAdapter.notifyDataSetChanged()
    }

    private fun notifyCurrentPlayingItem(data: InterperBookDetails.TeachVideo) {
        // A video not found in the list gives -1, which is passed on unchanged.
        val position = sectionAdapter.currentList.indexOfFirst { it.videoId == data.videoId }
        sectionAdapter.notifyPlayingItem(position)
    }
}
