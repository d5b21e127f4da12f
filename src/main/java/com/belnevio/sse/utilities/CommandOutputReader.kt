/*
 * Runs a command, stores its whole standard output, trimmed, in res, and bounds the run with a
 * coroutine that destroys the process after timeout milliseconds while stderr is discarded on
 * another thread.
 */
package com.belnevio.sse.utilities

import java.io.IOException
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun CommandOutputReader(command: Array<String>, timeout: Long, res: Ref.ObjectRef<String?>) {
    coroutineScope {
        val process = Runtime.getRuntime().exec(command)

        // Started before stdout is read, because readText blocks until the stream ends.
        drainErrorStream(process)

        val job = launch {
            ProcessDestroyer(process, timeout)
        }

        process.inputStream.bufferedReader().use { reader ->
            res.element = reader.readText().trim()
            // Cancelling the timer lets coroutineScope return now instead of waiting out the whole
            // delay.
            job.cancel()
            process.destroy()
        }
    }
}

/** Drains the process's error stream on a daemon thread, so a full pipe cannot block the process. */
internal fun drainErrorStream(process: Process) {
    thread(isDaemon = true) {
        try {
            process.errorStream.use { err ->
                val buf = ByteArray(8192)
                while (err.read(buf) >= 0) {
                }
            }
        } catch (e: IOException) {
        }
    }
}
