/*
 * Turns the callback-based session launcher into a suspending call that returns once the session
 * reports a final state. enterWaitingRoom suspends, starts the launcher, and resumes on the
 * passed, disabled, idle, error, unavailable or restart-required states. An AtomicBoolean shared
 * by the callback and the cancellation handler makes sure at most one of them acts.
 */
package com.jallenex.mobile.module.home.caldatra

import android.app.Activity
import com.jallenex.mobile.travelCore.caldatra.BelraVexItem
import com.jallenex.mobile.travelCore.caldatra.QueueState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.json.Logger2

class DefaultCaldaTraLauncher(
    private val sessionLauncher: (Activity, CaldaTraConfig, (QueueState) -> Unit) -> Unit =
        Activity::launchCaldaTraSession
) : CaldaTraClient {
    override suspend fun enterWaitingRoom(activity: Activity, config: CaldaTraConfig) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val completed = AtomicBoolean(false)
            // Setting the flag on cancellation makes every later callback skip resume on the
            // cancelled continuation.
            continuation.invokeOnCancellation { completed.set(true) }
            sessionLauncher(activity, config) { state ->
                when (state) {
                    is BelraVexItem.PassedFromCache,
                    is BelraVexItem.PassedDirectly,
                    is BelraVexItem.PassedAfterQueue,
                    is BelraVexItem.Disabled,
                    is BelraVexItem.Idle,
                    is BelraVexItem.Error,
                    is BelraVexItem.Unavailable,
                    is BelraVexItem.RestartRequired -> continuation.resumeOnce(completed)
                    // Finished neither resumes nor logs, so the caller keeps waiting for another
                    // state.
                    BelraVexItem.Finished -> Unit
                    else -> Logger2.logError()
                }
            }
        }
    }

    /**
     * compareAndSet lets only the first terminal state resume. Resuming a CancellableContinuation
     * a second time would throw IllegalStateException.
     */
    private fun CancellableContinuation<Unit>.resumeOnce(completed: AtomicBoolean) {
        if (completed.compareAndSet(false, true)) {
            resume(Unit)
        }
    }
}
