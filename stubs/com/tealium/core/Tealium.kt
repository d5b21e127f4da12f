// Stand-in for Tealium's Tealium (com.tealium.kotlin:kotlin-core is not served by any registry): only
// the members this app calls. Instances are kept by name; tracked dispatches get the data layer's
// values, wait in a queue, and go to the config's dispatchers when the queue is sent.
package com.tealium.core

import com.tealium.core.persistence.DataLayer
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val dataLayer: DataLayer = DataLayer()

    /** Names this app's visitor: made once per instance. */
    val visitorId: String = java.util.UUID.randomUUID().toString().replace("-", "")

    /** The running session; its id is the time it began. */
    val session: Session = Session(System.currentTimeMillis())

    class Session(val id: Long)

    private val dispatchers: List<Dispatcher> = config.dispatchers.map { it.create(config) }
    private val queue = ArrayList<Dispatch>()

    fun track(dispatch: Dispatch) {
        dispatch.addAll(dataLayer.all())
        synchronized(queue) { queue.add(dispatch) }
    }

    fun sendQueuedDispatches() {
        val pending = synchronized(queue) {
            ArrayList(queue).also { queue.clear() }
        }
        pending.forEach { dispatch ->
            dispatchers.forEach { it.onDispatchSend(dispatch) }
        }
    }

    companion object {
        private val instances = HashMap<String, Tealium>()

        /** Makes the instance under this name, replacing one made before under it. */
        @JvmStatic
        fun create(name: String, config: TealiumConfig): Tealium {
            val tealium = Tealium(name, config)
            synchronized(instances) { instances[name] = tealium }
            return tealium
        }

        @JvmStatic
        operator fun get(name: String): Tealium? = synchronized(instances) { instances[name] }
    }
}
