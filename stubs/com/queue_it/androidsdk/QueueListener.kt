// Stand-in for Queue-it's queue listener QueueListener (com.queue-it.androidsdk:library is not served
// by any registry): only the members this app calls. The callback d() keeps its shrunk name: which of
// the library's closing callbacks it is cannot be told from its use.
package com.queue_it.androidsdk

interface QueueListener {
    /** The user passed the queue. */
    fun onQueuePassed(caldaTraUserInfo: QueuePassedInfo)

    /** The queue failed. */
    fun onError(error: Error, errorMessage: String)

    /** The queue view closed. */
    fun d()

    /** The session must restart with this engine. */
    fun onSessionRestart(queueEngine: QueueITEngine)

    /** Queue-it is unavailable. */
    fun onQueueItUnavailable()
}
