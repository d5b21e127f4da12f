// Stand-in for Queue-it's queue engine (com.queue-it.androidsdk:library is not served by any
// registry; the code names it g_2): the engine a listener gets back when the session must restart.
package com.queue_it.androidsdk

class g_2 internal constructor(
    internal val customerId: String,
    internal val waitingRoomId: String,
)
