package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import booking.BookingContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryDispatcher
import com.jallenex.cxmobile.tsp_aos.utils.technicalErrorMessage
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import localization.LocalizedStrings
import tripsummary.CartAction
import tripsummary.InsuranceStateMapper
import tripsummary.SummaryDataLoader

class TripSummaryViewModel internal constructor(
    private val applicationContext: Context,
    private val repository: SummaryDataLoader,
    private val _tripSummaryState: MutableStateFlow<TripSummaryState>,
    private val bookingContext: BookingContext,
) : ViewModel() {

    enum class CheckoutFlow {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

    /**
     * Flips the insurance selection in the cart: removes it when the card is currently positive,
     * adds it otherwise. Pointer events are blocked while the request runs and released on the
     * null and data-bearing paths.
     */
    suspend fun toggleInsurance() {
        val isLoadingState = _tripSummaryState.value.insuranceState.insuranceDetailState.copy(
            isCtaLoading = true,
        )
        applyAction(SummaryStateAction.ExtrasChanged(isLoadingState))
        sendEvent(TripSummaryAction.SetNonePointerEvents(true))
        // Captured before the cart call so the success branch maps the status as it was when the
        // toggle began.
        val selectionStatus = _tripSummaryState.value.insuranceState.insuranceCard.selectionStatus
        val isCardPositive = _tripSummaryState.value.insuranceState.isCardPositive
        // Tracking reports the intended direction, so this is fixed now and reused on every
        // outcome below.
        val isAdd = !isCardPositive
        val action = if (isCardPositive) {
            CartAction.REMOVE
        } else {
            CartAction.ADD
        }
        val result =
            SummaryDispatcher(repository = repository).updateCart(
                applicationContext,
                action,
                bookingContext.orderCreate.isAvailable,
            )
        // A null result means no response at all; the spinner stops, a generic technical message
        // is shown, and the method returns before the error handling at the end.
        if (result == null) {
            _tripSummaryState.firstOrNull()?.let { currentUiState ->
                val currentInsuranceState = currentUiState.insuranceState.insuranceDetailState
                updateState(
                    SummaryStateAction.ExtrasChanged(
                        currentInsuranceState.copy(
                            isCtaLoading = false,
                            errorMessage = technicalErrorMessage(LocalizedStrings, applicationContext),
                        ),
                    ).reduce(currentUiState),
                )
            }
            // No service code exists for this case, so the failure reason is sent as an empty
            // string.
            SummaryPageTracker.trackInsuranceCardResult(
                addInsurance = isAdd,
                addSuccess = false,
                failureReason = "",
                error = LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage"),
            )
            // Must run before returning, or the screen stays blocked after a failed call.
            sendEvent(TripSummaryAction.SetNonePointerEvents(false))
            return
        }
        if (result.isSuccess()) {
            val data = result.rawValue
            if (data != null) {
                // Clears any earlier page-level error before the new outcome is applied.
                dispatch(UpdateErrorMessage(""))
                when (data.type) {
                    SelectionStatus.SUCCESS -> {
                        _tripSummaryState.firstOrNull()?.let { currentUiState ->
                            val insuranceOffer = bookingContext.insuranceOffer
                            val isInsuranceEnabled = bookingContext.insuranceConfig.isEnabled
                            val isInsuranceMandatory = bookingContext.isInsuranceMandatory
                            // Insurance state is rebuilt from the booking's offer and config
                            // instead of being patched locally, keeping card, visibility and
                            // detail consistent.
                            val updatedStatus = InsuranceStateMapper.mapSelectionStatus(
                                selectionStatus,
                                isInsuranceEnabled,
                                isInsuranceMandatory,
                            )
                            val updatedInsurance = InsuranceStateMapper.mapInsuranceState(insuranceOffer, updatedStatus)
                            applyAction(
                                SummaryStateAction.InsuranceChanged(
                                    currentUiState.insuranceState.copy(
                                        updatedInsurance.isVisible,
                                        updatedInsurance.insuranceDetailState,
                                        updatedInsurance.insuranceCard,
                                    ),
                                ),
                            )
                            // Runs after the insurance change so the summary is rebuilt from the
                            // updated insurance state.
                            refreshSummaryState()
                            val description = if (isAdd) {
                                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceAdded.tip")
                            } else {
                                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceRemoved.tip")
                            }

                            sendEvent(TripSummaryAction.ShowToast(description, true))
                        }
                        // Sent even when the current state is unavailable, since the cart has
                        // already changed on the service side.
                        sendPriceUpdate()

                        SummaryPageTracker.trackInsuranceCardResult(
                            addInsurance = isAdd,
                            addSuccess = true,
                        )

                        // The sheet is hidden only on success; on failure it stays open to show
                        // the inline error.
                        sendEvent(TripSummaryAction.HideBottomSheet)
                    }

                    // Uses the service description when present, else the generic technical
                    // message, for both the UI and tracking.
                    SelectionStatus.FAILURE -> {
                        _tripSummaryState.firstOrNull()?.let { currentUiState ->
                            updateState(
                                SummaryStateAction.ExtrasChanged(
                                    currentUiState.insuranceState.insuranceDetailState.copy(
                                        isCtaLoading = false,
                                        errorMessage = data.errorMessage?.description
                                            ?: technicalErrorMessage(LocalizedStrings, applicationContext),
                                    ),
                                ).reduce(currentUiState),
                            )
                        }
                        SummaryPageTracker.trackInsuranceCardResult(
                            addInsurance = isAdd,
                            addSuccess = false,
                            failureReason = data.errorMessage?.code,
                            error = data.errorMessage?.description
                                ?: technicalErrorMessage(LocalizedStrings, applicationContext),
                        )
                    }
                }
                // Not reached when the result fails or carries no data, so pointer events are only
                // released on those paths by whatever the error handling below triggers.
                sendEvent(TripSummaryAction.SetNonePointerEvents(false))
            }
        }
        // Show the service error carried by the cart result, if there is one
        result.error?.let { error ->
            errorMessageFrom(this, error)?.let { message ->
                dispatch(UpdateErrorMessage(message))
            }
        }
    }

}
