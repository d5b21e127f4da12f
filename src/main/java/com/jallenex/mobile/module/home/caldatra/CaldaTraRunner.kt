/*
 * Runs the waiting-room step for an activity. With no config it returns without calling the
 * client; otherwise it calls the client and ignores ordinary exceptions.
 */
package com.jallenex.mobile.module.home.caldatra

import android.app.Activity
import java.util.concurrent.CancellationException

class CaldaTraRunner(
    private val configProvider: CaldaTraConfigProvider,
    private val client: CaldaTraClient,
) {
    suspend fun runCaldaTraFlow(activity: Activity) {
        val config = configProvider.get() ?: return

        try {
            client.enterWaitingRoom(activity, config)
        } catch (ce: CancellationException) {
            // Rethrown so that coroutine cancellation still reaches the caller.
            throw ce
        } catch (_: Exception) {
            // Failures other than cancellation are ignored
        }
    }
}
