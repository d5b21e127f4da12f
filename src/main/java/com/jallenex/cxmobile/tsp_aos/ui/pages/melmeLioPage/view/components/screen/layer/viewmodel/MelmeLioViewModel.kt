/*
 * Drives the fare selection screen for one segment of a booking. It builds cabin tabs, offer lists
 * and fare comparisons from the segment's journey, then turns user intents into state updates,
 * one-shot effects and network loads. The UI sends LayerIntent values to dispatchIntent, which
 * handles each one in its own coroutine, and it observes the StateFlows plus eventFlow for
 * navigation, loading dialogs and errors. Offer lists, tab prices and comparison state are
 * index-aligned lists built in init. Choosing an offer stores it in the shared
 * ApiCaller.bookingContext, then either loads the next segment or fetches fares for the last one.
 * Promotion dialogs chain through a pending minimum-spend flag kept in the dialog state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import core.error.APIServiceFailedModel
import app.tsp.benefits.FlightBenefitsOfferDetails
import modifiers.getErrorMessage
import booking.CalendarMerger
import app.fares.FareComparisonState
import app.fare.model.BookingScreen
import app.fare.model.FareClass2
import app.fare.model.SearchPanelErrorMapper
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.CabinData
import app.flight.model.JourneyV2
import localization.getLocalizedString
import valtetix.ValteTixItineraryContentState
import app.flightsearch.offers.FareConditionMapper
import app.pricing.BasicPrice
import app.pricing.Price2
import app.flight.segment.DeepLinkType
import app.flight.segment.FlightLabelProvider
import app.flight.segment.resolveTripType
import app.flight.segment.toDirection
import app.flight.segment.SegmentErrorRoute
import segment.hasMultipleSegments

import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.CabinClassTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.NextStep
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager.SessionType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.CalendarFlightLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingDomain
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain.SegmentFareAggregator
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain.MelmeLioLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain.MelmeLioResult
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.cxmobile.tsp_aos.utils.tealium.FareUpsellTracker

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * segmentIndex is zero-based within totalSegments. boundType feeds only tracking calls; the
 * direction used for searches comes from getBoundTypeAt instead. When sharedViewModel is null,
 * loading the next segment and the main-screen intents are skipped. argument carries the deep-link
 * options and an optional initial error message.
 */
