/*
 * Loads the profile analysis for one customer id in viewModelScope and publishes it on data;
 * ProfileErrorHandler writes failures into the same LiveData, so observers get one stream for both
 * outcomes.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.ProfileAnalysis
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class CustomerProfileViewModel(private val repository: ApiRepository) : ViewModel() {
    internal val _data = MutableLiveData<ApiResult<ProfileAnalysis>>()
    val data: LiveData<ApiResult<ProfileAnalysis>>
        get() = _data

    fun getData(id: Int) {
        viewModelScope.launch(ProfileErrorHandler(this)) {
            _data.postValue(repository.getCustomerAnalysis(id))
        }
    }

}
