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
    drainErrorStream(process)
    // Kills the process if reading has not finished within the timeout
    val killThread = launch {
        delay(timeout)
        process.destroy()
    }
    process.inputStream.bufferedReader().use {
        val buf = StringBuilder()
        for (i in 0 until lineCount) {
            // At end of output readLine returns null, so reading stops there.
            val line = it.readLine() ?: break
            buf.appendLine(line)
        }
        result.element = buf.toString()
        killThread.cancel()
        process.destroy()
    }
}
