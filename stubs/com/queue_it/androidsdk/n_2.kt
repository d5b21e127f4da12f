// Stand-in for Queue-it's try-pass result (com.queue-it.androidsdk:library is not served by any
// registry; the code names it n_2): only the members this app calls. It holds what the enqueue call
// answered.
package com.queue_it.androidsdk

class n_2 internal constructor(
    internal val queueUrl: String?,
    private val queueItToken: String?,
    private val queueUrlTtlInMinutes: Int,
    private val passedThrough: Boolean,
) {
    /** The Queue-it token. */
    fun a(): String? = queueItToken

    /** How many minutes the token stays valid. */
    fun d(): Int = queueUrlTtlInMinutes

    /** Whether the user passed without waiting in the queue. */
    fun e(): Boolean = passedThrough
}
