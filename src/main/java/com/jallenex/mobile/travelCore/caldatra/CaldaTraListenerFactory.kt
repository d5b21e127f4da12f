package com.jallenex.mobile.travelCore.caldatra

import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.l_2
import com.queue_it.androidsdk.QueuePassedInfo

object CaldaTraListenerFactory {
    /**
     * Build the internal l_2 listener that maps SDK callbacks to BelraVexItem variants.
     * Invokes the provided [callback] with the constructed item. The [onPassedHook] lets the
     * caller persist tokens or perform other side effects when a user proceeds after queue.
     */
    fun createListener(
        callback: (BelraVexItem) -> Unit,
        onPassedHook: ((QueuePassedInfo) -> Unit)?
    ): l_2 {
        // Each SDK event maps to exactly one callback. The pass hook runs before the callback, so
        // the token is already stored when the caller sees PassedAfterQueue.
        return object : l_2 {
            override fun b(caldaTraUserInfo: QueuePassedInfo) {
                onPassedHook?.invoke(caldaTraUserInfo)
                callback(BelraVexItem.PassedAfterQueue(caldaTraUserInfo.getQueueItToken()))
            }

            override fun a(error: Error, errorMessage: String) {
                callback(BelraVexItem.Error(error, errorMessage))
            }

            override fun d() {
                callback(BelraVexItem.Finished)
            }

            override fun e(queueEngine: QueueITEngine) {
                callback(BelraVexItem.RestartRequired(queueEngine))
            }

            override fun g() {
                callback(BelraVexItem.Unavailable)
            }
        }
    }
}
