/*
 * Loads the book list through ApiRepository in viewModelScope and publishes the resulting
 * ApiResult on booksObserver. Each getBooks call starts another request, and observers see
 * whichever result was posted last.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.BookList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

//图书页ViewModel
class BookViewModel(private val repository: ApiRepository) : ViewModel() {
    /**
     * Only this class writes the result; screens observe the read-only booksObserver.
     */
    private val _booksObserver = MutableLiveData<ApiResult<BookList>>()
    val booksObserver: LiveData<ApiResult<BookList>>
        get() = _booksObserver

    fun getBooks() {
        // A failed request reaches booksObserver as an ApiResult holding only the message.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> _booksObserver.postValue(ApiResult(e.message)) }) {
            // postValue sets the value from the coroutine without switching threads.
            _booksObserver.postValue(repository.getBooks())
        }
    }
}
