/*
 * Fetches emulator data by passing the core's context to EmulatorDetection and returning its
 * result unchanged.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.models.EmulatorData
import com.belnevio.sse.utilities.EmulatorDetection

internal class EmulatorDataFetcher(
    private val core: OpaqueObjectCore
) {

    suspend fun fetch(): EmulatorData {
        return EmulatorDetection.getEmulatorData(core.context)
    }
}
