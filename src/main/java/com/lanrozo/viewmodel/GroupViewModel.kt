/*
 * Loads the group list in viewModelScope and publishes the repository's ApiResult through
 * groupsData.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.Group
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class GroupViewModel(private val repository: ApiRepository) : ViewModel() {

    private val _groupsData = MutableLiveData<ApiResult<List<Group>>>()
    val groupsData: LiveData<ApiResult<List<Group>>> get() = _groupsData


    /**
     * Each call starts a new request; a thrown exception is logged by FetchErrorHandler and
     * nothing is posted.
     */
    fun fetchData() {
        viewModelScope.launch(FetchErrorHandler()) {
            _groupsData.postValue(repository.getGroups())
        }
    }
}
