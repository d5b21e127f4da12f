/*
 * Turns a native initialization error handle into an InitError. readInitError asks native code for
 * the error kind, lets a matching reader pull that kind's data through the same handle, and then
 * terminates the handle. It terminates on every path, including the unknown-kind one, while
 * readMemoryReserveError and readResourceLoadErrors called on their own leave the handle open.
 */
package com.microblink.core

import app.resources.LoadResult
import app.resources.ResourceLoadError

internal object InitErrorBuilder {

    private external fun nativeDetermineConcreteError(nativeLoadError: Long): Long
    private external fun nativeGetMinRequiredMemory(nativeLoadError: Long): Long
    private external fun nativeTerminateInitError(nativeLoadError: Long)
    private external fun nativeGetNumResourceLoadErrorEntries(nativeLoadError: Long): Long
    private external fun nativeGetResourceLoadEntry(
        nativeLoadError: Long,
        index: Long,
        enumValues: IntArray
    ): String

    fun readMemoryReserveError(nativeLoadError: Long): InitError.MemoryReserveError {
        return InitError.MemoryReserveError(nativeGetMinRequiredMemory(nativeLoadError))
    }

    fun readResourceLoadErrors(nativeLoadError: Long): InitError.ResourceLoadErrors {

        val numErrors = nativeGetNumResourceLoadErrorEntries(nativeLoadError)
        val resourceLoadErrors = ArrayList<ResourceLoadError>(numErrors.toInt())

        for (i in 0 until numErrors) {
            // A one-element array serves as an out-parameter: native code writes the load result's
            // ordinal into index 0 and returns the description.
            val loadResult = IntArray(1)
            val description = nativeGetResourceLoadEntry(nativeLoadError, i, loadResult)

            resourceLoadErrors.add(
                ResourceLoadError(
                    description,
                    LoadResult.entries[loadResult[0]]
                )
            )
        }

        return InitError.ResourceLoadErrors(resourceLoadErrors)
    }

    fun readInitError(nativeLoadError: Long): InitError? {

        val errorType = nativeDetermineConcreteError(nativeLoadError)
        val initError: InitError = when (errorType) {
            // Codes 0, 1 and 2 map to resource, memory and license errors; any other code returns
            // null.
            0L -> readResourceLoadErrors(nativeLoadError)
            1L -> readMemoryReserveError(nativeLoadError)
            2L -> InitError.LicenseError
            else -> {
                System.err.println("unhandled concrete error type $errorType")
                // Returning here skips the termination below, so the native error is
                // terminated on this path first.
                nativeTerminateInitError(nativeLoadError)
                return null
            }
        }

        nativeTerminateInitError(nativeLoadError)

        return initError
    }
}
