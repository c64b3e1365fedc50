/*
 * Shows the notes of the album loaded in the shared album view model and lets the user write and
 * delete them. The list is a ConcatAdapter that puts a single state row above the note rows. When
 * an album result arrives, its notes are requested, and the target result fills both adapters. The
 * add and delete results then patch the list in place rather than reloading it. Unsent input is
 * kept in UserPrefs.note as "albumId-text". showInput restores it, and onDestroyView clears it for
 * the current album.
 */
package com.lanrozo.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.anko.dp
import com.common.decoration.RecyclerLinearDivider
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.adapter.NoteListAdapter
import com.lanrozo.adapter.NoteStateAdapter
import com.lanrozo.bean.NoteForAdapter
import com.lanrozo.databinding.FragmentCourseNoteBinding
import com.lanrozo.dialog.BottomInputDialog
import com.lanrozo.dialog.MessageTipDialog
import com.lanrozo.viewmodel.AlbumDetailViewModel
import com.lanrozo.viewmodel.NoteViewModel
import com.umeng.analytics.MobclickAgent
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ToastUtils
import unnamed.UserPrefs
import unnamed.ViewConstants.gone
import unnamed.onClick
import unnamed.ViewConstants.visible

class NoteCourseFragment : Fragment(R.layout.fragment_course_note) {

    private val binding by viewBinding(FragmentCourseNoteBinding::bind)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the album (loadObserver) and the
     * course being played (browseObserver) come from state other screens also drive.
     */
    private val viewModel by sharedViewModel<AlbumDetailViewModel>()
    private val noteViewModel by viewModel<NoteViewModel>()

