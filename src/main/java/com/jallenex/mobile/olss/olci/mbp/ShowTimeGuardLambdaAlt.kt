package com.jallenex.mobile.olss.olci.mbp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private const val MIN_SHOW_TIME_MS = 2000L

/**
 * Keeps the loading state visible for at least [MIN_SHOW_TIME_MS] since [startTime],
 * then clears it.
 */
class ShowTimeGuardLambdaAlt(
    private val startTime: Long,
    private val host: BoardingPassViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < MIN_SHOW_TIME_MS) {
            // Waits only the remainder: started 500 ms ago means 1500 ms more; past 2000 ms there
            // is no wait.
            delay(MIN_SHOW_TIME_MS - elapsed)
        }
        // setValue must run on the main thread, so the scope running this needs a main dispatcher.
        host.loadingLiveData().setValue(false)
    }
}
