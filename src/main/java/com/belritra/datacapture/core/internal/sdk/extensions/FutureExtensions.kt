package com.belritra.datacapture.core.internal.sdk.extensions

import java.util.concurrent.CompletableFuture

/**
 * Runs whenDone (when given) once the future has completed (shrunk name kept as the code names it).
 */
fun CompletableFuture<*>.b(whenDone: Runnable?) {
    if (whenDone != null) {
        thenRun(whenDone)
    }
}
