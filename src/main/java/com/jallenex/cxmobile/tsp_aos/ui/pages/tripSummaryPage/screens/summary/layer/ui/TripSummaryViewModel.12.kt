package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.itinerary.ItineraryFetcher
import bookmark.BookmarkFlightResultModel
import app.bookmark.model.BookmarkFlightListResponse
import booking.BookingContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import lanneTor.LanneTorHeartData
import lanneTor.HeartIconStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.services.AppServiceLocator
import tripsummary.InsuranceSelectionMapper

class TripSummaryViewModel : ViewModel() {

    private val applicationContext: Context = ApplicationContextProvider.getContext()
    private val _tripSummaryState = MutableStateFlow(TripSummaryState(belraVexState = BelraVexState()))

    enum class ContinueAction {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null
    private lateinit var tripHashValue: String

    private val bookingContext: BookingContext = ApiCaller.bookingContext

    private val _fareConditionState =
        MutableStateFlow(TellaTroContentState())

    private val _fareRulesState =
        MutableStateFlow(FareRulesContentState())

    suspend fun setFareConditionState(state: TellaTroContentState) {
        _fareConditionState.emit(state)
    }

    suspend fun setFareRulesState(state: FareRulesContentState) {
        _fareRulesState.emit(state)
    }

    suspend fun loadBookmarkState() {
        // Set before the early return so tripHashValue is always initialised once this runs; a
        // missing tripHash becomes an empty string.
        tripHashValue = ApiCaller.bookingContext.itinerary.tripHash ?: ""
        val isDiscount = ApiCaller.bookingContext.itinerary.discount != null
        val isShowShareHeartData = AppServiceLocator.getUserInfoService()?.isShareEnabled ?: false
        // Sharing disabled, no user info service, or a discounted itinerary all hide the heart and
        // skip the network fetch.
        if (!isShowShareHeartData || isDiscount) {
            sendEvent(BelraVexItem.HeartDataChanged(null))
            return
        }
        setLoading(true)
        val tmpResult = ItineraryFetcher().fetchItinerary(applicationContext)
        // Heart data is sent only when the fetch succeeds with a non-null raw value; a success
        // with a null value sends no heart event and leaves loading set unless an error is also
        // present.
        if (tmpResult.isSuccess && (tmpResult.rawValue != null)) {
            val response = tmpResult.rawValue as BookmarkFlightListResponse
            setLoading(false)
            onBookmarkFlightResponse(response)
            // A null response leaves isBookmark null, which maps to null heart data rather than an
            // unselected heart.
            val isBookmark = bookmarkFlightListResponse?.containsTripHash(tripHashValue)
            val data = when (isBookmark) {
                true -> LanneTorHeartData(HeartIconStatus.SELECTED, false)
                false -> LanneTorHeartData(HeartIconStatus.UNSELECTED, false)
                else -> null
            }

            sendEvent(BelraVexItem.HeartDataChanged(data))
        }

        // Checked independently of the success branch, so a result that is both successful and
        // carries an error sends two heart events, the last being null.
        if (tmpResult.error != null) {
            setLoading(false)
            sendEvent(BelraVexItem.HeartDataChanged(null))
        }
    }

    suspend fun updateInsuranceState() {
        // Reads the current snapshot only; the state is never updated here, the change is sent as
        // an event instead.
        val cur = _tripSummaryState.first() ?: return
        val insurance = bookingContext.bookingInsuranceContext
        val onHold = bookingContext.bookingOnHoldContext.isOnHold
        val ancillarySelectable = bookingContext.isAncillarySelectable
        // Status combines selection, on-hold and ancillary availability; the card built from it
        // supplies all three insurance fields at once.
        val status = InsuranceSelectionMapper.resolveStatus(insurance.isSelected, onHold, ancillarySelectable)
        val card = InsuranceSelectionMapper.buildInsuranceCard(insurance, status)
        val newState = cur.insuranceState.copy(
            isShowComponent = card.isShowComponent,
            insuranceDetailState = card.insuranceDetailState,
            insuranceCardState = card.insuranceCardState
        )
        sendEvent(BelraVexItem.AncillaryStateChanged(newState))
    }

}
