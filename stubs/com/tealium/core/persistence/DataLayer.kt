// Stand-in for Tealium's DataLayer (com.tealium.kotlin:kotlin-core is not served by any registry):
// only the members this app calls. An in-memory store whose entries Tealium adds to every dispatch.
package com.tealium.core.persistence

class DataLayer internal constructor() {
    private val values = LinkedHashMap<String, Any>()

    @Synchronized
    fun putString(key: String, value: String, expiry: Expiry? = null) {
        values[key] = value
    }

    @Synchronized
    fun remove(key: String) {
        values.remove(key)
    }

    @Synchronized
    fun all(): Map<String, Any> = LinkedHashMap(values)
}
