/*
 * Carries the anti-replay part of a header: a message id, a time and a message-id history, all
 * kept as strings and mapped by Gson.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * messageIdhistory maps to the JSON key messageId-history and falls back to "N/A" only when Kotlin
 * code calls the constructor without it.
 */
data class HeaderDataAntiReplay(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("messageId-history")
    val messageIdhistory: String = "N/A"
) {

    /**
     * Each stateConst function returns the fixed number in its name.
     */
    companion object {
        // Static counters and constants used only by injected integrity checks
        @JvmField
        var stateA: Int = 1
        @JvmField
        var stateB: Int = 2
        @JvmField
        var stateC: Int = 0
        @JvmField
        var stateD: Int = 91

        @JvmStatic
        fun stateConst0(): Int = 0

        @JvmStatic
        fun stateConst1(): Int = 1

        @JvmStatic
        fun stateConst83(): Int = 83

        @JvmStatic
        fun stateConst2(): Int = 2
    }
}
