package com.jallenex.mobile.travelCore.utils.longPolling

/**
 * Network request polling status.
 * This enum represents the constant state of the polling lifecycle,
 * which is distinct from the API response data.
 */
enum class PollingStatus {
    /**
     * Idle is the state before a start and after a reset, and the controller ends polling if the
     * status API reports it.
     */
    Idle,
    InProgress,
    Success,
    Fail
}
