/*
 * Shows a paged list of offline courses in a swipe-to-refresh RecyclerView, with a status adapter
 * shown below the course rows. Each PagingData from the view model is handed to the paging
 * adapter. The adapter's load-state listener then stops the refresh spinner and picks a status
 * code. Swiping and the status adapter's callback both refresh the same paging adapter.
 */
package com.lanrozo.ui.lesson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.OfflineCoursePageAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentOfflineCourseBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.viewmodel.TrainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfflineCourseFragment : Fragment(R.layout.fragment_offline_course) {

    private val binding by viewBinding(FragmentOfflineCourseBinding::bind)

    private val viewModel: TrainViewModel by viewModel()

    private val mAdapter by lazy {
        OfflineCoursePageAdapter {
            H5Activity.launch(context, it.trainingUrl)
        }
    }

    //记录列表为空时是否已经提交过空数据状态，加载出错时重置
    private var flag = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback reloads the list by refreshing the paging adapter.
        val status = StatusAdapter { mAdapter.refresh() }

        binding.rv.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            val decoration = RecyclerLinearDivider(dp(15), 0)
            addItemDecoration(decoration)
            // ConcatAdapter puts the status rows after the course rows.
            adapter = ConcatAdapter(mAdapter, status)
        }
        binding.swipe.setOnRefreshListener { mAdapter.refresh() }
        // Only the refresh state is checked, so append and Loading states change nothing here.
        mAdapter.addLoadStateListener {
            val refresh = it.refresh
            if (refresh is LoadState.Error) {
                if (binding.swipe.isRefreshing)
                    binding.swipe.finishRefresh()
                if (mAdapter.itemCount == 0) {
                    status.submit(3)
                    flag = false
                }
            } else if (refresh is LoadState.NotLoading) {
                if (binding.swipe.isRefreshing)
                    binding.swipe.finishRefresh()
                // Once flag is set, a later empty NotLoading state submits code 1 rather than code
                // 2 again.
                if (mAdapter.itemCount == 0 && !flag) {
                    status.submit(2)
                    flag = true
                } else {
                    status.submit(1)
                }
            }
        }
        // Code 4 is shown before the first load state arrives.
        status.submit(4)
        viewModel.run {
            apply {
                refreshPagingParam()
            }
            // If getCourse returns null, nothing is observed and code 4 stays shown.
            getCourse()?.observe(viewLifecycleOwner) {
                // submitData suspends, so it runs in a coroutine tied to the fragment's lifecycle.
                lifecycleScope.launchWhenCreated {
                    mAdapter.submitData(it)
                }
            }
        }
    }

}
