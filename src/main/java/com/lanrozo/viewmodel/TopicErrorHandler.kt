/*
 * When LiveTopicViewModel.getLiveTopic fails, reposts the state it currently holds, or null if
 * none loaded, instead of an error, so observers get a fresh emission.
 */
package com.lanrozo.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TopicErrorHandler(private val viewModel: LiveTopicViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel._liveTopicObserver.postValue(viewModel.liveTopicObserver.value)
    }
}
