/*
 * Backs the booking search panel screen. UI intents enter handleIntent, which routes each one to a
 * handler; most handlers forward a module-level intent to SearchPanelModule, whose
 * SearchPanelState is rewritten through updateStateWith and exposed here as StateFlows. Handlers
 * often re-enter the router through dispatchIntent, which launches a separate coroutine in
 * viewModelScope, so follow-up intents run without the caller waiting for them. One-shot UI
 * actions go through a Channel exposed as eventFlow. The multi-city and stopover selection is
 * copied onto ApiCaller's booking context by publishSearchState and read back by submitSelection
 * and restoreSearchState. Bookmark flights, promotion data and price requests keep their own state
 * here, and requestPriceKey decides which price response may still be applied.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bookmark.BookmarkFlightListState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.SuggestionsCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import app.featuretoggle.TspFeatureToggles
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.searchpanel.helper.SearchPanelLayer
import app.search.SearchPanelSelectionBoxState
import travel.dates.SelectTravelDateState
import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DateSelection as CalendarDateSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ConfirmSelectDates as BookConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardPosition as BookCardPosition
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AddFlight as BookAddFlight
import travel.dates.DatePrice
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DecreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ExpandCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.IncreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RemoveCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.OriginDestinationSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchFormChange
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.TripTypeSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TabSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.markDuplicateDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import kotlinx.collections.immutable.toImmutableList
import bookmark.LoadStatus
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent as ModuleSearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import kotlinx.coroutines.flow.firstOrNull
import strings.getLocalizedString
import app.tracking.model.TrackSearchFlightBtnModel
import app.calendar.CalendarState
import booking.SearchPanelMultiCityModifyContext
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CollapseCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OpenStopOverDaysInfoBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent as SearchPanelModuleIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.PassengerCounts
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.DataLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.SearchStateFactory
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumDataFormatter
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.FormAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.OdInfoResolver
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.OdResult
import modifiers.getErrorMessage
import bookmark.BookmarkFlightResultModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FareSummaryUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowBottomSheetToggle
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardSelected as SearchCardSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import app.itinerary.ItineraryFetcher
import localization.LocalizedStrings
import app.services.AppServiceLocator
import app.analytics.TrackingPageBase
import app.itinerary.ItineraryDetailFetcher
import app.itinerary.ReservationFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.CalendarPriceFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightSearchFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AddFlight
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OriginSelectionFlag
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripPriceAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSearchQuery as UpdateAirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import travel.dates.hasEmptyAirportCode
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.BlockedPortChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelBuilder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSelected as ModuleAirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.SearchBookingMapper
import kotlinx.coroutines.flow.firstOrNull
import app.fare.model.ErrorTarget
import app.fare.model.SearchPanelErrorMapper
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DateSelectionResolver
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BoundSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardPosition
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardRemoved
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RouteIntent
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TspErrorTracker
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils


/**
 * getApplication from AndroidViewModel supplies the context for the repositories, fetchers, error
 * messages and network checks below.
 */
class BookSearchPanelViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * The three repositories are obtained through getInstance with the application. The first two
     * are also handed to the module. The suggestions repository is used only here, for the locale
     * check in submitSelection and the cache and promotion loading in handleModelUpdate.
     */
    private val selectionBoxRepository = AirportSearchCache.getInstance(getApplication())
    private val calendarRepository = PriceRepository.getInstance(getApplication())
    private val promotionSuggestionsRepository = SuggestionsCache.getInstance(getApplication())

    /**
     * The module runs in viewModelScope, so its work is cancelled with this ViewModel. It is fixed
     * to the BOOKING layer and shares the airport and price repositories with the requests made
     * here.
     */
    private val module =
        SearchPanelModule(
            application,
            viewModelScope,
            SearchPanelLayer.BOOKING,
            selectionBoxRepository = selectionBoxRepository,
            calendarRepository = calendarRepository,
        )

    init {
        // Collects the module's one-shot events for the whole lifetime of the ViewModel and hands
        // each one to a SearchEventCollector bound to this instance.
        viewModelScope.launch {
            module.eventFlow.collect(SearchEventCollector(this@BookSearchPanelViewModel))
        }
    }

    val selectionBoxState = module.selectionBoxState
    /**
     * Derived flows are started eagerly, so they hold a value even before the UI collects them.
     * RETURN is only the placeholder shown until the first mapped value from the module state
     * arrives.
     */
    val panelModeState =
        module.searchPanelMultiCityModifyContentState
            .map { it.selectedTab }
            .stateIn(viewModelScope, SharingStarted.Eagerly, TripType.RETURN)

    /**
     * The multi-city card list from the module's multi-city content, held as a StateFlow. It
     * starts with an empty list.
     */
    val multiCityFlightsState =
        module.searchPanelMultiCityModifyContentState
            .map { it.multiCityFlights }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The stopover card list from the same content, held the same way. It also starts with an
     * empty list.
     */
    val stopOverFlightsState =
        module.searchPanelMultiCityModifyContentState
            .map { it.stopOverFlights }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val odSelectionState = module.odSelectionState

    val travelDatesState = module.travelDatesState

    val tempTravelDatesState = module.tempTravelDatesState

    val cabinAndPassengerState = module.cabinAndPassengerState

    val passengerReminderState = module.passengerReminderState

    val calendarState = module.calendarState

    val travelDatesBottomSheetTitle = module.travelDatesBottomSheetTitle

    /**
     * mapNotNull drops null stopOverDaysState values, so this flow keeps the last non-null value,
     * or a default StopOverDaysState if none has appeared yet.
     */
    val stopOverDaysState =
        module.searchPanelMultiCityModifyContentState
            .mapNotNull { it.stopOverDaysState }
            .stateIn(viewModelScope, SharingStarted.Eagerly, StopOverDaysState())

    /**
     * Bookmark list state is written only through setBookmarkFlightListState and
     * reduceBookmarkState. The loaders, the remove call and the banner reset all build on its
     * current value.
     */
    private val _bookmarkFlightListState = MutableStateFlow(BookmarkFlightListState.INIT)
    /**
     * Holds whether user interaction is blocked. The bookmark refresh and remove calls switch it
     * on and off through UserInteractionBlocked intents, and onSeatSelectionChanged writes it
     * here.
     */
    private val _globalInteractionState = MutableStateFlow(GlobalInteractionState.INIT)

    private val _promotionSectionState = MutableStateFlow(PromotionSectionState.getInit())
    /**
     * Read from the feature toggles once at construction; after that it changes only when
     * loadPromotionEnabled reloads the page data and reads the toggle again.
     */
    private val _isPromotionEnabled = MutableStateFlow(TspFeatureToggles.getFeatureToggles().promotionEnable)

    val bookmarkFlightListState = _bookmarkFlightListState.asStateFlow()
    val globalInteractionState = _globalInteractionState.asStateFlow()
    val promotionSectionState = _promotionSectionState.asStateFlow()
    val isPromotionEnabled = _isPromotionEnabled.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so sendEvent suspends
     * until the UI receives the event. receiveAsFlow hands each event to exactly one collector,
     * not to every collector.
     */
    private val _eventChannel = Channel<SearchPanelEvent>()
    val eventFlow = _eventChannel.receiveAsFlow()

    val bottomSheetManager = BookTripBottomSheetManager()
    private val pageTaggingConfig = BookingPageTracker.createBookingPageData()

    /**
     * Writes the triple into the selection box, the temporary travel dates and the cabin state in
     * one update. The committed travelDatesState is left untouched.
     */
    private fun applyTravelTriple(
        triple: Triple<SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState>
    ) {
        module.updateStateWith { withTripleSelection(triple, it) }
    }

    /**
     * A RemoveFlightCardAction becomes a SelectCard intent, which handleIntent routes to
     * handleSearchSelection; that dispatches CollapseCard for the same card id.
     */
    fun dispatchIntentAction(intent: RemoveFlightCardAction) = dispatchIntent(SearchPanelIntent.SelectCard(intent.cardId))

    /**
     * requestPriceQuote and loadTravelDatePrices both write this key before fetching. Each applies
     * a response only when the key it returns still equals this field, so whichever request
     * started last wins, and this holds across both kinds of request.
     */
    private var requestPriceKey = ""
    /**
     * Becomes true on the first handleModelUpdate. From then on, a ModelUpdate without a model is
     * ignored.
     */
    private var isInit: Boolean = false

    /**
     * Pure helpers used inside updateStateWith lambdas. Each returns a copy of the state it is
     * given with only the named parts replaced, so an update is applied to the state current at
     * that moment rather than to an older snapshot.
     */
    companion object {
        /**
         * This helper and the other four that take a selection box (Update, Change, Reset, Value)
         * all replace only selectionBoxState.
         */
        private fun withSelectionBoxState(
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(selectionBoxState = selectionBox)

        private fun withSelectionBoxUpdate(
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(selectionBoxState = selectionBox)

        private fun withSelectionBoxChange(
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(selectionBoxState = selectionBox)

        private fun withSelectionBoxReset(
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(selectionBoxState = selectionBox)

        /**
         * The multi-city helpers (plain, Copy and Replace) swap in a new card list and keep the
         * selected tab, the stopover cards and the stopover days as they were.
         */
        private fun withMultiCityFlights(
            multiCityFlights: List<MultiCityFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = multiCityFlights,
                    ),
            )

        /**
         * The stopover helpers (plain, Copy and Replace) swap in a new stopover card list and
         * leave the multi-city cards untouched.
         */
        private fun withStopOverFlights(
            stopOverFlights: List<StopOverFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = stopOverFlights,
                    ),
            )

        private fun withMultiCityFlightsCopy(
            multiCityFlights: List<MultiCityFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = multiCityFlights,
                    ),
            )

        /**
         * withTravelDates, withTravelDatesUpdate and withTravelDatesCopy all replace
         * travelDatesState, not tempTravelDatesState.
         */
        private fun withTravelDates(
            travelDates: SelectTravelDateState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(travelDatesState = travelDates)

        private fun withStopOverFlightsCopy(
            stopOverFlights: List<StopOverFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = stopOverFlights,
                    ),
            )

        private fun withTravelDatesUpdate(
            travelDates: SelectTravelDateState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(travelDatesState = travelDates)

        private fun withSelectionBoxValue(
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(selectionBoxState = selectionBox)

        /**
         * Changes only the selected tab inside the multi-city content; the top-level selection box
         * trip type is left alone.
         */
        private fun withPanelMode(
            tripType: TripType,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        selectedTab = tripType,
                    ),
            )

        /**
         * The cabin state is written both inside the multi-city content and at the top level, so
         * the two match after a restore. The stopover days are taken from the saved context as
         * they are.
         */
        private fun withPanelModeAndSelection(
            tripType: TripType,
            stopOverFlights: List<StopOverFlightCardState>,
            multiCityFlights: List<MultiCityFlightCardState>,
            cabinAndPassengerState: SelectCabinAndPassengerState,
            multiCityContext: SearchPanelMultiCityModifyContext,
            selectionBox: SearchPanelSelectionBoxState,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        selectedTab = tripType,
                        stopOverFlights = stopOverFlights,
                        multiCityFlights = multiCityFlights,
                        cabinAndPassengerState = cabinAndPassengerState,
                        stopOverDaysState = multiCityContext.stopOverDaysState,
                    ),
                selectionBoxState = selectionBox,
                cabinAndPassengerState = cabinAndPassengerState,
            )

        private fun withMultiCityFlightsReplace(
            multiCityFlights: List<MultiCityFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = multiCityFlights,
                    ),
            )

        private fun withTravelDatesCopy(
            travelDates: SelectTravelDateState,
            state: SearchPanelState
        ): SearchPanelState = state.copy(travelDatesState = travelDates)

        private fun withStopOverFlightsReplace(
            stopOverFlights: List<StopOverFlightCardState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                searchPanelMultiCityModifyContentState =
                    state.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = stopOverFlights,
                    ),
            )

        /**
         * first goes to the selection box, second to the temporary travel dates (not the committed
         * ones), and third to the cabin and passenger state.
         */
        private fun withTripleSelection(
            triple: Triple<SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState>,
            state: SearchPanelState
        ): SearchPanelState =
            state.copy(
                selectionBoxState = triple.first,
                tempTravelDatesState = triple.second,
                cabinAndPassengerState = triple.third,
            )
    }



    /**
     * Handles ChangeTripTypeAction. After the module takes the trip type and country codes, a
     * ShowMessage with its default text is routed to onPassengerCountChanged, which dispatches
     * SearchText and then a SearchCriteria that ends in requestPriceQuote.
     */
    suspend fun submitSearch(intent: ChangeTripTypeAction) {
        module.dispatch(
            SearchFormChange.TripTypeAndCountries(
                tripType = intent.tripType,
                originCountryCode = intent.originCountryCode,
                destinationCountryCode = intent.destinationCountryCode
            )
        )
        dispatchIntent(
            intent = SearchPanelIntent.ShowMessage()
        )
    }

    /**
     * Reached for CardExpanded; forwards the card id as the module's RemoveCard intent.
     */
    suspend fun onDateChanged(intent: CardExpanded) {
        module.dispatch(
            RemoveCard(cardId = intent.cardId)
        )
    }

    suspend fun applyRouteSelection(intent: SearchPanelIntent.SelectedAirports) {
        val origin = intent.origin
        val destination = intent.destination
        val previousOriginCode = module.selectionBoxState.value.origin?.airportCode ?: ""
        // The module receives the new pair first. The intents below are each launched in their own
        // coroutine, so they run after this call reaches them and are not awaited here.
        module.dispatch(OriginDestinationSelected(origin, destination))
        // Missing airports become empty strings here. This RouteSelection is routed to the
        // onTripTypeChanged overload that takes RouteSelection, which sends RouteIntent to the
        // module.
        dispatchIntent(
            RouteSelection(
                originCode = origin?.airportCode ?: "",
                destinationCode = destination?.airportCode ?: "",
                originCityCode = origin?.cityCode ?: "",
                destinationCityCode = destination?.cityCode ?: ""
            )
        )
        val tripType = module.selectionBoxState.value.tripType
        // Sends the current trip type again with the country codes of the new airports, which
        // leads back into submitSearch and from there into a price quote.
        dispatchIntent(
            ChangeTripTypeAction(
                tripType = tripType,
                originCountryCode = origin?.countryCode,
                destinationCountryCode = destination?.countryCode
            )
        )
        // The previous origin is read from module state before OriginDestinationSelected is dispatched, so
        // it still reflects the panel as it was when this intent arrived; previousPanelDestination
        // takes the newly selected origin's airport code, not the destination.
        dispatchIntent(
            SearchPanelIntent.PreviousAirportState(
                previousAirportCode = previousOriginCode,
                lastAirportCode = origin?.airportCode ?: ""
            )
        )
        // Only the city codes are given; requestPriceQuote takes the cabin, trip type and dates
        // from module state when this intent leaves them null.
        dispatchIntent(
            SearchPanelIntent.SearchCriteria(
                originCityCode = origin?.cityCode,
                destinationCityCode = destination?.cityCode
            )
        )
        // Fills the first multi-city card and the first stopover card with the new origin, but
        // only when that card has no origin code yet.
        applyDefaultOrigin(origin = intent.origin)
        applyDefaultReturnOrigin(origin = intent.origin)
    }

    /**
     * Reached for CardCollapsed; forwards the card id as the module's ExpandCard intent.
     */
    suspend fun onPassengerChanged(intent: CardCollapsed) {
        module.dispatch(
            ExpandCard(cardId = intent.cardId)
        )
    }

    /**
     * Publishing after the tab change keeps the booking context's panelMode in step with the tab
     * now shown.
     */
    suspend fun onFlightSelected(intent: SearchPanelIntent.PanelModeChanged) {
        module.dispatch(TabSelected(tab = intent.panelMode))
        publishSearchState()
    }

    suspend fun onPageResumed() {
        // Reached through BookConfirmSelectDates. The module confirms the temporary date choice
        // first.
        module.dispatch(ConfirmSelectDates)
        // Returns before publishing unless the selected tab is MULTI_CITY or STOPOVER, so a
        // one-way or return panel never writes the multi-city context from here.
        val currentMode = getMultiCityTripType() ?: return
        publishSearchState()
    }

    suspend fun onRouteChanged(intent: SearchPanelIntent.TripTypeChanged) {
        module.dispatch(TripTypeSelected(tripType = intent.tripType))
        // SearchCriteria is updated with the new trip type before ChangeTripTypeAction is sent, and the
        // origin and destination used for country codes are read from the current module state.
        dispatchIntent(SearchPanelIntent.SearchCriteria(tripType = intent.tripType))
        val origin = module.selectionBoxState.value.origin
        val destination = module.selectionBoxState.value.destination
        dispatchIntent(
            ChangeTripTypeAction(
                tripType = intent.tripType,
                originCountryCode = origin?.countryCode,
                destinationCountryCode = destination?.countryCode
            )
        )
    }

    suspend fun onPageLoaded() {
        // Reached through ConfirmSelection. The stopover days are confirmed and published before
        // the bottom sheet is hidden, so the context already holds the confirmed days when the
        // sheet closes.
        module.dispatch(ConfirmStopOverDays)
        publishSearchState()
        sendEvent(SearchPanelEvent.HideBottomSheet)
    }

    suspend fun onCabinSelected(intent: CabinPassengerStateIntent) {
        // The new cabin state is given to the module, and then its display string travels as
        // ShowMessage text, which triggers SearchText and a fresh price quote in
        // onPassengerCountChanged.
        module.dispatch(
            SearchFormChange.CabinAndPassengerChanged(state = intent.state)
        )
        dispatchIntent(
            SearchPanelIntent.ShowMessage(text = intent.state.toDisplayString())
        )
    }

    suspend fun onClearAll() {
        // Reached through DecreaseDays; forwards DecreaseStopOverDays to the module.
        module.dispatch(DecreaseStopOverDays)
    }

    fun loadDepartureOptions(
        panelOrigin: SearchPanelOriginDestination?
    ) {
        // Returns at once if any multi-city card already exists, so cards the user has built are
        // never replaced. Otherwise it seeds one card with id 1, the given origin and the date
        // from FlightCardDates.getOriginDatePlusOne, run through markDuplicateDates.
        if (module.searchPanelMultiCityModifyContentState.value.multiCityFlights.isNotEmpty()) return
        val defaults = listOf(
            MultiCityFlightCardState.create(
                id = 1,
                origin = panelOrigin,
                departingDate = FlightCardDates.getOriginDatePlusOne(origin = panelOrigin)
            )
        ).let { markDuplicateDates(it) }
        module.updateStateWith { withMultiCityFlights(defaults.toImmutableList(), it) }
    }

    suspend fun onTripTypeChanged(intent: SelectedDates) {
        // Reached for SelectedDates. The module stores the chosen dates, then
        // BookConfirmSelectDates reaches onPageResumed, which confirms them.
        module.dispatch(DateSelection(departingDate = intent.departingDate, returningDate = intent.returningDate))
        dispatchIntent(BookConfirmSelectDates)
    }

    fun loadReturnOptions(
        panelOrigin: SearchPanelOriginDestination?
    ) {
        // Works like loadDepartureOptions but for stopover cards, and it skips markDuplicateDates.
        if (module.searchPanelMultiCityModifyContentState.value.stopOverFlights.isNotEmpty()) return
        val defaultStopOvers = listOf(
            StopOverFlightCardState.create(
                id = 1,
                origin = panelOrigin,
                departingDate = FlightCardDates.getOriginDatePlusOne(origin = panelOrigin)
            )
        )
        module.updateStateWith { withStopOverFlights(defaultStopOvers.toImmutableList(), it) }
    }

    suspend fun onRefresh() {
        // Reached through IncreaseDays; forwards IncreaseStopOverDays to the module.
        module.dispatch(IncreaseStopOverDays)
    }


    suspend fun emitSearchEvents(intent: SearchPanelIntent.JumpToSearchLoadingScreen) {
        // The context is published before leaving the screen. Because sendEvent waits for the UI
        // to receive each event, the jump event is offered only after the recent-search save event
        // has been received.
        publishSearchState()
        sendEvent(SearchPanelEvent.SaveRecentSearchFlightData(intent.submission.searchFlightData))
        sendEvent(SearchPanelEvent.JumpToSearchLoadingScreen(intent.submission.mainBookingData))
    }

    // Routes each search panel intent to its handler.
    suspend fun handleIntent(intent: SearchPanelIntent) {
        // Several handlers share a name and differ only in parameter type (onRouteChanged,
        // onDateChanged, onTripTypeChanged, onFlightSelected), so the overload that runs is picked
        // by the smart-cast type of intent in each branch, not by the handler's name.
        when (intent) {
            // submitSelection either restores the multi-city context or dispatches a ModelUpdate
            // when the stored model differs from the panel.
            SearchPanelIntent.RefreshOnResume -> submitSelection()
            SearchPanelIntent.RefreshFeatureToggles -> loadPromotionEnabled()
            is SearchPanelIntent.ModelUpdate -> handleModelUpdate(intent)
            is SearchPanelIntent.TripTypeChanged -> onRouteChanged(intent)
            is SearchPanelIntent.PanelModeChanged -> onFlightSelected(intent)
            is SearchPanelIntent.SelectedAirports -> applyRouteSelection(intent)
            is SearchPanelIntent.ShowMessage -> onPassengerCountChanged(intent)
            is SearchPanelIntent.TravelDatesSelected -> onDateChanged(intent)
            is SearchPanelIntent.ValidationErrors -> onRouteChanged(intent)
            is SearchPanelIntent.StartDateSelected -> onLocationChanged(intent)
            // The swap intent is passed to the module through resetSearchPanel, which only
            // forwards it.
            SearchPanelIntent.RequestSwapOriginAndDestination -> resetSearchPanel()
            // Forwards CacheRecentSearch to the module through clearSelection.
            SearchPanelIntent.CacheRecentSearch -> clearSelection()
            is SearchPanelIntent.SearchCriteria -> requestPriceQuote(intent)
            is SearchPanelIntent.IntentWrapper -> onSearchRequested(intent)
            // ClickSearchFlight and ClickMultiCitySearchFlight both end in validateAndSearch,
            // through onStart and onResume.
            SearchPanelIntent.ClickSearchFlight -> onStart()
            SearchPanelIntent.ClickMultiCitySearchFlight -> onResume()
            is SearchPanelIntent.JumpToSearchLoadingScreen -> emitSearchEvents(intent)
            is SearchPanelIntent.SearchError -> onSearchResultReceived(intent)
            is SearchPanelIntent.PreviousAirportState -> dispatchFormEvent(intent)
            is SearchPanelIntent.OpenOriginSelectionBottomSheet -> emitCloseAction()
            is SearchPanelIntent.OpenDestinationSelectionBottomSheet -> emitHeaderTap()
            is SearchPanelIntent.OpenAirportSelectionBottomSheet -> handleIntentEvent(intent)
            // Opening the cabin sheet and opening the travel-dates sheet are each forwarded to the
            // module as the matching module intent.
            SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet -> dispatchResetEvent()
            SearchPanelIntent.OpenSelectTravelDatesBottomSheet -> dispatchRefreshEvent()
            is SearchPanelIntent.SelectCard -> handleSearchSelection(intent)
            SearchPanelIntent.OpenStopOverDaysInfoBottomSheet -> dispatchUpdateEvent()
            is BottomSheetDismissed -> handleOptionIntent(intent)
            is BottomSheetShown -> handlePanelIntent(intent)
            is OriginSelection -> handleOriginSelection(intent)
            is AirportSearchQuery -> handleAirportSearch(intent)
            is AirportSelected -> handleAirportSelected(intent)
            is ChangeFlightCabinAction -> onFlightSelected(intent)
            is CabinPassengerStateIntent -> onCabinSelected(intent)
            is ChangeTripTypeAction -> submitSearch(intent)
            is TripSearchRequest -> loadTravelDatePrices(intent)
            is CalendarDateSelection -> onDateRangeSelected(intent)
            is SelectedDates -> onTripTypeChanged(intent)
            // The object BookConfirmSelectDates is matched by equality here, while the class-based
            // intents above and below are matched with is.
            BookConfirmSelectDates -> onPageResumed()
            is RouteSelection -> onTripTypeChanged(intent)
            is BottomSheetToggle -> handleBottomSheetToggle(intent)
            // Opening the bookmark sheet also retries the load if the last one failed.
            SearchPanelIntent.OpenBookmarkFlightBottomSheet -> resetFailedState()
            is SearchPanelIntent.ReloadSearch -> loadBookmarkFlights(intent)
            is IndexedCardAction -> onBookmarkItemClicked(intent.index)
            is ShowMessage -> showMessage(intent.message)
            is SearchPanelIntent.SelectIndex -> removeBookmarkFlight(intent)
            // Removing expired bookmarks goes through refreshBookmarkFlights; clearing the banner
            // goes through refreshState, which empties both banner messages.
            SearchPanelIntent.RequestRemoveAllExpiredBookmarkFlight -> refreshBookmarkFlights()
            SearchPanelIntent.CleanBookmarkFlightListErrorBannerMsg -> refreshState()
            is SearchPanelIntent.UserInteractionBlocked -> onSeatSelectionChanged(intent)

            // These branches handle promotions: opening the card sheet clears the selected tag,
            // applying a code stores it upper-cased, removing one clears it, and opening details
            // stores the tag.
            OpenPromotionCardBottomSheet -> resetPromotionSection()
            is ApplyPromotionCode -> onLocationSelected(intent.code, intent.source)
            is RemoveAppliedPromoCode -> setPromotionCode(intent.promotionCodeSnapshot)
            is OpenPromotionDetailsBottomSheet -> updatePromotionTag(intent.tag)
            is CardSelected -> handleSearchIntent(intent)
            is CardDismissed -> onSearchFieldFocused(intent)
            is EditCard -> onPromotionChanged(intent)
            is DeleteCard -> onCabinChanged(intent)
            is BookCardPosition -> onPassengerUpdated(intent)
            // Adding a flight card is followed by a publish, so the new card reaches the booking
            // context.
            BookAddFlight -> handleAddFlight()
            is EditFlightCardAction -> handleTaggingIntent(intent)
            is ResetFlightCardAction -> onOriginChanged(intent)
            is CardExpanded -> onDateChanged(intent)
            is CardCollapsed -> onPassengerChanged(intent)
            is CardMoved -> onPassengerSelected(intent)

            is RemoveFlightCardAction -> dispatchIntentAction(intent)

            is BoundLayerAction -> handleInputUpdate(intent)
            // The stopover-day counters and ConfirmSelection act on the module's stopover days;
            // ConfirmSelection also publishes and hides the sheet.
            IncreaseDays -> onRefresh()
            DecreaseDays -> onClearAll()
            ConfirmSelection -> onPageLoaded()
        }
    }




    fun dispatchIntent(intent: SearchPanelIntent) {
        // Returns at once. Each intent runs in its own coroutine, so two intents dispatched one
        // after the other can interleave wherever their handlers suspend.
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    internal suspend fun sendEvent(event: SearchPanelEvent) {
        // Suspends until the UI receives the event, because the channel has no buffer.
        _eventChannel.send(event)
    }

    suspend fun dispatchFormEvent(intent: SearchPanelIntent.PreviousAirportState) {
        // Passes the previous and last airport codes and the current bottom sheet to the module as
        // one AirportSelectionState.
        module.dispatch(
            ModuleSearchPanelIntent.AirportSelectionState(
                intent.previousAirportCode,
                intent.lastAirportCode,
                intent.currentBottomSheet,
            ),
        )
    }

    private suspend fun handleIntentEvent(action: SearchPanelIntent.OpenAirportSelectionBottomSheet) {
        // Either branch shows the same sheet; only the isOrigin flag taken from the action
        // differs.
        if (action.isOrigin) {
            sendEvent(SearchPanelEvent.ShowODSelectionBottomSheet(isOrigin = true))
        } else {
            sendEvent(SearchPanelEvent.ShowODSelectionBottomSheet(isOrigin = false))
        }
    }

    private suspend fun emitHeaderTap() {
        module.dispatch(ModuleSearchPanelIntent.OpenDestinationSelectionBottomSheet)
    }

    private suspend fun emitCloseAction() {
        module.dispatch(ModuleSearchPanelIntent.OpenOriginSelectionBottomSheet)
    }

    /**
     * Rebuilds the multi-city or stopover panel from the context that publishSearchState saved,
     * and uses the first segment of the saved search criteria to fill in missing cards.
     */
    private fun restoreSearchState() {
        val multiCityCtx = ApiCaller.bookingContext.searchPanelMultiCityModifyContext
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val seg = searchCriteria?.segments?.firstOrNull()
        // First origin found: saved context, current module state, then the selection box.
        val labelOrigin =
            multiCityCtx.multiCityFlights.firstOrNull()?.origin
                ?: multiCityCtx.stopOverFlights.firstOrNull()?.origin
                ?: module.searchPanelMultiCityModifyContentState.value.multiCityFlights
                    .firstOrNull()?.origin
                ?: module.searchPanelMultiCityModifyContentState.value.stopOverFlights
                    .firstOrNull()?.origin
                ?: module.selectionBoxState.value.origin
        // Built only when the first segment has a non-empty origin code, merging it into
        // labelOrigin; otherwise it stays null and any default cards below get a null origin.
        val originFromSearch =
            seg?.originAirportCode?.takeIf { it.isNotEmpty() }?.let { code ->
                SearchPanelOriginDestination.createOrMerge(
                    airportCode = code,
                    cityName = seg.originCityName,
                    shortName = seg.originCityName,
                    countryCode = seg.originCountryCode,
                    cityCode = seg.originCityCode,
                    rawAirportCode = seg.rawOriginAirportCode,
                    existing = labelOrigin,
                )
            }
        // Any saved panel mode other than STOPOVER, including null, restores as MULTI_CITY.
        val mode =
            when (multiCityCtx.panelMode) {
                TripType.STOPOVER -> TripType.STOPOVER
                else -> TripType.MULTI_CITY
            }
        // Saved cards are used unchanged. Only an empty list is replaced by a single card with id
        // 1 built from originFromSearch.
        val multiCityCards =
            multiCityCtx.multiCityFlights.ifEmpty {
                listOf(
                    MultiCityFlightCardState.create(
                        1,
                        originFromSearch,
                        FlightCardDates.getOriginDatePlusOne(originFromSearch),
                    ),
                )
            }
        val stopOverCards =
            multiCityCtx.stopOverFlights.ifEmpty {
                listOf(
                    StopOverFlightCardState.create(
                        1,
                        originFromSearch,
                        FlightCardDates.getOriginDatePlusOne(originFromSearch),
                    ),
                )
            }
        val savedCabin = multiCityCtx.cabinAndPassengerState
        // The selection box is read before the update. Its origin and destination are cleared, and
        // its cabin text, promotion code and trip type are set from the restored data, so the
        // plain route fields stay empty while a multi-city or stopover panel is shown.
        val oldBox = module.selectionBoxState.value
        module.updateStateWith { previous ->
            withPanelModeAndSelection(
                mode,
                stopOverCards,
                multiCityCards,
                savedCabin,
                multiCityCtx,
                    oldBox.copy(
                        origin = null,
                        destination = null,
                        cabinPaxText = savedCabin.toDisplayString(),
                        promotionCode = searchCriteria?.promotionCode.orEmpty(),
                        tripType = mode,
                    ),
                previous,
            )
        }
    }

    private suspend fun reduceBookmarkState(event: SearchLayerAction) {
        // firstOrNull on a StateFlow returns its current value at once, so this applies the action
        // to the present state and emits the result.
        _bookmarkFlightListState.firstOrNull()?.let { previousState ->
            _bookmarkFlightListState.emit(event.reduce(previousState))
        }
    }

    private suspend fun resetBookmarkState() =
        setBookmarkFlightListState(_bookmarkFlightListState.value.copy(errorBannerMsgAvailable = "", errorBannerMsgExpired = ""))

    private suspend fun resetFailedState() {
        // The sheet is always opened, with an empty message. A reload with isReload false is
        // dispatched only when the last load ended in FAILURE.
        sendEvent(SearchPanelEvent.ShowBookmarkFlightListBottomSheet(""))
        if (_bookmarkFlightListState.value.loadStatus == LoadStatus.FAILURE) {
            dispatchIntent(SearchPanelIntent.ReloadSearch(false))
        }
    }

    suspend fun handleSearchResult(state: SearchResultState.Invalid) {
        // An inline error pair becomes ValidationErrors, which handleIntent sends to the
        // onRouteChanged overload, and that dispatches ValidationErrorTypes.
        state.normalInlineError?.let {
            dispatchIntent(SearchPanelIntent.ValidationErrors(it.first, it.second))
        }
        // Each corrected card list is written back and published on its own, so the context
        // matches whichever lists the result carried.
        state.multiCityFlights?.let { multiCityFlights ->
            module.updateStateWith { previous ->
                withMultiCityFlights(multiCityFlights, previous)
            }
            publishSearchState()
        }
        state.stopOverFlights?.let { stopOverFlights ->
            module.updateStateWith { previous ->
                withStopOverFlights(stopOverFlights, previous)
            }
            publishSearchState()
        }
        // Sent every time, with an empty string when the result has no message, so any earlier
        // in-content error is cleared.
        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(state.message?.getLocalizedString() ?: ""))
    }

    private suspend fun onFlightSelected(action: ChangeFlightCabinAction) {
        // Reached for ChangeFlightCabinAction; forwards its type and cabin to the module as
        // CabinTypeSelected.
        module.dispatch(
            ModuleSearchPanelIntent.SearchFormChange.CabinTypeSelected(
                action.type,
                action.cabin,
            ),
        )
    }

    private fun applyDefaultOrigin(origin: SearchPanelOriginDestination?) {
        // Does nothing when no origin is given, when its code is empty, when there are no cards,
        // or when the first card already has an origin code.
        val dest = origin?.takeIf { it.airportCode.isNotEmpty() } ?: return
        val flights = module.searchPanelMultiCityModifyContentState.value.multiCityFlights
        val first = flights.firstOrNull() ?: return
        if (first.origin?.airportCode.isNullOrEmpty().not()) return
        // Example: the cards hold origins null and AAA, and the new origin is BBB; only the first
        // card becomes BBB, with its state's origin code and city name copied too, and the list is
        // then run through markDuplicateDates.
        val updated =
            flights
                .mapIndexed { index, flight ->
                    if (index == 0) {
                        flight.copy(
                            origin = dest,
                            state = flight.state.copy(originAirportCode = dest.airportCode, originCityName = dest.cityName),
                        )
                    } else {
                        flight
                    }
                }.let { markDuplicateDates(it) }
        module.updateStateWith { prev -> withMultiCityFlightsReplace(updated, prev) }
    }

    private fun applyDefaultReturnOrigin(origin: SearchPanelOriginDestination?) {
        // Same guards and first-card fill as applyDefaultOrigin, applied to the stopover cards and
        // without markDuplicateDates.
        val dest = origin?.takeIf { it.airportCode.isNotEmpty() } ?: return
        val flights = module.searchPanelMultiCityModifyContentState.value.stopOverFlights
        val first = flights.firstOrNull() ?: return
        if (first.origin?.airportCode.isNullOrEmpty().not()) return
        val updated =
            flights.mapIndexed { index, flight ->
                if (index == 0) {
                    flight.copy(
                        origin = dest,
                        state = flight.state.copy(originAirportCode = dest.airportCode, originCityName = dest.cityName),
                    )
                } else {
                    flight
                }
            }
        module.updateStateWith { prev -> withStopOverFlightsCopy(updated, prev) }
    }



    // Cached selection box and promotion suggestion repositories





    // Private event channel for one-time actions
    private val _eventFlow = MutableSharedFlow<SearchPanelEvent>(extraBufferCapacity = 1)

    // Exposed one-time events for the UI layer

    // Manages the book-trip bottom sheets

    suspend fun resetPromotionSection() {
        // The selected tag is cleared before the sheet opens, so the card sheet starts with no tag
        // chosen.
        _promotionSectionState.emit(_promotionSectionState.value.copy(selectedTag = null))
        sendEvent(SearchPanelEvent.ShowPromotionCardBottomSheet)
    }

    suspend fun setBookmarkFlightListState(state: BookmarkFlightListState) {
        // Emits the whole state as given; callers build it by copying the current value.
        _bookmarkFlightListState.emit(state)
    }

    fun buildSearchKey(
        departingDate: LocalDate?,
        returningDate: LocalDate?,
        useToDisplay: Boolean
    ): String {
        // The airport codes and trip type come from the temporary travel dates, not from the
        // arguments. A null date adds nothing between its # separators.
        val temp = module.tempTravelDatesState.value
        val tripTypeStr = temp.tripType.value
        val departStr = departingDate ?: ""
        val retStr = returningDate ?: ""
        val originStr = temp.origin.airportCode
        val destStr = temp.destination.airportCode
        // The millisecond timestamp makes keys built at different times differ even for the same
        // search.
        val timestamp = System.currentTimeMillis()
        // Example: with trip type value T, departing date D, no returning date, airports AAA and
        // BBB, time M and flag false, the key is TD##AAA#BBB#Mfalse. The flag is the last part, so
        // requestPriceQuote keys (true) never equal loadTravelDatePrices keys (false).
        return "$tripTypeStr$departStr#$retStr#$originStr#$destStr#$timestamp$useToDisplay"
    }

    suspend fun updatePromotionTag(tag: PromotionTag) {
        val selectedPromotionTag = tag
        // The tag is stored before the details sheet is shown, so the sheet can read it.
        _promotionSectionState.emit(_promotionSectionState.value.copy(selectedTag = selectedPromotionTag))
        sendEvent(SearchPanelEvent.ShowPromotionDetailsBottomSheet)
    }

    suspend fun setGlobalInteractionState(state: GlobalInteractionState) {
        // Emits the given interaction state as it is.
        _globalInteractionState.emit(state)
    }

    suspend fun dispatchResetEvent() {
        // Forwards the request to open the cabin and passenger sheet to the module.
        module.dispatch(SearchPanelModuleIntent.OpenSelectCabinAndPassengerBottomSheet)
    }

    // Determines whether the selected trip type is MULTI_CITY or STOPOVER
    // - Only meaningful when the booking context is a multi-city/stopover edit scenario
    fun isMultiCityOrStopover(): Boolean {
        if (!ApiCaller.getBookingContext().searchPanelMultiCityModifyContext.isMultiCityOrStopOver()) {
            return false
        }

        // Derive current trip type from the search criteria and the current multi-city section
        val searchCriteria = ApiCaller.getBookingContext().searchCriteria
        // Either source is enough. For example, search criteria saved as RETURN with the current
        // tab set to STOPOVER still gives true.
        val tripType = searchCriteria?.tripMetadata?.tripType
        val currentMulticitySection = module.searchPanelMultiCityModifyContentState.value.selectedTab

        // Return true for MULTI_CITY or STOPOVER trip types
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER ||
               currentMulticitySection == TripType.MULTI_CITY || currentMulticitySection == TripType.STOPOVER
    }

    suspend fun handleSearchSelection(intent: SearchPanelIntent.SelectCard) {
        // Reached for SelectCard; forwards the card id as CollapseCard.
        module.dispatch(CollapseCard(intent.cardId))
    }

    // Stores the current multi-city/stopover selection on the booking context
    fun publishSearchState() {
        // Replaces the whole saved context with a new one. Any tab other than STOPOVER or
        // MULTI_CITY is saved as a null panelMode.
        val moduleState = module.searchPanelMultiCityModifyContentState.value
        val bookingContext = ApiCaller.getBookingContext()
        val tripType = when (moduleState.selectedTab) {
            TripType.STOPOVER -> TripType.STOPOVER
            TripType.MULTI_CITY -> TripType.MULTI_CITY
            else -> null
        }
        bookingContext.searchPanelMultiCityModifyContext = SearchPanelMultiCityModifyContext(
            panelMode = tripType,
            multiCityFlights = moduleState.multiCityFlights,
            stopOverFlights = moduleState.stopOverFlights,
            cabinAndPassengerState = module.cabinAndPassengerState.value,
            stopOverDaysState = moduleState.stopOverDaysState,
        )
    }

    suspend fun dispatchRefreshEvent() {
        // Forwards the request to open the travel-dates sheet to the module.
        module.dispatch(SearchPanelModuleIntent.OpenSelectTravelDatesBottomSheet)
    }

    // Track analytics event
    fun trackSearchAnalytics(searchFlightData: SearchFlightData) {
        val cabinAndPassengerState = module.cabinAndPassengerState.value
        val passengerCounts = PassengerCounts(cabinAndPassengerState)
        // The promotion code is upper-cased, and it is null when toUpperOrNull gives nothing; it
        // becomes an empty string below.
        val promotionCode = selectionBoxState.value.promotionCode.toUpperOrNull()
        
        // Transform data for analytics
        val tripTypeCode = TealiumDataFormatter.getTripType(searchFlightData.tripType)
        val cabinClass = TealiumDataFormatter.toCabinName(cabinAndPassengerState.selectedCabin.classType)
        val departureDate = searchFlightData.departureDate?.let {
            TealiumDataFormatter.formatDate(it, "MM/dd/yyyy")
        } ?: ""
        // A returning date is sent only for RETURN trips; every other trip type sends an empty
        // string. Both dates use the MM/dd/yyyy pattern.
        val returnDate = if (searchFlightData.tripType == TripType.RETURN) {
            searchFlightData.returningDate?.let {
                TealiumDataFormatter.formatDate(it, "MM/dd/yyyy")
            } ?: ""
        } else ""
        
        val originCode = searchFlightData.originAirportCode
        val destCode = searchFlightData.destinationAirportCode
        val paxCountCode = TealiumDataFormatter.getPaxCount(
            adultNum = passengerCounts.adults,
            childNum = passengerCounts.children,
            infantNum = passengerCounts.infants,
            youngAdultNum = passengerCounts.youngAdults,
        )

        val promotionCodeValue = promotionCode ?: ""
        
        // Create analytics model
        val trackSearchFlightBtnModel = TrackSearchFlightBtnModel(
            tripType = tripTypeCode,
            cabinFullName = cabinClass,
            departureDate = departureDate,
            returningDate = returnDate,
            originAirport = originCode,
            destinationAirport = destCode,
            paxCombination = paxCountCode,
            discountCode = promotionCodeValue,
        )
        
        // Track the analytics event
        BookingPageTracker.trackSearchSuccess(
            data = trackSearchFlightBtnModel,
            isPromotion = promotionCodeValue.isNotBlank(),
        )
    }

    suspend fun dispatchUpdateEvent() {
        // Forwards the request to open the stopover-days info sheet to the module.
        module.dispatch(OpenStopOverDaysInfoBottomSheet)
    }

    suspend fun loadPromotionEnabled() {
        // Waits for the page data to load before reading the toggle, so the emitted flag reflects
        // that load.
        DataLoader().loadPageData(getApplication())
        _isPromotionEnabled.emit(TspFeatureToggles.getFeatureToggles().promotionEnable)
    }

    // Resolve trip type from the multi-city selection content
    fun getMultiCityTripType(): TripType? {
        val selectedTab = module.searchPanelMultiCityModifyContentState.value.selectedTab
        // Gives STOPOVER or MULTI_CITY for those tabs and null for any other tab; callers use null
        // to mean a plain one-way or return panel.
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

        // The model stored on the booking context; it may be null.
        val newSearchModelStateData = bookingContext.buildSearchPanelBookState()

        // Check if the locale has changed
        val localeChanged = selectionBoxRepository.refreshLocaleIfChanged()
        val suggestionsCleared = promotionSuggestionsRepository.clearIfLocaleChanged()

        // Either reset or re-validate based on locale state
        when {
            // After a locale change the panel is always rebuilt, from the stored model or from a
            // default state if none is stored.
            localeChanged || suggestionsCleared -> {
                // Locale has changed: reset the model state
                dispatchIntent(SearchPanelIntent.ModelUpdate(newSearchModelStateData ?: SearchStateFactory().createDefaultState()))
            }
            newSearchModelStateData != null -> {
                // Re-validate the incoming multi-city data against current selection box / travel dates / cabin state.
                // If invalid, only **model state** will be updated.
                val isValid = newSearchModelStateData.matchesSearchState(
                    selectionBoxState = module.selectionBoxState.value,
                    travelDateState = module.travelDatesState.value,
                    cabinAndPassengerState = module.cabinAndPassengerState.value,
                )

                // A matching model needs no update. When there is no stored model and the locale
                // is unchanged, neither branch runs and nothing happens.
                if (isValid) {
                    return
                }

                dispatchIntent(SearchPanelIntent.ModelUpdate(newSearchModelStateData))
            }
        }
    }

    // View model of the book search panel: works out the trip type and selection box, resolves the
    // origin and destination info, shows or hides loading and error messages, and loads the
    // promotion section.


    suspend fun handleModelUpdate(intent: SearchPanelIntent.ModelUpdate) {
        // Without a new model, only the first update initialises the panel
        if (intent.model == null && isInit) {
            // Returns only for a null model after the first run. A non-null model is always
            // applied.
            return
        }
        // Set before the first suspension, so another ModelUpdate that arrives while this one is
        // suspended already sees the panel as initialised.
        isInit = true
        // A null trip type keeps the current one, but origin and destination are always replaced,
        // even with null.
        val updatePanelState = { triple: Triple<TripType?, SearchPanelOriginDestination?, SearchPanelOriginDestination?> ->
            val (tripType, originInfo, destinationInfo) = triple
            module.updateStateWith { searchPanelState ->
                searchPanelState.copy(
                    selectionBoxState = searchPanelState.selectionBoxState.copy(
                        tripType = tripType ?: searchPanelState.selectionBoxState.tripType,
                        origin = originInfo,
                        destination = destinationInfo,
                    ),
                )
            }
        }
        val searchPanelModelNonNull = intent.model ?: SearchStateFactory().createDefaultState()
        // Any model trip type other than ONE_WAY is shown as RETURN in the selection box. For
        // example, a MULTI_CITY model gives RETURN here, while the multi-city tab is kept in
        // separate state.
        val tripType = if (searchPanelModelNonNull.tripType == TripType.ONE_WAY) {
            TripType.ONE_WAY
        } else {
            TripType.RETURN
        }
        module.updateStateWith { searchPanelState ->
            searchPanelState.copy(selectionBoxState = searchPanelState.selectionBoxState.copy(tripType = tripType))
        }
        // A null model code becomes an empty string, so a code left from earlier is cleared.
        val promotionEvent = FormAction.PromotionCodeUpdate(
            searchPanelModelNonNull.promotionCode ?: "",
        )
        val selectionBox = promotionEvent.reduce(module.selectionBoxState.value)
        module.updateStateWith { searchPanelState ->
            searchPanelState.copy(selectionBoxState = selectionBox)
        }
        // A null model first puts the default triple on the panel, so default values are shown
        // before the airports are resolved.
        if (intent.model == null) {
            updatePanelState(searchPanelModelNonNull.toTravelTriple())
        }
        val isOriginCacheLoaded = selectionBoxRepository.hasOriginAirports()
        // The destination check is keyed by the model's origin code, or an empty string when
        // that code is null.
        val isDestinationCacheLoaded = selectionBoxRepository.hasDestinationAirports(originAirportCode = searchPanelModelNonNull.originAirportCode ?: "")
        val isCacheValidated = promotionSuggestionsRepository.isCacheValid()
        // Loading shows only for an incomplete model with at least one cold cache. For example,
        // with the origin cache loaded, no model origin code and a valid suggestions cache, no
        // dialog appears. A complete model never shows it.
        val shouldShowLoading =
            !searchPanelModelNonNull.isModelDataComplete() &&
                (
                    !isOriginCacheLoaded ||
                        (
                            (
                                searchPanelModelNonNull.originAirportCode?.isNotEmpty() ==
                                    true
                            ) &&
                                !isDestinationCacheLoaded
                        ) ||
                        !isCacheValidated
                )
        if (shouldShowLoading) {
            // Suspends until the UI receives the event; the dialog is dismissed at the end under
            // the same condition.
            sendEvent(SearchPanelEvent.ShowLoadingDialog)
        }
        val result = OdInfoResolver(selectionBoxRepository).resolveOdInfo(searchPanelModelNonNull)
        // The resolved airports replace whatever the earlier updates wrote, whether resolution
        // succeeded or failed.
        updatePanelState(
            searchPanelModelNonNull.toTravelTriple(
                result.originInfo,
                result.destinationInfo,
            ),
        )
        // A given model's travel dates go to the panel with its airports.
        intent.model?.toSearchState(result.originInfo, result.destinationInfo)?.second?.let { dates ->
            module.updateStateWith { it.copy(travelDatesState = dates, tempTravelDatesState = dates) }
        }

        when (result) {
            is OdResult.Failure -> {
                // Stays empty when the failure carries nothing or its error message is null, so
                // the in-content message is cleared.
                var contentMessage = ""
                result.failure?.let {
                    contentMessage = it.getErrorMessage(getApplication()) ?: ""
                }
                sendEvent(
                    SearchPanelEvent.ShowInContentErrorMessage(
                        message = contentMessage,
                    ),
                )
            }

            is OdResult.Success -> {
                // A successful resolution first clears any in-content error.
                sendEvent(
                    SearchPanelEvent.ShowInContentErrorMessage(
                        message = "",
                    ),
                )
                // All fields are null here, so requestPriceQuote takes every input from the module
                // state that was just written.
                dispatchIntent(SearchPanelIntent.SearchCriteria())

                // fetch promotion section data
                val promotionState = promotionSuggestionsRepository.loadSuggestions(
                    getApplication(),
                )
                // Only a successful load changes the promotion section; the loaded value, or an
                // empty one, goes into the first parameter of the copy. A failed load keeps the
                // previous section.
                if (promotionState.isSuccess) {
                    _promotionSectionState.emit(
                        _promotionSectionState.value.copy(
                            promotionState.rawValue.orEmpty(),
                        ),
                    )
                }
            }
        }

        // Card defaults follow the resolved origin: cards are seeded when the lists are empty, and
        // a first card without an origin is filled.
        loadDepartureOptions(
            module.selectionBoxState.value.origin,
        )

        loadReturnOptions(
            module.selectionBoxState.value.origin,
        )
        applyDefaultOrigin(module.selectionBoxState.value.origin)
        applyDefaultReturnOrigin(module.selectionBoxState.value.origin)
        // Publishing after the card defaults means the saved context holds the seeded cards.
        publishSearchState()
        // Matches the earlier ShowLoadingDialog, so the dismiss event is sent only if the dialog
        // was shown.
        if (shouldShowLoading) {
            sendEvent(SearchPanelEvent.DismissLoadingDialog)
        }
    }

    /**
     * Returns the same read-only flow as globalInteractionState.
     */
    fun globalInteractionStateFlow(): StateFlow<GlobalInteractionState> = globalInteractionState

    /**
     * Returns the same flow as multiCityFlightsState.
     */
    fun multiCityFlightsStateFlow(): StateFlow<List<MultiCityFlightCardState>> = multiCityFlightsState


    // === State Management ===


    // === Dependencies ===

    // === Price Request Lifecycle ===

    // === Action Handlers ===

    /**
     * Tracks the promotion code, if it is not blank, and clears the promotion code
     * in the selection box state.
     */
    fun setPromotionCode(promotionCodeSnapshot: String?) {
        // A null or blank snapshot is not tracked, but the code in the selection box is cleared in
        // every case.
        promotionCodeSnapshot?.ifBlank { null }?.let { code ->
            BookingPageTracker.trackPromoBookingClick(code)
        }
        val action = FormAction.PromotionCodeUpdate("")
        val updatedState = action.reduce(module.selectionBoxState.value)
        module.updateStateWith { it.copy(selectionBoxState = updatedState) }
    }

    /**
     * Handle CardSelected tab selection intent
     * @param intent CardSelected containing the selected card ID
     */
    suspend fun handleSearchIntent(intent: CardSelected) {
        // Forwards the card id as SearchCardSelected and then publishes, so the context shows the
        // card change.
        module.dispatch(SearchCardSelected(intent.cardId))
        publishSearchState()
    }

    /**
     * Handle EditFlightCardAction action interaction intent
     * @param intent EditFlightCardAction containing the selected card ID
     */
    suspend fun handleTaggingIntent(intent: EditFlightCardAction) {
        // Does the same as handleSearchIntent: SearchCardSelected for the card id, then a publish.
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
        // Holds the user info service's share flag; it is false when the service is null.
        val membershipNumber =
            AppServiceLocator.getUserInfoService()?.isShareEnabled ?: false

        // Skips the load when sharing is off or a load is already running, so loads never overlap.
        if (!membershipNumber || _bookmarkFlightListState.value.isLoading) return

        // On a reload, the available-flights banner is cleared here, and otherwise it is kept.
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                loadStatus = LoadStatus.LOADING,
                errorBannerMsgAvailable = if (intent.isReload) {""} else {_bookmarkFlightListState.value.errorBannerMsgAvailable}
            )
        )

        // resetBookmarkState then empties both banners, so the request runs with no banner shown.
        resetBookmarkState()

        val fetcher = ItineraryFetcher()
        fetcher.fetchItinerary(getApplication()).apply {
            if (this.isSuccess) {
                // A success with a null value leaves the state in LOADING, unless an error is also
                // present below.
                rawValue?.let { response ->
                    setBookmarkFlightListState(
                        _bookmarkFlightListState.value.copy(
                            loadStatus = LoadStatus.SUCCESS,
                            respond = BookmarkFlightResultModel.fromFlightData(response),
                            errorBannerMsgAvailable = if (!intent.isReload) {_bookmarkFlightListState.value.errorBannerMsgAvailable} else {""}
                        )
                    )
                }
            }
            // Only a reload puts the localized reload-failure text in the available-flights
            // banner; the first load just records FAILURE, which resetFailedState uses to retry
            // when the sheet is opened.
            error?.let {
                setBookmarkFlightListState(
                    if (intent.isReload) {
                        val failureMessage = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.hint.errorReloadFail")

                        _bookmarkFlightListState.value.copy(
                            loadStatus = LoadStatus.FAILURE,
                            errorBannerMsgAvailable = failureMessage,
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
        // Forwards the isShowBottomSheet flag to the module as ShowBottomSheetState.
        module.dispatch(ShowBottomSheetState(intent.isShowBottomSheet))
    }

    /**
     * Handles [SearchPanelIntent.SearchCriteria] intent
     */
    suspend fun requestPriceQuote(intent: SearchPanelIntent.SearchCriteria) {
        val selectionState = module.selectionBoxState.value
        val passengerState = module.cabinAndPassengerState.value
        val travelDateState = module.travelDatesState.value

        // Each value in the intent overrides module state; a null falls back to the current cabin,
        // trip type, departing date and city codes.
        val cabinClass = intent.cabinClass ?: passengerState.selectedCabin
        val tripTypeInputState = intent.tripType ?: selectionState.tripType
        val departingDate = intent.departingDate ?: travelDateState.origin.date
        // Any trip type other than RETURN sends no returning date, even if the intent carries one.
        val returningDate = if (tripTypeInputState == TripType.RETURN) {
            intent.returningDate ?: travelDateState.destination.date
        } else {
            null
        }

        val useAirportCodeToDisplay = true
        val origin = intent.originCityCode ?: selectionState.origin?.cityCode

        val destination = intent.destinationCityCode ?: selectionState.destination?.cityCode

        // The key is written before the fetch suspends, so a later request by either price path
        // replaces it and makes this response stale.
        requestPriceKey = buildSearchKey(departingDate, returningDate, useAirportCodeToDisplay)


        // The result is a triple of the key it answers, the price and the currency; null leaves
        // the state unchanged.
        val priceRequestParams = FareSummaryUseCase(calendarRepository).fetchFareSummary(
            key = requestPriceKey,
            cabinClass = cabinClass,
            tripType = tripTypeInputState,
            departingDate = departingDate?.toString(),
            returningDate = returningDate?.toString(),
            originCityCode = origin,
            destinationCityCode = destination
        )

        // Only apply the result if no newer price request has replaced the key meanwhile
        priceRequestParams?.let { triple ->
            val expectedRequestKey = requestPriceKey

            // Applies the price only if no newer price request has replaced requestPriceKey since
            // this one started.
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
        // Forwards the isShowBottomSheet flag to the module as ShowBottomSheetToggle.
        module.dispatch(ShowBottomSheetToggle(intent.isShowBottomSheet))
    }



    /**
     * Reloads the bookmarked flight list while user interaction is blocked,
     * and shows an error banner when the request fails.
     */
    suspend fun refreshBookmarkFlights() {
        val userInfoService = AppServiceLocator.getUserInfoService()
        // Only users with sharing enabled reload; for anyone else nothing changes, and interaction
        // is never blocked.
        if (userInfoService?.isShareEnabled != true) {
            return
        }
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(true))
        // LOADING is set and the banners are cleared before the request, so an old error does not
        // stay on screen during it.
        setBookmarkFlightListState(_bookmarkFlightListState.value.copy(loadStatus = LoadStatus.LOADING))
        resetBookmarkState()
        val result = ReservationFetcher().fetchReservation(getApplication())
        if (result.isSuccess) {
            val rawValue = result.rawValue
            // Interaction is unblocked as soon as a value arrives, and the list is replaced with
            // the new model.
            if (rawValue != null) {
                dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
                val model = BookmarkFlightResultModel.fromFlightData(rawValue)
                setBookmarkFlightListState(
                    _bookmarkFlightListState.value.copy(
                        loadStatus = LoadStatus.SUCCESS,
                        respond = model,
                    ),
                )
            }
        }
        // Without an error the method ends here. With one, the expired-flights banner gets the
        // localized failure text and interaction is unblocked.
        if (result.error == null) {
            return
        }
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                loadStatus = LoadStatus.FAILURE,
                errorBannerMsgExpired =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.expired.hint.errorRemoveFail",
                    ),
            ),
        )
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
    }

    /**
     * Removes the available bookmarked flight at the intent's index, marking it as selected
     * while the request runs.
     */
    suspend fun removeBookmarkFlight(intent: SearchPanelIntent.SelectIndex) {
        val userInfoService = AppServiceLocator.getUserInfoService()
        // The id comes from the second part of the pair at the given index. An index outside the
        // list, or a missing response, gives null and ends the call.
        val itineraryId =
            _bookmarkFlightListState.value
                .respond
                ?.availableFavorFlights
                ?.getOrNull(intent.index)
                ?.second
                ?.itineraryId
        if (userInfoService?.isShareEnabled != true || itineraryId.isNullOrEmpty()) {
            return
        }
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(true))
        // heartLoadingIndex marks the item being removed; both success and failure reset it to -1.
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                heartLoadingIndex = intent.index,
            ),
        )
        resetBookmarkState()
        val result =
            ItineraryDetailFetcher().fetchItineraryDetail(
                getApplication(),
                itineraryId,
            )
        if (result.isSuccess) {
            val rawValue = result.rawValue
            if (rawValue != null) {
                dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
                val model = BookmarkFlightResultModel.fromFlightData(rawValue)
                setBookmarkFlightListState(
                    _bookmarkFlightListState.value.copy(
                        heartLoadingIndex = -1,
                        respond = model,
                    ),
                )
            }
        }
        // On an error, the available-flights banner gets the localized removal-failure text and
        // interaction is unblocked.
        if (result.error == null) {
            return
        }
        setBookmarkFlightListState(
            _bookmarkFlightListState.value.copy(
                errorBannerMsgAvailable =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.errorRemoveFail",
                    ),
                heartLoadingIndex = -1,
            ),
        )
        dispatchIntent(SearchPanelIntent.UserInteractionBlocked(false))
    }

    /** Dispatches the swap intent to the search panel module. */
    suspend fun resetSearchPanel() {
        // Only forwards RequestSwapOriginAndDestination to the module.
        module.dispatch(ModuleSearchPanelIntent.RequestSwapOriginAndDestination)
    }

    // Loads travel-date prices and handles the intents for origin, add flight, bottom sheet and
    // airport search.
    // Members declared in other parts of the class and used here:
    //   suspend fun emitEvent(event: SearchPanelEvent)
    //   suspend fun sendEvent(event: SearchPanelEvent)
    //   fun dispatchIntent(intent: SearchPanelIntent)
    //   fun publishSearchState()
    //   fun buildRequestPriceKey(departing: LocalDate?, returning: LocalDate?, flag: Boolean = false): String
    //   fun withTravelDates(state: SelectTravelDateState, screen: BlurDialogFactory): BlurDialogFactory
    //   fun withTravelDatesCopy(state: SelectTravelDateState, screen: BlurDialogFactory): BlurDialogFactory



    suspend fun loadTravelDatePrices(intent: TripSearchRequest) {
        // The temporary dates and cabin are read once, at the start, and both fetch paths use
        // these values.
        val travelDatesState = module.tempTravelDatesState.value
        val selectCabinAndPassengerState = module.cabinAndPassengerState.value
        // No request is made while either airport code is empty.
        if (travelDatesState.hasEmptyAirportCode()) return

        // The loading state is built from the temporary dates and written into travelDatesState by
        // withTravelDates.
        val newTravelDatesState =
            TripPriceAction.RequestTripPriceLoading.reduce(travelDatesState)

        module.updateStateWith { withTravelDates(newTravelDatesState, it) }

        // The key ends in false; requestPriceQuote's keys end in true, so the two kinds of key
        // never match each other.
        requestPriceKey =
            buildSearchKey(intent.departingDate, intent.returningDate, false)

        suspend fun fetchPrices(): Pair<String, DataResult<Map<String, DatePrice>>?>? =
            when {
                // A default-price request fetches calendar prices for the whole calendar from the
                // city codes.
                intent.isRequestDefaultPrice -> {
                    CalendarPriceFetcher(calendarRepository).fetchCalendarPrices(
                        requestPriceKey,
                        selectCabinAndPassengerState.selectedCabin,
                        intent.tripType,
                        travelDatesState.origin.cityCode,
                        travelDatesState.destination.cityCode,
                    )
                }

                // Otherwise a departing date is required, and the flight search receives both
                // dates; with no departing date nothing is fetched.
                !intent.isRequestDefaultPrice && intent.departingDate != null -> {
                    FlightSearchFetcher(calendarRepository).fetchFlights(
                        requestPriceKey,
                        selectCabinAndPassengerState.selectedCabin,
                        intent.tripType,
                        travelDatesState.origin.cityCode,
                        travelDatesState.destination.cityCode,
                        intent.departingDate,
                        intent.returningDate,
                    )
                }

                else -> null
            }?.takeIf { (key, _) ->
                key == requestPriceKey
            }

        // A missing or outdated response leaves the state untouched
        val (_, priceResult) = fetchPrices() ?: return

        // Only a successful result with a value supplies prices and clears the in-content error. A
        // failed result, or a null result, gives an empty map, and that empty map is still applied
        // below.
        val prices = priceResult?.let { result ->
            var loadedPrices: Map<String, DatePrice> = emptyMap()
            if (result.isSuccess) {
                result.rawValue?.let { rawValue ->
                    loadedPrices = rawValue
                    sendEvent(
                        SearchPanelEvent.ShowInContentErrorMessage("")
                    )
                }
            }
            result.error
            loadedPrices
        } ?: emptyMap()

        // The reduction runs on the temporary dates as they are after the fetch, not on the
        // snapshot taken at the start, and withTravelDatesCopy writes the result into
        // travelDatesState.
        val newTempTravelDatesState =
            TripPriceAction.PricesLoaded(prices).reduce(module.tempTravelDatesState.value)

        module.updateStateWith { withTravelDatesCopy(newTempTravelDatesState, it) }
    }

    suspend fun handleOriginSelection(intent: OriginSelection) {
        // Forwards the isOrigin flag to the module as OriginSelectionFlag.
        module.dispatch(OriginSelectionFlag(intent.isOrigin))
    }

    suspend fun handleAddFlight() {
        // Forwards AddFlight to the module and then publishes, so the new card reaches the
        // context.
        module.dispatch(AddFlight)
        publishSearchState()
    }

    suspend fun handleBottomSheetToggle(intent: BottomSheetToggle) {
        module.dispatch(BottomSheetSettings(intent.isOnBottomSheet))
        // Only opening the sheet scrolls to the current month and requests default calendar prices
        // for the temporary trip type; closing it only updates the module.
        if (intent.isOnBottomSheet) {
            sendEvent(SearchPanelEvent.ScrollToCurrentMonth)
            val currentTempTravelDatesState = module.tempTravelDatesState.value
            dispatchIntent(
                TripSearchRequest(currentTempTravelDatesState.tripType, true)
            )
        }
    }

    suspend fun handleAddFlightRequest() {
        module.dispatch(AddFlight)
        publishSearchState()
    }

    suspend fun handleAirportSearch(intent: AirportSearchQuery) {
        // Forwards the query text and the origin flag to the module as an airport search query.
        module.dispatch(
            UpdateAirportSearchQuery(
                intent.query,
                intent.isOrigin,
            )
        )
    }



    fun onLocationSelected(
        code: String,
        source: SearchPanelIntent.FlightInputMode,
    ) {
        // The tracking call depends on where the code came from, a recommendation or manual input,
        // and runs before the code is stored.
        when (source) {
            SearchPanelIntent.FlightInputMode.RECOMMENDED -> BookingPageTracker.trackRecommendedDiscountApply(code)
            SearchPanelIntent.FlightInputMode.MANUAL_INPUT -> BookingPageTracker.trackManualDiscountApply(code)
        }
        val nextPromotionCodeState =
            FormAction
                .PromotionCodeUpdate(
                    promotionCode = code.toUpperOrNull().orEmpty(),
                ).reduce(
                    oldState = module.selectionBoxState.value,
                )
        module.updateStateWith { state ->
            withSelectionBoxValue(nextPromotionCodeState, state)
        }
    }

    suspend fun validateAndSearch() {
        // Caching the recent search is launched on its own and not awaited, so the steps below do
        // not wait for it.
        dispatchIntent(
            intent = SearchPanelIntent.CacheRecentSearch,
        )
        // One snapshot of the module state supplies every input, so all parts of the search come
        // from the same moment.
        val currentState = module.state
        val selectionBoxState = currentState.selectionBoxState
        val travelDatesState = currentState.travelDatesState
        val cabinAndPassengerState = currentState.cabinAndPassengerState
        val tripType = currentState.searchPanelMultiCityModifyContentState.selectedTab
        val multiCityFlights = currentState.searchPanelMultiCityModifyContentState.multiCityFlights
        val stopOverFlights = currentState.searchPanelMultiCityModifyContentState.stopOverFlights
        // The builder's null result ends the search with no event sent.
        val searchResult = SearchPanelBuilder().buildSearchResult(
            panelMode = tripType,
            selectionBoxState = selectionBoxState,
            travelDatesState = travelDatesState,
            cabinAndPassengerState = cabinAndPassengerState,
            multiCityFlights = multiCityFlights,
            stopOverFlights = stopOverFlights,
            promotionCode = selectionBoxState.promotionCode,
        ) ?: return
        when (searchResult) {
            is SearchResultState.Invalid -> {
                handleSearchResult(searchResult)
            }

            is SearchResultState.Proceed -> {
                // A search that can proceed is tracked and clears the error, then goes to the
                // loading screen through IntentWrapper, so onSearchRequested checks the network
                // first.
                trackSearchAnalytics(searchResult.searchFlightData)
                sendEvent(SearchPanelEvent.ShowInContentErrorMessage(""))
                dispatchIntent(
                    intent =
                        SearchPanelIntent.IntentWrapper(
                            intent = SearchPanelIntent.JumpToSearchLoadingScreen(searchResult),
                        ),
                )
            }

            is SearchResultState.Blocked -> {
                // A blocked search still stores the flight data as the booking draft and publishes
                // the panel before showing the blocking message.
                ApiCaller.bookingContext.setBookingDraft(searchResult.searchFlightData)
                publishSearchState()
                sendEvent(SearchPanelEvent.ShowInContentErrorMessage(searchResult.message))
            }
        }
    }

    /**
     * @return true if intent is consumed
     * */
    suspend fun tryHandleIntent(intent: AirportSelected): Boolean {
        // Only origin selections are checked for blocked ports; destinations always fall through
        // and return false.
        if (intent.isOrigin) {
            val (blocked, content) =
                BlockedPortChecker().checkBlockedPort(
                    airport = intent.airport,
                )
            if (blocked) {
                // A blocked port is always consumed. When there is dialog content, the sheet is
                // hidden and the dialog shown; without content, the selection is simply dropped.
                when (content != null) {
                    true -> {
                        sendEvent(SearchPanelEvent.HideBottomSheet)
                        sendEvent(SearchPanelEvent.ShowDialog(model = content))

                        return true
                    }

                    false -> {
                        return true
                    }
                }
            }
        }

        return false
    }

    suspend fun handleAirportSelected(intent: AirportSelected) {
        // A consumed selection never reaches the module.
        if (tryHandleIntent(intent)) {
            return
        }
        module.dispatch(
            ModuleAirportSelected(
                airport = intent.airport,
                isOrigin = intent.isOrigin,
            ),
        )
        // Publishes only while a multi-city or stopover tab is selected, so the saved cards
        // include the new airport.
        if (getMultiCityTripType() != null) {
            publishSearchState()
        }
    }

    suspend fun onBookmarkItemClicked(index: Int) {
        // Reads the current bookmark state; a missing response or an index outside the available
        // list ends the call silently.
        val bookmarkFlightListState = _bookmarkFlightListState.firstOrNull() ?: return
        val bookmarkFlight = bookmarkFlightListState.respond ?: return
        val item = bookmarkFlight.availableFavorFlights?.getOrNull(index) ?: return
        // The first part of the pair is mapped to booking data. After the jump event has been
        // received, the bookmark message is cleared.
        val bookingData = SearchBookingMapper().toBookingData(item.first)
        sendEvent(SearchPanelEvent.JumpToSearchLoadingScreen(bookingData))
        reduceBookmarkState(SearchLayerAction.ShowMessage(message = ""))
    }



    suspend fun handleInputUpdate(intent: BoundLayerAction) {
        // Forwards the bound to the module as BoundSelected.
        module.dispatch(BoundSelected(intent.bound))
    }

    suspend fun clearSelection() {
        // Forwards CacheRecentSearch to the module.
        module.dispatch(SearchPanelModuleIntent.CacheRecentSearch)
    }

    fun onDateRangeSelected(intent: CalendarDateSelection) {
        val oldState = module.tempTravelDatesState.value
        // The resolver turns the tapped date into a start and end day, based on the trip type and
        // the current temporary dates.
        val (resolvedStartDay, resolvedEndDay) =
            DateSelectionResolver().resolveDates(
                oldState.tripType,
                intent.date,
                oldState.origin.date,
                oldState.destination.date,
            )
        val newDates = TripPriceAction.SelectDates(resolvedStartDay, resolvedEndDay).reduce(module.tempTravelDatesState.value)
        // Only the temporary dates change; the committed travelDatesState is not touched until the
        // selection is confirmed.
        module.updateStateWith { it.copy(tempTravelDatesState = newDates) }
        // Prices for the chosen dates are requested only when a start day was resolved. The
        // request is not a default-price request and goes through IntentWrapper, so it checks the
        // network.
        if (resolvedStartDay != null)
            dispatchIntent(SearchPanelIntent.IntentWrapper(TripSearchRequest(oldState.tripType, false, resolvedStartDay, resolvedEndDay)))
    }

    suspend fun onSearchRequested(intentWrapper: SearchPanelIntent.IntentWrapper) {
        // With a connection, the wrapped intent is dispatched as it is; without one, the localized
        // connectivity message is shown and the intent is dropped.
        if (LrpNetworkUtils.isNetworkConnected(getApplication())) {
            dispatchIntent(intentWrapper.intent)
        } else {
            sendEvent(SearchPanelEvent.ShowInContentErrorMessage(LocalizedStrings.getLocalizedString("common.error.connectivity.msg")))
        }
    }

    suspend fun onSeatSelectionChanged(blocked: SearchPanelIntent.UserInteractionBlocked) {
        // Turns the blocked flag into a new GlobalInteractionState.
        setGlobalInteractionState(
            GlobalInteractionState(blocked.isUserInteractionBlocked),
        )
    }

    suspend fun refreshState() {
        // Clears both bookmark banner messages.
        resetBookmarkState()
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun onSearchResultReceived(intentWrapper: SearchPanelIntent.SearchError) {
        // Errors are checked in a fixed order, and only the first match is handled: promotion
        // quota, no flights, payment gateway blocked, then messages.
        if (intentWrapper.error.isPromotionQuotaExceeded || SearchPanelErrorMapper.isQuotaExceeded(intentWrapper.businessErrorCode)) {
            sendEvent(SearchPanelEvent.ShowPromotionErrorDialog)
        } else if (intentWrapper.error.isNoAvailableFlight) {
            TspErrorTracker.trackAppSystemError(
                "FLIGHTS::",
                "No Flights Available",
                "APP/TSP/BOOKING/BOOKING-A-TRIP",
            )
            // For no flights, the error is tracked first. The sheet is then closed and the dates
            // confirmed, each in its own coroutine, before the dialog with a single button is
            // sent.
            dispatchIntent(BottomSheetToggle(false))
            dispatchIntent(BookConfirmSelectDates)
            sendEvent(
                SearchPanelEvent.ShowDialog(
                    DateShiftDialogContent.AlternateDialogContent(
                        title =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.noAvailableFlight"),
                        content =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.next7DaysAreNotValid"),
                        primaryButton =
                        LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.startNewSearch"),
                        secondaryButton = null,
                    ),
                ),
            )
        } else if (intentWrapper.error.isPaymentGatewayBlocked) {
            sendEvent(
                SearchPanelEvent.ShowDialog(
                    DateShiftDialogContent.DefaultDialogContent(
                        title = intentWrapper.error.popupTitle,
                        content = intentWrapper.error.popupMessage,
                        primaryButton = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.positiveButton"),
                        secondaryButton = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.blockedPorts.negativeButton"),
                    ),
                ),
            )
        } else {
            // A favorite-flight message takes priority over the general message and opens the
            // bookmark sheet with it. When both are empty, nothing is sent.
            if (intentWrapper.error.favoriteFlightFlowErrorMessage.isNotEmpty()) {
                sendEvent(SearchPanelEvent.ShowBookmarkFlightListBottomSheet(intentWrapper.error.favoriteFlightFlowErrorMessage))
            } else if (intentWrapper.error.message.isNotEmpty()) {
                val detail = SearchPanelErrorMapper.mapErrorCode(intentWrapper.businessErrorCode, intentWrapper.error.message, false)
                if (detail != null) {
                    // LOCATION, DATE and PASSENGER errors become selection box field or banner
                    // messages. The other two targets are shown as in-content text.
                    val searchPanelAction =
                        when (detail.target) {
                            ErrorTarget.LOCATION ->
                                FormAction.ValidationMessage(detail.message)
                            ErrorTarget.DATE -> FormAction.ServerError(detail.message)
                            ErrorTarget.PASSENGER -> FormAction.BannerMessage(detail.message)
                            ErrorTarget.PROMOTION_CODE -> null
                            ErrorTarget.RED_BANNER -> null
                        }
                    if (searchPanelAction != null) {
                        // Server field errors are cleared before the new message is applied, so
                        // only the latest server error remains on the form.
                        val selectionBox =
                            searchPanelAction.reduce(
                                FormAction.ClearServerFieldErrors.reduce(
                                    module.selectionBoxState.value,
                                ),
                            )
                        module.updateStateWith { withSelectionBoxUpdate(selectionBox, it) }
                        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(""))
                    } else {
                        sendEvent(SearchPanelEvent.ShowInContentErrorMessage(detail.message))
                    }
                } else {
                    // A code the mapper does not know falls back to the raw error message.
                    sendEvent(SearchPanelEvent.ShowInContentErrorMessage(intentWrapper.error.message))
                }
            }
        }
    }

    suspend fun showMessage(message: String) {
        // Applies a ShowMessage action with the given text to the bookmark state.
        reduceBookmarkState(SearchLayerAction.ShowMessage(message = message))
    }

    suspend fun onSearchFieldFocused(panelAction: CardDismissed) {
        // Reached for CardDismissed; removes the card in the module and publishes the remaining
        // cards.
        module.dispatch(CardRemoved(panelAction.cardId))
        publishSearchState()
    }

    suspend fun onPassengerUpdated(panelAction: BookCardPosition) {
        // Passes the card id and its display index to the module as CardPosition.
        module.dispatch(CardPosition(panelAction.cardId, panelAction.displayIndex))
    }

    suspend fun onOriginChanged(panelAction: ResetFlightCardAction) {
        // Reached for ResetFlightCardAction; dispatches CardRemoved and publishes, the same as
        // onSearchFieldFocused.
        module.dispatch(CardRemoved(panelAction.cardId))
        publishSearchState()
    }

    suspend fun onCabinChanged(intent: DeleteCard) {
        // Reached for DeleteCard; forwards the id as RemoveCard.
        module.dispatch(RemoveCard(intent.cardId))
    }

    suspend fun onTripTypeChanged(intent: RouteSelection) {
        // Sends the four route codes to the module as one RouteIntent; the codes may be empty
        // strings, never null.
        module.dispatch(
            RouteIntent(
                intent.originCode,
                intent.destinationCode,
                intent.originCityCode,
                intent.destinationCityCode,
            ),
        )
    }

    suspend fun onPromotionChanged(intent: EditCard) {
        // Reached for EditCard; forwards the id as ExpandCard.
        module.dispatch(ExpandCard(intent.cardId))
    }

    suspend fun onPassengerCountChanged(intent: SearchPanelIntent.ShowMessage) {
        // The text is given to the module first. A SearchCriteria carrying only the current cabin
        // then refreshes the price quote.
        module.dispatch(SearchPanelModuleIntent.SearchText(intent.text))
        dispatchIntent(SearchPanelIntent.SearchCriteria(module.cabinAndPassengerState.value.selectedCabin))
    }

    suspend fun onResume() {
        // Runs the same validation and search as onStart.
        validateAndSearch()
    }

    suspend fun onLocationChanged(intentWrapper: SearchPanelIntent.StartDateSelected) {
        // Forwards the start date to the module as StartDateSelected.
        module.dispatch(SearchPanelModuleIntent.StartDateSelected(intentWrapper.startDate))
    }

    suspend fun onStart() {
        // Runs validateAndSearch.
        validateAndSearch()
    }

    suspend fun onDateChanged(intentWrapper: SearchPanelIntent.TravelDatesSelected) {
        // Forwards both dates to the module; this overload is the one chosen for
        // TravelDatesSelected.
        module.dispatch(
            SearchPanelModuleIntent.TravelDatesSelected(
                intentWrapper.departingDate,
                intentWrapper.returningDate,
            ),
        )
    }

    suspend fun onPassengerSelected(panelAction: CardMoved) {
        // Reached for CardMoved; sends the same CardPosition as onPassengerUpdated.
        module.dispatch(CardPosition(panelAction.cardId, panelAction.displayIndex))
    }

    suspend fun onRouteChanged(discord: SearchPanelIntent.ValidationErrors) {
        // Passes the route and date error types from discord to the module as
        // ValidationErrorTypes.
        module.dispatch(
            SearchPanelModuleIntent.ValidationErrorTypes(
                discord.odErrorType,
                discord.dateErrorType,
            ),
        )
    }
}
