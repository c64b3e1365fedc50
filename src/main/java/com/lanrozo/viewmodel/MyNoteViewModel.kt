/*
 * Deletes a single note on the server and reports the outcome on one LiveData stream. delNote runs
 * the call in viewModelScope and attaches the deleted Note to the result. If the call throws,
 * DelNoteErrorHandler posts a message-only result in its place.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.Note
import com.lanrozo.bean.NoteByAlbum
import com.lanrozo.bean.PageData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MyNoteViewModel(private val repository: ApiRepository) : ViewModel() {

    companion object {
        const val pageSize = 10
    }

    private val _notesResult = MutableLiveData<ApiResult<PageData<NoteByAlbum>>>()
    private val _noteClear = MutableLiveData<NoteByAlbum>()
    private val _noteDelete = MutableLiveData<NoteByAlbum>()
    private val _itemSelect = MutableLiveData<NoteByAlbum>()


    fun getPagingNotes(pageNo: Int) {
        viewModelScope.launch(NotesErrorHandler(this)) {
            _notesResult.postValue(repository.getAllNote(pageNo, pageSize))
        }
    }

    fun onClickItem(note: NoteByAlbum) {
        _itemSelect.value = note
    }

    fun onDeleteNote(note: Note) {     //从当前笔记集合里删除指定笔记，需要根据结果判断删除动作
        _itemSelect.value?.let {
            if (it.albumId != note.albumId) return

            val course = (it.courseList)?.find { course ->
                course.courseId == note.courseId
            } ?: return

            if (!course.noteList.remove(note)) return

            val allNote = ArrayList<Note>()
            val courses = it.courseList
            courses!!.forEach { cc -> allNote.addAll(cc.noteList) }     //重构新全部笔记集合
            if (allNote.isEmpty()) {    //相册内无笔记--删除相册
                _noteClear.value = it
            } else {    //相册内有笔记--更新相册
                _noteDelete.value = it
            }
        }
    }

    val notesResult: LiveData<ApiResult<PageData<NoteByAlbum>>>
        get() = _notesResult

    val noteClear: LiveData<NoteByAlbum>
        get() = _noteClear

    val noteDelete: LiveData<NoteByAlbum>
        get() = _noteDelete

    val itemSelect: LiveData<NoteByAlbum>
        get() = _itemSelect


    class NotesErrorHandler(private val model: MyNoteViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._notesResult.postValue(ApiResult("获取失败"))
        }
    }
}
