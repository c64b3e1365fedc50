package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.Note
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NoteDeleteViewModel(private val repository: ApiRepository) : ViewModel() {

    fun delNote(note: Note) {
        viewModelScope.launch(DelNoteErrorHandler(this)) {
            repository.deleteNote(note.noteId).also {
                // ext carries the original Note, so the observer knows which note the result
                // refers to.
                it.ext = note
                _delResult.postValue(it)
            }
        }
    }

    private val _delResult = MutableLiveData<ApiResult<*>>()
    val delResult: LiveData<ApiResult<*>>
        get() = _delResult

    class DelNoteErrorHandler(private val model: NoteDeleteViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // This result has no ext, so on failure the observer cannot tell which note was meant.
            model._delResult.postValue(ApiResult<Any>("操作失败"))
        }
    }
}
