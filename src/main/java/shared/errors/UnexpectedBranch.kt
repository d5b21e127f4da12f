package shared.errors

import logging.logDebug

/**
 * Reports that a `when` met a value none of its branches expects. The screen carries on (the
 * caller leaves its state as it was); the report goes to the debug log with the caller's place.
 */
object UnexpectedBranch {
    @JvmStatic
    fun report() {
        val caller = Throwable().stackTrace.getOrNull(1)
        logDebug(this, "Unexpected branch at ${caller ?: "unknown place"}")
    }
}
