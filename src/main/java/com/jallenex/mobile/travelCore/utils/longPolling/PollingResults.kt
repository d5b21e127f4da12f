package com.jallenex.mobile.travelCore.utils.longPolling

/** What one call of the status API reports: the current status of the polled operation. */
data class PollingStatusResult(val status: PollingStatus)

/** What the call made before polling reports; only [PollingStatus.Success] lets polling start. */
data class PollingResult(val status: PollingStatus)
