/*
 * Shows a scrolling list of lecture entries followed by one status row, both fed by a
 * LectureViewModel. Loads start from view creation, from every resume and from pull-to-refresh,
 * and each result arrives through lectureObserver, which updates both adapters and ends the
 * refresh spinner.
 */
package com.lanrozo.ui.lesson

import android.os.Bundle
import android.view.View

import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.LectureEntryAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentLectureEntryBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.viewmodel.LectureViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class LectureFragment : Fragment(R.layout.fragment_lecture_entry) {

    private val binding by viewBinding(FragmentLectureEntryBinding::bind)

    private val viewModel: LectureViewModel by viewModel()

    fun getData() {
        viewModel.getLecture()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipe.setOnRefreshListener {
            viewModel.getLecture()
        }

        binding.rv.layoutManager = LinearLayoutManager(context)

        binding.rv.addItemDecoration(
            RecyclerLinearDivider(
                dp(15), 0
            )
        )
        binding.rv.updatePadding(top = dp(15))

        val lectureAdapter = LectureEntryAdapter { data -> H5Activity.launch(context, data?.lectureUrl) }
        // status 3 is the one submitted after a failed load; tapping it retries
        val statusAdapter = StatusAdapter {
            if (it == 3) viewModel.getLecture()
        }
        // ConcatAdapter puts the status row after all lecture rows in one list.
        binding.rv.adapter = ConcatAdapter(lectureAdapter, statusAdapter)
        // The list shows status 4 until the first result or failure arrives.
        statusAdapter.submit(4)

        // onResume also calls getData, so the first display requests twice.
        getData()

        viewModel.lectureObserver.observe(viewLifecycleOwner) { rep ->
            binding.swipe.finishRefresh()
            rep.onResult {
                lectureAdapter.submitList(it)
                // Example: an empty result shows no entries and status 2, while three entries give
                // status 1.
                if (it.isEmpty()) {
                    statusAdapter.submit(2)
                } else {
                    statusAdapter.submit(1)
                }
            }
            // The failure path changes only the status row, so entries from an earlier success
            // stay visible.
            rep.onFailure { _, _ ->
                statusAdapter.submit(3)
            }
        }
    }
}
