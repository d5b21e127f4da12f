/*
 * Runs one order-creation polling cycle and turns its outcome into a single DataResult.
 * startPolling clears the three result fields and builds a PollingController whose interval and
 * timeout come from localized strings. It hands the controller the create-order call as its init
 * step and the order query as its status step, then waits on the controller's status flow. The
 * init step keeps the create-order response, and a SUCCESS query merges that response's pax list
 * into the final order model, which is also written to ApiCaller.bookingContext. On failure the
 * stored API error wins; otherwise the controller's error maps to a timeout or a technical error.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import com.jallenex.mobile.travelCore.utils.longPolling.PollingController
import com.jallenex.mobile.travelCore.utils.longPolling.PollingException
import com.jallenex.mobile.travelCore.utils.longPolling.PollingResult
import com.jallenex.mobile.travelCore.utils.longPolling.PollingStatus
import com.jallenex.mobile.travelCore.utils.longPolling.PollingStatusResult
import core.error.APIServiceFailedModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import tsp.ordercreate.TspOrderCreateResponseModel
import tsp.order.polling.CreateOrderPollingResponse
import tsp.order.polling.QueryOrderPollingResponse

class TripSummaryOrderPolling(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Set only by storeSuccessResult, and only when initResult and the query data are both
     * present, so it can still be null when the status is Success.
     */
    private var successResult: TspOrderCreateResponseModel? = null
    /**
     * API error from either call; buildFailResult prefers it over the controller's own error.
     */
    private var failResult: APIServiceFailedModel? = null
    /**
     * Create-order response after normalizeItems; storeSuccessResult builds no success model while
     * this is null.
     */
    private var initResult: CreateOrderPollingResponse? = null

    /**
     * Main entry: starts polling and collects results.
     */
    suspend fun startPolling(context: Context): DataResult<TspOrderCreateResponseModel> {
        // Cleared at each start so results from an earlier run on this instance cannot be returned
        // by this one.
        successResult = null
        failResult = null
        initResult = null
        val pollingUtils = PollingController(
            configuration = PollingController.parseConfiguration(
                pollingIntervalSecondString = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.orderPolling.pollingIntervalSecond"
                ),
                overallTimeoutSecondString = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.orderPolling.overallTimeoutSecond"
                )
            ),
            dispatcher = dispatcher
        )

        // The controller invokes both callbacks; they fill the fields above, which
        // handlePollingStatus reads when a terminal status arrives.
        pollingUtils.startPolling(
            statusAPI = { checkPollingStatus(context) },
            initAPI = { loadOrderStatus(context) }
        )

        return collectPollingFlow(pollingUtils)
    }

    /**
     * Collects polling status flow and waits for result.
     */
    internal suspend fun collectPollingFlow(
        pollingUtils: PollingController
    ): DataResult<TspOrderCreateResponseModel> = withContext(dispatcher) {
        // Completed by the collector on the first Success or Fail; await suspends until then.
        val resultDeferred = CompletableDeferred<DataResult<TspOrderCreateResponseModel>>()

        val job = launch {
            pollingUtils.status.collect { status ->
                handlePollingStatus(status, pollingUtils, resultDeferred)
            }
        }

        val result = resultDeferred.await()
        // withContext waits for its child coroutines, so the collector job must be cancelled or
        // this block would not return.
        job.cancel()
        pollingUtils.stopAndReset()
        return@withContext result
    }

    /**
     * Handles a single polling status update.
     */
    private fun handlePollingStatus(
        status: PollingStatus,
        pollingUtils: PollingController,
        resultDeferred: CompletableDeferred<DataResult<TspOrderCreateResponseModel>>
    ) {
        when (status) {
            PollingStatus.Success -> {
                // Built before the null check, so a missing success model still completes as
                // success with a null value and leaves bookingContext untouched.
                val dataResult = DataResult.success(successResult)
                successResult?.let { response ->
                    ApiCaller.bookingContext.setOrderCreateResponse(response)
                    ApiCaller.bookingContext.setBookingOnHold(response.bookingOnHold)
                    ApiCaller.bookingContext.setPrices(response.prices)
                }
                resultDeferred.complete(dataResult)
            }

            PollingStatus.Fail -> {
                // Passes the controller's recorded error, used only when no API error was stored.
                val dataResult = buildFailResult<TspOrderCreateResponseModel>(failResult, pollingUtils.error.value)
                resultDeferred.complete(dataResult)
            }

            // Non-terminal states leave the deferred open.
            PollingStatus.InProgress, PollingStatus.Idle -> {
                // Continue waiting
            }
        }
    }

    /**
     * Checks the polling status from the API.
     */
    private suspend fun checkPollingStatus(context: Context): PollingStatusResult {
        val result = ApiCaller.fetchQueryOrderResult(context)
        val responseModel = result.valueOrNull

        // A successful call with a body is judged by its status string; one without a body fails
        // with no stored error, so buildFailResult falls back to the controller's error; an error
        // result stores its API error.
        val pollingStatus = when {
            result.isSuccess && responseModel != null -> {
                parseResponseStatus(responseModel)
            }

            result.isSuccess && responseModel == null -> PollingStatus.Fail
            else -> {
                failResult = result.error
                PollingStatus.Fail
            }
        }

        return PollingStatusResult(pollingStatus)
    }

    /**
     * Loads the create-order result and keeps it as the initial result.
     */
    private suspend fun loadOrderStatus(context: Context): PollingResult {
        val result = ApiCaller.fetchCreateOrderResult(context)

        if (result.isError) {
            failResult = result.error
            return PollingResult(PollingStatus.Fail)
        }

        initResult = normalizeItems(result.valueOrNull)
        return PollingResult(PollingStatus.Success)
    }

    private fun normalizeItems(data: CreateOrderPollingResponse?): CreateOrderPollingResponse? {
        // Pax without an infant reference get infant cleared; if the pax list is null the copy
        // gets an empty list, and null data stays null.
        val normalizedPax = data?.getPaxList()?.map { pax ->
            if (!pax.hasInfantPaxRef()) pax.copy(infant = null) else pax
        }
        return data?.copy(paxList = normalizedPax ?: emptyList())
    }

    /**
     * Parses the response and updates internal state.
     */
    private fun parseResponseStatus(
        responseModel: QueryOrderPollingResponse?
    ): PollingStatus = when (responseModel?.pollingStatus) {
        // Only the exact strings SUCCESS and FAIL end polling; any other value, including INIT or
        // null, yields InProgress.
        POLLING_STATUS_SUCCESS -> {
            storeSuccessResult(responseModel)
            PollingStatus.Success
        }
        POLLING_STATUS_FAIL -> PollingStatus.Fail
        else -> PollingStatus.InProgress
    }

    /** Stores the successful response combined with the pax list of the initial result. */
    private fun storeSuccessResult(responseModel: QueryOrderPollingResponse?) {
        // The local copy allows a smart cast on the mutable property.
        val initResult = initResult
        if (initResult == null || responseModel == null) return

        // Booking fields come from the query data, while the pax list comes from the create-order
        // response; no model is stored when data is null.
        responseModel.data?.let { data ->
            successResult = TspOrderCreateResponseModel(
                bookingID = data.bookingID,
                paymentID = data.paymentID,
                officeID = data.officeID,
                market = data.market,
                brand = data.brand,
                salesPort = data.salesPort,
                paxList = initResult.getPaxList(),
                journeys = data.journeys,
                segments = data.segments,
                orderCreationDateTime = data.orderCreationDateTime,
                paymentTimeLimitDateTime = data.paymentTimeLimitDateTime,
                isMixedFareFamily = data.isMixedFareFamily,
                displayJourneyFareFamily = data.displayJourneyFareFamily,
                prices = data.prices,
                bookingOnHold = data.bookingOnHold,
                ancillaries = data.ancillaries,
                type = "",
                errors = emptyList(),
            )
        }
    }

    /**
     * Builds a failure result from either API failure or polling exception.
     */
    fun <T> buildFailResult(
        failResult: APIServiceFailedModel?,
        pollingError: Throwable?
    ): DataResult<T> = when {
        // Example: an API error plus a timeout still returns the API error unchanged.
        failResult != null -> DataResult.failure(failResult)
        else -> {
            // Only the PollingTimeout object maps to NO_NETWORK_TIMEOUT; any other error, or null,
            // becomes TECH_ERROR.
            val errorType = if (pollingError == PollingException.PollingTimeout) {
                APIServiceFailedModel.ServiceErrorType.NO_NETWORK_TIMEOUT
            } else {
                APIServiceFailedModel.ServiceErrorType.TECH_ERROR
            }
            DataResult.failure(APIServiceFailedModel(errorType, null, pollingError))
        }
    }

    /**
     * Polling status values returned by the order query.
     */
    companion object {
        /**
         * Compared against the query response's pollingStatus in parseResponseStatus.
         */
        const val POLLING_STATUS_SUCCESS = "SUCCESS"
        const val POLLING_STATUS_FAIL = "FAIL"
        const val POLLING_STATUS_IN_PROGRESS = "INIT"
    }
}
