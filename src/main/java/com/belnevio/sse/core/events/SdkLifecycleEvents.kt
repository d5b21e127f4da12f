/*
 * Shares one Event instance, the same on every read, whose subscribers receive a Context.
 */
package com.belnevio.sse.core.events

import android.content.Context

internal object SdkLifecycleEvents {
    private val contextSetEvent = Event<Context>()

    val onAppContextSet: Event<Context>
        get() = contextSetEvent
}
