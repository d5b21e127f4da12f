package com.belritra.datacapture.core.internal.sdk.common.async

/**
 * Settling a NativeWrappedPromise from Kotlin (shrunk name kept as the code names it): b() hands
 * a boolean on; a() runs the code that settles it and fails the promise when that code throws.
 */
object c_2 {
    @JvmStatic
    fun a(promise: NativeWrappedPromise, settle: () -> Unit) {
        try {
            settle()
        } catch (e: Exception) {
            promise.setError()
        }
    }

    @JvmStatic
    fun b(promise: NativeWrappedPromise, value: Boolean) {
        promise.setValue(value)
    }
}
