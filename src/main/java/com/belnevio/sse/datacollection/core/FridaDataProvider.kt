/*
 * Answers the FRIDA_DETECTED datum with a Boolean from two checks run in order, and returns null
 * for any other identifier. The first check tests whether either known Frida server file exists
 * under /data/local/tmp, and a hit returns true at once. The second check scans this process's
 * /proc maps text for Frida agent or gadget names, or for any entry in the offsets list.
 * Exceptions in either check go to bio() and do not stop the result. The provider holds no cached
 * state, so invalidate() has nothing to clear.
 */
package com.belnevio.sse.datacollection.core

import android.os.Process

import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProvider
import com.belnevio.sse.ext.bio

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class FridaDataProvider() : DataProvider {

    override suspend fun invalidate() {}

    override suspend fun provide(id: DataIdentifier<*>): Any? {
        return if (id == DataIdentifiers.FRIDA_DETECTED) {
            detectTampering()
        } else {
            null
        }
    }

    /**
     * Lists the single identifier this provider answers, matching the check in provide().
     */
    override val dataProvided: List<DataIdentifier<Boolean>> = listOf(
        DataIdentifiers.FRIDA_DETECTED
    )

    // Memory-map entries whose presence in the process maps counts as Frida being loaded.
    private val offsets = listOf(
        " 015bc000 fc:00 36658 ",
        " 01575000 fc:00 36658 ",
        " 00e03000 b3:1c 627095 ",
        " 00db3000 b3:1c 627095 ",
        " 01632000 fd:20 36804 ",
        " 015ab000 fd:20 36804 ",
        " 012ea000 fd:03 23093 ",
        " 0125c000 fd:03 23093 ",
        " 008b8000 fc:00 36664 ",
        " 00893000 fc:00 36664 ",
        " 0075d000 fd:03 21139 ",
        " 00717000 fd:03 21139 ",
        " 009c4000 fd:20 36732 ",
        " 00980000 fd:20 36732 ",
        " 00dea000 b3:1c 627094 ",
        " 00d94000 b3:1c 627094 ",
        " 015e8000 fc:00 36664 ",
        " 0159e000 fc:00 36664 ",
        " 01319000 fd:03 22183 ",
        " 0127f000 fd:03 22183 ",
        " 01649000 fd:20 36731 ",
        " 01649000 fd:20 36731 ",
        " 00df1000 b3:1c 627094 ",
        " 00d9b000 b3:1c 627094 ",
        " 015d9000 fc:00 36664 ",
        " 0158f000 fc:00 36664 ",
        " 0127f000 fd:03 22183 ",
        " 01631000 fd:20 36731 ",
        " 015a3000 fd:20 ",
        " 0131b000 fd:03 10957 ",
        " 00df2000 b3:1c 627094 ",
        " 00d9c000 b3:1c 627094 ",
        " 015db000 fc:00 36664 ",
        " 01591000 fc:00 36664 ",
        " 0131b000 fd:03 20931 ",
        " 01281000 fd:03 20931 ",
        " 01634000 fd:20 36731 ",
        " 015a6000 fd:20 36731 ",
        " 01282000 fd:04 351 ",
        " 0131c000 fd:04 351 ",
        " 015a7000 fd:20 36737 ",
        " 01635000 fd:20 36737 ",
        " 01592000 fc:00 36663 ",
        " 015dc000 fc:00 36663 ",
        " 00d9d000 b3:1c 627094 ",
        " 00df3000 b3:1c 627094 ",
        " 0127f000 fd:03 22940 ",
        " 1281000 fd:03 17170 ",
        " 0127f000 fd:03 22940 ",
        " 01319000 fd:03 22940 ",
        " 0131b000 fd:03 17170 ",
        " 01281000 fd:03 10957 "
    )

    private fun detectTampering(): Boolean {
        // Check for known Frida server binaries
        try {
            // A hit on either path returns true without running the maps scan; otherwise, or if
            // this check throws, control falls through to the scan.
            if (File("/data/local/tmp/frida-server").exists() ||
                File("/data/local/tmp/re.frida.server").exists()
            ) {
                return true
            }
        } catch (ex: Exception) {
            // The exception is handed to bio() and swallowed, so a failed file check still lets
            // the maps scan run.
            ex.bio()
        }

        // Stays false unless the scan completes and matches; any exception from exec or reading
        // leaves it false.
        var detected = false
        try {
            // Check memory maps
            val pid = Process.myPid()
            // Runs cat as a child process on the maps file of this app's own pid, so the output
            // lists this app's memory mappings.
            val proc = Runtime.getRuntime().exec("cat /proc/$pid/maps")
            InputStreamReader(proc.inputStream).use { mapsRead ->
                BufferedReader(mapsRead).use { buffRead ->
                    val line = buffRead.readText()
                    // Each offsets entry has a space on both sides, so it matches only as a whole
                    // run of fields; for example, " 015bc000 fc:00 36658 " does not match inside a
                    // longer hex offset such as 1015bc000.
                    detected = (line.contains("frida-agent") || line.contains("frida-gadget")) ||
                        offsets.any { offset -> line.contains(offset) }
                }
            }

            // Cleanup
            proc.waitFor()
            // waitFor lets cat exit before destroy. Both calls run only if the read succeeded,
            // because an earlier exception skips straight to the catch.
            proc.destroy()
        } catch (ex: Exception) {
            ex.bio()
        }
        return detected
    }
}
