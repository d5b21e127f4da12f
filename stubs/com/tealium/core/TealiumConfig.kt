// Stand-in for Tealium's TealiumConfig (com.tealium.kotlin:kotlin-core is not served by any registry):
// only the members this app calls. It keeps the settings it is given.
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val dispatchers: Set<DispatcherFactory> = mutableSetOf(),
    val modules: Set<ModuleFactory> = mutableSetOf(),
) {
    /** Data layer key whose value identifies the visitor. */
    @set:JvmName("assignVisitorIdentityKey")
    var visitorIdentityKey: String? = null

    /** Callers also set the key through this Java-style setter. */
    fun setVisitorIdentityKey(key: String?) {
        visitorIdentityKey = key
    }
}
