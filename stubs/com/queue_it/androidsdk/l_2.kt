// Stand-in for Queue-it's queue listener (com.queue-it.androidsdk:library is not served by any
// registry; the code names it l_2): only the members this app calls.
package com.queue_it.androidsdk

interface l_2 {
    /** The user passed the queue. */
    fun b(caldaTraUserInfo: QueuePassedInfo)

    /** The queue failed. */
    fun a(error: Error, errorMessage: String)

    /** The queue view closed. */
    fun d()

    /** The session must restart with this engine. */
    fun e(queueEngine: QueueITEngine)

    /** Queue-it is unavailable. */
    fun g()
}
