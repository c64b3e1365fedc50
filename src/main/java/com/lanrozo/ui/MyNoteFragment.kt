/*
 * Shows a paged list of NoteByAlbum items with pull-to-refresh and load-more, fed by a view model
 * shared with the host activity. onViewCreated requests page pageNo and wires both swipe gestures
 * to the same getPagingNotes call, then renders each notesResult: records go to MyNoteAdapter, and
 * NoteStateAdapter, placed after it, receives a numeric state code. pageNo is the state shared by
 * the swipe callbacks and the result handlers. Delete and clear events from the view model update
 * the note adapter in place, and album clicks reach the host only if it implements
 * OnInteractListener.
 */
package com.lanrozo.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.FragmentViewBindingProperty
import com.lanrozo.R
import com.lanrozo.adapter.MyNoteAdapter
import com.lanrozo.adapter.NoteStateAdapter
import com.lanrozo.bean.NoteByAlbum
import com.lanrozo.databinding.FragmentMyNoteBinding
import com.lanrozo.viewmodel.MyNoteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.common.property.DialogFragmentViewBindingProperty

class MyNoteFragment : Fragment(R.layout.fragment_my_note) {

    /**
     * Both branches bind the layout from requireView(), so the first access must come after the
     * view is created.
     */
    private val binding by if ((this as Fragment) is DialogFragment) DialogFragmentViewBindingProperty<MyNoteFragment, FragmentMyNoteBinding> {
        FragmentMyNoteBinding.bind(requireView())
    } else FragmentViewBindingProperty<MyNoteFragment, FragmentMyNoteBinding> {
        FragmentMyNoteBinding.bind(requireView())
    }

    private val viewModel: MyNoteViewModel by sharedViewModel()
    /**
     * Page last requested; 1 marks a refresh, and the failure handler relies on it to tell refresh
     * from load-more.
     */
    var pageNo = 1

    private var onInteractListener: OnInteractListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the interface get no album clicks; the adapter callback then
        // does nothing.
        if (context is OnInteractListener) {
            onInteractListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reenterTransition = Fade().apply { startDelay = 180 }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to its host after detaching.
        onInteractListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view reloads whatever page pageNo still
        // holds.
        viewModel.getPagingNotes(pageNo)
        val noteAdapter = MyNoteAdapter { v, album ->
            onInteractListener?.onInteract(v, album)
        }
        val stateAdapter = NoteStateAdapter()
        binding.apply {
            swipe.setOnRefreshListener {
                pageNo = 1
                viewModel.getPagingNotes(pageNo)
            }
            swipe.setOnLoadMoreListener {
                // pageNo advances before the request; a failed load-more steps it back.
                viewModel.getPagingNotes(++pageNo)
            }
            rv.layoutManager = LinearLayoutManager(context)
            // The state adapter comes after the notes, so its row shows below any records.
            rv.adapter = ConcatAdapter(noteAdapter, stateAdapter)
            rv.addItemDecoration(RecyclerLinearDivider(15.dp, 0))
        }

        viewModel.notesResult.observe(viewLifecycleOwner) {
            it.onResult { data ->
                noteAdapter.submit(data.records)
                // Page 1, size 10, total 8 gives 10 >= 8, so the list is marked as having no more
                // data right after the refresh.
                if (data.current == 1) {
                    binding.swipe.finishRefresh()
                    if (data.total == 0) {
                        stateAdapter.submit(2)
                    } else stateAdapter.submit(1)
                    if (data.current * data.size >= data.total) binding.swipe.setNoMoreData(true)
                } else {
                    // Page 2, size 10, total 25 gives 20 < 25, so more loads stay allowed; page 3
                    // gives 30, which ends paging.
                    if (data.current * data.size < data.total) binding.swipe.finishLoadMore()
                    else binding.swipe.finishLoadMoreWithNoMoreData()
                }
            }
            it.onFailure { _, _ ->
                noteAdapter.submit(emptyList())
                stateAdapter.submit(3)
                if (pageNo == 1) {
                    binding.swipe.finishRefresh(false)
                } else {
                    binding.swipe.finishLoadMore(false)
                    pageNo--
                }
            }
        }

        viewModel.noteDelete.observe(viewLifecycleOwner) {
            noteAdapter.notifyReduced(it.albumId)
        }

        viewModel.noteClear.observe(viewLifecycleOwner) { album ->
            noteAdapter.notifyRemoved(album)
            // Once the last album is removed, the same state as an empty first page is shown.
            if (noteAdapter.itemCount == 0) stateAdapter.submit(2)
        }
    }

    fun interface OnInteractListener {
        fun onInteract(v: View, album: NoteByAlbum)
    }
}
