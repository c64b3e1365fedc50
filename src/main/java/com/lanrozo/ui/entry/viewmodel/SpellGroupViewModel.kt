/*
 * Backs a paged spell-group list with deletion. refreshPagingParam builds a Pager for one lecture
 * status, and getCourse exposes that pager as cached LiveData. deleteGroupData posts each delete
 * outcome to a separate LiveData. Call refreshPagingParam before getCourse, or getCourse returns
 * null.
 */
package com.lanrozo.ui.entry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.SpellGroupEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class SpellGroupViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Stays null until refreshPagingParam runs. Each call replaces it, so LiveData taken earlier
     * from getCourse keeps the old pager.
     */
    private var _paging: Pager<Int, SpellGroupEntity>? = null
    private val _delResult = MutableLiveData<ApiResult<Any?>>()

    fun deleteGroupData(groupId: String) {
        // Any exception becomes an ApiResult carrying a fixed message, so observers still receive
        // an outcome.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _delResult.postValue(ApiResult("取消失败"))
        }
        viewModelScope.launch(exceptionHandler) {
            val result = repository.deleteGroupData(groupId)
            // Tags the result with the deleted id so observers can match it to a row.
            result.ext = groupId
            _delResult.postValue(result)
        }
    }

    fun getCourse(): LiveData<PagingData<SpellGroupEntity>>? {
        // Each call builds a new cached LiveData over the current pager.
        return _paging?.flow?.cachedIn(viewModelScope)?.asLiveData(viewModelScope.coroutineContext)
    }

    fun getDelResult(): LiveData<ApiResult<Any?>> {
        return _delResult
    }

    fun refreshPagingParam(lectureStatus: String) {
        // Page size is 10 and prefetch distance is 2. Every PagingSource the factory creates
        // queries the captured lectureStatus.
        _paging = Pager(
            config = PagingConfig(10, 2),
            pagingSourceFactory = {
                SpellGroupPagingSource { page, size ->
                    repository.getSpellGroupData(lectureStatus, page, size)
                }
            }
        )
    }
}
