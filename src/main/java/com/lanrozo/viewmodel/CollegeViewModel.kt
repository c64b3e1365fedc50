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
 * The albums of one college (albumType 1..5) for CollegeFragment.
 */
class CollegeViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _albumData = MutableLiveData<ApiResult<List<AlbumData>>>()
    val albumData: LiveData<ApiResult<List<AlbumData>>> = _albumData

    /**
     * albumType goes to the repository unchanged. Calls can overlap, and the request that finishes
     * last sets albumData, whichever type was asked for last.
     */
    fun getCollegeData(albumType: Int) {
        // A failed request is delivered too, as an ApiResult carrying the error message.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _albumData.postValue(ApiResult(e.message))
        }) {
            _albumData.postValue(repository.getCollegeData(albumType))
        }
    }
}
