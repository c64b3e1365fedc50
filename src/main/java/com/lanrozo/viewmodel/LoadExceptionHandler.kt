/*
 * Catches uncaught exceptions from AccountViewModel's payment request and posts an ApiResult
 * holding the exception message, which may be null, to the payment observers.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoadExceptionHandler(val viewModel: AccountViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._loadObserver.postValue(ApiResult(exception.message))
    }

}
