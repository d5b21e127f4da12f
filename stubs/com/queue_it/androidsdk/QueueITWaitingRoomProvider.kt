// Stand-in for Queue-it's waiting room provider QueueITWaitingRoomProvider
// (com.queue-it.androidsdk:library is not served by any registry): only the members this app calls.
// The real provider asks Queue-it's servers whether the user may pass; those servers are not part
// of this build, so the try-pass call reports on the main thread that the service could not be
// reached.
package com.queue_it.androidsdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class QueueITWaitingRoomProvider(
    private val context: Context,
    private val customerId: String,
    private val waitingRoomId: String,
    private val layoutName: String?,
    private val language: String?,
    private val enqueueToken: String?,
    private val enqueueKey: String?,
    private val userAgent: String,
    private val listener: QueueITWaitingRoomProviderListener,
) {
    /** Starts the try-pass call; the answer comes to the listener. */
    fun tryPass() {
        Handler(Looper.getMainLooper()).post {
            listener.onFailure(
                "Queue-it service for $customerId/$waitingRoomId could not be reached",
                Error.NO_CONNECTION,
            )
        }
    }
}
