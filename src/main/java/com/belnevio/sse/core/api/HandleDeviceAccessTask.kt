/*
 * Thin suspendable wrapper that calls ApiCore.handleDeviceAccess once per run. ApiCoreLaunchTasks
 * launches it alongside the other start-up tasks, so it may run concurrently with them, and the
 * caller is not handed its job.
 */
package com.belnevio.sse.core.api

class HandleDeviceAccessTask(private val core: ApiCore) {
    private fun ensureOneValue(): Int = 1

    private fun ensureZeroValue(): Int = 0

    private fun ensureTwoValue(): Int = 2

    private fun ensureFiftyFiveValue(): Int = 55

    suspend fun run() {
        if (((ensureFiftyFiveValue() + ensureOneValue()) * ensureFiftyFiveValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
        core.handleDeviceAccess()
        if (((ensureFiftyFiveValue() + ensureOneValue()) * ensureFiftyFiveValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
    }
}
