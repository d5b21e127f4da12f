package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.featuretoggle.TspFeatureToggles
import app.fare.model.TripType
import app.tracking.model.TrackSearchFlightBtnModel
import app.calendar.CalendarState
import bookmark.BookmarkFlightListState
import booking.SearchPanelMultiCityModifyContext
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.SuggestionsCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CollapseCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OpenStopOverDaysInfoBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModuleIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.PassengerCounts
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.DataLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.SearchStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumDataFormatter
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BookSearchPanelViewModel(application: Application) : AndroidViewModel(application) {

    // Cached selection box and promotion suggestion repositories
    private val selectionBoxRepository = AirportSearchCache.getInstance(getApplication())
    private val promotionSuggestionsRepository = SuggestionsCache.getInstance(getApplication())

    private val module: SearchPanelModule = SearchPanelModule()

    private val selectionBoxState = module.selectionBoxState
    val cabinAndPassengerState: StateFlow<SelectCabinAndPassengerState> = module.cabinAndPassengerState
    val calendarState: StateFlow<CalendarState> = module.calendarState

    private val _bookmarkFlightListState: MutableStateFlow<BookmarkFlightListState> = MutableStateFlow(BookmarkFlightListState())
    private val _globalInteractionState = MutableStateFlow(GlobalInteractionState())
    private val _promotionSectionState = MutableStateFlow(PromotionSectionState())
    private val _isPromotionEnabled = MutableStateFlow(false)

    val bookmarkFlightListState: StateFlow<BookmarkFlightListState> =
        _bookmarkFlightListState.asStateFlow()

    // Private event channel for one-time actions
    private val _eventFlow = MutableSharedFlow<SearchPanelEvent>(extraBufferCapacity = 1)

    // Exposed one-time events for the UI layer
    val eventFlow = _eventFlow.asSharedFlow()

    // Manages the book-trip bottom sheets
    val bottomSheetManager = BookTripBottomSheetManager()

    suspend fun resetPromotionSection() {
        // The tag is cleared before the bottom sheet event is sent, so the sheet opens with no tag
        // selected.
        _promotionSectionState.emit(_promotionSectionState.value.copy(selectedTag = null))
        sendEvent(SearchPanelEvent.ShowPromotionCardBottomSheet)
    }

    suspend fun setBookmarkFlightListState(state: BookmarkFlightListState) {
        _bookmarkFlightListState.emit(state)
    }

    fun buildSearchKey(
        departingDate: LocalDate?,
        returningDate: LocalDate?,
        useToDisplay: Boolean
    ): String {
        val temp = module.tempTravelDatesState.value
        val tripTypeStr = temp.tripType.value
        val departStr = departingDate ?: ""
        val retStr = returningDate ?: ""
        val originStr = temp.origin.code()
        val destStr = temp.destination.code()
        val timestamp = System.currentTimeMillis()
        // The timestamp makes every key unique, even for the same trip and dates. A null date
        // becomes an empty field, giving for example "…2024-05-01##HKG#LHR#1700000000000true". The
        // flag is appended directly with no separator.
        return "$tripTypeStr$departStr#$retStr#$originStr#$destStr#$timestamp$useToDisplay"
    }

    suspend fun updatePromotionTag(tag: PromotionTag) {
        val selectedPromotionTag = tag
        // The tag is stored before the details sheet is requested, so the sheet reads the new
        // selection.
        _promotionSectionState.emit(_promotionSectionState.value.copy(selectedTag = selectedPromotionTag))
        sendEvent(SearchPanelEvent.ShowPromotionDetailsBottomSheet)
    }

    suspend fun setGlobalInteractionState(state: GlobalInteractionState) {
        _globalInteractionState.emit(state)
    }

    suspend fun dispatchResetEvent() {
        module.dispatch(SearchPanelModuleIntent.OpenSelectCabinAndPassengerBottomSheet)
    }

    // Determines whether the selected trip type is MULTI_CITY or STOPOVER
    // - Only meaningful when the booking context is a multi-city/stopover edit scenario
    fun isMultiCityOrStopover(): Boolean {
        // The trip type is read only when the booking context's modify context is itself
        // multi-city or stopover. Otherwise the result is false, whatever tab is selected.
        if (!ApiCaller.getBookingContext().searchPanelMultiCityModifyContext.isMultiCityOrStopOver()) {
            return false
        }

        // Derive current trip type from the search criteria and the current multi-city section
        val searchCriteria = ApiCaller.getBookingContext().searchCriteria
        val tripType = searchCriteria?.tripMetadata?.tripType
        // selectedTab is read from the module's current modify-content state, not from the booking
        // context.
        val currentMulticitySection = module.searchPanelMultiCityModifyContentState.value.selectedTab

        // Return true for MULTI_CITY or STOPOVER trip types
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER ||
               currentMulticitySection == TripType.MULTI_CITY || currentMulticitySection == TripType.STOPOVER
    }

    suspend fun handleSearchSelection(intent: SearchPanelIntent.SelectCard) {
        module.dispatch(CollapseCard(intent.cardId))
    }

    // Stores the current multi-city/stopover selection on the booking context
    fun publishSearchState() {
        val moduleState = module.searchPanelMultiCityModifyContentState.value
        val bookingContext = ApiCaller.getBookingContext()
        // Any tab other than STOPOVER or MULTI_CITY is stored as a null trip type. This is the
        // same mapping as getMultiCityTripType().
        val tripType = when (moduleState.selectedTab) {
            TripType.STOPOVER -> TripType.STOPOVER
            TripType.MULTI_CITY -> TripType.MULTI_CITY
            else -> null
        }
        // This replaces the whole modify context, so anything not passed here is not carried over
        // from the previous one.
        bookingContext.searchPanelMultiCityModifyContext = SearchPanelMultiCityModifyContext(
            tripType = tripType,
            multiCityFlights = moduleState.multiCityFlights,
            stopOverFlights = moduleState.stopOverFlights,
            cabinAndPassenger = module.cabinAndPassengerState.value,
            stopOverDaysState = moduleState.stopOverDaysState,
        )
    }

    suspend fun dispatchRefreshEvent() {
        module.dispatch(SearchPanelModuleIntent.OpenSelectTravelDatesBottomSheet)
    }

    // Track analytics event
    fun trackSearchAnalytics(searchFlightData: SearchFlightData) {
        val cabinAndPassengerState = module.cabinAndPassengerState.value
        val passengerCounts = PassengerCounts(cabinAndPassengerState)
        // The code is upper-cased before it is sent and used for hasPromoCode.
        val promotionCode = selectionBoxState.value.promotionCode.toUpperOrNull()
        
        // Transform data for analytics
        val tripTypeCode = TealiumDataFormatter.tripTypeCode(searchFlightData.tripType)
        val cabinClass = TealiumDataFormatter.cabinTypeDisplayName(cabinAndPassengerState.selectedCabin.classType)
        // Dates are sent in US order, for example 2024-05-01 becomes "05/01/2024". A missing date
        // becomes "".
        val departureDate = searchFlightData.departureDate?.let {
            TealiumDataFormatter.formatDate(it, "MM/dd/yyyy")
        } ?: ""
        // The return date is reported only for RETURN trips. Every other trip type, and a RETURN
        // trip with no returning date, sends an empty string.
        val returnDate = if (searchFlightData.tripType == TripType.RETURN) {
            searchFlightData.returningDate?.let {
                TealiumDataFormatter.formatDate(it, "MM/dd/yyyy")
            } ?: ""
        } else ""
        
        val originCode = searchFlightData.originAirportCode
        val destCode = searchFlightData.destinationAirportCode
        val paxCountCode = TealiumDataFormatter.paxCountCode(
            adults = passengerCounts.adults,
            children = passengerCounts.children,
            infants = passengerCounts.infants,
            youngAdults = passengerCounts.youngAdults,
        )

        val promotionCodeValue = promotionCode ?: ""
        
        // Create analytics model
        val trackSearchFlightBtnModel = TrackSearchFlightBtnModel(
            tripTypeCode = tripTypeCode,
            cabinClass = cabinClass,
            departureDate = departureDate,
            returnDate = returnDate,
            originCode = originCode,
            destinationCode = destCode,
            paxCountCode = paxCountCode,
            promoCode = promotionCodeValue,
        )
        
        // Track the analytics event
        BookingPageTracker.trackSearchSuccess(
            trackSearchFlightBtnModel = trackSearchFlightBtnModel,
            hasPromoCode = promotionCodeValue.isNotBlank(),
        )
    }

    suspend fun dispatchUpdateEvent() {
        module.dispatch(OpenStopOverDaysInfoBottomSheet)
    }

    suspend fun loadPromotionEnabled() {
        // Page data is loaded before the toggle is read, so the emitted flag comes after this load
        // rather than from a stale read.
        DataLoader().loadPageData(getApplication())
        _isPromotionEnabled.emit(TspFeatureToggles.getInstance().isPromotionEnabled)
    }

    // Resolve trip type from the multi-city selection content
    fun getMultiCityTripType(): TripType? {
        val selectedTab = module.searchPanelMultiCityModifyContentState.value.selectedTab
        return when (selectedTab) {
            TripType.STOPOVER -> TripType.STOPOVER
            TripType.MULTI_CITY -> TripType.MULTI_CITY
            else -> null
        }
    }

    /**
     * Submits the current selection and updates the search model state when needed.
     */
    fun submitSelection() {
        val bookingContext = ApiCaller.getBookingContext()

        // For MULTI_CITY/STOPOVER with restore ready, replay the restore flow instead
        if (bookingContext.isSearchPanelRestoreReady() && isMultiCityOrStopover()) {
            restoreSearchState()
            return
        }

        // This may be null. The when below treats null as nothing to update unless the locale
        // changed.
        val newSearchModelStateData = bookingContext.buildSearchPanelBookState()

        // Check if the locale has changed
        val localeChanged = selectionBoxRepository.refreshLocaleIfChanged()
        val suggestionsCleared = promotionSuggestionsRepository.clearIfLocaleChanged()

        // Either reset or re-validate based on locale state
        when {
            // Both checks run before the branch so the airport cache and the suggestions cache
            // each get their locale refresh, even when the first one already reports a change.
            // Writing it as refreshLocaleIfChanged() || clearIfLocaleChanged() would short-circuit
            // and skip the second cache.
            localeChanged || suggestionsCleared -> {
                // Locale has changed: reset the model state
                dispatchIntent(SearchPanelIntent.ModelUpdate(newSearchModelStateData ?: SearchStateFactory().createDefaultSearchModel()))
            }
            newSearchModelStateData != null -> {
                // Re-validate the incoming multi-city data against current selection box / travel dates / cabin state.
                // If invalid, only **model state** will be updated.
                val isValid = newSearchModelStateData.isValid(
                    selectionBox = module.selectionBoxState.value,
                    travelDates = module.travelDatesState.value,
                    cabinAndPassenger = module.cabinAndPassengerState.value,
                )

                // When the incoming model is still valid against the current selection box, travel
                // dates and cabin state, nothing is dispatched and the module keeps its state.
                if (isValid) {
                    return
                }

                dispatchIntent(SearchPanelIntent.ModelUpdate(newSearchModelStateData))
            }
        }
    }
}
