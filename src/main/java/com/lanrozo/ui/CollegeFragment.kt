/*
 * Shows one album type's albums from CollegeViewModel in a list, with a status row added after the
 * albums through a ConcatAdapter. onCreate reads the album type from the arguments that
 * newInstance sets, before onViewCreated uses it for the first load. onViewCreated sets up the
 * list, pull-to-refresh and an albumData observer, then shows the loading status and requests
 * data. Each result ends the refresh, replaces the albums and sets the status row. A tap on an
 * album opens a video or audio page chosen by its media type.
 */
package com.lanrozo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.AlbumAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.bean.AlbumData
import com.lanrozo.databinding.FragmentCollegeBinding
import com.lanrozo.ui.lesson.activity.AudioListActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.viewmodel.CollegeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.noLogin

class CollegeFragment : Fragment(R.layout.fragment_college) {

    private val binding by viewBinding(FragmentCollegeBinding::bind)
    private val viewModel: CollegeViewModel by viewModel()
    private var albumType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when there are no arguments or the key is missing.
        arguments?.let { albumType = it.getInt(ARG_PARAM, 1) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentAdapter = AlbumAdapter { toAlbumDetailPage(it) }
        // status codes: 1 content, 2 empty, 3 error, 4 loading
        val statusAdapter = StatusAdapter {
            // The status row's callback reloads only when it reports 3, so a tap on the content,
            // empty or loading row does nothing.
            if (it == 3) viewModel.getCollegeData(albumType)
        }
        binding.swipe.setOnRefreshListener { viewModel.getCollegeData(albumType) }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = ConcatAdapter(contentAdapter, statusAdapter)
        binding.rv.addItemDecoration(RecyclerLinearDivider(10.dp, 0))
        viewModel.albumData.observe(viewLifecycleOwner) { result ->
            binding.swipe.finishRefresh()
            // An empty list is still submitted, so older albums are cleared before the empty
            // status shows.
            result.onResult { data ->
                contentAdapter.submitList(data)
                if (data.isEmpty()) statusAdapter.submit(2)
                else statusAdapter.submit(1)
            }
            // The album list is not cleared here, so albums from an earlier load stay above the
            // error row.
            result.onFailure { _, _ ->
                statusAdapter.submit(3)
            }
        }
        statusAdapter.submit(4)
        viewModel.getCollegeData(albumType)
    }

    private fun toAlbumDetailPage(data: AlbumData?) {
        if (context.noLogin()) return
        if (data == null) return
        // Media type 0 opens the video course page; any other value opens the audio list.
        if (data.albumMediaType == 0) VideoCourseActivity.launch(requireContext(), data.albumId)
        else AudioListActivity.start(context, data.albumId)
    }

    companion object {
        private const val ARG_PARAM = "arg_param"

        @JvmStatic
        fun newInstance(param1: Int): CollegeFragment {
            val fragment = CollegeFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
