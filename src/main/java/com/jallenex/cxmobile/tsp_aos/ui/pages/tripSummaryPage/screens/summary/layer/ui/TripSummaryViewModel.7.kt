package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.booking.state.BookingState
import bookmark.BookmarkFlightResultModel
import app.bookmark.model.BookmarkFlightListResponse
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.utils.ApiHandleState
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import lanneTor.BookmarkCalsaToState
import lanneTor.HeartIconStatus
import app.itinerary.ReplaceFavorFlightApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.UILocalizedStrings
import app.passenger.ShareItineraryModel
import app.services.AppServiceLocator
import tripsummary.TripSummaryBuilder

/**
 * Holds the trip summary and bookmark-reminder state and exposes the fare states it receives.
 * Booking data comes from bookingContext.
 */
class TripSummaryViewModel(
    private val applicationContext: Context,
    private val _tripSummaryState: MutableStateFlow<TripSummaryState> = MutableStateFlow(TripSummaryState()),
    private val _earliestBookmarkCalsaToState: MutableStateFlow<BookmarkCalsaToState> = MutableStateFlow(
        BookmarkCalsaToState()
    ),
    private val fareConditionState: StateFlow<TellaTroContentState>,
    private val fareRulesState: StateFlow<FareRulesContentState>,
    private val belraVexState: StateFlow<BelraVexContentState>,
    private val bookingContext: BookingState
) : ViewModel() {

    /**
     * The last bookmark list this view model holds. addBookmarkFlight reads it to pick the
     * earliest flight to replace.
     */
    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null

    enum class ContinueAction {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    suspend fun addBookmarkFlight() {
        setLoading(true)
        // Clears any earlier error and shows the positive button as loading before the request, so
        // a retry doesn't show a stale message.
        emitBookmarkState(
            _earliestBookmarkCalsaToState.value.copy(
                errorMessage = "",
                isPositiveButtonLoading = true
            )
        )
        // With no stored list, or no earliest flight in it, the request goes out with an empty
        // bookmark id rather than being skipped.
        val itineraryId =
            bookmarkFlightListResponse?.findEarliestFlight()?.second?.itineraryId.orEmpty()
        val result: ApiHandleState<BookmarkFlightListResponse> =
            ReplaceFavorFlightApi().replaceFavorFlight(
                context = applicationContext,
                bookmarkFlightId = itineraryId,
                mailsUsers = TripSummaryBuilder.contactDetails
            )
        // Loading is cleared first in both branches, so the spinner stops whatever the outcome.
        result.ifSuccess {
            setLoading(false)
            onBookmarkFlightResponse(it)
            // The heart is only marked selected after the replace call succeeds.
            sendSummaryAction(SummaryStateAction.HeartStatusChanged(HeartIconStatus.SELECTED))
            sendEvent(TripSummaryAction.HideBottomSheet)
            sendEvent(
                TripSummaryAction.ShowToast(
                    UILocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.addSuccessfully"),
                    true
                )
            )
        }
        // On failure the sheet stays open, with the error text set and the button no longer
        // loading, so the user can retry.
        result.ifFail {
            setLoading(false)
            emitBookmarkState(
                _earliestBookmarkCalsaToState.value.copy(
                    errorMessage = UILocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.tripSummary.hint.replaceFail"),
                    isPositiveButtonLoading = false
                )
            )
        }
    }

    fun getBelraVexState(): StateFlow<BelraVexContentState> = belraVexState

    fun trackPageView() {
        // The share-itinerary event is tracked on every call, even when there are no search
        // criteria.
        SummaryPageTracker.trackShareItinerary()
        val searchCriteria = bookingContext.searchCriteria
        val firstSegment = searchCriteria?.segments?.firstOrNull()
        // A one-segment search has no second segment, so returnDate becomes empty.
        val secondSegment = searchCriteria?.segments?.getOrNull(1)
        val passengerCount = searchCriteria?.passengerCount
        val passengerInfo = bookingContext.passengerInfo
        val origin = firstSegment?.origin.orEmpty()
        val destination = firstSegment?.destination.orEmpty()
        // More than one bound is reported as a return trip ("r"), otherwise as one way ("o")
        val tripType = if (_tripSummaryState.value.boundCount > 1) "r" else "o"
        val departureDate = firstSegment?.date?.toString().orEmpty()
        val returnDate = secondSegment?.date?.toString().orEmpty()
        // Missing passenger counts are reported as 0 rather than left out.
        val adultCount = passengerCount?.adults ?: 0
        val childCount = passengerCount?.children ?: 0
        val infantCount = passengerCount?.infants ?: 0
        val classType = searchCriteria?.cabinClass?.classType.orEmpty()
        val firstPassengerName = passengerInfo.passengers[0]?.name.orEmpty()
        val secondPassengerName = passengerInfo.passengers[1]?.name.orEmpty()
        val model = ShareItineraryModel(
            origin = origin,
            destination = destination,
            tripType = tripType,
            departureDate = departureDate,
            returnDate = returnDate,
            adultCount = adultCount,
            childCount = childCount,
            infantCount = infantCount,
            classType = classType,
            firstPassengerName = firstPassengerName,
            secondPassengerName = secondPassengerName
        )
        // Nothing is shared when no handler is registered.
        AppServiceLocator.shareItineraryHandler?.share(model)
    }

    fun getFareConditionState(): StateFlow<TellaTroContentState> =
        fareConditionState

    /**
     * Every error intent is turned into a message action carrying only its message text.
     */
    suspend fun handleIntent(intent: ErrorState) {
        sendMessageAction(MessageAction.ShowMessage(intent.message))
    }

    fun getFareRulesState(): StateFlow<FareRulesContentState> = fareRulesState
}
