package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckResultType.CART_DETAILS_FAILURE_NON_RETRIABLE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckResultType.CART_DETAILS_FAILURE_RETRIABLE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckResultType.MANAGE_CART_BOH_SELECTION_FAILURE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckResultType.SUCCESS
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckUseCase
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizedStrings
import app.booking.state.BookingState
import tripsummary.SummaryDataLoader

class TripSummaryViewModel @Inject constructor(
    private val repository: SummaryDataLoader,
    private val applicationContext: Context,
    private val bookingContext: BookingState
) : ViewModel() {
    private val _tripSummaryState: MutableStateFlow<TripSummaryState> = MutableStateFlow(TripSummaryState())

    /** The insurance selection status before the BOH banner checked, cached for restore. */
    private var preBohInsuranceSelectionStatus: InsuranceSelectionStatus? = null

    /**
     * Checks the cart with the current BOH selection and updates the insurance card,
     * showing a loading dialog meanwhile.
     */
    suspend fun loadSummary2() {
        // The banner flag is read once before the cart call, so every branch below acts on the
        // selection that was sent, even if the banner changes meanwhile.
        val selectBohInsurance = _tripSummaryState.value.bohBannerState.isChecked

        sendEvent(TripSummaryAction.ShowLoadingDialog)

        val checkCartResult = CartCheckUseCase(repository = repository).checkCartForPnr(
            applicationContext,
            selectBohInsurance,
            bookingContext.orderCreate.isGuestCheckout()
        )

        // A null result skips both the result branches and the error handling, leaving only the
        // dialog dismissal.
        checkCartResult?.rawValue?.let { result ->
            emitAction(ErrorState(""))

            when (result.type) {
                SUCCESS -> {
                    if (selectBohInsurance.not()) {
                        // The status is cached only when the banner is unchecked, so a later
                        // checked success can restore it instead of the current one.
                        preBohInsuranceSelectionStatus =
                            _tripSummaryState.value.insuranceState.cardState.selectionStatus
                        sendEvent(
                            TripSummaryAction.ShowToast(
                                LocalizedStrings.getLocalizedString("tsp.mobile.boh.toast.message"),
                                false
                            )
                        )
                    }
                    // When ancillaries are not selectable, the card is forced to DISABLED whatever
                    // status was cached.
                    val ancillarySelectable = bookingContext.isAncillarySelectable()
                    updateState(
                        _tripSummaryState.value.copy(
                            insuranceState = _tripSummaryState.value.insuranceState.copy(
                                cardState = _tripSummaryState.value.insuranceState.cardState.copy(
                                    selectionStatus =
                                        if (ancillarySelectable.not()) {
                                            InsuranceSelectionStatus.DISABLED
                                        } else {
                                            // A status cached on an earlier unchecked success is
                                            // restored here; with no cached status the card falls
                                            // back to UNSELECTED.
                                            preBohInsuranceSelectionStatus
                                                ?: InsuranceSelectionStatus.UNSELECTED
                                        }
                                )
                            )
                        )
                    )
                    // The price update goes out after the insurance card state is written,
                    // followed by the summary refresh.
                    sendPriceUpdate()
                    refreshSummaryState()
                }

                CART_DETAILS_FAILURE_RETRIABLE -> {
                    sendEvent(
                        TripSummaryAction.JumpToRetrieveCartOrderErrorPage(isRetryable = true)
                    )
                }

                CART_DETAILS_FAILURE_NON_RETRIABLE -> {
                    sendEvent(
                        TripSummaryAction.JumpToRetrieveCartOrderErrorPage(isRetryable = false)
                    )
                }

                MANAGE_CART_BOH_SELECTION_FAILURE -> {
                    emitAction(
                        ErrorState(
                            result.errorMessage?.description.orEmpty()
                        )
                    )
                }
            }
        }

        // The error is handled separately from the result value, so both may emit an ErrorState in
        // one call. An error that maps to no message emits nothing.
        checkCartResult?.error?.let { error ->
            errorMessageOf(error)?.let { msg ->
                emitAction(ErrorState(msg))
            }
        }

        // The dismissal runs after every outcome, including a null result, so the loading dialog
        // shown above is always paired with this event.
        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    /**
     * Handles the review-and-payment intent.
     */
    suspend fun onReviewAndPayment(
        intent: NextStep
    ) {
        // Intents of any other type are ignored.
        if (intent.type != CXMobileRenderElementType.REVIEW_AND_PAYMENT) return

        // Only the current state is read; the click is tracked only when the BOH banner is
        // checked.
        _tripSummaryState.first()?.let { state ->
            if (state.bohBannerState?.isChecked == true) {
                SummaryPageTracker.trackHoldContinueClick()
            }
        }
    }

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

}
