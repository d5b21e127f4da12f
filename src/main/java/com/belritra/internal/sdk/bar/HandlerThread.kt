package com.belritra.internal.sdk.bar

/**
 * A handler thread of the capture SDK: an Android handler thread with the given name and
 * priority that runs [function] on itself once its looper is prepared.
 */
open class HandlerThread(
    name: String,
    private val function: Callable,
    priority: Int,
) : android.os.HandlerThread(name, priority) {

    override fun onLooperPrepared() {
        function.call()
    }
}
