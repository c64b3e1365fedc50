/*
 * Loads three kinds of data from the repository (menu info, park list, teaching videos) in
 * viewModelScope coroutines and posts each result to its own private LiveData, which is exposed
 * read-only. When a request throws, a matching nested handler posts an ApiResult built from a
 * fixed failure message to that same LiveData. Observers therefore get a value whether the call
 * succeeds or fails. The three requests are independent and can be made in any order.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.ParkInfo
import com.lanrozo.bean.user.SelfInfo
import com.lanrozo.bean.user.TeachInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 个人中心ViewModel
 */
class SelfModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * These are filled with postValue from coroutines, so observers receive values on the main
     * thread; if two posts land before it runs, only the later one is delivered.
     */
    private val _parkResult = MutableLiveData<ApiResult<List<ParkInfo>>>()
    private val _menuResult = MutableLiveData<ApiResult<SelfInfo>>()
    private val _teachResult = MutableLiveData<ApiResult<List<TeachInfo>>>()

    fun getMenuList() {
        // The handler in the launch context receives any exception the repository call throws, but
        // not cancellation when the scope is cleared.
        viewModelScope.launch(MenuErrorHandler(this)) {
            _menuResult.postValue(repository.getMenuList())
        }
    }

    val menuResult: LiveData<ApiResult<SelfInfo>> get() = _menuResult

    fun getParkCodeList() {
        viewModelScope.launch(ParkErrorHandler(this)) {
            _parkResult.postValue(repository.getParkCode())
        }
    }

    val parkResult: LiveData<ApiResult<List<ParkInfo>>> get() = _parkResult

    /**
     * Returns the same LiveData instance on every call.
     */
    fun getTeachResult(): LiveData<ApiResult<List<TeachInfo>>> = _teachResult

    fun getTeachVideo() {
        viewModelScope.launch(TeachErrorHandler(this)) {
            _teachResult.postValue(repository.getTeachVideo())
        }
    }

    /**
     * Keeps the model so it can reach the private LiveData, and registers under the
     * CoroutineExceptionHandler key so launch uses it.
     */
    class MenuErrorHandler(
        private val model: SelfModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * The exception's details are dropped; observers see only the fixed message.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._menuResult.postValue(ApiResult("获取失败"))
        }
    }

    class ParkErrorHandler(
        private val model: SelfModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._parkResult.postValue(ApiResult("获取失败"))
        }
    }

    class TeachErrorHandler(
        private val model: SelfModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._teachResult.postValue(ApiResult("获取失败"))
        }
    }
}
