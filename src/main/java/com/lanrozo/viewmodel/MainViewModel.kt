/*
 * Loads the current user and version information from the repository in viewModelScope and exposes
 * each through its own LiveData. A failed load is turned into an ApiResult from the exception's
 * message by a dedicated handler, so observers see success and failure on one stream.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.UserData
import com.lanrozo.bean.VersionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MainViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Since postValue hands values to the main thread, two quick results can collapse into only
     * the latest one being observed.
     */
    private val _userObserver = MutableLiveData<ApiResult<UserData>>()
    val userObserver: LiveData<ApiResult<UserData>> get() = _userObserver

    private val _versionObserver = MutableLiveData<ApiResult<VersionData>>()
    val versionObserver: LiveData<ApiResult<VersionData>> get() = _versionObserver

    fun getUserData() {
        // A fresh handler is attached per call, so concurrent loads each report errors
        // independently; cancellation on clear is not reported.
        viewModelScope.launch(MainUserErrorHandler(this)) {
            _userObserver.postValue(repository.getUserData())
        }
    }

    fun getVersionData() {
        viewModelScope.launch(MainVersionErrorHandler(this)) {
            _versionObserver.postValue(repository.getVersionData())
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so the launched coroutine routes uncaught
     * exceptions here rather than crashing.
     */
    private class MainUserErrorHandler(private val viewModel: MainViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel._userObserver.postValue(ApiResult(exception.message))
        }
    }

    private class MainVersionErrorHandler(private val viewModel: MainViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A null message still posts a result, just without text.
            viewModel._versionObserver.postValue(ApiResult(exception.message))
        }
    }
}
