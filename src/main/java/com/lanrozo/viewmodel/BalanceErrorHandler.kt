/*
 * Turns an uncaught exception from the balance-pay coroutine into an ApiResult carrying its
 * message, posted on CoursePayViewModel's balance observer so the screen sees failures like
 * responses.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BalanceErrorHandler(private val model: CoursePayViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        model._balancePayObserver.postValue(ApiResult<Any>(e.message))
    }
}
