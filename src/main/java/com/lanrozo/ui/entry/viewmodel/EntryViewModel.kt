/*
 * Builds a pager of entry records filtered by lectureStatus. refreshPagingParam must run before
 * getCourse, otherwise getCourse returns null.
 */
package com.lanrozo.ui.entry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lanrozo.bean.EntryRecords

import unnamed.ApiRepository

class EntryViewModel(private val repository: ApiRepository) : ViewModel() {
    private var _paging: Pager<Int, EntryRecords>? = null

    /**
     * Each call creates a new cached flow and LiveData, so observe it once after each refresh.
     */
    fun getCourse(): LiveData<PagingData<EntryRecords>>? {
        return _paging?.flow?.cachedIn(viewModelScope)?.asLiveData(viewModelScope.coroutineContext)
    }

    fun refreshPagingParam(lectureStatus: String) {
        // The factory captures lectureStatus, so every invalidation requeries the same status
        // through a fresh source.
        _paging = Pager(config = PagingConfig(pageSize = 10, prefetchDistance = 2), pagingSourceFactory = {
            EntryPagingSource { page, pageSize ->
                repository.getRecordsData(lectureStatus, page, pageSize)
            }
        })
    }


}
