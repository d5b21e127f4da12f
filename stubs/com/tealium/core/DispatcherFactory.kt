// Stand-in for Tealium's DispatcherFactory (com.tealium.kotlin:kotlin-core is not served by any
// registry): a factory that Tealium asks for a dispatcher when it is created.
package com.tealium.core

import com.tealium.dispatcher.Dispatch

interface DispatcherFactory {
    fun create(config: TealiumConfig): Dispatcher
}

/** Receives the dispatches that Tealium sends. */
interface Dispatcher {
    fun onDispatchSend(dispatch: Dispatch)
}
