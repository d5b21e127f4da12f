package com.jallenex.centricloginauth.journey

import kotlinx.coroutines.flow.FlowCollector
import journey.JourneyEvent

/**
 * Provider Flow Collector to feed back to user of the Library
 */
class CallbackCollector<T : Any>(
    private val callback: JourneyCallback
) :
    FlowCollector<T> {
    private fun dispatch(event: JourneyEvent) {
        // Order decides priority: loading wins over result, result over failure, and a node is
        // reported only when none of those apply.
        when {
            // A step is under way: the callbacks turn their loading on in onSuccess
            event.isLoading -> {
                callback.onSuccess(event.node)
                return
            }

            // The values are read again with !!, so they must not change between the null check
            // and the call.
            event.result != null -> {
                callback.onResult(event.result!!)
                return
            }

            event.failure != null -> {
                callback.onFailure(
                    fail = event.failure!!,
                    node = event.node
                )
                return
            }

            // An event with none of these set reaches no callback at all.
            event.node != null -> {
                callback.onNode(event.node)
                return
            }
        }
    }

    override suspend fun emit(value: T) {
        dispatch(value as JourneyEvent)
    }
}
