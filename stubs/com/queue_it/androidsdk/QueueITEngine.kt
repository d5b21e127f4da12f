// Stand-in for Queue-it's queue engine QueueITEngine (com.queue-it.androidsdk:library is not served
// by any registry): the engine a listener gets back when the session must restart.
package com.queue_it.androidsdk

class QueueITEngine internal constructor(
    internal val customerId: String,
    internal val waitingRoomId: String,
)
