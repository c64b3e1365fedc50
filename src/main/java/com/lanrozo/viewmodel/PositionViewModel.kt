package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.CourseColumn
import com.lanrozo.bean.CourseColumnDetail
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

/**
 * The job-position zone: the catalog of columns, and the lives and albums of the chosen column.
 */
class PositionViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _catalogResult = MutableLiveData<ApiResult<List<CourseColumn>>>()
    val catalogResult: LiveData<ApiResult<List<CourseColumn>>> = _catalogResult

    private val _detailResult = MutableLiveData<ApiResult<CourseColumnDetail>>()
    val detailResult: LiveData<ApiResult<CourseColumnDetail>> = _detailResult

    /**
     * Loads the catalog. Without a catalog no detail can load, so a failure is also reported on
     * detailResult, where the screen offers its retry.
     */
    fun getList() {
        // A thrown failure goes only to detailResult, and catalogResult keeps its last value.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _detailResult.postValue(ApiResult(e.message))
        }) {
            val result = repository.getPositionList()
            _catalogResult.postValue(result)
            // A returned failure reaches both observers: the catalog observer and the retry on
            // detailResult.
            if (!result.isSuccess) _detailResult.postValue(ApiResult(result.msg))
        }
    }

    /**
     * Overlapping calls for different columns race, and the last one to finish sets detailResult.
     */
    fun getDetail(columnType: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _detailResult.postValue(ApiResult(e.message))
        }) {
            _detailResult.postValue(repository.getPositionData(columnType))
        }
    }
}
