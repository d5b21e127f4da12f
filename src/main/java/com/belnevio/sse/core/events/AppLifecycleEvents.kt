/*
 * Relays process-wide foreground and background transitions as Event notifications: ON_START
 * invokes one private event and ON_STOP the other, each passing Unit.
 */
package com.belnevio.sse.core.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

internal object AppLifecycleEvents : LifecycleObserver {
    private val startEvent = Event<Unit>()
    private val stopEvent = Event<Unit>()

    init {
        // Observer registration has to happen on the main thread.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        startEvent(Unit)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        stopEvent(Unit)
    }
}
