/*
 * Shows teaching videos from SelfModel in a vertical list and opens TeachPlayActivity for the
 * tapped item. It shows a no-data view when the result list is null or empty.
 */
package com.lanrozo.ui.user.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrozo.R
import com.lanrozo.base.BaseKActivity
import com.lanrozo.databinding.ActivityTeachBinding
import com.lanrozo.ui.user.adapter.TeachAdapter
import com.lanrozo.viewmodel.SelfModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setStatusBarColorDefault

class TeachActivity : BaseKActivity() {
    private var mAdapter: TeachAdapter? = null
    private var noDataView: View? = null
    /**
     * Inflated lazily on first access, which is getLayoutId.
     */
    private val binding by lazy { ActivityTeachBinding.inflate(layoutInflater) }
    private val viewModel: SelfModel by viewModel()
    override fun getLayoutId(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarColorDefault(true)
        binding.topBar.setNavigationOnClickListener { onBackPressed() }
        viewModel.getTeachVideo()
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it as its empty view.
        noDataView = layoutInflater.inflate(R.layout.layout_no_data1, binding.rvTeach?.parent as ViewGroup, false)
        viewModel.getTeachResult().observe(this) { result ->
            if (result.result?.isEmpty() != false) {
                // mAdapter is assigned only in the block below, so a result delivered before then
                // would be ignored by these safe calls.
                mAdapter?.setEmptyView(noDataView)
            } else {
                mAdapter?.setNewData(result.result)
            }
        }
        binding.rvTeach?.run {
            mAdapter = TeachAdapter().also {
                layoutManager = LinearLayoutManager(this@TeachActivity)
                adapter = it
            }
        }
        mAdapter?.setOnItemSingleClickListener {
            TeachPlayActivity.start(this, it)
        }

    }
}
