package com.belnevio.sse.utilities

import java.io.BufferedReader
import java.io.IOException
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands the output reader to block; if block outlasts timeout milliseconds, destroying the process
 * ends its stream.
 */
suspend fun CoroutineScope.runCommandWithTimeoutReader(
    command: Array<String>,
    timeout: Long,
    block: (BufferedReader) -> Unit
) {
    val process = Runtime.getRuntime().exec(command)
    // Drains the error stream so a full pipe cannot block the process.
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
    // Kills the process if reading has not finished within the timeout
    val killThread = launch {
        delay(timeout)
        process.destroy()
    }
    process.inputStream.bufferedReader().use {
        try {
            block(it)
        } finally {
            killThread.cancel()
            process.destroy()
        }
    }
}
