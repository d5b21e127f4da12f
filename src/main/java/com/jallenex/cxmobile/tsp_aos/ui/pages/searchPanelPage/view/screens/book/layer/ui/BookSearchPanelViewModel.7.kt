package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import bookmark.BookmarkFlightListState
import bookmark.BookmarkFlightResultModel
import bookmark.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FareSummaryUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.FormAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetToggle
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardSelected as SearchCardSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import app.itinerary.ItineraryFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizedStrings
import app.search.SearchPanelSelectionBoxState
import app.services.AppServiceLocator
import app.analytics.TrackingPageBase
import app.fare.model.TripType

class BookSearchPanelViewModel(application: Application) : AndroidViewModel(application) {
    // === State Management ===
    lateinit var selectionBoxState: StateFlow<SearchPanelSelectionBoxState>
        private set
    lateinit var panelModeState: StateFlow<TripType>
        private set
    lateinit var odSelectionState: StateFlow<ODSelectionState>
        private set
    lateinit var passengerReminderState: StateFlow<PassengerReminderState>
        private set
    private lateinit var _bookmarkFlightListState: MutableStateFlow<BookmarkFlightListState>
    lateinit var promotionSectionState: StateFlow<PromotionSectionState>
        private set
    lateinit var pageTaggingConfig: TrackingPageBase
        private set


    // === Dependencies ===
    private val calendarRepository = PriceRepository.getInstance(getApplication())
    private lateinit var module: SearchPanelModule

    // === Price Request Lifecycle ===
    private var requestPriceKey: String = ""

    // === Action Handlers ===

    /**
     * Tracks the promotion code, if it is not blank, and clears the promotion code
     * in the selection box state.
     */
    fun setPromotionCode(promotionCodeSnapshot: String?) {
        // A null or blank code is not tracked; the code in the state is cleared either way.
        promotionCodeSnapshot?.ifBlank { null }?.let { code ->
            BookingPageTracker.trackPromoBookingClick(code)
        }
        val action = FormAction.PromotionCodeUpdate("")
        // The reducer runs on the current module value and the result is written back whole as
        // selectionBoxState.
        val updatedState = action.reduce(module.selectionBoxState.value)
        module.updateStateWith { it.copy(selectionBoxState = updatedState) }
    }

    /**
     * Handle CardSelected tab selection intent
     * @param intent CardSelected containing the selected card ID
     */
    suspend fun handleSearchIntent(intent: CardSelected) {
        // The state is republished after the dispatch so observers see the card change.
        module.dispatch(SearchCardSelected(intent.cardId))
        publishSearchState()
    }

    /**
     * Handle EditFlightCardAction action interaction intent
     * @param intent EditFlightCardAction containing the selected card ID
     */
    suspend fun handleTaggingIntent(intent: EditFlightCardAction) {
        module.dispatch(SearchCardSelected(intent.cardId))
        publishSearchState()
    }