    /**
     * Both adapters are lazy fields of the fragment, so the same instances are reattached when the
     * view is recreated. Tapping the state row goes through showWarning, and the list's callback
     * passes a note id to deleteNote.
     */
    private val stateAdapter by lazy { NoteStateAdapter { showWarning() } }
    private val contentAdapter by lazy { NoteListAdapter { deleteNote(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = ConcatAdapter(stateAdapter, contentAdapter)
            rv.addItemDecoration(RecyclerLinearDivider(dp(15), 0))
            bnWrite.onClick { showInput() }
        }

        viewLifecycleOwner.run {
            // result.ext is taken as the id of the removed note. If that empties the list, the
            // state row gets the same value as an empty load.
            noteViewModel.delResult.observe(this) { result ->
                result.onMessage { message ->
                    ToastUtils.toast(requireContext(), message).show()
                    contentAdapter.delNote(result.ext as? String)
                    if (contentAdapter.itemCount == 0) {
                        stateAdapter.submit(2)
                    }
                }
            }
            noteViewModel.addResult.observe(this) { result ->
                result.onSuccess { message, data ->
                    ToastUtils.toast(requireContext(), message ?: "发布成功").show()
                    // When the first note lands on an empty or failed list, the state row switches
                    // back to the content value and the write button reappears.
                    if (stateAdapter.isAbnormal()) {
                        stateAdapter.submit(1)
                        binding.bnWrite.visibility = visible()
                    }
                    // The course title comes from the course currently browsed, so it is null if
                    // nothing is playing.
                    contentAdapter.addNote(data, viewModel.browseObserver.value?.courseTitle)
                    // Posting defers the scroll until after the inserted row has been laid out.
                    binding.rv.post { binding.scrollToTop() }
                }
                result.onFailure { _, message ->
                    ToastUtils.show(requireContext(), message ?: "发布失败")
                }
            }
            noteViewModel.targetResult.observe(this) { result ->
                result.onResult {
                    when {
                        // With no notes the write button is hidden, so the only way to open the
                        // input is tapping the state row, which checks access first.
                        it.isEmpty() -> {
                            binding.bnWrite.visibility = gone()
                            contentAdapter.addNotes(emptyList())
                            stateAdapter.submit(2)
                        }
                        else -> {
                            // The button is only ever made visible here, and only when the album
                            // grants access. Otherwise it keeps its current visibility.
                            viewModel.loadObserver.value?.result?.let { album ->
                                if (album.accessPermission)
                                    binding.bnWrite.visibility = visible()
                            }
                            stateAdapter.submit(1)
                            // Each course's notes become rows tagged with that course's title, in
                            // course order. For example, courses with 2 and 3 notes give 5 rows,
                            // with the first course's two rows first.
                            it.asSequence()
                                .map { course -> course.noteList.map { note -> NoteForAdapter(course.courseTitle, note) } }
                                .toList()
                                .flatten()
                                .also(contentAdapter::addNotes)
                        }
                    }
                }
                result.onFailure { _, _ ->
                    stateAdapter.submit(3)
                }
            }
            // Every new album result triggers a fresh note request for that album id.
            viewModel.loadObserver.observe(this) { result ->
                result.onResult {
                    noteViewModel.getTargetNote(it.albumId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached draft is stored as "albumId-text"; drop it if it belongs to this album
        val currentAlbumId = viewModel.loadObserver.value?.result?.albumId
        // Only the first piece is compared, so dashes inside the text do not matter. For example,
        // "a1-to-do" yields "a1".
        val cache = UserPrefs.note?.split("-")
        if (cache?.isNotEmpty() == true && cache[0] == currentAlbumId) {
            UserPrefs.note = null
        }
    }

    private fun showWarning() {
        // Nothing happens until an album has loaded.
        val album = viewModel.loadObserver.value?.result ?: return
        if (!album.accessPermission) {
            get<MessageTipDialog>().run {
                setTitleText(this@NoteCourseFragment.getString(R.string.tip))
                // The tip text differs when albumType is 6.
                setContentText(if (album.albumType == 6) "加入中层班后可写笔记" else "购买单课或开通大年卡后可写笔记")
                setBtnText("我知道了")
                show(this@NoteCourseFragment.childFragmentManager, "tip")
            }
            return
        }
        showInput()
    }

    private fun showInput() {
        val album = viewModel.loadObserver.value?.result
        val currentAlbumId = album?.albumId
        // limit = 2 keeps dashes in the draft text, so "a1-to-do" splits into "a1" and "to-do".
        val cache = UserPrefs.note?.split("-", limit = 2)
        get<BottomInputDialog>().apply {
            // A saved draft is restored only when its album prefix matches the current album; the
            // text is everything after the first "-".
            if (cache?.isNotEmpty() == true && cache[0] == currentAlbumId) {
                // A cache with no dash yields null text here.
                arguments = bundleOf("param_arg_text" to cache.getOrNull(1))
            }
            setOnEditPublishedListener { content ->
                val currentCourseId = viewModel.browseObserver.value?.courseId
                if (currentCourseId != null) {
                    noteViewModel.addNote(currentCourseId, content)
                    MobclickAgent.onEvent(this@NoteCourseFragment.context, "noteBrowse")
                } else {
                    ToastUtils.toast(this@NoteCourseFragment.requireContext(), "请先选择对应课程播放").show()
                }
            }
            // The text is saved under the album id captured when the dialog opened. Nothing is
            // saved if no album was loaded.
            setOnEditAfterDismissListener {
                if (currentAlbumId != null) {
                    UserPrefs.note = "$currentAlbumId-$it"
                }
            }
            show(this@NoteCourseFragment.childFragmentManager, "note")
        }
    }

    private fun deleteNote(id: String) {
        get<MessageTipDialog>().run {
            setTitleText(this@NoteCourseFragment.getString(R.string.tip))
            setContentText("确认要删除此笔记？")
            setBtnText("确定删除")
            setShowCancel(true)
            // The delete request is sent only after confirmation, and its outcome arrives through
            // delResult above.
            setOnDialogButtonClickListener { noteViewModel.delNote(id) }
            show(this@NoteCourseFragment.childFragmentManager, "confirm")
        }
    }

    private fun FragmentCourseNoteBinding.scrollToTop() {
        rv.smoothScrollToPosition(0)
    }
}
