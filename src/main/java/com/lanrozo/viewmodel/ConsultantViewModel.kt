/*
 * Supplies consultants as paged LiveData with 10 items per page. refreshPagingParam must build the
 * Pager before getConsultant can return anything but null.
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
import com.lanrozo.bean.Consultant
import unnamed.ApiRepository

class ConsultantViewModel(private val repository: ApiRepository) : ViewModel() {
    companion object {
        const val pageSize: Int = 10
        const val prefetch: Int = 2
    }

    private var _paging: Pager<Int, Consultant>? = null

    fun getConsultant(): LiveData<PagingData<Consultant>>? {
        // Returns null until refreshPagingParam runs, and each call wraps the flow in a new
        // cachedIn.
        return _paging?.flow?.cachedIn(viewModelScope)?.asLiveData(viewModelScope.coroutineContext)
    }

    fun refreshPagingParam() {
        _paging = Pager(
            PagingConfig(pageSize = pageSize, prefetchDistance = prefetch)
        ) {
            // Paging calls this factory for each new source, passing the page number and the fixed
            // page size of 10.
            CommonPagingSource { repository.getConsultantData(it, pageSize) }
        }
    }
}
