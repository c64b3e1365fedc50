/*
 * Holds a Pager of TrainCourse pages backed by ApiRepository.getTrainData and exposes it as
 * LiveData. refreshPagingParam must run before getCourse, which returns null until a Pager exists.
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

class TrainViewModel(private val repository: ApiRepository) : ViewModel() {

    private var _paging: Pager<Int, TrainCourse>? = null


    fun getCourse(): LiveData<PagingData<TrainCourse>>? {
        val pager = _paging ?: return null

        // Each call builds a new cachedIn flow in viewModelScope and a new LiveData, so every
        // observer of a separate call triggers its own loading.
        return pager.flow.cachedIn(viewModelScope).asLiveData(viewModelScope.coroutineContext)
    }

    fun refreshPagingParam() {
        _paging = Pager(PagingConfig(pageSize = 10, prefetchDistance = 2)) {
            TrainPagingSource { page, pageSize ->
                repository.getTrainData(page, pageSize)
            }
        }
    }
}
