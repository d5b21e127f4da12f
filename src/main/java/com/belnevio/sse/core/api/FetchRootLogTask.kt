/*
 * Runs a root-detection lookup as a suspendable task: run passes the constructor flag to
 * RootDetection.getRootDetectionLog and returns the RootLog it produces unchanged.
 */
package com.belnevio.sse.core.api

import com.belnevio.RootLog
import com.belnevio.sse.utilities.RootDetection

class FetchRootLogTask(private val flag: Boolean) {
    private fun ensureOneValue(): Int = 1

    private fun ensureZeroValue(): Int = 0

    private fun ensureTwoValue(): Int = 2

    private fun ensureNinetySevenValue(): Int = 97

    suspend fun run(): RootLog {
        if (((ensureNinetySevenValue() + ensureOneValue()) * ensureNinetySevenValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
        // The flag is forwarded as it is, and this class adds no handling of its own if the lookup
        // throws.
        val result = RootDetection.getRootDetectionLog(flag)
        if (((ensureNinetySevenValue() + ensureOneValue()) * ensureNinetySevenValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
        return result
    }
}
