/*
 * Fetches user data from the repository and publishes the outcome to userObserver.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class SplashViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _userObserver = MutableLiveData<ApiResult<UserData>>()
    val userObserver: LiveData<ApiResult<UserData>> = _userObserver

    fun getUserData() {
        // A thrown exception becomes an ApiResult built from its message, so observers receive a
        // result whether the call succeeds or fails.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _userObserver.postValue(ApiResult(e.message))

        }) {
            _userObserver.postValue(repository.getUserData())
        }
    }

}
