/*
 * Fetches the purchased online albums from ApiRepository in viewModelScope and exposes them
 * read-only on albumData.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

/**
 * 已购线上课程ViewModel: every load posts its result, a thrown failure as a failed ApiResult.
 */
class PurchasedOnlineViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _albumData = MutableLiveData<ApiResult<List<AlbumData>>>()
    val albumData: LiveData<ApiResult<List<AlbumData>>> get() = _albumData

    fun getAlbumData() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _albumData.postValue(ApiResult(e.message))
        }) {
            // postValue sets the value from the coroutine without switching threads. When calls
            // overlap, each one posts its result, and the last to finish stays.
            _albumData.postValue(repository.purchasedOnlineRecord())
        }
    }
}
