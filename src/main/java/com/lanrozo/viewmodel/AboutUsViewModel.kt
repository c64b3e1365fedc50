/*
 * Loads version details from the repository and publishes the result through a read-only LiveData
 * for the about page.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.VersionData
import kotlinx.coroutines.launch
import unnamed.ApiRepository

//关于页ViewModel
class AboutUsViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    private val _versionData: MutableLiveData<ApiResult<VersionData>> = MutableLiveData()

    val versionData: LiveData<ApiResult<VersionData>>
        get() = _versionData

    /**
     * Each call starts a new request, and postValue delivers on the main thread, so if several
     * results arrive before it runs, observers see only the last.
     */
    fun fetchData() {
        viewModelScope.launch {
            _versionData.postValue(repository.getVersionData())
        }
    }
}
