/*
 * Loads one consultation's details and lets the user collect that case, exposing each outcome as
 * LiveData. Each request runs in viewModelScope with its own exception handler, so a thrown
 * exception becomes an ApiResult that carries only the exception's message instead of crashing.
 * Collecting reads caseId from the loaded details, so getConsultData must succeed first.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.ConsultCaseData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.ApiRepository

class ConsultDetailViewModel(private val repository: ApiRepository) : ViewModel(){
    private class CollectErrorHandler(
        private val model: ConsultDetailViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        /**
         * An uncaught exception in the collect coroutine ends up here, so collectState observers
         * see a failed ApiResult.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 这里处理协程捕获的异常
            model._collectState.value = ApiResult(msg = exception.message)
        }
    }
    private val _collectState = MutableLiveData<ApiResult<Any>>()
    val collectState : LiveData<ApiResult<Any>> = _collectState
    fun collect(){
        // Does nothing while consultData holds no result or no caseId.
        consultData.value?.result?.caseId?.let { id ->
            viewModelScope.launch(CollectErrorHandler(this)) {
                _collectState.postValue(repository.collectConsult(id))
            }
        }
    }
    private class ConsultDataErrorHandler(
        private val model: ConsultDetailViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        /**
         * On a load failure, consultData becomes an ApiResult with no result, which also stops
         * collect from acting.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 这里处理协程捕获的异常
            model._consultData.value = ApiResult(msg = exception.message)
        }
    }
    private val _consultData = MutableLiveData<ApiResult<ConsultCaseData>>()
    val consultData : LiveData<ApiResult<ConsultCaseData>>
        get() = _consultData
    /**
     * Each call starts a new request without cancelling an earlier one, so whichever finishes last
     * sets consultData.
     */
    fun getConsultData(consultId: String) {
        viewModelScope.launch (ConsultDataErrorHandler(this)){
            val data = repository.getConsultInfo(consultId)
            _consultData.postValue(data)
        }
    }
}
