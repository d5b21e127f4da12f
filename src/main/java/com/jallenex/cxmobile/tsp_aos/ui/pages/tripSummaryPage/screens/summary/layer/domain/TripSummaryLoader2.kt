/*
 * Makes sure an order exists before the trip summary shows it, and maps the outcome to a
 * TripSummaryEvent. If the shared booking context already holds an initialised order, it reports
 * OrderReady at once. Otherwise it polls through TripSummaryOrderPolling, stops the booking
 * session timer and, on success, starts the ancillary session timer.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import errorcode.ErrorCodeMatcher

class TripSummaryLoader2 {
    suspend fun fetchSummaryResult(context: Context): TripSummaryEvent? {
        // An initialised order skips both the polling and the switch of session timers.
        if (ApiCaller.bookingContext.orderCreate.isInit) return TripSummaryEvent.OrderReady


        return TripSummaryOrderPolling().run {
            val orderPollingResult = startPolling(context)
            // The booking timer stops whatever the polling outcome is.
            SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.BOOKING_SESSION)
            // The created order's session starts here, as when the seats-and-extras click creates it (SummaryClickHandler).
            if (orderPollingResult.isSuccess) SessionTimeoutManager.startTimeout(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, -1)
            orderPollingResult
        }.let { result ->
            when{
                // Order matters here: a quota error that MainViewModel handles gives null before
                // the generic error branch can run. A result that is neither an error nor a
                // success also gives null.
                MainViewModel.handleQuotaError(result.error?.coreRetrofitErrorModel) -> null
                result.isError-> result.error.toSummaryResult()
                result.isSuccess -> TripSummaryEvent.OrderReady
                else-> null
            }
        }
    }

    private fun APIServiceFailedModel?.toSummaryResult(): TripSummaryEvent{
        return when {
            // Only the first error's code is checked. A null model or an empty error list passes
            // null to isQuotaExceeded.
            ErrorCodeMatcher.isQuotaExceeded(getFirstItemName()) -> TripSummaryEvent.ModelChanged(this)
            else -> TripSummaryEvent.ModelUpdated(this)
        }
    }

        private fun APIServiceFailedModel?.getFirstItemName(): String? {
            return this?.coreRetrofitErrorModel?.errors?.firstOrNull()?.code
        }
}
