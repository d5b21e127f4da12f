package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.RedirectDialogFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.RemoveAncillaryResultType
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryResetter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryMapper
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings
import app.booking.state.BookingState

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val density: Int,
    private val _belraVexState: MutableStateFlow<BelraVexContentState>,
    private val _removalState: MutableStateFlow<RemovalContentState>,
    private val bookingContext: BookingState
) :
    ViewModel() {

    private suspend fun removeAncillary() {
        postAction(SummaryLayerAction.UpdateLoadingState(true))
        // The error text is cleared before loading, so a message left from an earlier attempt is
        // not shown during this one.
        postAction(ErrorState(""))
        // A null load result returns here, so the loading flag set above stays true and is never
        // cleared.
        val orderCreate = TripSummaryMapper().loadSummary(applicationContext) ?: return
        if (orderCreate.isSuccess()) {
            val result = orderCreate.getRawValue()
            if (result != null) {
                postAction(ErrorState(""))
                when (result.resultType) {
                    RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_RETRIABLE -> {
                        sendEvent(
                            TripSummaryAction.JumpToRetrieveCartOrderErrorPage(
                                withRetry = true
                            )
                        )
                    }

                    RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_NON_RETRIABLE -> {
                        sendEvent(
                            TripSummaryAction.JumpToRetrieveCartOrderErrorPage(
                                withRetry = false
                            )
                        )
                    }

                    RemoveAncillaryResultType.REMOVE_ANCILLARY_FAILURE -> {
                        showRemovalError(result.errorMessage)
                    }

                    RemoveAncillaryResultType.SUCCESS -> {
                        sendEvent(
                            TripSummaryAction.ShowToast(
                                LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.removeSuccessfully"),
                                true
                            )
                        )
                        // On success the sheet is hidden and the removal state is reset to empty,
                        // so reopening it starts fresh.
                        sendEvent(TripSummaryAction.HideBottomSheet)
                        updateRemovalState(RemovalContentState.getEmpty())
                    }
                }
                // Loading is cleared only when the result value is non-null; a successful load
                // with a null value leaves the loading flag set.
                postAction(SummaryLayerAction.UpdateLoadingState(false))
            }

        }
        // This check runs whether or not the load succeeded, so an error reported alongside
        // success is shown too.
        orderCreate.getError()?.let {
            val errorMessage = getErrorMessage(it)
            showRemovalError(errorMessage)
            postAction(SummaryLayerAction.UpdateLoadingState(false))
        }
    }


    private suspend fun applyLoading(isLoading: Boolean) {
        sendEvent(TripSummaryAction.SetNonePointerEvents(isLoading))
        // The CTA loading flag changes together with pointer blocking, so taps are ignored while
        // the CTA shows loading.
        updateRemovalState(_removalState.value.copy(isCtaLoading = isLoading))
    }

    private suspend fun routeBookingState() {
        // Redirect takes precedence over the OTP check; when a redirect is required, no back
        // navigation is sent.
        if (bookingContext.getOrderCreate().isRedirectRequired()) {
            val dialog = RedirectDialogFactory().createDialogState(
                pssWaitTime = 0
            )
            // If the factory returns no dialog, nothing is shown, but the method still returns
            // without navigating.
            dialog?.let { sendEvent(TripSummaryAction.ShowDialog(it)) }
            return
        }
        if (isOtpRequired()) {
            // The item is tracked before the summary is reset, so tracking sees the state as it
            // was before clearing.
            trackSelectedItem()
            SummaryResetter().resetSummaryState()
            sendEvent(TripSummaryAction.BackToSearchResultDeparture)
            return
        }
        sendEvent(TripSummaryAction.BackAction)
    }

    private suspend fun emitBelraVex(state: BelraVexContentState) {
        _belraVexState.emit(state)
    }


    enum class CheckoutMode { EXPRESS_CHECKOUT, EVLAREX_CONTINUE }
}
