package com.jallenex.mobile.travelCore.utils.longPolling

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PollingController is a helper to manage polling API requests with configurable interval and timeout.
 *
 * @param configuration Configuration for polling interval and timeout.
 *
 * It emits [status] and [error] as StateFlow for easy observation.
 */
class PollingController(
    private val configuration: PollingConfig = PollingConfig.DEFAULT,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    companion object {
        private const val POLLING_STOPPED_MESSAGE = "Polling stopped"

        /**
         * Parses polling configuration from string for remote config.
         *
         * @param pollingIntervalSecondString The string value for polling interval in seconds.
         * @param overallTimeoutSecondString The string value for overall timeout in seconds.
         * @return [PollingConfig] parsed from the provided strings, or default values if parsing fails.
         */
        fun parseConfiguration(
            pollingIntervalSecondString: String?,
            overallTimeoutSecondString: String?,
        ): PollingConfig {
            // A null value or one that does not parse as an integer falls back to the default for
            // that field only. Zero and negative values are passed through unchanged.
            return PollingConfig(
                pollingIntervalSecond = pollingIntervalSecondString?.toIntOrNull()
                    ?: PollingConfig.DEFAULT.pollingIntervalSecond,
                overallTimeoutSecond = overallTimeoutSecondString?.toIntOrNull()
                    ?: PollingConfig.DEFAULT.overallTimeoutSecond
            )
        }
    }

    private var pollingJob: Job? = null

    /**
     * [PollingStatus] of the polling process.
     *
     * - [PollingStatus.InProgress]: Polling is ongoing; status is checked at configured intervals.
     * - [PollingStatus.Success]: Polling completed successfully (status success).
     * - [PollingStatus.Fail]: Polling failed due to timeout or fail status.
     * - [PollingStatus.Idle]: Polling has not started or has been reset.
     */
    private val _status = MutableStateFlow(PollingStatus.Idle)
    val status = _status.asStateFlow()

    /**
     * Emits an error if polling fails or times out.
     * Reset to null when polling starts or is reset.
     * Error can be one of [PollingException.PollingTimeout], [PollingException.PollingFailed], or a Throwable for other errors.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error = _error.asStateFlow()

    /**
     * Stops the current polling job without resetting the state.
     * Use this for pausing polling while preserving current status and error.
     */
    fun stopPolling() {
        // Cancellation alone leaves status and error as they are, so a stopped run can remain
        // InProgress.
        pollingJob?.cancel(CancellationException(POLLING_STOPPED_MESSAGE))
        pollingJob = null
    }


    /**
     * Handles a failure by updating status, emitting the error, and stopping polling.
     *
     * @param error The exception to emit
     */
    private suspend fun handleFailure(error: Throwable) {
        // A run already stopped, e.g. by a restart, ends here, so it cannot overwrite the new
        // run's state or cancel the new run's job.
        currentCoroutineContext().ensureActive()
        // Status and error are set before cancelling, because cancelling the calling job from
        // inside would stop any suspending code that follows.
        _status.value = PollingStatus.Fail
        _error.value = error
        stopPolling()
    }

    /**
     * Resets polling status and error StateFlows to their initial values (status:
     * [PollingStatus.Idle], error: null).
     */
    fun resetState() {
        _status.value = PollingStatus.Idle
        _error.value = null
    }

    /**
     * Starts a polling operation managed by the controller.
     *
     * @param statusAPI The backend status polling method, returns PollingStatusResult.
     */
    fun startPolling(statusAPI: suspend () -> PollingStatusResult) {
        launchPolling(statusAPI = statusAPI)
    }

    /**
     * Starts a polling operation with a pre-call API managed by the controller.
     *
     * @param statusAPI The backend status polling method, returns PollingStatusResult.
     * @param initAPI The initial API call to be executed before starting polling.
     */
    fun startPolling(
        statusAPI: suspend () -> PollingStatusResult,
        initAPI: suspend () -> PollingResult
    ) {
        launchPolling(
            initAPI = initAPI,
            statusAPI = statusAPI,
        )
    }

    /**
     * Orchestrates the polling lifecycle: optionally starts with an initialization API,
     * then polls the status API until success, failure, or timeout.
     *
     * Flow:
     * 1. If initAPI is provided:
     *    - Executes the initial API call
     *    - Invokes on initSuccess lambda for the success case (e.g., to save transactionID)
     *    - Fails if status is not [PollingStatus.Success]
     * 2. Polls the status API at configured intervals
     * 3. Stops when status is SUCCESS, FAIL, or timeout is reached
     *
     * @param statusAPI The status polling method called repeatedly at configured interval.
     *                  Returns PollingStatusResult containing the current status.
     * @param initAPI Optional initial API call to execute before polling.
     *               If provided, polling only starts if this succeeds.
     * @param onInitSuccess Invoked when initAPI returns [PollingStatus.Success].
     *                     Use this to save data like transactionID for subsequent polling calls.
     * @param onStatusUpdate Optional callback invoked on each status poll result.
     *                      Useful for updating UI with intermediate states.
     */
    private fun launchPolling(
        statusAPI: suspend () -> PollingStatusResult,
        initAPI: (suspend () -> PollingResult)? = null,
        onInitSuccess: ((PollingResult) -> Unit)? = null,
        onStatusUpdate: ((PollingStatusResult) -> Unit)? = null
    ) {
        // Any earlier run is cancelled first, so only one job writes to status and error at a
        // time.
        stopPolling()
        // The reset happens before the launch, so observers see Idle and a null error before the
        // new run emits anything.
        resetState()
        // Assigning pollingJob here lets stopPolling cancel this run. handleFailure inside the run
        // cancels this same job, so the coroutine is cancelled from within.
        pollingJob = coroutineScope.launch {
            try {
                // 1. If initAPI provided, execute it first
                if (initAPI != null) {
                    val initResult = initAPI()
                    // Any init status other than Success, including InProgress, counts as failure,
                    // and statusAPI is never called.
                    if (initResult.status != PollingStatus.Success) {
                        // Init failed, immediately fail without polling
                        handleFailure(PollingException.PollingFailed)
                        return@launch
                    }
                    // Invoke callback with init result (e.g., for saving transactionID)
                    onInitSuccess?.invoke(initResult)
                }

                // 2. Start polling the status backend
                pollStatus(statusAPI = statusAPI, onStatusUpdate = onStatusUpdate)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that stopPolling and scope cancellation are not
                // recorded as failures in error.
                throw e
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Polls the backend status at the configured interval until success, failure, or timeout.
     * Handles status transitions and error propagation.
     * @param statusAPI The status polling method called repeatedly at configured interval.
     *                  Returns PollingStatusResult containing the current status.
     * @param onStatusUpdate Optional callback invoked on each status poll result.
     *                      Useful for updating UI with intermediate states.
     */
    private suspend fun pollStatus(
        statusAPI: suspend () -> PollingStatusResult,
        onStatusUpdate: ((PollingStatusResult) -> Unit)? = null
    ) {
        withContext(dispatcher) {
            // An interval of 0 or below is raised to 1 second, so the loop never busy-polls. For
            // example, 0 gives 1000 ms and 3 gives 3000 ms.
            val pollingIntervalMillis = configuration.pollingIntervalSecond.coerceAtLeast(1) * 1000L
            // The timeout is not clamped, so a value of 0 or below makes the first check fail at
            // once with PollingTimeout before any status call is made.
            val overallTimeoutMillis = configuration.overallTimeoutSecond * 1000L
            val startTime = System.currentTimeMillis()

            _status.value = PollingStatus.InProgress

            try {
                // Poll status API until success, fail, or timeout
                while (isActive) {
                    // The timeout is only checked before each call. A slow statusAPI call or the
                    // delay after it can run past the limit, and the timeout is reported on the
                    // next pass.
                    if (System.currentTimeMillis() - startTime > overallTimeoutMillis) {
                        handleFailure(PollingException.PollingTimeout)
                        return@withContext
                    }

                    val result = statusAPI()
                    // A run stopped while its call was executing publishes nothing.
                    ensureActive()
                    // Each server status is published as it arrives. This means Success and Fail
                    // reach observers through this assignment, and Fail is then set again by
                    // handleFailure.
                    _status.value = result.status
                    onStatusUpdate?.invoke(result)

                    when (result.status) {
                        PollingStatus.Success -> {
                            // The status stays Success and the error stays null, and the job
                            // finishes on its own.
                            return@withContext
                        }

                        PollingStatus.Fail -> {
                            handleFailure(PollingException.PollingFailed)
                            return@withContext
                        }

                        // On Idle the loop ends without setting Fail or an error, so status is
                        // left as Idle.
                        PollingStatus.Idle -> {
                            // Should never happen during polling, but handle for route safety
                            return@withContext
                        }

                        PollingStatus.InProgress -> {
                            // InProgress is the only branch that loops again, after waiting one
                            // interval.
                            delay(pollingIntervalMillis)
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleFailure(e)
            }
        }

    }

    /**
     * Stops any ongoing polling and resets status/error flows.
     */
    fun stopAndReset() {
        stopPolling()
        resetState()
    }
}
