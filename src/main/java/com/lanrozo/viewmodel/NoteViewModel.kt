/*
 * Runs three independent note requests: adding, deleting and loading the notes of one album. Each
 * request has its own LiveData stream and its own error handler. A failure in one request
 * therefore only shows up on that request's stream. Each handler posts a message-only ApiResult
 * when its coroutine throws.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.Note
import com.lanrozo.bean.NoteByCourse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NoteViewModel(private val repository: ApiRepository) : ViewModel() {

    fun addNote(courseId: String, note: String) {
        viewModelScope.launch(AddNoteErrorHandler(this)) {
            repository.addNote(courseId, note).also {
                _addResult.postValue(it)
            }
        }
    }

    /**
     * This works like NoteDeleteViewModel.delNote, but ext holds the noteId string rather than the
     * Note object.
     */
    fun delNote(noteId: String) {
        viewModelScope.launch(DeleteNoteErrorHandler(this)) {
            repository.deleteNote(noteId).also {
                it.ext = noteId
                _delResult.postValue(it)
            }
        }
    }

    /**
     * albumId is passed straight to the repository, and the list of notes grouped by course
     * arrives on targetResult.
     */
    fun getTargetNote(albumId: String) {
        viewModelScope.launch(TargetNoteErrorHandler(this)) {
            _targetResult.postValue(repository.getTargetNote(albumId))
        }
    }

    private val _addResult = MutableLiveData<ApiResult<Note>>()
    /**
     * The stream is typed ApiResult<*> so that success results and the handler's ApiResult<Note>
     * can share it.
     */
    private val _delResult = MutableLiveData<ApiResult<*>>()
    private val _targetResult = MutableLiveData<ApiResult<List<NoteByCourse>>>()

    val addResult: LiveData<ApiResult<Note>>
        get() = _addResult

    val delResult: LiveData<ApiResult<*>>
        get() = _delResult

    val targetResult: LiveData<ApiResult<List<NoteByCourse>>>
        get() = _targetResult


    class AddNoteErrorHandler(private val model: NoteViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Observers of addResult get this in place of a Note result when the add request
            // throws.
            model._addResult.postValue(ApiResult<Note>("提交失败"))
        }
    }

    class DeleteNoteErrorHandler(private val model: NoteViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // There is no ext here, so a failed delete cannot be matched to its noteId.
            model._delResult.postValue(ApiResult<Note>("删除失败"))
        }
    }

    class TargetNoteErrorHandler(private val model: NoteViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // An empty message is posted so that observers still get a result when loading throws.
            model._targetResult.postValue(ApiResult(""))
        }
    }
}
