// Stand-in for Queue-it's try-pass listener QueueITWaitingRoomProviderListener
// (com.queue-it.androidsdk:library is not served by any registry): only the members this app calls.
package com.queue_it.androidsdk

interface QueueITWaitingRoomProviderListener {
    /** The try-pass call failed. */
    fun onFailure(msg: String?, error: Error?)

    /** The try-pass call answered. */
    fun onSuccess(caldaTraPassed: QueueTryPassResult)
}
