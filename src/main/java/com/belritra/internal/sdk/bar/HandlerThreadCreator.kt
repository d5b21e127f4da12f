package com.belritra.internal.sdk.bar

/**
 * Makes the handler threads of the capture SDK; the default gives them the default thread
 * priority.
 */
open class HandlerThreadCreator {
    open fun create(name: String, function: Callable): HandlerThread =
        HandlerThread(name, function, android.os.Process.THREAD_PRIORITY_DEFAULT)
}
