/*
 * Reports an uncaught profile-loading exception as an ApiResult with its message, assigning value
 * directly rather than posting, which LiveData allows only on the main thread.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileErrorHandler(private val model: CustomerProfileViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        model._data.value = ApiResult(e.message)
    }
}
