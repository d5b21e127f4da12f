package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.booking.state.BookingState
import app.itinerary.FavorFlightApi
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryReminderState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import lanneTor.BookmarkCalsaToState
import lanneTor.HeartIconStatus
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings
import tripsummary.TripSummaryBuilder

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val bookingContext: BookingState,
) : ViewModel() {

    private val _tripSummaryState = MutableStateFlow(TripSummaryState())
    private val _earliestBookmarkCalsaToState = MutableStateFlow(BookmarkCalsaToState())

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

    suspend fun refreshSummaryState() {
        val heldInventory = bookingContext.bookingOnHoldContext
        val isEligible = heldInventory.isEligible
        val isSelected = heldInventory.isSelected
        val isSelectable = heldInventory.isSelectable
        val holdingHours = heldInventory.holdingHours.toString()
        // A missing hold price becomes empty code and value strings rather than null in the
        // banner.
        val code = heldInventory.bohPrice?.code ?: ""
        val value = heldInventory.bohPrice?.value ?: ""

        // Copies the current banner so fields not refreshed here keep their values.
        val banner = _tripSummaryState.value.bohBannerState
        val updatedBanner = banner.copy(
            isSelected = isSelected,
            isSelectable = isSelectable,
            holdingHours = holdingHours,
            bohPriceCode = code,
            bohPriceValue = value
        )
        val ancillarySelectable = bookingContext.isAncillarySelectable
        dispatchStateAction(
            SummaryStateAction.BohBannerChanged(
                isEligible = isEligible,
                bohBannerState = updatedBanner,
                isAncillarySelectable = ancillarySelectable
            )
        )
    }

    suspend fun handleFlightSegments() {
        val bookingOrder = bookingContext.overviewContext.bookingOrder
        val segments = bookingOrder?.evlarex?.bounds.orEmpty()
        // The reminder is reset to its initial state only when evlarex bounds exist; a null
        // order or empty bounds leaves the reminder untouched.
        if (segments.isNotEmpty()) {
            dispatchStateAction(SummaryStateAction.ReminderChanged(TripSummaryReminderState.init))
        }
    }

    suspend fun submitIfValid() {
        runIfInsuranceValid {
            invokeRefreshAll(this)
        }
    }

    suspend fun addFlightBookmark() {
        setLoading(true)
        // Clears any earlier error message before the request, so a stale failure hint does not
        // stay visible during a retry.
        emitLayerAction(ErrorState(""))
        val contactDetails = TripSummaryBuilder.getContactDetails()
        val addBookmarkFlightResponse =
            FavorFlightApi().postFavorFlight(applicationContext, contactDetails)

        if (addBookmarkFlightResponse.isSuccess && addBookmarkFlightResponse.rawValue != null) {
            setLoading(false)
            onBookmarkFlightResponse(addBookmarkFlightResponse.rawValue!!)
            dispatchStateAction(
                SummaryStateAction.HeartStatusChanged(
                    HeartIconStatus.SELECTED
                )
            )
            sendEvent(
                TripSummaryAction.ShowToast(
                    message = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.addSuccessfully"),
                    isAddFavoriteSuccess = true
                )
            )
        }
        // The error is checked after the success handling as well
        val error = addBookmarkFlightResponse.error ?: return
        setLoading(false)
        val bookmarkFlightCode =
            error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code ?: ""
        // The error code is compared against a localized string, so an empty or missing first
        // error code falls to the generic failure hint unless that string is also empty.
        if (bookmarkFlightCode == LocalizedStrings.getLocalizedString("tsp.mobile.common.errorCode.bookmarkFlightLimitExceededCode")) {
            // Limit reached: clear the card content and show the reminder sheet
            val newState =
                _earliestBookmarkCalsaToState.value.copy(lanneTorCard = _earliestBookmarkCalsaToState.value.lanneTorCard.copy(contentData = null), errorMsg = "")
            emitBookmarkState(newState)
            sendEvent(TripSummaryAction.ShowBookmarkCalsaToBottomSheet)
        } else {
            emitLayerAction(ErrorState(LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.tripSummary.hint.addFail")))
        }
    }

    suspend fun sendPriceUpdate() {
        val totalPrices = bookingContext.paymentDetailsContext.priceBreakdown?.totalPrices
        val priceAvailable = isPriceAvailable(totalPrices)
        // When total prices are missing or unavailable, the base price is shown instead of the
        // payment summary total; if the chosen price is null, no price action is dispatched.
        val price = if (priceAvailable) {
            bookingContext.paymentDetailsContext.paymentSummary?.totalAmount
        } else {
            bookingContext.paymentDetailsContext.basePrice
        }
        price?.let {
            dispatchStateAction(
                SummaryStateAction.PriceChanged(
                    price = it.code,
                    priceVal = it.value,
                    currency = totalPrices?.code ?: "",
                    currencyVal = totalPrices?.value ?: "",
                )
            )
        }
    }
}
