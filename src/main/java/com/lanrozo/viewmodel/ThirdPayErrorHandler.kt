/*
 * Reports an uncaught third-party-payment exception as an ApiResult carrying its message on the
 * thirdPayObserver of whichever view model it was built with. The secondary constructor serves
 * LiveTopicViewModel; if both models are given, both observers receive the error.
 */
package com.lanrozo.viewmodel

import com.lanrozo.bean.ApiResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ThirdPayErrorHandler(private val model: CoursePayViewModel?, private val liveTopicModel: LiveTopicViewModel? = null)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /** A failed pay on the live topic screen goes to LiveTopicViewModel's thirdPayObserver the same way. */
    constructor(viewModel: LiveTopicViewModel) : this(null, viewModel)

    override fun handleException(context: CoroutineContext, e: Throwable) {
        model?._thirdPayObserver?.postValue(ApiResult(e.message))
        liveTopicModel?._thirdPayObserver?.postValue(ApiResult(e.message))
    }
}
