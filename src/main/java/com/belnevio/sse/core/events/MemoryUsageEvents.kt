/*
 * Shares one Event instance whose subscribers receive an Int on each memory-clear request.
 */
package com.belnevio.sse.core.events

internal object MemoryUsageEvents {
    private val clearMemoryRequests = Event<Int>()

    internal val onClearMemoryRequest: Event<Int>
        get() = clearMemoryRequests
}
