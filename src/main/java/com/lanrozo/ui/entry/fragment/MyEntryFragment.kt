/*
 * Shows a paged entry list for the "status" fragment argument, with a StatusAdapter row after it
 * that reflects load state. Swipe refresh and the status row's callback both call
 * mAdapter.refresh, and a load-state listener turns each refresh result into a submit code. The
 * status reaches the view model before getCourse is observed.
 */
package com.lanrozo.ui.entry.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp as toPx
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentMyEntryBinding
import com.lanrozo.ui.entry.adapter.MyEntryAdapter
import com.lanrozo.ui.entry.viewmodel.EntryViewModel
import com.lanrozo.ui.main.H5Activity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEntryFragment : Fragment(R.layout.fragment_my_entry) {

	private val binding by viewBinding(FragmentMyEntryBinding::bind)
	private val viewModel: EntryViewModel by viewModel()
	private var flag: Boolean = false

	private val mAdapter: MyEntryAdapter by lazy {
		MyEntryAdapter {
			// Tapping an item opens its applyOrderUrl in H5Activity.
			H5Activity.launch(context, it.applyOrderUrl)
		}
	}

	private var status: String = ""

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val stateAdapter = StatusAdapter {
			mAdapter.refresh()
		}

		binding.rv.run {
			layoutManager = LinearLayoutManager(context)
			setHasFixedSize(true)
			addItemDecoration(RecyclerLinearDivider(15.toPx(), 0))
			// The status row always follows the list items in the same RecyclerView.
			adapter = ConcatAdapter(mAdapter, stateAdapter)
		}

		binding.swipe.setOnRefreshListener { mAdapter.refresh() }
		mAdapter.addLoadStateListener {
			when (it.refresh) {
				is LoadState.Error -> {
					if (binding.swipe.isRefreshing) {
						binding.swipe.finishRefresh()
					}
					// Code 3 replaces the list only when nothing is loaded, so an error on refresh
					// leaves existing items visible.
					if (mAdapter.itemCount == 0) {
						stateAdapter.submit(3)
						flag = false
					}
				}
				is LoadState.NotLoading -> {
					if (binding.swipe.isRefreshing) {
						binding.swipe.finishRefresh()
					}
					if (mAdapter.itemCount == 0 && flag == false) {
						//列表为空
						stateAdapter.submit(2)
						flag = true
					} else if (mAdapter.itemCount == 0) {
						stateAdapter.submit(2)
					} else {
						//正常状态
						stateAdapter.submit(1)
					}
				}
				else -> {}
			}
		}

		// This code stays until the first refresh result reaches the listener.
		stateAdapter.submit(4)
		// A missing "status" key becomes the text "null", because toString is called on the
		// nullable result.
		status = requireArguments().getString("status").toString()
		viewModel.refreshPagingParam(status)
		viewModel.getCourse()?.observe(viewLifecycleOwner) {
			// submitData is a suspend function, so it runs in a coroutine.
			lifecycleScope.launchWhenCreated { mAdapter.submitData(it) }
		}
	}

}
