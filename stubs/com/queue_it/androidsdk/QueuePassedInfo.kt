// Stand-in for Queue-it's queue-passed info QueuePassedInfo (com.queue-it.androidsdk:library is not
// served by any registry): only the members this app calls. It holds the Queue-it token.
package com.queue_it.androidsdk

class QueuePassedInfo internal constructor(private val queueItToken: String?) {
    /** The Queue-it token issued when the queue was passed. */
    fun getQueueItToken(): String? = queueItToken
}
