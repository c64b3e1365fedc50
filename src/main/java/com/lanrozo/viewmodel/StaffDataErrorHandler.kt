/*
 * Passed to launch in loadStaffData, it turns an uncaught failure into an ApiResult holding the
 * exception message, so that staffData observers get the error the same way as results.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StaffDataErrorHandler(private val viewModel: Data58ViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._staffData.value = ApiResult(exception.message)
    }

}
