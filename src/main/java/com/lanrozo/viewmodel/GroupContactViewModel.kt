/*
 * Loads user data for a userTel and joins a group, each request in its own viewModelScope
 * coroutine. Outcomes reach observers through two read-only LiveData views over private mutable
 * fields. Failures go to per-request exception handlers, which post an ApiResult with an error
 * message into the same stream, so observers see success and failure on one channel.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.UserData
import com.lanrozo.bean.group.GroupMember
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.ApiRepository

class GroupContactViewModel(private val repository: ApiRepository) : ViewModel() {
    /**
     * Written only via postValue, from the coroutine or its handler, so off-main-thread writes are
     * allowed. If two values post before the main thread runs, observers see only the last.
     */
    private val _userResult = MutableLiveData<ApiResult<UserData>>()
    val userResult: LiveData<ApiResult<UserData>>
        get() = _userResult

    private val _joinsResult = MutableLiveData<ApiResult<GroupMember>>()
    val joinsResult: LiveData<ApiResult<GroupMember>>
        get() = _joinsResult

    fun getUserData(userTel: String) {
        // The handler in the launch context catches whatever the repository call throws, because a
        // coroutine launched directly in viewModelScope is a root coroutine. Cancellation when the
        // view model clears is not passed to it.
        viewModelScope.launch(UserDataErrorHandler(this)) {
            _userResult.postValue(repository.getUserInfo(userTel))
        }
    }

    fun groupJoin(groupId: Int, tel: String) {
        viewModelScope.launch(JoinErrorHandler(this)) {
            _joinsResult.postValue(repository.joinGroup(groupId, tel))
        }
    }

    /**
     * 用户信息加载错误处理类
     */
    class UserDataErrorHandler(private val model: GroupContactViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // 异常处理函数，用户信息加载异常处理操作
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // An HTTP error status: the message is the response's error body read as text, or null
            // when there is no response or body.
            if (exception is HttpException) {
                model._userResult.postValue(
                        ApiResult(
                                msg = exception.response()?.errorBody()?.string()
                        )
                )
            } else {
                // Any other failure uses the exception's own message, which may be null.
                model._userResult.postValue(
                        ApiResult(
                                msg = exception.message
                        )
                )
            }
        }
    }

    /**
     * 群组加入错误处理类
     */
    class JoinErrorHandler(private val model: GroupContactViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // 异常处理函数，群组加入异常处理操作
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Same handling as UserDataErrorHandler, but the result goes to joinsResult.
            if (exception is HttpException) {
                model._joinsResult.postValue(
                        ApiResult(
                                msg = exception.response()?.errorBody()?.string()
                        )
                )
            } else {
                model._joinsResult.postValue(
                        ApiResult(
                                msg = exception.message
                        )
                )
            }
        }
    }
}
