/*
 * Fetches the live-column state for a column id and the notice data. Each request runs with its
 * own exception handler, which posts failures into the matching field.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.other.Notice
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class ActionViewModel(
    private val repository: ApiRepository
) : ViewModel() {
    /**
     * Both mutable fields are public so LiveStateExceptionHandler and NoticeExceptionHandler can
     * write failure results into them.
     */
    val _noticeObserver: MutableLiveData<ApiResult<Notice>> = MutableLiveData()
    val _liveState: MutableLiveData<ApiResult<LiveColumnData>> = MutableLiveData()

    val liveState: LiveData<ApiResult<LiveColumnData>>
        get() = _liveState

    /**
     * Each call launches a separate request, and results for different column ids all land on the
     * same LiveData.
     */
    fun getLiveStatus(columnId: Int) {
        viewModelScope.launch(LiveStateExceptionHandler(this)) {
            _liveState.postValue(repository.getLiveColumn(columnId))
        }
    }

    fun getNoticeData() {
        viewModelScope.launch(NoticeExceptionHandler(this)) {
            _noticeObserver.postValue(repository.getNoticeData())
        }
    }

    val noticeObserver: LiveData<ApiResult<Notice>>
        get() = _noticeObserver
}
