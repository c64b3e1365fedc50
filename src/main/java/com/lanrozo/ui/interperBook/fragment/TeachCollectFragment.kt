/*
 * Shows a paged list of collected items in a RecyclerView, with a status row after the items and
 * pull-to-refresh. initView hides the toolbar and then wires everything in initRecyclerView. Data
 * flows from the view model's getCourse LiveData into the paging adapter. The adapter's refresh
 * state then drives the swipe indicator, the status row's code and the list's layout params
 * through displayLayout.
 */
package com.lanrozo.ui.interperBook.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.InterperBookAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.base.BaseKFragment
import com.lanrozo.databinding.ActivityInterperBookBinding
import com.lanrozo.ui.interperBook.InterperBookDetailsActivity
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeachCollectFragment : BaseKFragment() {
    private val binding by viewBinding(ActivityInterperBookBinding::bind)
    private val viewModel by viewModel<InterperBookModel>()
    /**
     * Built lazily so the click lambda can use the fragment's context; tapping an item opens
     * InterperBookDetailsActivity with that item's interpretId.
     */
    private val mAdapter by lazy {
        InterperBookAdapter {
            InterperBookDetailsActivity.launch(context, it.interpretId)
        }
    }

    /**
     * Set true on the first empty NotLoading refresh and cleared when a refresh fails with no
     * items; both empty branches below submit the same status and layout.
     */
    private var flag = false

    private fun initRecyclerView() {
        // Status row adapter; its callback retries by refreshing the paging adapter.
        val adapter = StatusAdapter { mAdapter.refresh() }
        binding.rv.run {
            layoutManager = LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(RecyclerLinearDivider(dp(15), 0))
            // ConcatAdapter places the status row after all paged items, so it shows as a footer
            // or alone when the list is empty.
            this.adapter = ConcatAdapter(mAdapter, adapter)
        }
        binding.swipe.setOnRefreshListener {
            mAdapter.refresh()
        }
        // Only the refresh state is checked, so append or prepend errors leave the status row
        // unchanged.
        mAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Error) {
                if (binding.swipe.isRefreshing)
                    binding.swipe.finishRefresh()
                // A failed refresh swaps the status only when no items are shown, so earlier items
                // stay visible.
                if (mAdapter.itemCount == 0) {
                    adapter.submit(3)
                    flag = false
                }
            } else if (loadState.refresh is LoadState.NotLoading) {
                if (binding.swipe.isRefreshing)
                    binding.swipe.finishRefresh()
                when {
                    mAdapter.itemCount == 0 && !flag -> {
                        displayLayout(1)
                        adapter.submit(2)
                        flag = true
                    }
                    mAdapter.itemCount == 0 -> {
                        displayLayout(1)
                        adapter.submit(2)
                    }
                    else -> {
                        displayLayout(0)
                        adapter.submit(1)
                    }
                }
            }
        }
        // The initial status code and full-size layout are shown before any load state arrives.
        adapter.submit(4)
        displayLayout(1)
        // Prepares the collect paging request before getCourse is observed; if getCourse returns
        // null, nothing is observed and the list stays empty.
        getData()
        viewModel.getCourse()?.observe(this) { list ->
            lifecycleScope.launchWhenCreated {
                mAdapter.submitData(list)
                binding.rv.requestLayout()
            }
        }
    }

    /**
     * 更改布局
     */
    fun displayLayout(mode: Int) {
        // Mode 1 fills the parent for the empty or status view; any other value wraps the list
        // height inside RelativeLayout margins.
        if (mode == 1) {
            binding.rv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            binding.rv.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(dp(12), dp(15), dp(12), 0)
            }
        }
    }

    fun getData() {
        viewModel.getRefreshPagingParamCollect()
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return TeachCollectFragment()
        }
    }

    override fun initView() {
        // The layout shared with the activity includes a toolbar, which is hidden in this
        // fragment.
        binding.toolBar.visibility = View.GONE
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_interper_book
    }
}
