/*
 * Shows a paged list of purchased offline courses with pull-to-refresh and a status row above the
 * items. A ConcatAdapter places StatusAdapter before the paging adapter, and the paging adapter's
 * load-state listener both stops the swipe indicator and picks the status code sent to
 * StatusAdapter. The view model's paging parameters are reset before its course stream is
 * observed, and each emitted PagingData is submitted to the adapter.
 */
package com.lanrozo.ui.user

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistryOwner

import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.FragmentViewBindingProperty
import com.common.property.getValue
import com.lanrozo.R
import com.lanrozo.adapter.OfflineCoursePageAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentPurchaseRecordBinding
import com.lanrozo.ui.main.H5Activity
import com.lanrozo.viewmodel.PurchasedOfflineViewModel

import com.common.property.DialogFragmentViewBindingProperty
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OfflinePurchasedFragment : Fragment(R.layout.fragment_purchase_record) {

    /**
     * NONE skips locking, so the first access must come from a single thread; here that is the
     * main thread in onViewCreated.
     */
    private val viewModel: PurchasedOfflineViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PurchasedOfflineViewModel>(null, {
            ViewModelOwner.from(this, this as? SavedStateRegistryOwner)
        }, null)
    }

    // Dialog fragments bind through their own delegate type
    private val binding: FragmentPurchaseRecordBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragmentPurchaseRecordBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragmentPurchaseRecordBinding.bind(fragment.requireView())
        }
    }

    private val mAdapter by lazy {
        // Tapping an item opens its training URL in H5Activity.
        OfflineCoursePageAdapter {
            H5Activity.launch(context, it.trainingUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status row's callback reloads the list from the first page.
        val statusAdapter = StatusAdapter { mAdapter.refresh() }
        mAdapter.addLoadStateListener {
            // Only the refresh state is checked, so append errors leave the status unchanged. An
            // error with 0 items submits 3, while an error with items already shown keeps the
            // previous status.
            if (it.refresh is LoadState.Error) {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.finishRefresh()
                }
                if (mAdapter.itemCount == 0) {
                    statusAdapter.submit(3)
                }
            } else if (it.refresh is LoadState.NotLoading) {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.finishRefresh()
                }
                if (mAdapter.itemCount == 0) {
                    // Finished loading with 0 items submits 2; otherwise it submits 1.
                    statusAdapter.submit(2)
                } else {
                    statusAdapter.submit(1)
                }
            }
        }
        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(RecyclerLinearDivider(15.dp, 0))
            // The order keeps the status row above the course items.
            adapter = ConcatAdapter(statusAdapter, mAdapter)
        }

        binding.swipe.setOnRefreshListener {
            mAdapter.refresh()
        }

        viewModel.refreshPagingParam()
        // course is nullable; if it is null, no data is ever submitted.
        viewModel.course?.observe(viewLifecycleOwner, Observer {
            lifecycleScope.launchWhenCreated {
                // submitData suspends while it collects this PagingData, so it must run inside a
                // coroutine.
                mAdapter.submitData(it)
            }
        })
    }
}
