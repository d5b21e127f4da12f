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
import kotlinx.coroutines.flow.H
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.searchpanel.helper.SearchPanelLayer
import app.search.SearchPanelSelectionBoxState
import stopover.StopOverSettings
import travel.dates.SelectTravelDateState
import app.fare.model.TripType

class BookSearchPanelViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * These caches come from getInstance, so every screen that asks for them shares the same
     * objects.
     */
    private val selectionBoxRepository = AirportSearchCache.getInstance(getApplication())
    private val calendarRepository = PriceRepository.getInstance(getApplication())
    private val promotionSuggestionsRepository = SuggestionsCache.getInstance(getApplication())

    /**
     * The module shares this ViewModel's scope, so its work is cancelled together with the
     * ViewModel.
     */
    private val module =
        SearchPanelModule(
            application,
            viewModelScope,
            SearchPanelLayer.BOOKING,
            selectionBoxRepository = selectionBoxRepository,
            calendarRepository = calendarRepository,
        )

    /**
     * This block must stay below the module property, because Kotlin runs initializers in
     * declaration order and module would still be null here otherwise. Collection runs until
     * viewModelScope is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            module.eventFlow.collect(SearchEventCollector(this@BookSearchPanelViewModel))
        }
    }

    val selectionBoxState = module.selectionBoxState
    /**
     * Each derived flow needs an initial value for stateIn. Collectors see RETURN, or an empty
     * list for the flight lists, until the module's content state first emits.
     */
    val panelModeState =
        module.searchPanelMultiCityModifyContentState
            .map { it.panelMode }
            .stateIn(viewModelScope, SharingStarted.c(), TripType.RETURN)

    val multiCityFlightsState =
        module.searchPanelMultiCityModifyContentState
            .map { it.multiCityFlights }
            .stateIn(viewModelScope, SharingStarted.c(), emptyList())

    val stopOverFlightsState =
        module.searchPanelMultiCityModifyContentState
            .map { it.stopOverFlights }
            .stateIn(viewModelScope, SharingStarted.c(), emptyList())

    val odSelectionState = module.odSelectionState

    val travelDatesState = module.travelDatesState

    val tempTravelDatesState = module.tempTravelDatesState

    val cabinAndPassengerState = module.cabinAndPassengerState

    val passengerReminderState = module.passengerReminderState

    val calendarState = module.calendarState

    val travelDatesBottomSheetTitle = module.travelDatesBottomSheetTitle

    /**
     * mapNotNull drops null stop-over days, so collectors keep the last non-null value rather than
     * seeing null. Until upstream emits, they see an empty StopOverDaysState().
     */
    val stopOverDaysState =
        module.searchPanelMultiCityModifyContentState
            .mapNotNull { it.stopOverDaysState }
            .stateIn(viewModelScope, SharingStarted.c(), StopOverDaysState())

    private val _bookmarkFlightListState = MutableStateFlow(BookmarkFlightListState.init)
    private val _globalInteractionState = MutableStateFlow(GlobalInteractionState.initialState)

    private val _promotionSectionState = MutableStateFlow(PromotionSectionState.INIT)
    /**
     * The toggle is read once when the ViewModel is built. A later change to the toggle does not
     * reach this flow unless it is set again.
     */
    private val _isPromotionEnabled = MutableStateFlow(TspFeatureToggles.instance.bookForOthersEnabled)

    val bookmarkFlightListState = _bookmarkFlightListState.asStateFlow()
    val globalInteractionState = _globalInteractionState.asStateFlow()
    val promotionSectionState = _promotionSectionState.asStateFlow()
    val isPromotionEnabled = _isPromotionEnabled.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so each send suspends
     * until a receiver takes the event.
     */
    private val _eventChannel = Channel<SearchPanelEvent>()
    private val eventFlow = _eventChannel.H()

    private val bottomSheetManager = BookTripBottomSheetManager()
    private val pageTaggingConfig = BookingPageTracker.createBookingPageData()

    /**
     * The update goes through the module so its state stays the single source for every flow
     * exposed here.
     */
    private fun applyTravelTriple(
        triple: Triple<SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState>
    ) {
        module.updateStateWith { withTripleSelection(triple, it) }
    }

    /**
     * A remove action is handed on as a SelectCard intent that carries only the card id.
     */
    fun dispatchIntentAction(intent: RemoveFlightCardAction) = dispatchIntent(SearchPanelIntent.SelectCard(intent.cardId))

    private var requestPriceKey = ""
    private var isInit: Boolean = false

    /**
     * These helpers are pure. Each takes the current state and returns a copy with only the named
     * part replaced.
     */
    companion object {
        private fun withSelectionBoxState(
            r: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(selectionBoxState = r)

        private fun withSelectionBoxUpdate(
            r: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(selectionBoxState = r)

        private fun withSelectionBoxChange(
            r: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(selectionBoxState = r)

        private fun withSelectionBoxReset(
            r: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(selectionBoxState = r)

        /**
         * Only the list is swapped; panel mode, stop-overs and the other fields of the nested
         * content state are carried over.
         */
        private fun withMultiCityFlights(
            list: List<MultiCityFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = list,
                    ),
            )

        private fun withStopOverFlights(
            list: List<StopOverFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = list,
                    ),
            )

        private fun withMultiCityFlightsCopy(
            list: List<MultiCityFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = list,
                    ),
            )

        private fun withTravelDates(
            c: SelectTravelDateState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(travelDatesState = c)

        private fun withStopOverFlightsCopy(
            list: List<StopOverFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = list,
                    ),
            )

        private fun withTravelDatesUpdate(
            c: SelectTravelDateState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(travelDatesState = c)

        private fun withSelectionBoxValue(
            r: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(selectionBoxState = r)

        private fun withPanelMode(
            r: TripType,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        panelMode = r,
                    ),
            )

        /**
         * One call replaces the whole trip setup. The cabin and passenger state is written both
         * inside the multi-city content and at the top level so the two copies match. Stop-over
         * days come from the given settings, and everything else in the nested content is kept.
         */
        private fun withPanelModeAndSelection(
            r: TripType,
            list: List<StopOverFlightCardState>,
            list1: List<MultiCityFlightCardState>,
            j: SelectCabinAndPassengerState,
            q: StopOverSettings,
            r1: SearchPanelSelectionBoxState,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        panelMode = r,
                        stopOverFlights = list,
                        multiCityFlights = list1,
                        cabinAndPassengerState = j,
                        stopOverDaysState = q.stopOverDaysState,
                    ),
                selectionBoxState = r1,
                cabinAndPassengerState = j,
            )

        private fun withMultiCityFlightsReplace(
            list: List<MultiCityFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        multiCityFlights = list,
                    ),
            )

        private fun withTravelDatesCopy(
            c: SelectTravelDateState,
            s: SearchPanelState
        ): SearchPanelState = s.copy(travelDatesState = c)

        private fun withStopOverFlightsReplace(
            list: List<StopOverFlightCardState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                searchPanelMultiCityModifyContentState =
                    s.searchPanelMultiCityModifyContentState.copy(
                        stopOverFlights = list,
                    ),
            )

        /**
         * The dates go into tempTravelDatesState, not travelDatesState, so applying a triple
         * changes only the pending date choice. The confirmed dates stay as they were.
         */
        private fun withTripleSelection(
            triple: Triple<SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState>,
            s: SearchPanelState
        ): SearchPanelState =
            s.copy(
                selectionBoxState = triple.first,
                tempTravelDatesState = triple.second,
                cabinAndPassengerState = triple.third,
            )
    }
}
