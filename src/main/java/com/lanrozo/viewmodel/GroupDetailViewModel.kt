/*
 * Holds one group's detail and sends dismiss and edit requests for it. getGroupDetail must succeed
 * first, because groupDismiss, groupEdit and isLeader all read the group id or leader from the
 * last loaded result. Each request posts its repository result to its own LiveData. The nested
 * handlers only log failures, so a failed request leaves its LiveData unchanged.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.UserData
import com.lanrozo.bean.group.Group
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import unnamed.AppLogger
import unnamed.UserPrefs

class GroupDetailViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Read once when the view model is created; later changes to UserPrefs are not seen here.
     */
    private val userData: UserData? = UserPrefs.userInfo

    private val _dismissResult = MutableLiveData<ApiResult<*>>()
    val dismissResult: LiveData<ApiResult<*>>
        get() = _dismissResult

    private val _editResult = MutableLiveData<ApiResult<*>>()
    val editResult: LiveData<ApiResult<*>>
        get() = _editResult

    private val _groupData = MutableLiveData<ApiResult<Group>>()
    val groupData: LiveData<ApiResult<Group>>
        get() = _groupData

    var mContentModified = false

    fun getGroupDetail(groupId: Int) {
        viewModelScope.launch(GroupDetailLoadErrorHandler()) {
            _groupData.postValue(repository.getGroupDetail(groupId))
        }
    }

    fun getUserData() = userData

    fun groupDismiss() {
        // groupData.value holds a result only after a posted load has been dispatched on the main
        // thread. Before that, or when the load returned no result, this does nothing and posts
        // nothing.
        groupData.value?.result?.run {
            val groupId = this.groupId
            viewModelScope.launch(GroupDismissErrorHandler()) {
                _dismissResult.postValue(repository.quitGroup(groupId))
            }
        }
    }

    /**
     * A null name or avatar is passed to editGroup unchanged.
     */
    fun groupEdit(
            name: String? = null,
            avatar: String? = null
    ) {
        groupData.value?.result?.run {
            val groupId = this.groupId
            viewModelScope.launch(GroupEditErrorHandler()) {
                _editResult.postValue(repository.editGroup(groupId, name, avatar))
            }
        }
    }

    /**
     * With no loaded group, the leader id falls back to the string "undefined", so the result
     * depends on the stored userId matching that string. With no stored user, the right side is
     * null, which never equals the non-null left side, so the result is false.
     */
    val isLeader: Boolean
        get() = (groupData.value?.result?.groupLeaderId
                ?: "undefined") == userData?.userId

    /**
     * 群组详情加载错误处理类
     */
    class GroupDetailLoadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        /**
         * 异常处理函数，群组详情加载异常处理操作
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only logs; no failed ApiResult is posted, so observers of groupData receive nothing
            // on failure.
            AppLogger.d(exception.message)
        }
    }

    /**
     * 群组解散错误处理类
     */
    class GroupDismissErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {

        /**
         * 异常处理函数，群组解散异常处理操作
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.d(exception.message)
        }
    }

    /**
     * 群组编辑错误处理类
     */
    class GroupEditErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.d(exception.message)
        }
    }
}
