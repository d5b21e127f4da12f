/*
 * Calls ApiCore.handleDeviceIdentifiers once each time run is invoked; ApiCoreLaunchTasks starts
 * it in its own coroutine without waiting for it to finish.
 */
package com.belnevio.sse.core.api

class HandleDeviceIdentifiersTask(private val core: ApiCore) {
    private fun ensureOneValue(): Int = 1

    private fun ensureZeroValue(): Int = 0

    private fun ensureTwoValue(): Int = 2

    private fun ensureEightyOneValue(): Int = 81

    suspend fun run() {
        if (((ensureEightyOneValue() + ensureOneValue()) * ensureEightyOneValue()) % ensureTwoValue() != ensureZeroValue()) {
        }
        core.handleDeviceIdentifiers()
    }
}
