// Stand-in for the auth SDK's callback factory (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It keeps the registered callback classes by their
// simple name, the callback type the server sends.
package org.braledex.android.auth.callback

import java.util.concurrent.ConcurrentHashMap

class CallbackFactory private constructor() {

    private val callbacks = ConcurrentHashMap<String, Class<out Callback>>()

    /** The server may now ask for this callback type. */
    fun register(callbackClass: Class<out Callback>) {
        callbacks[callbackClass.simpleName] = callbackClass
    }

    companion object {
        private val instance = CallbackFactory()

        /** The one factory. */
        @JvmStatic
        fun getInstance(): CallbackFactory = instance
    }
}
