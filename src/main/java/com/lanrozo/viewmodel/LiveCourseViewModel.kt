/*
 * Loads live columns through ApiRepository on viewModelScope and exposes them as read-only
 * LiveData. getLive fills the single-column stream and getLiveList fills the list stream. Each
 * launch carries its own error handler, which posts an ApiResult with the exception message to the
 * same stream, so observers get either the repository result or an error result.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.LiveColumnData
import kotlinx.coroutines.launch
import unnamed.ApiRepository

@Suppress("MemberVisibilityCanBePrivate")
class LiveCourseViewModel(private val repository: ApiRepository) : ViewModel() {
    /**
     * Internal so the error handlers in this package can post into it.
     */
    internal val _livesObserver = MutableLiveData<ApiResult<List<LiveColumnData>?>>()
    internal val _liveItemObserver = MutableLiveData<ApiResult<LiveColumnData?>>()

    val livesObserver: LiveData<ApiResult<List<LiveColumnData>?>> = _livesObserver
    val liveItemObserver: LiveData<ApiResult<LiveColumnData?>> = _liveItemObserver

    fun getLive(columnId: Int) {
        viewModelScope.launch(LiveCourseErrorHandler(this)) {
            _liveItemObserver.postValue(repository.getLiveColumn(columnId))
        }
    }

    fun getLiveList() {
        viewModelScope.launch(LiveListErrorHandler(this)) {
            _livesObserver.postValue(repository.getLiveList())
        }
    }
}
