// Stand-in for Queue-it's try-pass result QueueTryPassResult (com.queue-it.androidsdk:library is not
// served by any registry): only the members this app calls. It holds what the enqueue call
// answered.
package com.queue_it.androidsdk

class QueueTryPassResult internal constructor(
    internal val queueUrl: String?,
    private val queueItToken: String?,
    private val queueUrlTtlInMinutes: Int,
    private val passedThrough: Boolean,
) {
    /** The Queue-it token. */
    fun getQueueItToken(): String? = queueItToken

    /** How many minutes the token stays valid. */
    fun getUrlTTLInMinutes(): Int = queueUrlTtlInMinutes

    /** Whether the user passed without waiting in the queue. */
    fun isPassedThrough(): Boolean = passedThrough
}
