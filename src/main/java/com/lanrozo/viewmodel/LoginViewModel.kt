/*
 * Fetches user and login data through the repository and publishes each outcome as LiveData. Each
 * call starts its own coroutine with a matching exception handler, so a failure reaches the same
 * observers as an ApiResult built from the exception's message.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.LoginParam
import com.lanrozo.bean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Written by both the success path and LoginUserErrorHandler; postValue accepts writes from
     * any thread.
     */
    private val _userData = MutableLiveData<ApiResult<UserData>>()
    val userData: LiveData<ApiResult<UserData>> get() = _userData

    private val _codeResult = MutableLiveData<ApiResult<*>>()
    val codeResult: LiveData<ApiResult<*>> get() = _codeResult

    fun login(loginParam: LoginParam) {
        // Clearing the ViewModel cancels viewModelScope, which drops a pending request; that
        // cancellation never reaches the handler.
        viewModelScope.launch(LoginUserErrorHandler(this)) {
            _userData.postValue(repository.login(loginParam))
        }
    }

    fun sendCode(phoneStr: String, type: String) {
        viewModelScope.launch(SendCodeErrorHandler(this)) {
            _codeResult.postValue(repository.sendCaptcha(phoneStr, type))
        }
    }

    /**
     * The CoroutineExceptionHandler key lets launch use this element for uncaught failures; as a
     * nested class it can reach the private _userData.
     */
    private class LoginUserErrorHandler(private val viewModel: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel._userData.postValue(ApiResult(exception.message))
        }
    }

    private class SendCodeErrorHandler(private val viewModel: LoginViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // exception.message may be null, so observers can get a failure result with no text.
            viewModel._codeResult.postValue(ApiResult<Any>(exception.message))
        }
    }
}
