/*
 * Shows an album's course list and the slides of the course being browsed in one two-column grid,
 * backed by a view model shared with the activity. The load result fills the course list, the
 * browsed course highlights its row and supplies the slides, and broadcast events advance to the
 * next course or update playback progress. Tapping a course goes through play(), which checks
 * access and course status before asking the view model to play. Tapping a slide opens a
 * full-screen preview of every slide.
 */
package com.lanrozo.ui.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.common.anko.dp as dp2px
import com.common.property.FragmentViewBindingProperty
import com.common.property.getValue
import com.lanrozo.R
import com.lanrozo.adapter.CourseSelectionAdapter
import com.lanrozo.bean.CourseData
import com.lanrozo.databinding.FragmentSelectionBinding
import com.lanrozo.image.browse.ImagePreviewActivity
import com.lanrozo.ui.lesson.adapter.PptAdapter
import com.lanrozo.viewmodel.AlbumDetailViewModel
import com.lanrozo.widget.RecycleGridDivider
import com.common.property.DialogFragmentViewBindingProperty as DialogViewBindingProperty
import unnamed.ImageUrls
import unnamed.DensityUtil as ScreenUtils
import unnamed.ToastUtils
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectionFragment : Fragment(R.layout.fragment_selection) {

    /**
     * The delegate is chosen by whether this instance is a DialogFragment, and both bind from
     * requireView(), so binding may only be read between onViewCreated and view destruction.
     */
    private val binding: FragmentSelectionBinding by if ((this as Fragment) is DialogFragment) {
        DialogViewBindingProperty { fragment: Fragment -> FragmentSelectionBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: Fragment -> FragmentSelectionBinding.bind(fragment.requireView()) }
    }

    // Shared with the hosting activity
    private val viewModel: AlbumDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner is the activity, so Koin hands back the activity-scoped instance rather than
        // one tied to this fragment.
        getViewModel<AlbumDetailViewModel>(
            null,
            { ViewModelOwner.from(requireActivity(), requireActivity()) }, null
        ) as AlbumDetailViewModel
    }

    private val sectionAdapter: CourseSelectionAdapter by lazy {
        CourseSelectionAdapter { play(it) }
    }

    private val pptAdapter: PptAdapter by lazy {
        // The slide width is the screen width less 28dp; for example, a 1080px screen at density 3
        // gives 1080 - 84 = 996px.
        val width = ScreenUtils.getScreenWidth(requireContext()) - dp2px(28)
        PptAdapter(width) {
            toDetailPpt(it)
        }
    }


    /**
     * "next" plays the course after the one currently browsed. "progress" carries a Float that is
     * applied after any pending layout of the list.
     */
    private fun handleBroadcast(co: Pair<String, Any?>?) {
        if (co == null) {
            return
        }
        if (co.first == "com.lanrozo.album.next") {
            val data = viewModel.browseObserver.value ?: return
            play(data, 1)
        } else if (co.first == "com.lanrozo.album.progress") {
            val progress = co.second as Float
            binding.rvCourse.post { sectionAdapter.notifyPlayingPosition(progress) }
        }
    }

    /**
     * With offset 0 the tapped course itself is played, and with offset 1 the course at the next
     * index of courseList. A null load value or an index past the end plays nothing.
     */
    private fun play(data: CourseData, offset: Int = 0) {
        val audio = viewModel.loadObserver.value
        audio?.onResult {
            val list = it.courseList
            val position = list.indexOfFirst { cour -> cour.courseId == data.courseId }
            val newData = if (offset == 0) data else list.getOrNull(position + offset)
            newData ?: return@onResult

            val hasPermission = it.accessPermission

            //有权限  或者点击第一个学习  执行
            if (hasPermission || position + offset == 0) {
                if (newData.courseStatus == 1) {
                    viewModel.play(newData)
                } else {
                    ToastUtils.show(context, "正在更新课程，请稍后再试")
                }
            } else {
                ToastUtils.show(context, getString(R.string.please_pay_learn))
                return@onResult
            }
        }
    }

    //跳转ppt预览
    private fun toDetailPpt(path: String) {
        // Every slide path is resolved, and the tapped path is passed so the preview opens on that
        // slide.
        val list = pptAdapter.currentList.map { s ->
            ImageUrls.resolve(s)
        }
        ImagePreviewActivity.launch(requireActivity(), list, path)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCourse.addItemDecoration(RecycleGridDivider(dp2px(10)))
        // Items whose view type is 5 take one of the two columns, and every other item spans the
        // full row.
        binding.rvCourse.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (binding.rvCourse.adapter?.getItemViewType(
                            position
                        ) == 5
                    ) 1 else 2
                }
            }
        }
        // With isolateViewTypes false, each child adapter's own view types pass through unchanged,
        // which the span check above relies on.
        binding.rvCourse.adapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            sectionAdapter, pptAdapter
        )

        viewModel.loadObserver.observe(viewLifecycleOwner) {
            it.onResult { ad ->
                sectionAdapter.submitList(ad.accessPermission, ad.courseList)
            }
        }


        viewModel.browseObserver.observe(viewLifecycleOwner) {
            val list = sectionAdapter.currentList

            // If the browsed course is not in the list, the position is -1.
            val position = list.indexOfFirst { cour -> cour.courseId == it.courseId }
            sectionAdapter.notifyPlayingItem(position)
            pptAdapter.submitList(it.coursePpt)
        }
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            handleBroadcast(it)
        }
    }
}
