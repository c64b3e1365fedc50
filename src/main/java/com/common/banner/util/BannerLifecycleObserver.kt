/*
 * Declares the start, stop and destroy callbacks that BannerLifecycleObserverAdapter forwards from
 * an Android lifecycle to banner code.
 */
package com.common.banner.util

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface BannerLifecycleObserver : LifecycleObserver {
    fun onStart(owner: LifecycleOwner?)
    fun onStop(owner: LifecycleOwner?)
    fun onDestroy(owner: LifecycleOwner?)
}
