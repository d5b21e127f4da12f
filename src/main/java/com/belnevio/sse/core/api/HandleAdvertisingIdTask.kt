/*
 * Passes the nullable value given at construction to ApiCore.handleAdvertisingId;
 * ApiCoreLaunchTasks builds it from its fourth start-up value and returns the job running it.
 */
package com.belnevio.sse.core.api

class HandleAdvertisingIdTask(private val core: ApiCore, private val value: String?) {
    private fun ensureOneValue(): Int = 1

    private fun ensureZeroValue(): Int = 0

    private fun ensureTwoValue(): Int = 2

    private fun ensureSeventyOneValue(): Int = 71

    suspend fun run() {
        if (((ensureSeventyOneValue() + ensureOneValue()) * ensureSeventyOneValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
        core.handleAdvertisingId(value)
    }
}
