package com.belnevio.sse.utilities

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads at most lineCount lines of the command's output into result; the watchdog's destroy
 * unblocks a stalled read once timeout milliseconds pass.
 */
suspend fun CoroutineScope.runCommandForHeadTimeout(
    command: Array<String>,
    timeout: Long,
    lineCount: Int,
    result: Ref.ObjectRef<String>
) {
    val process = Runtime.getRuntime().exec(command)
    // Kills the process if reading has not finished within the timeout
    val killThread = launch {
        delay(timeout)
        process.destroy()
    }
    process.inputStream.bufferedReader().use {
        val buf = StringBuilder()
        for (i in 0 until lineCount) {
            // At end of output readLine returns null, which is appended as the text "null".
            buf.appendLine(it.readLine())
        }
        result.element = buf.toString()
        killThread.cancel()
        process.destroy()
    }
}
