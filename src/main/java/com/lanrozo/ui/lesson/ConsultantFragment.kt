/*
 * Shows a paged list of consultants with a status row after the items that tracks the load state.
 * Pull-to-refresh and the status row's retry both refresh the paging adapter. Paging parameters
 * are reset first, then each PagingData from the view model's LiveData goes to the adapter.
 */
package com.lanrozo.ui.lesson

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.ConsultantPageAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentConsultantBinding
import com.lanrozo.viewmodel.ConsultantViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/** 专家咨询  */
class ConsultantFragment : Fragment(R.layout.fragment_consultant) {
    private val binding by viewBinding(FragmentConsultantBinding::bind)
    private val viewModel by viewModel<ConsultantViewModel>()
    /**
     * Set once an empty result has shown status 2, so the next empty NotLoading submits 1 instead;
     * an error on an empty list clears it.
     */
    private var flag = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusAdapter = StatusAdapter { mAdapter.refresh() }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RecyclerLinearDivider(10, 0))
            // The status adapter comes after the paged items, so its row sits at the end of the
            // list.
            adapter = ConcatAdapter(mAdapter, statusAdapter)
        }
        binding.swipe.apply {
            setOnRefreshListener { mAdapter.refresh() }
        }
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Error -> {
                    if (binding.swipe.isRefreshing) binding.swipe.finishRefresh()
                    // Status changes only when nothing is loaded, so rows already shown stay on
                    // screen after an error.
                    if (mAdapter.itemCount == 0) {
                        statusAdapter.submit(3)
                        flag = false
                    }
                }
                is LoadState.NotLoading -> {
                    if (binding.swipe.isRefreshing) binding.swipe.finishRefresh()
                    if (mAdapter.itemCount == 0 && !flag) {
                        statusAdapter.submit(2)
                        flag = true
                    } else {
                        statusAdapter.submit(1)
                    }
                }
                else -> {}
            }
        }
        // Shown before the first load state arrives.
        statusAdapter.submit(4)

        viewModel.refreshPagingParam()
        viewModel.getConsultant()?.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launchWhenCreated {
                mAdapter.submitData(data)
            }
        }
    }

    /**
     * Built on first use; a tap passes the item under "key_consultants", and no activity starts
     * while the fragment has no context.
     */
    private val mAdapter by lazy {
        ConsultantPageAdapter { data ->
            val intent = Intent(context, ConsultantDetailActivity::class.java).apply {
                putExtra("key_consultants", data)
            }
            context?.startActivity(intent)
        }
    }
}
