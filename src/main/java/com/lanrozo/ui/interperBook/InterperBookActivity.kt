/*
 * Shows a paged, swipe-to-refresh list of books, and tapping a book opens
 * InterperBookDetailsActivity with that book's interpretId. initView sets up the toolbar and the
 * list, then feeds the view model's paging stream into InterperBookAdapter. A StatusAdapter placed
 * after the book rows is switched by the adapter's load-state listener, together with
 * displayLayout, according to whether the latest load returned rows or failed.
 */
package com.lanrozo.ui.interperBook

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.lanrozo.adapter.InterperBookAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.base.BaseKActivity
import com.lanrozo.databinding.ActivityInterperBookBinding
import com.lanrozo.ui.interperBook.viewmodel.InterperBookModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setStatusBarColorDefault

class InterperBookActivity : BaseKActivity() {

    private val binding by lazy {
        ActivityInterperBookBinding.inflate(layoutInflater)
    }

    private val viewModel: InterperBookModel by viewModel()

    override fun getLayoutId(): View = binding.root

    /**
     * Created on first use, and the click lambda passes on only the book's interpretId.
     */
    private val mAdapter: InterperBookAdapter by lazy {
        InterperBookAdapter { book ->
            InterperBookDetailsActivity.launch(this, book.interpretId)
        }
    }

    private var flag = false

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The status row's retry callback reloads the book list through the same paging refresh
        // that a swipe triggers.
        val adapter = StatusAdapter { mAdapter.refresh() }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(RecyclerLinearDivider(15.dp, 0))
            // ConcatAdapter places the status row after all book rows, so it always sits at the
            // bottom of the list.
            this.adapter = ConcatAdapter(mAdapter, adapter)
        }
        binding.swipe.setOnRefreshListener {
            mAdapter.refresh()
        }
        // Only the refresh state is read, so append loads past the first page never change the
        // status row, and a Loading state falls into the empty branch.
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    if (binding.swipe.isRefreshing) binding.swipe.finishRefresh()
                    if (mAdapter.itemCount == 0 && !flag) {
                        displayLayout(1)
                        adapter.submit(2)
                        flag = true
                    } else if (mAdapter.itemCount == 0) {
                        displayLayout(1)
                        adapter.submit(2)
                    } else {
                        displayLayout(0)
                        adapter.submit(1)
                    }
                }
                is LoadState.Error -> {
                    if (binding.swipe.isRefreshing) binding.swipe.finishRefresh()
                    // When an error arrives while rows are already shown, those rows and the
                    // status row are left as they are; only an empty list switches the status row.
                    if (mAdapter.itemCount == 0) {
                        adapter.submit(3)
                        flag = false
                    }
                }
                else -> {
                }
            }
        }
        // Until the first load finishes, the list is full size and the status row shows its
        // initial state.
        adapter.submit(4)
        displayLayout(1)
        // Paging parameters are reset before the stream is observed, and if getCourse returns null
        // nothing is observed, so the list stays empty.
        getData()
        viewModel.getCourse()?.observe(this@InterperBookActivity, { pagingData ->
            lifecycleScope.launchWhenCreated {
                mAdapter.submitData(pagingData)
                binding.rv.requestLayout()
            }
        })
    }

    // 1: the list fills the screen (status view shown); otherwise the list gets margins
    fun displayLayout(i: Int) {
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so with rows the list wraps its
        // content inside 12dp side margins and a 15dp top margin.
        if (i == 1) {
            val mParam = ViewGroup.LayoutParams(-1, -1)
            binding.rv.layoutParams = mParam
        } else {
            val mParam = RelativeLayout.LayoutParams(-1, -2)
            mParam.setMargins(12.dp, 15.dp, 12.dp, 0)
            binding.rv.layoutParams = mParam
        }
    }

    fun getData() {
        viewModel.refreshPagingParam()
    }
}
