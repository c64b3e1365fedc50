/*
 * Shows one album's notes in a list. The selected album comes from the shared view model's
 * itemSelect: it feeds a header adapter, and below it each course title is followed by that
 * course's notes. The enter transition is postponed in onCreate and started only after the first
 * list submit, so the shared-element animation targets views that have been laid out. Deleting a
 * note needs a dialog confirm. A successful result then removes it from the detail adapter, calls
 * the header adapter with its album id and passes it to the shared view model.
 */
package com.lanrozo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.MyNoteAdapter
import com.lanrozo.adapter.NoteAdapterDivider
import com.lanrozo.adapter.NoteDetailAdapter
import com.lanrozo.bean.Note
import com.lanrozo.bean.NoteByAlbum
import com.lanrozo.bean.Section
import com.lanrozo.databinding.FragmentMyNoteDetailBinding
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.viewmodel.MyNoteViewModel
import com.lanrozo.viewmodel.NoteDeleteViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.ViewConstants.slideInEdge

/**
 * 专辑内笔记item
 */
class MyNoteDetailFragment : Fragment(R.layout.fragment_my_note_detail) {

    private val binding by viewBinding(FragmentMyNoteDetailBinding::bind)

    private val delViewModel by viewModel<NoteDeleteViewModel>()
    /**
     * Activity-scoped through Koin's sharedViewModel, so the selection is set elsewhere, while
     * delViewModel belongs to this fragment alone.
     */
    private val dataViewModel by sharedViewModel<MyNoteViewModel>()

    private fun deleteNote(note: Note) {
        // The dialog comes from Koin, and delNote runs only from its button listener, so
        // dismissing the dialog deletes nothing; the outcome arrives later through delResult.
        val tipDialog = get<MessageTipDialog>()
        tipDialog.setTitleText(getString(R.string.tip))
        tipDialog.setContentText("确认要删除此笔记？")
        tipDialog.setBtnText("确定删除")//按钮的提示
        tipDialog.setShowCancel(true)
        tipDialog.setOnDialogButtonClickListener {
            delViewModel.delNote(note)
        }
        tipDialog.show(childFragmentManager, "confirm")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ChangeBounds())
            addTransition(ChangeTransform())
            addTransition(ChangeImageTransform())
        }
        sharedElementEnterTransition = transition
        enterTransition = Slide().apply { slideEdge = slideInEdge() }
        // Released only inside the itemSelect observer, so if itemSelect never emits, the enter
        // transition stays postponed.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerAdapter = MyNoteAdapter()
        val detailAdapter = NoteDetailAdapter { deleteNote(it) }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@MyNoteDetailFragment.context)
            adapter = ConcatAdapter(headerAdapter, detailAdapter)
            addItemDecoration(NoteAdapterDivider())
        }
        dataViewModel.itemSelect.observe(viewLifecycleOwner) {
            // Assumes itemSelect always holds a NoteByAlbum; any other value throws
            // ClassCastException here.
            val currentData = it as NoteByAlbum
            headerAdapter.submit(mutableListOf(currentData))
            val adapterData = mutableListOf<Section<Note>>()
            // A null courseList leaves the detail list empty, and courses without notes add no
            // header. Example: course A with 2 notes and B with 0 give [header A, note, note].
            currentData.courseList?.forEach { it2 ->
                if (it2.noteList.isNotEmpty()) {
                    val headerItem = Section<Note>(true).apply { headerText = it2.courseTitle }
                    adapterData.add(headerItem)
                    it2.noteList.forEach { note ->
                        val normal = Section<Note>(false)
                        normal.data = note
                        adapterData.add(normal)
                    }
                }
            }
            detailAdapter.submit(adapterData)
            // Posting defers the start until after the just-submitted rows are laid out.
            binding.rv.post { startPostponedEnterTransition() }
        }
        delViewModel.delResult.observe(viewLifecycleOwner) {
            it.onMessage { msg ->
                ToastUtils.toast(requireContext(), msg).show()
                // Lists change only when ext carries the deleted Note; a message result without
                // one just shows the toast.
                val target = it.ext
                if (target is Note) {
                    detailAdapter.notifyRemoved(target.noteId)
                    headerAdapter.notifyReduced(target.albumId)
                    dataViewModel.onDeleteNote(target)
                }
            }
            // A null failure message falls back to a generic failure text.
            it.onFailure { _: Int, msg: String? ->
                ToastUtils.toast(requireContext(), msg ?: "操作失败").show()
            }
        }
    }
}
