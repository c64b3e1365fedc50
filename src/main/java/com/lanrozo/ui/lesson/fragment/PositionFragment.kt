/*
 * Shows a two-pane browser: catalog columns on the left, and the selected column's live and album
 * items on the right. Loading starts with viewModel.getList(). Its catalog result fills the left
 * list and requests the detail for the first column. Tapping a column requests that column's
 * detail, which replaces both right-hand lists. A detail failure shows a no-network placeholder
 * whose tap restarts the whole sequence.
 */
package com.lanrozo.ui.lesson.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.AlbumAdapter
import com.lanrozo.adapter.LiveAdapter
import com.lanrozo.databinding.FragmentPositionBinding
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.ui.lesson.adapter.ColumnAdapter
import com.lanrozo.viewmodel.PositionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PlaceholderStateManager
import unnamed.onClick
import unnamed.LiveColumnLauncher

class PositionFragment : Fragment(R.layout.fragment_position) {
    private val binding: FragmentPositionBinding by viewBinding(FragmentPositionBinding::bind)
    private val viewModel by viewModel<PositionViewModel>()
    private lateinit var mStatusView: PlaceholderStateManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStatusView = PlaceholderStateManager(binding.container)
        binding.rvLeft.layoutManager = LinearLayoutManager(context)
        binding.rvRight.layoutManager = LinearLayoutManager(context)
        binding.rvRight.addItemDecoration(RecyclerLinearDivider(dp(12), 0))

        // Selection is only forwarded to the view model, and the right pane changes once
        // detailResult emits.
        val mLeftAdapter = ColumnAdapter { viewModel.getDetail(it.columnType) }
        binding.rvLeft.adapter = mLeftAdapter
        val mLiveAdapter = LiveAdapter {
            context?.let { c -> LiveColumnLauncher.openLiveColumn(c, it) }
        }
        val mAlbumAdapter = AlbumAdapter {
            VideoCourseActivity.launch(
                context, it.albumId
            )
        }
        // Both adapters feed one RecyclerView, with live items listed above album items.
        binding.rvRight.adapter = ConcatAdapter(mLiveAdapter, mAlbumAdapter)

        viewModel.catalogResult.observe(viewLifecycleOwner) {
            it.onResult {
                mLeftAdapter.submitList(it)
                // The first column is auto-selected, and an empty catalog requests no detail, so
                // the loading placeholder stays up.
                it.getOrNull(0)?.let { x -> viewModel.getDetail(x.columnType) }
            }

        }
        viewModel.detailResult.observe(viewLifecycleOwner) {
            it.onResult {
                mLiveAdapter.submitList(it.liveColumnList)
                mAlbumAdapter.submitList(it.albumList)
                // The placeholder is cleared only here, so loading spans both the catalog and the
                // detail requests.
                mStatusView.clearStates()
            }
            it.onFailure { _, _ ->
                mStatusView.showNoNet {
                    onClick {
                        // A retry reloads the catalog, not just the failed detail, and that leads
                        // again to the first column's detail.
                        mStatusView.showLoading()
                        viewModel.getList()
                    }
                }
            }
        }
        // Observers are registered before this request, so its results reach them.
        mStatusView.showLoading()
        viewModel.getList()
    }

}
