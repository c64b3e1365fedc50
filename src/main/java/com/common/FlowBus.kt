/*
 * Routes events by string key: each key maps to one shared-flow bus, reused until an owner's
 * destruction finds it without collectors. Listeners collect in their owner's lifecycle scope.
 */
package com.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowBus {
    private val buses: MutableMap<String, EventBus<*>> = mutableMapOf()

    /**
     * Synchronized so concurrent first requests share one bus; the cast is unchecked, so each key
     * needs one consistent T.
     */
    @Synchronized
    fun <T> obtainBus(key: String) = buses.getOrPut(key) { EventBus<T>(key) } as EventBus<T>

    fun <T> with(key: String) = obtainBus<T>(key)

    class EventBus<T>(private val key: String) : DefaultLifecycleObserver {
        // No replay or buffer, so events posted before registration are lost and emit suspends
        // until collectors take them.
        private val _event = MutableSharedFlow<T>()
        private val event get() = _event.asSharedFlow()
        override fun onDestroy(owner: LifecycleOwner) {
            // Drop the bus once nobody is collecting anymore
            if (_event.subscriptionCount.value <= 0) buses.remove(key)
        }

        suspend fun post(data: T) = _event.emit(data)
        fun register(owner: LifecycleOwner, action: (T) -> Unit) {
            owner.lifecycle.addObserver(this)
            owner.lifecycleScope.launch {
                try {
                    event.collect { action(it) }
                } catch (e: Exception) {
                    "$key---------${e.message}"
                }
            }
        }

        fun post(scope: CoroutineScope, data: T) {
            scope.launch { post(data) }
        }

    }
}