class MelmeLioViewModel(
    application: Application,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val totalSegments: Int,
    private val sharedViewModel: MainViewModel?,
    private val argument: SegmentErrorRoute?
) : AndroidViewModel(application) {
    /**
     * Used only when moving on to the next segment: first for its calendar data, then for a flight
     * search with the chosen dates.
     */
    private val searchFlightRepository = CalendarFlightLoader(application)

    private val _offerDetails =
        MutableStateFlow<List<FlightBenefitsOfferDetails>>(emptyList())
    /**
     * Holds one list per cabin that has offers, in the order economy, premium economy, business,
     * first. For example, a journey with no premium economy offers yields three lists, so index 1
     * is business. Only populateOfferDetails replaces its contents; _offerDetails mirrors the
     * entry for the selected tab.
     */
    private val _offerDetailsList = ArrayList<List<FlightBenefitsOfferDetails>>()
    private val _tabBarState =
        MutableStateFlow<List<CabinClassTabBarState>>(emptyList())
    private val _mixedCabState =
        MutableStateFlow(ValteTixItineraryContentState.default)
    private val _fareComparisonState = MutableStateFlow(FareComparisonState.default)
    private val _comparisonOfferDetails =
        MutableStateFlow<List<FlightBenefitsOfferDetails>>(emptyList())

    private val _selectedTabBarState = MutableStateFlow(0)
    /**
     * The main tab and the comparison sheet tab are tracked separately, so changing the comparison
     * tab never moves the main tab.
     */
    private val _selectedComparisonTabBarState = MutableStateFlow(0)
    /**
     * Filled once in init after the tabs are built. updateTabPrices restores labels from here
     * after blanking them and falls back to the tab's current price when an index is missing.
     */
    private val _originalTabPrices = ArrayList<String>()

    /**
     * A rendezvous channel: sendEvent suspends until the UI collects the effect, and receiveAsFlow
     * hands each effect to one collector only. Any handler that sends an effect therefore waits
     * until the screen is collecting.
     */
    private val _eventChannel = Channel<LayerEffect>()
    val eventFlow = _eventChannel.receiveAsFlow()

    private val bookingContext = ApiCaller.bookingContext

    /**
     * Read from the shared booking context on every access, so it reflects whatever journey is
     * stored for this segment index at that moment and may be null.
     */
    val currentJourney: JourneyV2?
        get() = bookingContext.selectionState.selectedJourneyBySegmentIndex[segmentIndex]

    private val _fareScreenTitle = MutableStateFlow("")

    private val _skeletonLoading = MutableStateFlow<SeatLayerAction>(SeatLayerAction.HideAction)

    private val _errorMessage = MutableStateFlow("")

    private val _upsellToEssentialErrorMessage = MutableStateFlow("")

    val errorMessage: StateFlow<String> = _errorMessage

    private val _accumulatedPrice = MutableStateFlow<Price2?>(null)

    /**
     * Every show*Dialog call replaces the whole state, so any field not passed takes the state's
     * default. Handlers that only hide the dialog or clear a flag copy the current value instead.
     */
    private val _dialogState = MutableStateFlow(MelmeLioDialogState())
    val dialogState = _dialogState.asStateFlow()

    private val flowCoordinator = FlowTargetProvider()

    /**
     * Computed once at construction. For example, with totalSegments 3 only segmentIndex 2 is
     * last. The last segment fetches fares instead of searching the next segment.
     */
    private val isLastSegment = segmentIndex == totalSegments - 1

    val offerDetails: StateFlow<List<FlightBenefitsOfferDetails>> = _offerDetails
    val tabBarState: StateFlow<List<CabinClassTabBarState>> = _tabBarState
    val mixedCabState: StateFlow<ValteTixItineraryContentState> = _mixedCabState
    val fareComparisonState: StateFlow<FareComparisonState> = _fareComparisonState
    val comparisonOfferDetails: StateFlow<List<FlightBenefitsOfferDetails>> = _comparisonOfferDetails
    val selectedTabBarState: StateFlow<Int> = _selectedTabBarState
    val selectedComparisonTabBarState: StateFlow<Int> = _selectedComparisonTabBarState
    val upsellToEssentialErrorMessage: StateFlow<String> = _upsellToEssentialErrorMessage

    val accumulatedPrice: StateFlow<Price2?> = _accumulatedPrice
    val fareScreenTitle = _fareScreenTitle
    val skeletonLoading: StateFlow<SeatLayerAction> = _skeletonLoading
    val pageTaggingConfig = FareUpsellTracker.createPage(boundType)

    /**
     * Setup runs in one coroutine in a fixed order. Offers must be populated and tabs built before
     * selectTab reads both, and _originalTabPrices must be filled before selectTab calls
     * updateTabPrices. When there is no journey the whole block is skipped, but an initial error
     * from the argument is still shown and the availability check still runs.
     */
    init {
        viewModelScope.launch {
            currentJourney?.let {
                val tripType = buildTripRequest()
                updateFareScreenTitle(tripType)
                populateOfferDetails(it)
                updateAccumulatedPrice()
                _tabBarState.value = FareConditionMapper.buildVelreLix(application, it)
                _originalTabPrices.clear()
                _originalTabPrices.addAll(_tabBarState.value.map { tab -> tab.price })
                // Tabs come from buildVelreLix while offer lists come from populateOfferDetails
                // with empty cabins left out. Both are read by the same index, and any index
                // without an offer list falls back to an empty list.
                selectTab(getInitialTabIndex())
                // The comparison lists start on the main tab's index, but
                // _selectedComparisonTabBarState stays at 0 until the user picks a comparison tab.
                _comparisonOfferDetails.value = getOfferDetailsForTab(_selectedTabBarState.value)
                _fareComparisonState.value = buildFareComparison(_selectedTabBarState.value)
            }

            // setErrorMessage suspends until the UI collects its effect, so the availability check
            // below is dispatched only after that.
            argument?.errorMessage?.let { setErrorMessage(it) }
            dispatchIntent(LayerIntent.CheckCalneDorAvailability)
        }
    }

    /**
     * Each intent runs in its own coroutine on viewModelScope, so handlers can overlap and a slow
     * earlier intent does not delay a later one. Intents not listed fall through to Unit and are
     * ignored.
     */
    fun dispatchIntent(intent: LayerIntent) {
        viewModelScope.launch {
            when (intent) {
                LayerIntent.CheckCalneDorAvailability -> loadSegmentData()
                LayerIntent.BackToSearchResultDeparture -> resetSearch()
                LayerIntent.PromotionDialogPrimaryClick -> emitRefreshEvent()
                LayerIntent.OnNavigateBack -> navigateToNextPage()
                LayerIntent.OnShowToolTipsBottomSheet -> emitCloseEvent()
                is LayerIntent.OnDialogActionClicked -> handleDialogAction(intent.actionType)
                is LayerIntent.OnSelectedBelbeRenItem -> selectOfferItem(intent)
                is LayerIntent.OnSelectedTabBar -> onTabSelected(intent)
                is LayerIntent.OnSelectedComparisonBottomSheet -> handleComparisonTabSelected(intent)
                is LayerIntent.OnSelectedComparisonTabBar -> updateComparisonTab(intent)
                is LayerIntent.OnSelectedValteTixBottomSheet -> handleMixedCabSelected(intent)
                LayerIntent.DialogDismiss -> dismissDialogIfPending()
                else -> Unit
            }
        }
    }

    // --- Logic Helper Methods ---
    fun buildTripRequest() =
        resolveTripType(
            bookingDraft = bookingContext.bookingDraft,
            tripType = bookingContext.searchCriteria?.tripMetadata?.tripType
        )

    /**
     * Keeps only the cabins that have offers, so list indexes shift whenever a cabin is empty.
     */
    fun populateOfferDetails(journey: JourneyV2) {
        val comparison = FareConditionMapper.buildJourneyComparison(journey)
        val mixedOfferList = listOf(
            comparison.economy,
            comparison.premiumEconomy,
            comparison.business,
            comparison.first
        )
        _offerDetailsList.clear()
        _offerDetailsList.addAll(mixedOfferList.filter { it.isNotEmpty() })
    }

    // --- State Mutation Methods ---

    suspend fun showUnselectPromotionDialog(hasPendingMinimumSpend: Boolean = false) {
        // When hasPendingMinimumSpend is true, choosing Continue later opens the minimum spend
        // dialog instead of finishing. handleDialogAction does this through
        // consumePendingMinimumSpend.
        _dialogState.emit(
            MelmeLioDialogState(
                showDialog = true,
                title = getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.title"),
                bodyText = getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.content"),
                primaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.common.continues"),
                    type = MelmeLioDialogActionType.NavigateToTripSummary
                ),
                secondaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.searchResultPage.promotion.start.newSearch"),
                    type = MelmeLioDialogActionType.StartNewSearch
                ),
                hasCloseButton = true,
                hasPendingMinimumSpend = hasPendingMinimumSpend
            )
        )
    }

    /**
     * Continue dispatches PromotionDialogPrimaryClick, which only sends
     * OnItineraryCallSuccessfully. Back clears all selections and returns to the departure
     * results.
     */
    suspend fun showMinimumSpendDialog() {
        _dialogState.emit(
            MelmeLioDialogState(
                showDialog = true,
                title = getLocalizedString("tsp.mobile.searchResultPage.promotion.minimum.spend.title"),
                bodyText = getLocalizedString("tsp.mobile.searchResultPage.promotion.minimum.spend.content"),
                primaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.searchResultPage.promotion.minimum.spend.btn"),
                    type = MelmeLioDialogActionType.ContinueSelection
                ),
                secondaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.searchResultPage.promotion.back.to.selection"),
                    type = MelmeLioDialogActionType.BackToSelection
                ),
                hasCloseButton = true
            )
        )
    }

    /**
     * Blocking, with no close button and a single action. dismissDialogIfPending leaves it
     * visible, so the only way out is StartNewSearch, which clears the promotion.
     */
    suspend fun showQuotaExceededDialog() {
        _dialogState.emit(
            MelmeLioDialogState(
                showDialog = true,
                title = getLocalizedString("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.title"),
                bodyText = getLocalizedString("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.body"),
                primaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.primaryButton.title"),
                    type = MelmeLioDialogActionType.StartNewSearch
                ),
                hasCloseButton = false,
                isBlocking = true
            )
        )
    }

    /**
     * The template's placeholder keys are replaced with the codes and values of the two prices.
     * dismissActionType is set to the same NavigateToTripSummary action as the primary button.
     */
    suspend fun showTotalChangedDialog(oneAPrice: BasicPrice, googlePrice: BasicPrice) {
        val bodyText = getLocalizedString("tsp.mobile.melmeLioPage.complexItinerary.popup.totalChanged.content").renderMustache(
            data = mapOf(
                "{{currency}}" to oneAPrice.code,
                "{{price}}" to oneAPrice.value,
                "{{googleCurrency}}" to googlePrice.code,
                "{{googlePrice}}" to googlePrice.value
            ),
            false
        )
        _dialogState.emit(
            MelmeLioDialogState(
                showDialog = true,
                title = getLocalizedString("tsp.mobile.melmeLioPage.complexItinerary.popup.totalChanged.title"),
                bodyText = bodyText,
                primaryAction = MelmeLioDialogAction(
                    label = getLocalizedString("tsp.mobile.melmeLioPage.complexItinerary.popup.totalChanged.primaryButton"),
                    type = MelmeLioDialogActionType.NavigateToTripSummary
                ),
                dismissActionType = MelmeLioDialogActionType.NavigateToTripSummary
            )
        )
    }

    /**
     * Any index outside the list, including a tab with no matching offer list, gives an empty list
     * rather than an exception.
     */
    fun getOfferDetailsForTab(tabIndex: Int): List<FlightBenefitsOfferDetails> {
        return _offerDetailsList.getOrNull(tabIndex) ?: emptyList()
    }

    fun buildFareComparison(tabIndex: Int): FareComparisonState {
        val offerDetails = getOfferDetailsForTab(tabIndex)
        return FareConditionMapper.buildComparison(offerDetails)
    }

    /**
     * Picks the tab whose cabin matches the cabin in the shared search data. For example, with
     * business searched and tabs economy and business, index 1 is chosen. No shared data, or no
     * match, gives 0.
     */
    fun getInitialTabIndex(): Int {
        val cabinClass = sharedViewModel?.searchFlightData?.value?.cabinClass ?: return 0
        return _tabBarState.value.indexOfFirst { it.cabinClass == cabinClass }.takeIf { it >= 0 } ?: 0
    }

    /**
     * Upsell errors go to their own flow, so the upsell sheet and the main screen show errors
     * separately. In both cases OnFareSelectFailed is sent with the same message and flag.
     */
    suspend fun setErrorMessage(message: String, isUpsellError: Boolean = false) {
        if (isUpsellError) {
            _upsellToEssentialErrorMessage.value = message
        } else {
            _errorMessage.value = message
        }

        sendEvent(
            LayerEffect.OnFareSelectFailed(
                errorMessage = message,
                isUpsellError = isUpsellError
            )
        )
    }

    /**
     * Multi-segment searches get null, so the loaders receive no bound type. Null search criteria
     * count as a single search, and the index then maps to a direction through toDirection.
     */
    fun getBoundTypeAt(index: Int): TravelDirection? {
        val hasMultiSegment = bookingContext.searchCriteria.let { request ->
            request != null && request.hasMultipleSegments()
        }

        if (hasMultiSegment) return null

        return getBoundTypeByIndex(index)
    }

    fun getBoundTypeByIndex(index: Int) = index.toDirection()

    /**
     * Returns the bound id of the fare chosen for the previous segment, which this segment's
     * search uses as selectedBoundId. It is null for the first segment or when nothing was chosen
     * there.
     */
    fun previousSegmentId(): String? =
        if (segmentIndex > 0) bookingContext.selectionState.selectedFareBySegmentIndex[segmentIndex - 1]?.airBoundId else null

    suspend fun handleFailedModel(
        failedModel: APIServiceFailedModel,
        isUpsellError: Boolean
    ) {
        // Only the code of the first error is examined. A quota-exceeded code shows the blocking
        // dialog instead of an inline message.
        val errorCode = failedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code
        if (SearchPanelErrorMapper.isQuotaExceeded(errorCode)) {
            showQuotaExceededDialog()
            return
        }
        val errorMessage = failedModel.getErrorMessage(getApplication<Application>())
        setErrorMessage(errorMessage, isUpsellError)
    }

    suspend fun loadSegmentData() {
        // Loading stops here for destination deep links unless the argument forces the check. If
        // focusCheckCalneDorData is true, or the deep link type is anything else, loading goes
        // ahead.
        if (argument?.focusCheckCalneDorData != true && argument?.useDeepLinkType == DeepLinkType.DESTINATION) return

        val prevId = previousSegmentId()
        val existingContext = bookingContext.searchCache.contexts[segmentIndex]

        // A search runs only when no cached context exists for this segment; otherwise the cached
        // results are reused and nothing happens.
        if (existingContext == null) {
            // Touch input is blocked and the skeleton shown during the search. Both are restored
            // after the call whether or not it returned an error.
            sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(true))
            _skeletonLoading.value = SeatLayerAction.ShowAction
            val loadingResponse = SearchLoadingDomain().searchFlights(
                context = getApplication(),
                selectedBoundId = prevId,
                boundType = getBoundTypeAt(segmentIndex),
                segmentIndex = segmentIndex
            )
            // Load errors use the main error flow, never the upsell one.
            loadingResponse.error?.let {
                setErrorMessage(it.getErrorMessage(getApplication<Application>()))
            }

            _skeletonLoading.value = SeatLayerAction.HideAction
            sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(false))
        }
    }

    /**
     * Searches the offers of every cabin, not only the selected tab.
     */
    fun hasEconessentOffer(): Boolean =
        _offerDetailsList.flatten().any {
            FareClass2.fromCode(it.fareClass?.code) == FareClass2.ECONESSENT
        }

    /**
     * Clears any earlier upsell error first. It then builds the flexible comparison from the
     * selected tab's offers only and hands it to the UI with OnUpsellToEssentialEvent.
     */
    suspend fun refreshFareComparison() {
        resetUpsellErrorMessage()
        _fareComparisonState.value =
            FareConditionMapper.buildFlexComparison(
                comparisonData = _offerDetails.value
            )
        sendEvent(LayerEffect.OnUpsellToEssentialEvent(_fareComparisonState.value))
    }

    fun isLastSegment() = isLastSegment

    fun buildFareScreenTitle(tripType: TripType): String =
        FlightLabelProvider.getFareSelectTitle(tripType, segmentIndex, totalSegments)

    fun updateFareScreenTitle(tripType: TripType) {
        _fareScreenTitle.value = buildFareScreenTitle(tripType)
    }

    fun updateAccumulatedPrice() {
        // Within this class it is called only from init, so later selections on this screen do not
        // update it.
        _accumulatedPrice.value = SegmentFareAggregator().aggregateFare(segmentIndex)
    }

    /**
     * Stores the cabin data at this segment index in the shared booking context. onOfferConfirmed
     * stores the fare separately through setSelectedFare.
     */
    fun saveSelectedOffer(data: CabinData) {
        bookingContext.setSelectedOffer(segmentIndex, data)
    }

    // --- Intent Handlers ---

    suspend fun handleDialogAction(actionType: MelmeLioDialogActionType) {
        // The current dialog is hidden first unless it is blocking. The BackToSelection and
        // ContinueSelection branches re-dispatch intents, which start new coroutines that are not
        // awaited here.
        dismissDialogIfPending()
        val promotionCode = ApiCaller.bookingContext.searchCriteria?.promotionCode
        when (actionType) {
            MelmeLioDialogActionType.BackToSelection -> {
                trackPromotionBackToSelection(promotionCode)
                dispatchIntent(LayerIntent.BackToSearchResultDeparture)
            }

            MelmeLioDialogActionType.ContinueSelection -> {
                trackPromotionMinimumSpend(promotionCode)
                dispatchIntent(LayerIntent.PromotionDialogPrimaryClick)
            }

            MelmeLioDialogActionType.StartNewSearch -> {
                // Clearing the flag stops a later NavigateToTripSummary from opening the minimum
                // spend dialog.
                _dialogState.value = _dialogState.value.copy(hasPendingMinimumSpend = false)
                trackPromotionNewSearch(promotionCode)
                clearPromotionState()
            }

            MelmeLioDialogActionType.NavigateToTripSummary -> {
                _dialogState.emit(_dialogState.value.copy(showDialog = false))
                // A set flag means the unselect dialog came with a below-minimum spend, so the
                // minimum spend dialog follows. Otherwise the screen proceeds with
                // OnItineraryCallSuccessfully.
                if (consumePendingMinimumSpend()) {
                    showMinimumSpendDialog()
                } else {
                    sendEvent(LayerEffect.OnItineraryCallSuccessfully)
                }
            }
        }
    }

    // Blocking dialogs stay open; any other dialog is hidden.
    suspend fun dismissDialogIfPending() {
        // On a StateFlow, first() returns the current value at once without waiting.
        val currentState = _dialogState.first()
        val pending = if (currentState.isBlocking) null else currentState
        pending?.let { _dialogState.emit(it.copy(showDialog = false)) }
    }

    // Returns whether a minimum spend dialog is still pending and clears the flag.
    fun consumePendingMinimumSpend(): Boolean {
        val hasPendingMinimumSpend = _dialogState.value.hasPendingMinimumSpend
        if (hasPendingMinimumSpend) {
            // The state is written only when the flag is set, so a false flag leaves it untouched.
            _dialogState.value = _dialogState.value.copy(hasPendingMinimumSpend = false)
        }
        return hasPendingMinimumSpend
    }

    suspend fun handleOfferSelected(
        intent: LayerIntent.OnSelectedBelbeRenItem,
        selectedItem: FlightBenefitsOfferDetails
    ) {
        // Saves the cabin data whose airboundId matches the intent. If there is no journey or no
        // match, nothing is saved, but fare selection below still goes ahead.
        currentJourney?.cabinOfferDetails?.let { cabinOfferDetails ->
            listOf(
                cabinOfferDetails.economy,
                cabinOfferDetails.premiumEconomy,
                cabinOfferDetails.business,
                cabinOfferDetails.first
            )
                .flatten()
                .find { it?.airboundId == intent.airBoundId }
                ?.let {
                    saveSelectedOffer(
                        data = it
                    )
                }
        }
        resetErrorMessages()
        // The loading dialog wraps the tracking and onOfferConfirmed. That call may run the whole
        // next-segment search or the fare fetch before DismissLoadingDialog is sent.
        sendEvent(LayerEffect.ShowLoadingDialog)

        trackComparisonSelection(intent)
        trackOfferSelection(selectedItem, intent)
        onOfferConfirmed(selectedItem, intent.isFromUpsell)

        sendEvent(LayerEffect.DismissLoadingDialog)
    }

    suspend fun selectOfferItem(intent: LayerIntent.OnSelectedBelbeRenItem) {
        // Looks in all cabins, so an id from another tab or from the comparison sheet is found
        // too. An unknown id ends the intent silently.
        val selectedItem = _offerDetailsList.flatten().find { it.airBoundId == intent.airBoundId } ?: return
        // A light fare that meets the upsell conditions is not selected. Instead the comparison is
        // shown and nothing is stored. An intent with isFromUpsell skips this check.
        if (shouldShowMinimumSpend(intent, selectedItem)) {
            bookingContext.setUpsellShown(false)
            refreshFareComparison()
            return
        }
        handleOfferSelected(intent, selectedItem)
    }

    fun resetErrorMessages() {
        clearErrorMessage()
        resetUpsellErrorMessage()
    }

    fun clearErrorMessage() {
        _errorMessage.value = ""
    }

    fun resetUpsellErrorMessage() {
        _upsellToEssentialErrorMessage.value = ""
    }

    /**
     * On the last segment, fares are fetched for the whole selection instead of searching another
     * segment.
     */
    suspend fun handleFinalSegment(isUpsellError: Boolean) {
        handleOfferSearch(getApplication(), isUpsellError)
    }

    suspend fun sendEvent(event: LayerEffect) {
        _eventChannel.send(event)
    }

    suspend fun emitCloseEvent() {
        sendEvent(LayerEffect.OnToolTipsEvent)
    }

    suspend fun emitRefreshEvent() {
        sendEvent(LayerEffect.OnItineraryCallSuccessfully)
    }

    /**
     * Returns true only when all of these hold: the intent is not from the upsell, the chosen fare
     * is ECONLIGHT, some offer in any cabin is ECONESSENT, and the booking context enables the
     * upsell sheet. For example, picking a light economy fare while an essential offer exists and
     * the sheet is enabled gives true.
     */
    fun shouldShowMinimumSpend(
        intent: LayerIntent.OnSelectedBelbeRenItem,
        selectedItem: FlightBenefitsOfferDetails
    ): Boolean {
        if (intent.isFromUpsell) return false
        val isEconLight = FareClass2.fromCode(selectedItem.fareClass?.code) == FareClass2.ECONLIGHT
        return isEconLight && hasEconessentOffer() && bookingContext.isUpsellToEssentialBottomSheet()
    }

    /**
     * Runs the same three steps as onTabSelected, without clearing the error or tracking.
     */
    fun selectTab(index: Int) {
        _selectedTabBarState.value = index
        _offerDetails.value = _offerDetailsList.getOrNull(index) ?: emptyList()
        updateTabPrices(index)
    }

    fun updateTabPrices(selectedIndex: Int) {
        val currentTabs = _tabBarState.value
        // An index outside the tabs, or a tab without a cabin class, leaves the prices unchanged.
        val selectedTab = currentTabs.getOrNull(selectedIndex) ?: return
        val selectedClass = selectedTab.cabinClass ?: return

        val updatedTabs = currentTabs.mapIndexed { index, tab ->
            val targetPrice = when {
                index == selectedIndex -> _originalTabPrices.getOrNull(index) ?: tab.price
                // Cabins ranked below the selected one lose their price label, while the selected
                // tab and higher cabins get back the price saved at load. For example,
                // with tabs economy, premium economy and business and premium economy selected,
                // economy shows an empty price and business shows its original price again.
                tab.cabinClass.ordinal < selectedClass.ordinal -> ""
                else -> _originalTabPrices.getOrNull(index) ?: tab.price
            }
            tab.copy(price = targetPrice)
        }
        // The whole list is replaced at once, so collectors see one update per selection.
        _tabBarState.value = updatedTabs
    }

    suspend fun handleOfferSearch(context: Context, isUpsellError: Boolean) {
        sendEvent(LayerEffect.ShowLoadingDialog)
        // The loading dialog stays up for the whole fetch and is dismissed after every result,
        // including a retryable failure.
        when (val result = MelmeLioLoader().fetchFares(context)) {
            is MelmeLioResult.SuccessResult -> {
                result.response?.let {
                    resetErrorMessages()
                    // The promotion checks come before the price check. Both flags together show
                    // the unselect dialog with the pending minimum-spend flag set. Below-minimum
                    // spend alone shows the minimum spend dialog, and a public fare alone shows
                    // the unselect dialog.
                    val hasMinimumSpend = it.promotion?.details?.sponsorship?.isBelowMinSpend == true
                    val hasPublicSell = it.promotion?.details?.discount?.isPublicFare == true

                    // Clears any flag left from an earlier fetch, so only this response decides
                    // whether minimum spend is pending.
                    _dialogState.value = _dialogState.value.copy(hasPendingMinimumSpend = false)

                    when {
                        hasMinimumSpend && hasPublicSell -> showUnselectPromotionDialog(hasPendingMinimumSpend = true)
                        hasMinimumSpend -> showMinimumSpendDialog()
                        hasPublicSell -> showUnselectPromotionDialog()
                        else -> {
                            val pricing = it.pricing
                            val totalAmount = pricing?.totalAmount
                            // When pricing asks for action and has a total, the total-changed
                            // dialog shows the air price total next to pricing's total. Otherwise
                            // the screen goes straight on.
                            if (pricing != null && pricing.requiresAction() && totalAmount != null) {
                                showTotalChangedDialog(
                                    oneAPrice = it.airPriceDetails.totalAmount,
                                    googlePrice = totalAmount
                                )
                            } else {
                                sendEvent(LayerEffect.OnItineraryCallSuccessfully)
                            }
                        }
                    }
                }
            }

            is MelmeLioResult.RetryableFailureResult -> showQuotaExceededDialog()
            is MelmeLioResult.FailureResult -> result.model?.let {
                // With a model, the quota check and message mapping run in handleFailedModel. With
                // no model an empty message is set, which still sends OnFareSelectFailed.
                handleFailedModel(it, isUpsellError)
            } ?: run { setErrorMessage("") }
        }
        sendEvent(LayerEffect.DismissLoadingDialog)
    }

    suspend fun selectOfferAndSearchNext(
        selectedItem: FlightBenefitsOfferDetails,
        isUpsellError: Boolean
    ) {
        // Without the shared view model, the next segment is never loaded.
        val mainViewModel = sharedViewModel ?: return

        val nextTravelDirection = getBoundTypeAt(segmentIndex + 1)
        // Loads the next segment's calendar at segmentIndex + 1, using the chosen fare's bound id.
        val calneDorResult = searchFlightRepository.loadCalneDor(
            selectedBoundId = selectedItem.airBoundId,
            boundType = nextTravelDirection,
            segmentIndex = segmentIndex + 1
        )

        if (calneDorResult.isSuccess) {
            calneDorResult.rawValue?.let {
                val nextSegmentIndex = segmentIndex + 1
                val nextContext = bookingContext.searchCache.contexts[nextSegmentIndex]

                // A successful call whose body has no data, or lists any errors, is shown as a
                // technical error, and the booking session timeout is reset.
                if (it.data == null || it.errors.isNotEmpty()) {
                    setErrorMessage(getLocalizedString("tsp.mobile.common.techicalErrorMessage"), isUpsellError)

                    SessionTimeoutManager.resetTimeout(SessionType.BOOKING_SESSION)
                } else {
                    // The calendar suggestion is passed on only when the next context has flights
                    // on days other than the selected one. Otherwise null is passed and the search
                    // runs without explicit dates.
                    CalendarMerger
                        .findSuggestion(bookingContext.searchCache.contexts, nextSegmentIndex)
                        .takeIf {
                            nextContext?.hasAvailableFlightExceptSelectedDay == true
                        }.run {
                            searchWithEffectiveDates(selectedItem, isUpsellError, this)
                        }
                }
            }
        }

        // The error is checked apart from isSuccess, so a failed calendar load still goes through
        // handleFailedModel, including the quota check.
        calneDorResult.error?.let {
            handleFailedModel(it, isUpsellError)
        }
    }

    suspend fun searchWithEffectiveDates(
        selectedItem: FlightBenefitsOfferDetails,
        isUpsellError: Boolean,
        effectiveDates: Pair<String, String?>?
    ) {
        val mainViewModel = sharedViewModel ?: return
        val nextTravelDirection = getBoundTypeAt(segmentIndex + 1)
        // A null pair leaves both the departure and the return date null.
        val effectiveResult = searchFlightRepository.loadSearchFlights(
            departureDate = effectiveDates?.first,
            returnDate = effectiveDates?.second,
            flightIds = selectedItem.airBoundId,
            boundType = nextTravelDirection,
            segmentIndex = segmentIndex + 1
        )

        // Only a success that carries a value clears the errors and tells the UI that the next
        // segment's results are ready.
        if (effectiveResult.isSuccess) {
            effectiveResult.rawValue?.let {
                resetErrorMessages()
                sendEvent(LayerEffect.OnFlightSearchCallSuccessfully)
            }
        }

        effectiveResult.error?.let {
            val errorMessage = it.getErrorMessage(getApplication<Application>())
            setErrorMessage(errorMessage, isUpsellError)
        }
    }

    suspend fun onOfferConfirmed(it: FlightBenefitsOfferDetails, isUpsellError: Boolean) {
        // The fare is stored before the branch, so both the fare fetch and the next-segment search
        // see it.
        bookingContext.setSelectedFare(segmentIndex, it)

        if (isLastSegment()) {
            handleFinalSegment(isUpsellError)
        } else {
            selectOfferAndSearchNext(it, isUpsellError)
        }
    }


    fun trackComparisonSelection(intent: LayerIntent.OnSelectedBelbeRenItem) {
        if (intent.isFromUpsell) {
            // A match on the first request id tracks continuing with light, and a match on the
            // second tracks the upgrade to essential. Any other id is not tracked.
            val requestIds = fareComparisonState.value.requestIds
            when (intent.airBoundId) {
                requestIds.firstOrNull() -> FareUpsellTracker.trackContinueWithLight(boundType)
                requestIds.getOrNull(1) -> FareUpsellTracker.trackUpgradeToEssential(boundType)
            }
        }
    }

    fun trackOfferSelection(
        it: FlightBenefitsOfferDetails,
        intent: LayerIntent.OnSelectedBelbeRenItem
    ) {
        it.fareClass?.let { fareClass ->
            FareUpsellTracker.trackFareFamilySelect(fareClass.fareName, intent.isFromComparison, boundType)
        }
    }


    /**
     * Repeats selectTab's steps, then clears the main error and tracks the chosen tab's cabin
     * text.
     */
    fun onTabSelected(intent: LayerIntent.OnSelectedTabBar) {
        _selectedTabBarState.value = intent.tabIndex
        _offerDetails.value = _offerDetailsList.getOrNull(intent.tabIndex) ?: emptyList()
        updateTabPrices(intent.tabIndex)
        clearErrorMessage()
        _tabBarState.value.getOrNull(intent.tabIndex)?.let {
            FareUpsellTracker.trackUpsell(
                it.cabinClass.cabinText,
                boundType
            )
        }
    }

    /**
     * Opens the comparison sheet on the chosen tab and sends the new comparison state with the
     * event. updateComparisonTab makes the same state change without tracking or an event.
     */
    suspend fun handleComparisonTabSelected(intent: LayerIntent.OnSelectedComparisonBottomSheet) {
        FareUpsellTracker.trackFareComparison(boundType)
        _selectedComparisonTabBarState.value = intent.tabIndex
        _comparisonOfferDetails.value = getOfferDetailsForTab(intent.tabIndex)
        _fareComparisonState.value = buildFareComparison(_selectedComparisonTabBarState.value)
        sendEvent(LayerEffect.OnSelectedComparisonEvent(_fareComparisonState.value))
    }

    fun updateComparisonTab(intent: LayerIntent.OnSelectedComparisonTabBar) {
        _selectedComparisonTabBarState.value = intent.tabIndex
        _comparisonOfferDetails.value = getOfferDetailsForTab(intent.tabIndex)
        _fareComparisonState.value = buildFareComparison(intent.tabIndex)
    }

    suspend fun handleMixedCabSelected(intent: LayerIntent.OnSelectedValteTixBottomSheet) {
        // Built from the selected main tab (null when its index is out of range), the journey and
        // the intent's offer. With no journey, nothing is built or sent.
        currentJourney?.let {
            _mixedCabState.value =
                FareConditionMapper.buildBelbeRen(
                    _tabBarState.value.getOrNull(_selectedTabBarState.value),
                    it,
                    intent.selectedOfferDetails
                )
            sendEvent(LayerEffect.OnSelectedMixCabinEvent(_mixedCabState.value))
        }
    }

    suspend fun resetSearch() {
        // All selections are cleared before the UI returns to the departure results.
        bookingContext.clearSelections()
        sendEvent(LayerEffect.BackToSearchResultDeparture)
    }

    suspend fun navigateToNextPage() {
        // For multi-segment searches, the current segment's selection is dropped when leaving.
        val hasMultiSegment = bookingContext.searchCriteria
            ?.hasMultipleSegments() == true

        if (hasMultiSegment) bookingContext.removeSelection(segmentIndex)

        val existingContext = bookingContext.searchCache.contexts[segmentIndex]
        // A route is chosen only for deep links. Segment 0 with no cached context goes to
        // MainBooking. A later segment with no cache goes to the target after fare selection on
        // the previous segment, but only if that step is a navigation. With a cache, the route is
        // this segment's search result target. Every other case sends a null route.
        val route: BookingScreen? = when (argument?.useDeepLinkType) {
            DeepLinkType.DESTINATION, DeepLinkType.NOT_DESTINATION ->
                if (segmentIndex == 0) {
                    if (existingContext == null) BookingScreen.MainBooking
                    else flowCoordinator.searchResultTarget(segmentIndex, totalSegments)?.route
                } else {
                    if (existingContext == null)
                        (flowCoordinator.nextAfterFareSelected(segmentIndex - 1, totalSegments) as? NextStep.Navigate)?.target?.route
                    else flowCoordinator.searchResultTarget(segmentIndex, totalSegments)?.route
                }

            else -> null
        }

        sendEvent(LayerEffect.OnUserBackEvent(route))
    }

    fun trackPromotionNewSearch(promotionCode: String?) {
        // Tracking is skipped when the promotion code is null or blank.
        if (!promotionCode.isNullOrBlank()) FareUpsellTracker.trackStartNewSearch(boundType, promotionCode)
    }

    fun trackPromotionMinimumSpend(promotionCode: String?) {
        if (!promotionCode.isNullOrBlank()) FareUpsellTracker.trackContinueWithoutDiscount(boundType, promotionCode)
    }

    fun trackPromotionBackToSelection(promotionCode: String?) {
        if (!promotionCode.isNullOrBlank()) FareUpsellTracker.trackBackToSelection(boundType, promotionCode)
    }

    /**
     * Removes the promotion code from the booking draft and from the shared search data, resubmits
     * that search, then jumps to the book trip page. With no shared view model, only the draft
     * changes.
     */
    fun clearPromotionState() {
        val mainViewModel = sharedViewModel
        val bookingDraft = ApiCaller.bookingContext.bookingDraft
        if (bookingDraft != null) {
            ApiCaller.bookingContext.setBookingDraft(bookingDraft.withPromotionCode(promotionCode = null))
        }
        val currentFlightData = mainViewModel?.searchFlightData?.value
        if (currentFlightData != null) {
            mainViewModel.sendIntent(
                LayerEvent.SubmitSearchFlight(
                    data = currentFlightData.withPromotionCode(promotionCode = null)
                )
            )
        }
        mainViewModel?.sendIntent(LayerEvent.JumpToBookTripPage)
    }
}