    /**
     * Loads bookmark flights and publishes the loading, success and failure states.
     *
     * Fires the load only when:
     *  - The user info service reports sharing as enabled.
     *  - A fetch is not already in-flight.
     */
    suspend fun loadBookmarkFlights(intent: SearchPanelIntent.ReloadSearch) {
        // Defaults to false when the user info service is unavailable, which skips the load.
        val membershipNumber =
            AppServiceLocator.getUserInfoService()?.isShareEnabled ?: false

        // Skips when sharing is off or a load is already marked loading, so repeated reload
        // intents never start overlapping fetches.
        if (!membershipNumber || _bookmarkFlightListState.value.isLoading) return

        // LOADING is published before the fetch so the guard above sees isLoading on any call that
        // arrives meanwhile. A reload clears the old error banner; a plain load keeps it.
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                loadStatus = LoadStatus.LOADING,
                errorBannerMessage = if (intent.isReload) {""} else {_bookmarkFlightListState.value.errorBannerMessage}
            )
        )

        // Runs after LOADING is set, so any reset happens while the state already reports loading.
        resetBookmarkState()

        val fetcher = ItineraryFetcher()
        // Success and error are checked independently; a success with a null rawValue publishes
        // nothing and leaves the state at LOADING.
        fetcher.fetchItinerary(getApplication()).apply {
            if (this.isSuccess) {
                rawValue?.let { response ->
                    setBookmarkFlightListState(
                        _bookmarkFlightListState.value.copy(
                            loadStatus = LoadStatus.SUCCESS,
                            ngvBookmarkFlightList = BookmarkFlightResultModel.fromResponse(response),
                            errorBannerMessage = if (!intent.isReload) {_bookmarkFlightListState.value.errorBannerMessage} else {""}
                        )
                    )
                }
            }
            // Only a reload surfaces the localized failure, as both banner and snackbar text; a
            // first load just records FAILURE and keeps any existing banner.
            error?.let {
                setBookmarkFlightListState(
                    if (intent.isReload) {
                        val failureMessage = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.hint.errorReloadFail")

                        _bookmarkFlightListState.value.copy(
                            loadStatus = LoadStatus.FAILURE,
                            errorBannerMessage = failureMessage,
                            snackBarMessage = failureMessage
                        )
                    } else {
                        _bookmarkFlightListState.value.copy(
                            loadStatus = LoadStatus.FAILURE
                        )
                    }
                )
            }
        }
    }

    /**
     * Handle BottomSheetShown intent by forwarding its bottom sheet flag to the module
     * @param intent BottomSheetShown containing the bottom sheet flag
     */
    suspend fun handlePanelIntent(intent: BottomSheetShown) {
        // Only forwards the flag; no state is republished here, unlike the card handlers.
        module.dispatch(ShowBottomSheetState(intent.isShowBottomSheet))
    }

    /**
     * Handles [SearchPanelIntent.SearchCriteria] intent
     */
    suspend fun requestPriceQuote(intent: SearchPanelIntent.SearchCriteria) {
        val selectionState = module.selectionBoxState.value
        val passengerState = module.cabinAndPassengerState.value
        val travelDateState = module.travelDatesState.value

        // Each value from the intent overrides the matching module state; a null field falls back
        // to what the panel already shows.
        val cabinClass = intent.cabinClass ?: passengerState.selectedCabin
        val tripTypeInputState = intent.tripType ?: selectionState.tripType
        val departingDate = intent.departingDate ?: travelDateState.origin.date
        // A return date is sent only for RETURN trips; any other trip type always requests with a
        // null return date.
        val returningDate = if (tripTypeInputState == TripType.RETURN) {
            intent.returningDate ?: travelDateState.destination.date
        } else {
            null
        }

        val useAirportCodeToDisplay = true
        val origin = intent.originCityCode ?: selectionState.origin?.cityCode

        val destination = intent.destinationCityCode ?: selectionState.destination?.cityCode

        // The key is stored before the suspending fetch so that a later call can replace it while
        // this one waits.
        requestPriceKey = buildSearchKey(departingDate, returningDate, useAirportCodeToDisplay)


        // Dates are passed as their string form, and null dates stay null.
        val priceRequestParams = FareSummaryUseCase(calendarRepository).fetchFareSummary(
            priceKey = requestPriceKey,
            cabinClass = cabinClass,
            tripType = tripTypeInputState,
            originDate = departingDate?.toString(),
            destinationDate = returningDate?.toString(),
            origin = origin,
            destination = destination
        )

        // Only apply the result if no newer price request has replaced the key meanwhile
        priceRequestParams?.let { triple ->
            val expectedRequestKey = requestPriceKey

            // Kept only when the key returned with the result still equals requestPriceKey; a
            // later call to this method overwrites the key, so a slower, superseded fetch is
            // dropped instead of overwriting a newer price.
            if (triple.first == expectedRequestKey) {
                val action = FormAction.PriceUpdate(
                    price = triple.second,
                    currency = triple.third
                )
                val updatedState = action.reduce(module.selectionBoxState.value)
                module.updateStateWith { it.copy(selectionBoxState = updatedState) }
            }

        }
    }

    /**
     * Handle BottomSheetDismissed intent by forwarding its bottom sheet flag to the module
     * @param intent BottomSheetDismissed containing the bottom sheet flag
     */
    suspend fun handleOptionIntent(intent: BottomSheetDismissed) {
        module.dispatch(ShowBottomSheetToggle(intent.isShowBottomSheet))
    }

}
