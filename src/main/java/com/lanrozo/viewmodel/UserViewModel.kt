/*
 * Loads the agent-application state from ApiRepository into applyState.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.user.ApplyForAgentResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class UserViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _applyState = MutableLiveData<ApiResult<ApplyForAgentResult>>()
    val applyState: LiveData<ApiResult<ApplyForAgentResult>> = _applyState


    fun getApplyState() {
        // If applyAgentState throws, this handler posts ApiResult(null) instead, so observers get
        // a value either way and the exception does not escape the coroutine.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _applyState.postValue(ApiResult(null))
        }) {
            _applyState.postValue(repository.applyAgentState())
        }
    }
}
