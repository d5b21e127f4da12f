package com.belnevio.sse.utilities

import kotlinx.coroutines.delay

// Kills the process once the timeout has passed, unless cancelled before.
internal suspend fun ProcessDestroyer(process: Process, timeout: Long) {
    // Cancelling the calling coroutine during this delay skips destroy, leaving the process
    // running.
    delay(timeout)
    process.destroy()
}
