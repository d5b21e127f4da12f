/*
 * Keeps a 3DS2 challenge result that arrives before any listener is set, and passes it on once a
 * listener is assigned; reset clears both the listener and any waiting result.
 */
package com.adyen.checkout.adyen3ds2.internal.ui

import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.ChallengeStatusHandler

internal object SharedChallengeStatusHandler : ChallengeStatusHandler {

    var onCompletionListener: ChallengeStatusHandler? = null
        set(value) {
            field = value

            // Setting the listener, even to null, replays a waiting result; with null, the result
            // just stays queued.
            val result = queuedResult
            if (result != null) {
                onCompletion(result)
            }
        }

    private var queuedResult: ChallengeResult? = null

    override fun onCompletion(result: ChallengeResult) {
        onCompletionListener?.also {
            it.onCompletion(result)
            queuedResult = null
        } ?: run {
            queuedResult = result
        }
    }

    fun reset() {
        onCompletionListener = null
        queuedResult = null
    }
}
