// Stand-in for Queue-it's waiting room view QueueITWaitingRoomView (com.queue-it.androidsdk:library
// is not served by any registry): only the members this app calls. After the set delay it passes a
// result that already went through straight to the listener; a waiting room page cannot be shown
// without Queue-it's servers, so for any other result the listener hears that Queue-it is
// unavailable.
package com.queue_it.androidsdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class QueueITWaitingRoomView(
    private val context: Context,
    private val listener: QueueListener,
    private val options: QueueItEngineOptions?,
) {
    private var delayMs = 0

    /** Sets how long to wait before the queue is shown, in milliseconds. */
    fun setViewDelay(delayMs: Int) {
        this.delayMs = delayMs
    }

    /** Shows the queue for a try-pass result. */
    fun showQueue(result: QueueTryPassResult, userAgent: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (result.isPassedThrough()) {
                listener.onQueuePassed(QueuePassedInfo(result.getQueueItToken()))
            } else {
                listener.onQueueItUnavailable()
            }
        }, delayMs.toLong())
    }
}
