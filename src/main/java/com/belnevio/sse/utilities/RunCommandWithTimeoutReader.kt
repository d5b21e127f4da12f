/*
 * Runs an external command and passes its standard output reader to the caller's block, while a
 * coroutine launched in the receiver scope destroys the process once the timeout passes; the
 * finally step stops that timer whether the block returns or throws.
 */
package com.belnevio.sse.utilities

import java.io.BufferedReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.runCommandWithTimeoutReader(
    command: Array<String>,
    timeout: Long,
    block: (BufferedReader) -> Unit
) {
    val process = Runtime.getRuntime().exec(command)
    drainErrorStream(process)
    // Kills the process if reading has not finished within the timeout
    val killThread = launch {
        delay(timeout)
        process.destroy()
    }
    process.inputStream.bufferedReader().use {
        try {
            block(it)
        } finally {
            // Without this cancel, the launched child would keep the enclosing scope busy until
            // the full delay elapsed.
            killThread.cancel()
            process.destroy()
        }
    }
}
