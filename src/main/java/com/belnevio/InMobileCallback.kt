package com.belnevio

/**
 * Receives the outcome of an asynchronous SDK call: the result, or the error that ended it.
 */
fun interface InMobileCallback<T> {
    fun onComplete(result: T?, error: InMobileException?)
}

/**
 * An [InMobileCallback] for calls that answer with the server's objects (a string-keyed map).
 */
fun interface InMobileStringObjectMapCallback : InMobileCallback<Map<String, Any>>

/**
 * Receives the outcome of an MMEWrapper call: whether it succeeded, its result and its error.
 */
fun interface MMEWrapperCallback {
    fun onComplete(success: Boolean, result: Map<String, Any?>?, error: InMobileException?)
}
