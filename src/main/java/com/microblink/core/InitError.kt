/*
 * Describes why a critical initialization step failed, as a closed set of variants that each
 * render a human-readable message through describe(). Resource failures carry a list of per-file
 * entries, memory failures carry the minimum byte count, and the license failure is a single
 * stateless object.
 */
package com.microblink.core

import app.resources.ResourceLoadError

/**
 * An error that might occur during critical initialization step.
 */
internal sealed class InitError {
    abstract fun describe(): String

    data class ResourceLoadErrors(private val errorEntries: ArrayList<ResourceLoadError>) :
        InitError() {
        override fun describe(): String {
            val errorDescription = StringBuilder()
            errorDescription.append("Failed to load required resource files:\n")
            // Each entry becomes one line: its description, a space, then the name of its load
            // result's enum constant.
            for (errorEntry in errorEntries) {
                errorDescription.append(errorEntry.description)
                errorDescription.append(' ')
                errorDescription.append(errorEntry.loadResult.name)
                errorDescription.append('\n')
            }

            return errorDescription.toString()
        }
    }

    data class MemoryReserveError(val minRequiredMemory: Long) : InitError() {
        override fun describe(): String {
            return "Failed to reserve required amount of memory for processing. Minimum required " +
                    "bytes: $minRequiredMemory"
        }
    }

    data object LicenseError : InitError() {
        override fun describe(): String {
            return "The license key doesn't have the rights to unlock the SDK."
        }
    }
}
