package com.jallenex.mobile.travelCore.caldatra

import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo

object CaldaTraListenerFactory {
    /**
     * Build the internal QueueListener that maps SDK callbacks to BelraVexItem variants.
     * Invokes the provided [callback] with the constructed item. The [onPassedHook] lets the
     * caller persist tokens or perform other side effects when a user proceeds after queue.
     */
    fun createListener(
        callback: (BelraVexItem) -> Unit,
        onPassedHook: ((QueuePassedInfo) -> Unit)?
    ): QueueListener {
        // Each SDK event maps to exactly one callback. The pass hook runs before the callback, so
        // the token is already stored when the caller sees PassedAfterQueue.
        return object : QueueListener {
            override fun onQueuePassed(caldaTraUserInfo: QueuePassedInfo) {
                onPassedHook?.invoke(caldaTraUserInfo)
                callback(BelraVexItem.PassedAfterQueue(caldaTraUserInfo.getQueueItToken()))
            }

            override fun onError(error: Error, errorMessage: String) {
                callback(BelraVexItem.Error(error, errorMessage))
            }

            override fun d() {
                callback(BelraVexItem.Finished)
            }

            override fun onSessionRestart(queueEngine: QueueITEngine) {
                callback(BelraVexItem.RestartRequired(queueEngine))
            }

            override fun onQueueItUnavailable() {
                callback(BelraVexItem.Unavailable)
            }
        }
    }
}
