// Stand-in for Queue-it's try-pass listener (com.queue-it.androidsdk:library is not served by any
// registry; the code names it j_2): only the members this app calls.
package com.queue_it.androidsdk

interface j_2 {
    /** The try-pass call failed. */
    fun a(msg: String?, error: Error?)

    /** The try-pass call answered. */
    fun b(caldaTraPassed: QueueTryPassResult)
}
