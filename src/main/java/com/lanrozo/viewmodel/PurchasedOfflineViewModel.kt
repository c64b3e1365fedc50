/*
 * Builds the paged list of purchased offline courses, which the screen observes as LiveData. A
 * TrainPagingSource asks ApiRepository.purchasedOfflineRecord for one page at a time.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanrozo.bean.TrainCourse
import unnamed.ApiRepository

/**
 * 已购线下课程ViewModel: the purchased trainings, paged like the training list.
 */
class PurchasedOfflineViewModel(private val repository: ApiRepository) : ViewModel() {

    /** Null until refreshPagingParam has run. */
    var course: LiveData<PagingData<TrainCourse>>? = null
        private set

    /**
     * Replaces course with a new LiveData, so observers of the old one must observe it again.
     */
    fun refreshPagingParam() {
        // Pages hold 10 items, and the next page loads within 2 items of the end. cachedIn keeps
        // loaded pages for the ViewModel's lifetime.
        course = Pager(PagingConfig(pageSize = 10, prefetchDistance = 2)) {
            TrainPagingSource { page, pageSize ->
                repository.purchasedOfflineRecord(page, pageSize)
            }
        }.flow.cachedIn(viewModelScope).asLiveData(viewModelScope.coroutineContext)
    }
}
