/*
 * Shows a paged teaching-history list inside the reused interpreter-booking layout, with that
 * layout's toolbar hidden. onViewCreated binds the view and calls initRecyclerView. That method
 * places the paging adapter ahead of a status adapter, and its load-state listener stops the swipe
 * animation and switches the list's layout and status row. Loading starts by calling getData
 * before the view model's paged LiveData is observed and fed to the adapter. Every method reads
 * the shared binding, which is cleared in onDestroyView.
 */
package com.lanrozo.ui.interperBook.fragment

import android.os.Bundle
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
import com.lanrozo.R
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.ActivityInterperBookBinding
import com.lanrozo.ui.interperBook.InterperBookDetailsActivity
import com.lanrozo.ui.interperBook.Adapter.BookHistoryAdapter
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import unnamed.ViewConstants

/**
 *    执教历史
 */
class TeachHistoryFragment : Fragment(R.layout.activity_interper_book) {
    private var binding: ActivityInterperBookBinding? = null
    /**
     * Set true on the first empty successful load and reset to false by an error that leaves the
     * list empty.
     */
    private var flag = false

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return TeachHistoryFragment()
        }
    }

    /**
     * Resolved through Koin on first access, with this fragment as the view model owner.
     */
    private val viewModel: InterperBookModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<InterperBookModel>(
            null,
            { ViewModelOwner.from(this, this) },
            null
        ) as InterperBookModel
    }

    private val mAdapter by lazy {
        // Tapping an item opens the details screen, passing the item's interpretId as a string.
        BookHistoryAdapter {
            InterperBookDetailsActivity.launch(context, it.interpretId.toString())
        }
    }

    private fun initRecyclerView() {
        // 观察状态变化，处理通用UI
        val commonAdapter = StatusAdapter { mAdapter.refresh() }
        // The status adapter comes after the paging adapter, so its row renders below any items.
        binding?.rv?.apply {
            layoutManager = LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(RecyclerLinearDivider(dp(15), 0))
            adapter = ConcatAdapter(
                mAdapter,
                commonAdapter
            )
        }
        // Pull-to-refresh reloads the pager from its first page.
        binding?.swipe?.setOnRefreshListener { mAdapter.refresh() }
        //增加一个加载结果的监听器
        mAdapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Error, is LoadState.NotLoading -> {
                    // Both errors and finished loads end the swipe animation; a refresh still
                    // loading leaves it running.
                    binding?.swipe?.apply {
                        if (isRefreshing) {
                            this.finishRefresh()
                        }
                    }
                }
                else -> Unit
            }
            when (loadStates.refresh) {
                is LoadState.Error -> {
                    // A failed refresh only shows status 3 when nothing is listed, so items from
                    // an earlier load stay visible.
                    if (mAdapter.itemCount == 0) {
                        commonAdapter.submit(3)
                        flag = false
                    }
                }

                is LoadState.NotLoading -> {
                    // Empty results use the full-size layout with status 2; any items switch to
                    // the margin layout with status 1.
                    if (mAdapter.itemCount == 0 && !flag) {
                        displayLayout(1)
                        commonAdapter.submit(2)
                        flag = true
                    } else if (mAdapter.itemCount == 0) {
                        displayLayout(1)
                        commonAdapter.submit(2)
                    } else {
                        displayLayout(0)
                        commonAdapter.submit(1)
                    }
                }
                else -> Unit
            }

        }
        //显示loading通用UI
        commonAdapter.submit(4)
        // The loading state is set before data arrives, and getData runs before observing so the
        // view model's paging parameters are set first.
        displayLayout(1)
        getData()
        viewModel.getCourseHistory()?.observe(viewLifecycleOwner) {
            // submitData suspends, so it runs in a coroutine tied to the fragment lifecycle.
            lifecycleScope.launchWhenCreated {
                mAdapter.submitData(it)
                binding?.rv?.requestLayout()
            }
        }
    }

    fun displayLayout(i: Int) {
        // With 1, plain match_parent params with no margins are used; any other value gives
        // RelativeLayout params with wrap_content height and 12, 15 and 12 dp margins on the left,
        // top and right.
        if (i == 1) {
            val layoutParams =
                ViewGroup.LayoutParams(
                    ViewConstants.matchParent(), ViewConstants.matchParent()
                )
            binding?.rv?.layoutParams = layoutParams
        } else {
            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewConstants.matchParent(), ViewConstants.wrapContent()
                )
            layoutParams.setMargins(dp(12), dp(15), dp(12), 0)
            binding?.rv?.layoutParams = layoutParams
        }
    }

    fun getData() {
        viewModel.getRefreshPagingParamTeachHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated from the layout id given to the Fragment constructor.
        binding = ActivityInterperBookBinding.bind(view)
        binding?.toolBar?.visibility = View.GONE
        initRecyclerView()
    }
}
