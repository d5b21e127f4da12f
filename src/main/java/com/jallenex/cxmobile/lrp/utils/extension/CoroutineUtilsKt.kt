/*
 * Bridges coroutine jobs to the Outcome type. awaitCatching waits for a job and returns
 * cancellation as an error value instead of throwing it. asyncResult starts an async block that
 * yields an Outcome and exposes it as a PendingResult through DeferredWrapper.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.PendingResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

suspend fun Job.awaitCatching(): Outcome<Unit, CancellationException> =
    try {
        // join returns normally even when the job itself failed or was cancelled, so the catch
        // branch is reached only if the waiting coroutine is cancelled.
        join()
        ActivityViewModelWrapper(Unit)
    } catch (cause: CancellationException) {
        ErrorResult(cause)
    }

fun <V, E> CoroutineScope.asyncResult(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Outcome<V, E>
): PendingResult<V, E> =
    DeferredWrapper(
        async(
            context = context,
            start = start,
            block = block
        )
    )
