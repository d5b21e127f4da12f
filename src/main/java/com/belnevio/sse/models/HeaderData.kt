/*
 * Holds a message header as two nested parts, anti-replay data and crypto data, which Gson maps to
 * the JSON keys antiReplay and crypto.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderData(
    @SerializedName("antiReplay")
    val headerDataAntiReplay: HeaderDataAntiReplay,
    @SerializedName("crypto")
    val headerDataCrypto: HeaderDataCrypto,
) {
    companion object {
        // Static counters and constants used only by injected integrity checks
        @JvmField
        var stateA: Int = 1
        @JvmField
        var stateB: Int = 2
        @JvmField
        var stateC: Int = 0
        @JvmField
        var stateD: Int = 58

        @JvmStatic
        fun stateConst89(): Int = 89

        @JvmStatic
        fun stateConst2(): Int = 2
    }
}
