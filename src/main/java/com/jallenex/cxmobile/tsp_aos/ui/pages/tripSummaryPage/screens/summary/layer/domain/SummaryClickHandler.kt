/*
 * Maps a click on the trip summary screen to a TripSummaryEvent, or to null when no event should
 * be emitted. handleClickWithSession is the entry point. When the booking order is not yet
 * initialised, it first polls the order and stops the booking timeout, then starts the ancillary
 * timeout on success before dispatching. handleClick sends seat-and-extras clicks to a context
 * fetch and review-and-payment clicks to the trip summary load, whose verification response
 * toVerificationResult turns into navigation or an error event. API failures become ModelChanged
 * when the first error code is quota-exceeded, and become other model events otherwise.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import app.fare.model.SearchPanelErrorMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayer
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import core.error.APIServiceFailedModel
import tsp.payment.VerifyOrderResponse

class SummaryClickHandler {
    /**
     * A successful verification jumps to payment. On failure, the ancillary timeout is reset
     * before the error is inspected. A bound error takes precedence over seat or baggage errors,
     * and an error with none of these, or no error object at all, yields null.
     */
    fun toVerificationResult(verificationData: VerifyOrderResponse?): TripSummaryEvent? {
        return when {
            // Case 1: verificationData is null
            verificationData == null -> null
            verificationData.isSuccess ->
                TripSummaryEvent.JumpToPayment
            else -> {
                SessionTimeoutManager.resetTimeout(SessionTimeoutManager.SessionType.ANCILLARY_SESSION)
                val error = verificationData.verificationError
                when {
                    // Case 2: verificationError.bound is not null
                    error?.bound != null -> TripSummaryEvent.InvalidBound

                    // Case 3: verificationError.seat is not null OR error.baggage is not null
                    error?.seat != null || error?.baggage != null -> TripSummaryEvent.ShowRemovalBottomSheet

                    // Otherwise
                    else -> null
                }
            }
        }
    }

    /**
     * Reads only the first entry of the error list, so a null receiver or an empty list gives
     * null.
     */
    fun APIServiceFailedModel?.getFirstItemCode(): String? {
        return this?.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code
    }

    /**
     * The receiver may be null and is passed unchanged into either event.
     */
    fun APIServiceFailedModel?.toRemovalResult(): TripSummaryEvent {
        val code = getFirstItemCode()
        return if (SearchPanelErrorMapper.isQuotaExceeded(code)) {
            TripSummaryEvent.ModelChanged(this)
        } else {
            TripSummaryEvent.ModelUpdated(this)
        }
    }

    fun APIServiceFailedModel?.toSeatResult(): TripSummaryEvent {
        val code = getFirstItemCode()
        return if (SearchPanelErrorMapper.isQuotaExceeded(code)) {
            TripSummaryEvent.ModelChanged(this)
        } else {
            TripSummaryEvent.ModelSynced(this)
        }
    }

    suspend fun handleClickWithSession(
        context: Context,
        clickType: SummaryLayer
    ): TripSummaryEvent? {

        val orderCreate = ApiCaller.bookingContext.orderCreate
        // Case 1: If session is invalid (not init),
        if (!orderCreate.isInit) {
            val result = TripSummaryOrderPolling().startPolling(context)
            SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.BOOKING_SESSION)
            val apiError = result.error
            // Case 1-1: Quota error
            if (MainViewModel.handleQuotaError(apiError?.coreRetrofitErrorModel)) {
                return null
            }

            return when {
                // Polling failures go through toRemovalResult, so a quota-exceeded first code
                // gives ModelChanged and any other code gives ModelUpdated.
                result.isError -> apiError.toRemovalResult()

                result.isSuccess -> {
                    SessionTimeoutManager.startTimeout(
                        SessionTimeoutManager.SessionType.ANCILLARY_SESSION,
                        -1
                    )
                    // Dispatching happens only after a successful poll. A poll result that is
                    // neither error nor success yields null without dispatching.
                    return handleClick(context, clickType)
                }

                else -> null
            }
        }
        // Case 2: Session is valid
        else {
            return handleClick(context, clickType)
        }
    }

    suspend fun handleClick(context: Context, clickType: SummaryLayer): TripSummaryEvent? {
        // Any SummaryLayer value other than these two throws NoWhenBranchMatchedException.
        return when (clickType) {
            SummaryLayer.SEAT_AND_EXTRAS -> handleSeatAndExtras(context)
            SummaryLayer.REVIEW_AND_PAYMENT -> handleReviewAndPayment(context)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun handleSeatAndExtras(context: Context): TripSummaryEvent? {
        val result = ContextFetcher().fetch(context)

        // Stays null when the fetch result reports neither error nor success.
        var event: TripSummaryEvent? = null
        if (result.isError) {
            event = TripSummaryEvent.ModelRefreshed(result.error)
        } else if (result.isSuccess) {
            event = TripSummaryEvent.PreviewAncillarySuccessfully
        }
        return event
    }

    suspend fun handleReviewAndPayment(context: Context): TripSummaryEvent? {
        // A null loader result ends the click with no event.
        val result = TripSummaryLoader().loadTripSummary(context) ?: return null

        return when {

            // Failures here go through toSeatResult, so a quota-exceeded first code gives
            // ModelChanged and any other code gives ModelSynced.
            result.isError -> result.error.toSeatResult()

            result.isSuccess -> {

                val verificationData =
                    result.valueOrNull

                val promotion = verificationData?.promotion
                // When the insufficient-voucher check reports that it handled the promotion, no
                // event is returned and the verification is not inspected.
                if (MainViewModel.handleInsufficientVoucher(promotion)) {
                    return null
                }
                toVerificationResult(verificationData)
            }

            else -> null
        }
    }
}
