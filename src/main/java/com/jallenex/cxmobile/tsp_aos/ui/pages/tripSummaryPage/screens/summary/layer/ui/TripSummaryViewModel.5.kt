package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ContextRefresher
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryResetter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryLoader
import app.booking.state.BookingState
import common.getErrorMessage
import core.error.APIServiceFailedModel
import lanneTor.BookmarkCalsaToState
import kotlinx.coroutines.flow.o0_2
import kotlinx.coroutines.launch

class TripSummaryViewModel(
    private val applicationContext: Context,
    val earliestBookmarkCalsaToState: o0_2<BookmarkCalsaToState?>,
    private val bookingContext: BookingState,
) : ViewModel() {
    suspend fun loadSummary() {
        // The loading dialog is shown before the refresh and dismissed only after every update
        // step below has returned.
        sendEvent(TripSummaryAction.ShowLoadingDialog)
        ContextRefresher().apply {
            // Both branches can run for one result: a successful raw value first clears the error
            // text, then any error present sets a new one.
            refresh(applicationContext).also {
                if (it.isSuccess) {
                    it.getRawValue()?.also {
                        // A successful refresh that returns a value dispatches an empty error, so
                        // a message left from an earlier attempt is cleared.
                        dispatchIntent(
                            ErrorState(
                                error = ""
                            )
                        )
                    }
                }
                it.getError()?.also {
                    // An error whose text resolves to null dispatches nothing, and the previous
                    // error state stays.
                    getErrorText(it)?.also { message ->
                        dispatchIntent(
                            ErrorState(
                                error = message
                            )
                        )
                    }
                }
            }
        }
        sendPriceUpdate()
        handleFlightSegments()
        refreshSummaryState()
        updateInsuranceState()
        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    fun resetMessage() {
        // Runs in viewModelScope, so this returns before the reset is dispatched.
        viewModelScope
            .launch {
                dispatchIntent(
                    intent = ErrorState(error = "")
                )
                sendEvent(event = TripSummaryAction.DismissLoadingDialog)
            }
    }

    suspend fun checkBookingState() {
        // Itinerary details present means a selection to undo: track it, reset the summary, then
        // return to the departure results. With no details the leave is confirmed directly.
        bookingContext.getItinerary().run {
            this.details?.let {
                trackSelectedItem()
                SummaryResetter().resetSummaryState()
                sendEvent(event = TripSummaryAction.BackToSearchResultDeparture)
            } ?: sendEvent(event = TripSummaryAction.LeaveConfirmed)
        }
    }

    fun showErrorMessage(model: APIServiceFailedModel?) {
        viewModelScope
            .launch {
                dispatchIntent(
                    intent = ErrorState(
                        error = model?.run {
                            getErrorMessage(
                                apiServiceFailedModel = this,
                                context = applicationContext
                            )
                        } ?: ""
                    )
                )
                sendEvent(event = TripSummaryAction.DismissLoadingDialog)
            }
    }

    suspend fun refreshData() {
        checkTripDetailsMissing()
        sendPriceUpdate()
        refreshSummaryState()
        reloadTripSummary()
    }

    suspend fun handleResult() {
        TripSummaryLoader()
            .fetchSummaryResult(applicationContext).run {
                // Each branch clears or sets the error text before any dialog or sheet is shown;
                // unlisted results only clear it.
                when (this) {
                    is TripSummaryEvent.OrderReady -> {
                        resetMessage()
                        sendEvent(event = TripSummaryAction.ShowExpressCheckoutBottomSheet)
                    }

                    is TripSummaryEvent.ModelUpdated -> {
                        handleErrorAndDismiss(this) { showErrorMessage(it) }
                    }

                    is TripSummaryEvent.ModelChanged -> {
                        resetMessage()
                        sendEvent(event = TripSummaryAction.ShowPromotionQuotaExceededDialog)
                    }

                    else -> {
                        resetMessage()
                    }
                }
            }
    }

    /**
     * Returns null when the model is null or its first error code is the one checked below;
     * otherwise the message built from the model and the application context.
     */
    fun getDisplayErrorMessage(errorModel: APIServiceFailedModel?): String? {
        return errorModel?.let {
            // Errors whose first code is this one show no message.
            it.coreRetrofitErrorModel
                ?.errors?.getOrNull(0)?.run {
                    if (code == "TSP_PAX_DES_40699") return null
                }
            getErrorMessage(it, applicationContext)
        }
    }
}
