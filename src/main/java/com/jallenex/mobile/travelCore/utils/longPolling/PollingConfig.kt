package com.jallenex.mobile.travelCore.utils.longPolling

/**
 * Configuration for network request long polling.
 * 
 * This class holds the configuration parameters for long polling operations.
 * 
 * @property pollingIntervalSecond Interval between polling attempts in seconds
 * @property overallTimeoutSecond Total timeout for the entire polling operation in seconds
 */
class PollingConfig(
    val pollingIntervalSecond: Int,
    val overallTimeoutSecond: Int,
) {
    /**
     * The default polling interval is 2 seconds and the default overall timeout is 5 * 60 = 300
     * seconds, which gives at most about 150 status calls in one run.
     */
    companion object {
        const val DEFAULT_POLLING_INTERVAL_SECOND = 2
        const val DEFAULT_OVERALL_TIMEOUT_SECONDS = 5 * 60

        /** Default configuration using [DEFAULT_POLLING_INTERVAL_SECOND] and [DEFAULT_OVERALL_TIMEOUT_SECONDS]. */
        val DEFAULT: PollingConfig = PollingConfig(
            DEFAULT_POLLING_INTERVAL_SECOND,
            DEFAULT_OVERALL_TIMEOUT_SECONDS,
        )
    }
}
