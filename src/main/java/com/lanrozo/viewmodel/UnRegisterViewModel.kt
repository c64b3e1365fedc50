/*
 * Runs account calls on ApiService in viewModelScope and posts each payload to its own LiveData:
 * getSelfData fills userDataResult, delete posts the data from postAccountDeletion to
 * deleteResult, and undelete posts the data from deleteAccount to cancelDeleteResult.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.UserData
import kotlinx.coroutines.launch
import unnamed.ApiService

class UnRegisterViewModel(private val apiService: ApiService) : ViewModel() {
    private val _userDataResult = MutableLiveData<UserData>()
    val userDataResult: LiveData<UserData> = _userDataResult

    private val _deleteResult = MutableLiveData<Any?>()
    val deleteResult: LiveData<Any?> = _deleteResult

    private val _cancelDeleteResult = MutableLiveData<Any?>()
    val cancelDeleteResult: LiveData<Any?> = _cancelDeleteResult

    fun getSelfData() {
        viewModelScope.launch {
            // postValue hands the value to the main thread from any thread; only the onSuccess
            // callback posts, so any other outcome leaves the LiveData as it was and observers are
            // not notified.
            apiService.getUserBaseInfo().onSuccess { _, data ->
                _userDataResult.postValue(data)

            }
        }
    }

    fun delete() {
        viewModelScope.launch {
            val result = apiService.postAccountDeletion()
            result.onSuccess { _, data ->
                _deleteResult.postValue(data)
            }
        }
    }

    fun undelete() {
        viewModelScope.launch {
            val result = apiService.deleteAccount()
            result.onSuccess { _, data ->
                _cancelDeleteResult.postValue(data)
            }
        }
    }
}
