// Stand-in for Queue-it's queue-passed info (com.queue-it.androidsdk:library is not served by any
// registry; the code names it m_2): only the members this app calls. It holds the Queue-it token.
package com.queue_it.androidsdk

class m_2 internal constructor(private val queueItToken: String?) {
    /** The Queue-it token issued when the queue was passed. */
    fun a(): String? = queueItToken
}
