/*
 * Lists the user's purchased online albums in a swipe-to-refresh list, followed by a status row,
 * and opens each album in a video or audio screen. The initial load, the swipe gesture and the
 * status row's retry callback all call viewModel.getAlbumData. The result comes back through the
 * albumData LiveData observed here. The observer ends the refresh, fills the album list and sets
 * the status row's state.
 */
package com.lanrozo.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp as dpToPx
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.AlbumAdapter
import com.lanrozo.adapter.StatusAdapter
import com.lanrozo.databinding.FragmentPurchaseRecordBinding
import com.lanrozo.ui.lesson.activity.AudioBrowseActivity
import com.lanrozo.ui.lesson.activity.VideoCourseActivity
import com.lanrozo.viewmodel.PurchasedOnlineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnlinePurchasedFragment : Fragment(R.layout.fragment_purchase_record) {
    private val binding by viewBinding(FragmentPurchaseRecordBinding::bind)
    private val viewModel: PurchasedOnlineViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setOnRefreshListener {
            viewModel.getAlbumData()
        }

        // Albums with albumMediaType 0 open VideoCourseActivity; any other value opens
        // AudioBrowseActivity with the id in the "albumId" extra.
        val albumAdapter = AlbumAdapter {
            if (it.albumMediaType == 0) {
                VideoCourseActivity.launch(requireContext(), it.albumId)
            } else {
                val intent = Intent(context, AudioBrowseActivity::class.java)
                intent.putExtra("albumId", it.albumId)
                startActivity(intent)
            }


        }

        // The status row's callback reloads the same data that a swipe does.
        val statusAdapter = StatusAdapter {
            viewModel.getAlbumData()
        }

        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(RecyclerLinearDivider(dpToPx(20), 0))
            // ConcatAdapter shows the status adapter's rows after all album rows, in one list.
            adapter = ConcatAdapter(albumAdapter, statusAdapter)
        }

        viewModel.albumData.observe(viewLifecycleOwner) {
            // Ends the swipe animation on every result, whether it succeeded or failed.
            binding.swipe.finishRefresh()
            it.onSuccess { _, data ->
                albumAdapter.submitList(data)
                // A null or empty list submits state 2 to the status row; any other list submits
                // state 1.
                if (data.isNullOrEmpty()) {
                    statusAdapter.submit(2)
                } else {
                    statusAdapter.submit(1)
                }
            }
            it.onFailure { _, _ ->
                val list = albumAdapter.currentList
                // State 3 is shown only when nothing is listed yet, so albums from an earlier
                // success stay on screen after a failed reload.
                if (list.isNullOrEmpty()) {
                    //加载失败
                    statusAdapter.submit(3)
                }
            }
        }


        // Starts the first load only after the observer is registered, so its result reaches the
        // list.
        viewModel.getAlbumData()
    }


}
