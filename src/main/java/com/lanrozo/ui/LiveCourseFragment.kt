/*
 * Shows live courses followed by a single status row in one RecyclerView, driven by two LiveData
 * observers on LiveCourseViewModel. The first load, pull-to-refresh and a tap on the status row
 * while it shows 3 all call getLiveList, whose result fills the list and picks the status code.
 * Tapping a live item calls getLive, and liveItemObserver then opens the matching screen.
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
import com.lanrozo.adapter.LiveAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentLiveCourseBinding
import com.lanrozo.viewmodel.LiveCourseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.intents.start

class LiveCourseFragment : Fragment(R.layout.fragment_live_course) {
    private val binding by viewBinding(FragmentLiveCourseBinding::bind)
    private val viewModel by viewModel<LiveCourseViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Refresh reruns the same load as the first call, and the lives observer ends the
            // refresh animation.
            swipe.setOnRefreshListener { viewModel.getLiveList() }
            rv.layoutManager = LinearLayoutManager(context)
            rv.addItemDecoration(RecyclerLinearDivider(dp(10), 0))
            // The click only asks for details by columnId; navigation happens later, in
            // liveItemObserver.
            val liveAdapter = LiveAdapter { viewModel.getLive(it.columnId) }
            // Status 3 is the one submitted on failure; reload in that case
            val statusAdapter = StatusAdapter { if (it == 3) viewModel.getLiveList() }
            // ConcatAdapter places the status row after all live items, so it always sits below
            // the list.
            rv.adapter = ConcatAdapter(liveAdapter, statusAdapter)
            // Status 4 is set before the first request so the row has a state until the observer
            // emits.
            statusAdapter.submit(4)
            viewModel.getLiveList()
            viewModel.livesObserver.observe(viewLifecycleOwner) {
                // This runs on every emission before the branches, so the refresh indicator stops
                // on both success and failure.
                swipe.finishRefresh()
                it.onResult { livesChange ->
                    liveAdapter.submitList(livesChange)
                    // A null or empty result still replaces the list, then shows 2; any non-empty
                    // list shows 1.
                    if (livesChange.isNullOrEmpty()) statusAdapter.submit(2)
                    else statusAdapter.submit(1)
                }
                it.onFailure { _, _ ->
                    statusAdapter.submit(3)
                }
            }
            viewModel.liveItemObserver.observe(viewLifecycleOwner) {
                // A topic column opens LiveTopicActivity with its columnId as an extra, while
                // other items navigate themselves; a null vLive does nothing.
                it.onSuccess { url, vLive ->
                    if (vLive?.topicColumn == true) {
                        start(LiveTopicActivity) { _, extrasSpec ->
                            extrasSpec.topicColumnId = vLive.columnId
                        }
                    } else {
                        vLive?.navigate(requireContext())
                    }
                }
            }
        }

    }
}
