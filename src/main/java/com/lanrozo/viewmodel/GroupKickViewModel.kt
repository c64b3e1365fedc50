/*
 * Removes a batch of members from a group in one viewModelScope coroutine and posts the
 * repository's list of results to kicksResult. A thrown exception is only logged, leaving
 * kicksResult untouched.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.GroupMember
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.AppLogger

class GroupKickViewModel(private val repository: ApiRepository) : ViewModel() {
    private val _kicksResult = MutableLiveData<List<ApiResult<*>>>()
    val kicksResult: LiveData<List<ApiResult<*>>>
        get() = _kicksResult

    fun groupKicks(
            groupId: Int,
            members: List<GroupMember>
    ) {
        viewModelScope.launch(GroupKickErrorHandler()) {
            // toMutableList gives the repository a new list, so the caller's list is not changed
            // by it.
            _kicksResult.postValue(repository.removeGroupMembers(groupId, members.toMutableList()))
        }
    }

    /**
     * 群组踢出错误处理类
     */
    class GroupKickErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.d(exception.message)
        }
    }
}
