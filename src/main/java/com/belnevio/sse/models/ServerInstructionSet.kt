package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

// ServerInstructionSet is a data class that contains the settings and license information.
data class ServerInstructionSet(
    val settings: Settings,
    val license: License
) {

    // Settings is a data class that contains the disabled logs, replay detection and debug logging settings.
    data class Settings(
        @SerializedName("disabled_logs")
        val disabledLogs: List<String>,
        @SerializedName("replay_detection")
        val replayDetection: ReplayDetection,
        @SerializedName("sdk_debug_logging_state_enabled")
        val sdkDebugLoggingStateEnabled: Boolean
    )

    // ReplayDetection is a data class that contains the status and threshold time for replay detection.
    data class ReplayDetection(
        val status: String,
        @SerializedName("threshold_time")
        val thresholdTime: Long
    )

    /**
     * License holds the entitlements list and expiration date read from the server instruction
     * set. Gson binds expirationDate from "expiration_date"; the code here gives no unit for it,
     * and Gson can leave non-null fields null when keys are missing.
     */
    data class License(
        val entitlements: List<String>,
        @SerializedName("expiration_date")
        val expirationDate: Long
    )
}
