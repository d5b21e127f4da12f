package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import java.util.concurrent.CancellationException

/**
 * Awaits this [PendingResult]. A [CancellationException] thrown while awaiting is returned
 * as an [ErrorResult] instead of being propagated; other exceptions are not caught.
 */
suspend fun <V, E> PendingResult<out V, out E>.awaitResult(): Outcome<out V, out Any?> = try {
    // Each side of the padding is summed separately; start and end go through ComposeUtils so they
    // respect layout direction, e.g. start 8.dp + 16.dp gives 24.dp.
    await()
} catch (e: CancellationException) {
    ErrorResult(e)
}
