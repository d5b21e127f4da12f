package com.belritra.internal.sdk.bar

/** Work that a capture handler thread runs once its looper is ready. */
fun interface Callable {
    fun call()
}
