// Stand-in for Tealium's Dispatch (com.tealium.kotlin:kotlin-core is not served by any registry): an
// event or view with its data, as Tealium hands it to the dispatchers.
package com.tealium.dispatcher

interface Dispatch {
    fun payload(): Map<String, Any>
    fun addAll(data: Map<String, Any>)
}

/** Name under tealium_event, then the given data. */
abstract class GenericDispatch(eventType: String, name: String, data: Map<String, Any>?) : Dispatch {
    private val payload = LinkedHashMap<String, Any>().apply {
        put("tealium_event_type", eventType)
        put("tealium_event", name)
        data?.let { putAll(it) }
    }

    override fun payload(): Map<String, Any> = LinkedHashMap(payload)

    override fun addAll(data: Map<String, Any>) {
        payload.putAll(data)
    }
}
