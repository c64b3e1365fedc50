/*
 * Loads lecture data and publishes it through lectureObserver, with LectureErrorHandler putting
 * failures into the same LiveData as an ApiResult.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.lecture.LectureEntity
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class LectureViewModel(private val repository: ApiRepository) : ViewModel() {
    internal val _lectureObserver = MutableLiveData<ApiResult<List<LectureEntity>>>()
    val lectureObserver: LiveData<ApiResult<List<LectureEntity>>> get() = _lectureObserver

    fun getLecture() {
        // Passing this view model lets the handler post the error result into _lectureObserver.
        viewModelScope.launch(LectureErrorHandler(this)) {
            _lectureObserver.postValue(repository.getLectureData())
        }
    }
}
