/*
 * Drives the trip summary screen. StateFlows hold the summary list, the fare, BelraVex, TorreMex,
 * removal, bookmark reminder, promotion and in-content message panels, and a channel carries
 * one-shot TripSummaryAction events to the UI. The UI sends SummaryLayerAction intents through
 * dispatchIntent, which launches handleIntent. Each handler calls a domain helper or API, folds
 * the outcome into state through reducer actions and sends events. Handlers share the BookingState
 * taken once from BookingContextHolder, a cached bookmark list and once-per-instance tracking
 * flags. OTP steps are delegated to a PromotionOtpViewModel running in viewModelScope.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belravex.BelraVexMapper
import app.flight.segment.DeepLinkType
import app.flight.segment.LastSegmentRoute
import app.promotion.ui.PromotionDetailsContentState
import bookmark.BookmarkFlightResultModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalErrorFormatter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data.PhoneOtpRepository
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TravelerPrefill
import com.jallenex.cxmobile.tsp_aos.utils.BookingContextHolder
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import lanneTor.BookmarkCalsaToState
import torremex.TorreMexState
import localization.LocalizedStrings
import app.booking.state.BookingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tripsummary.SummaryDataLoader
import tripsummary.TripSummaryBuilder
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.RedirectDialogFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.RemoveAncillaryResultType
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryResetter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryMapper
import app.bookmark.model.BookmarkFlightListResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.InfoButtonCardChecker
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import lanneTor.LanneTorCardState
import lanneTor.HeartIconStatus
import kotlinx.coroutines.CoroutineScope
import app.analytics.TrackingPageBase
import app.tsp.overview.OverviewFacade
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.TrainStationInfoFormatter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CnConsentChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ConsentVisibilityChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.MalaysiaEInvoiceChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryClickHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import phone.TspPhoneV2
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ContextRefresher
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryLoader
import app.booking.state.getErrorMessage
import core.error.APIServiceFailedModel
import app.itinerary.ItineraryDetailFetcher
import kotlinx.coroutines.flow.Flow
import localization.LocalizedStringsHelper
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import app.itinerary.ReplaceFavorFlightApi
import localization.UILocalizedStrings
import app.passenger.ShareItineraryModel
import app.services.AppServiceLocator
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.FareRulesChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.FareRulesLoader
import app.pricing.BasicPrice
import promotion.otp2.PromotionOtpChangeNumberState
import promotion.otp2.PromotionOtpSendCodeState
import promotion.otp2.PromotionOtpVerificationState
import app.itinerary.FavorFlightApi
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryReminderState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.AncillaryCardVisibility
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ExtrasCategoryToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.PaxSegmentToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryLoader2
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.itinerary.ItineraryFetcher
import booking.BookingContext
import lanneTor.LanneTorHeartData
import tripsummary.InsuranceSelectionMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryDispatcher
import com.jallenex.cxmobile.tsp_aos.utils.technicalErrorMessage
import kotlinx.coroutines.flow.firstOrNull
import tripsummary.CartAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.ContactInputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InputState.PassengerInputState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tripsummary.EvlarexReminderMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.BohSelectionResultType.CART_DETAILS_FAILURE_NON_RETRIABLE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.BohSelectionResultType.CART_DETAILS_FAILURE_RETRIABLE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.BohSelectionResultType.MANAGE_CART_BOH_SELECTION_FAILURE
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.BohSelectionResultType.SUCCESS
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.CartCheckUseCase


/**
 * applicationContext must be an Application, or building the OTP coordinator below throws
 * IllegalStateException during construction. density only feeds the initial summary build.
 * argument may be null and is only checked for a destination deep link, which shows the bookmark
 * toast.
 */
class TripSummaryViewModel(
    private val applicationContext: Context,
    private val density: Int,
    private val argument: LastSegmentRoute?
) : ViewModel() {
    /**
     * handleEvent maps each mode to the matching pending flag on the booking context when a
     * consent page interrupts checkout.
     */
    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    /**
     * One loader instance, shared by FareRulesLoader, SummaryDispatcher and CartCheckUseCase.
     */
    private val repository = SummaryDataLoader()
    /**
     * Main screen state. init emits the first built state directly; later changes go through
     * applyDetailAction or emitTripSummaryState, which add no-service banner tracking. first() on
     * a StateFlow returns the current value at once, so the many first() reads in this class never
     * wait.
     */
    private val _tripSummaryState =
        MutableStateFlow(TripSummaryState.getInit())
    /**
     * Starts at INIT and stays there until built BelraVex content is emitted. The Fold and
     * ExtrasExpand intents reduce it in place.
     */
    private val _belraVexState =
        MutableStateFlow<BelraVexContentState>(BelraVexContentState.INIT)
    /**
     * Flight list content, built in init; emitTorreMexState replaces it from outside.
     */
    private val _torreMexState =
        MutableStateFlow<TorreMexState>(TorreMexState.init)
    /**
     * Fare condition content, built once in init through setFareConditionState.
     */
    private val _fareConditionState =
        MutableStateFlow<TellaTroContentState>(TellaTroContentState.init)

    /**
     * Filled by showFareRules, either from the cached checker result or from a fresh load.
     */
    private val _fareRulesState =
        MutableStateFlow<FareRulesContentState>(FareRulesContentState.INIT)
    /**
     * Message panel; every ErrorState intent is reduced into it by MessageAction.ShowMessage.
     */
    private val _inContentState = MutableStateFlow(InContentState())
    /**
     * Removal sheet content plus its CTA loading flag. It is set back to INIT after a successful
     * removal.
     */
    private val _removalState =
        MutableStateFlow(RemovalContentState.INIT)

    /**
     * Bookmark reminder sheet state: the card of the earliest bookmarked flight, an error message
     * and the positive button's loading flag. The sheet is opened when adding a bookmark hits the
     * limit code.
     */
    private val _earliestBookmarkCalsaToState =
        MutableStateFlow<BookmarkCalsaToState>(BookmarkCalsaToState.INIT)

    /**
     * Cached bookmark list, written only by onBookmarkFlightResponse. Until the first response it
     * is null, so trip-hash and earliest-flight lookups yield null and callers fall back to empty
     * ids.
     */
    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null

    private val _promotionDetailsState =
        MutableStateFlow<PromotionDetailsContentState>(PromotionDetailsContentState.empty())

    /**
     * Local booking id last tracked by trackBookingSwitch. Repeated heart clicks on the same
     * booking are tracked once.
     */
    private var preLocalBookingIdFromClickBookmark = ""

    /**
     * Set from outside through setOtpVerified. Once true, checkOtpRequired skips the OTP step even
     * when the promotion requires it.
     */
    private var isOtpVerified = false
    fun setOtpVerified(verified: Boolean) { isOtpVerified = verified }
    /** Rebuilds the passenger and contact cards after the OTP flow changed the contact phone. */
    suspend fun invokeReloadState() {
        // Goes through applyDetailAction, so the rebuilt sections replace the list in the current
        // state and the banner check runs.
        applyDetailAction(SummaryStateAction.SummaryListChanged(TripSummaryBuilder.buildSections()))
    }
    val tripSummaryState = _tripSummaryState.asStateFlow()
    val fareConditionState: StateFlow<TellaTroContentState> =
        _fareConditionState.asStateFlow()
    val fareRulesState: StateFlow<FareRulesContentState> = _fareRulesState.asStateFlow()

    val torreMexState: StateFlow<TorreMexState> =
        _torreMexState.asStateFlow()
    val belraVexState: StateFlow<BelraVexContentState> =
        _belraVexState.asStateFlow()
    val inContentState: StateFlow<InContentState> = _inContentState.asStateFlow()
    val removalState: StateFlow<RemovalContentState> = _removalState.asStateFlow()
    val earliestBookmarkCalsaToState: StateFlow<BookmarkCalsaToState> =
        _earliestBookmarkCalsaToState.asStateFlow()

    val promotionDetailsState: StateFlow<PromotionDetailsContentState> =
        _promotionDetailsState.asStateFlow()

    /**
     * A plain Channel() is rendezvous, so sendEvent suspends the caller until the UI collector
     * takes the event. receiveAsFlow hands each event to a single collector, and an event is never
     * replayed.
     */
    private val _eventChannel = Channel<TripSummaryAction>()
    val eventFlow = _eventChannel.receiveAsFlow()
    /**
     * Click tracking flags. The passenger and contact cards each track their first plain click and
     * their first edit click once per view model instance; later clicks of the same kind only
     * navigate.
     */
    private var hasClickPaxInfo = false
    private var hasClickPaxInfoEdit = false
    private var hasClickContactInfo = false
    private var hasClickContactInfoEdit = false
    /**
     * Insurance status cached by loadSummary2 when a cart check succeeds with the BOH banner
     * unchecked. Later successful checks restore it onto the card while ancillaries are
     * selectable. Null means nothing is cached, and UNSELECTED is used instead.
     */
    private var preBohInsuranceSelectionStatus: InsuranceSelectionStatus? = null
    /**
     * Read once at construction and shared by all handlers. Handlers read and write its fields
     * directly, so changes made elsewhere on this object show up at the next read.
     */
    private val bookingContext: BookingState = BookingContextHolder.getBookingContext()
    fun getBookingContext(): BookingState = bookingContext

    /**
     * Trip hash of the current booking. loadBookmarkState sets it, and removeFavoriteFlight uses
     * it to find the matching bookmarked itinerary.
     */
    var tripHashValue = ""

    /**
     * Built during property initialisation, before init runs. It gets this view model's scope, so
     * the coroutines it launches there end when the view model is cleared, and a listener that
     * wraps this instance for callbacks. A non-Application context fails the safe cast and throws
     * here.
     */
    private val otpCoordinator = PromotionOtpViewModel(
        application = applicationContext as? Application
            ?: throw IllegalStateException("Application context is required"),
        scope = viewModelScope,
        host = PromotionOtpListener(viewModel = this),
        repository = PhoneOtpRepository(
            context = applicationContext as Application
        )
    )

    /**
     * The sheet states below are the coordinator's own objects, exposed directly so the UI
     * observes the same instances the coordinator writes.
     */
    val sheetOtpSendCodeState = otpCoordinator.sendCodeState

    val sheetOtpVerificationState = otpCoordinator.verificationState

    val sheetOtpChangeNumberState = otpCoordinator.changeNumberState

    /**
     * A Compose MutableState rather than a flow, owned by the coordinator.
     */
    val isShowFullPageError: MutableState<Boolean> =
        otpCoordinator.isShowFullPageError

    val otpRegionRefreshKey = otpCoordinator.regionRefreshKey

    /**
     * Builds the first screen state in one coroutine, in this order: prefill traveler data from
     * the member, then emit the summary, the fare condition and the flight list, then BelraVex if
     * the mapper returns content. It also resets the FFP name mismatch ids and the long fare rules
     * on the shared booking context, so each new instance starts without them.
     */
    init {
        viewModelScope.launch {
            TravelerPrefill().prefillFromMember()
            val summaryState = TripSummaryBuilder.buildSummaryState(density)
            _tripSummaryState.emit(summaryState)

            val tellaTroState = TripSummaryBuilder.buildTellaTroContent()
            setFareConditionState(tellaTroState)

            val torreMexState = TripSummaryBuilder.buildFlightList()
            _torreMexState.emit(torreMexState)

            BelraVexMapper().buildBelraVexContent(bookingContext.getPaymentDetailsContext())
                ?.let {
                    emitBelraVex(it)
                }
            bookingContext.setFfpNameMismatchPassengerIds(listOf())
            bookingContext.longFareRules.reset()

            // dispatchIntent launches a separate coroutine, so the bookmark fetch runs alongside
            // this one and the toast below does not wait for it.
            dispatchIntent(GetBookmarkFlightList)

            // Only a destination deep link shows the bookmark success toast; a null argument skips
            // it.
            if (argument?.useDeepLinkType == DeepLinkType.DESTINATION) {
                val toast = TripSummaryAction.ShowEnterBookingSuccessfullyToast(
                    message = LocalizedStrings.getString(
                        "tsp.mobile.tripSummaryPage.BookmarkFlightToast.message"
                    ),
                    isSuccess = true
                )

                sendEvent(toast)
            }
        }
    }

    /**
     * Target of the promotion banner click. Tracks the banner with the current promotion's code
     * (null when there is none) and builds the details state from the same promotion. That state
     * is emitted before the sheet event, so the sheet opens with the new content.
     */
    private suspend fun loadPromotionDetails() {
        val promotion = _tripSummaryState.first()?.promotion
        SummaryPageTracker.trackPromotionBanner(promotion?.code)
        val newState = PromotionDetailsContentState.fromPromotion(promotion = promotion)
        _promotionDetailsState.emit(newState)
        sendEvent(TripSummaryAction.ShowPromotionDetailsBottomSheet)
    }

    /**
     * Formats the error text into a removal state; a null message is handed to the formatter as
     * is.
     */
    private suspend fun showRemovalError(errorMessage: String?) {
        updateRemovalState(
            state = RemovalErrorFormatter.createState(errorMessage = errorMessage)
        )
    }



    /**
     * Target of the removal sheet's remove button. Loading and error clearing are dispatched as
     * intents, so each runs in its own coroutine. The result type leads to the retriable or
     * non-retriable order error page, an inline removal error, or, on success, a toast, a hidden
     * sheet and a reset removal state.
     */
    private suspend fun removeAncillary() {
        dispatchIntent(SummaryLayerAction.UpdateLoadingState(true))
        dispatchIntent(ErrorState(""))
        // A null load result clears the loading flag set above and returns here.
        val orderCreate = TripSummaryMapper().loadSummary(applicationContext) ?: run {
            dispatchIntent(SummaryLayerAction.UpdateLoadingState(false))
            return
        }
        // The loading flag is cleared after any success result, including one that carries no
        // data.
        if (orderCreate.isSuccess) {
            val result = orderCreate.rawValue
            if (result != null) {
                dispatchIntent(ErrorState(""))
                when (result.type) {
                    RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_RETRIABLE -> {
                        sendEvent(
                            TripSummaryAction.JumpToRetrieveCartOrderErrorPage(
                                retriable = true
                            )
                        )
                    }

                    RemoveAncillaryResultType.ORDER_DETAILS_FAILURE_NON_RETRIABLE -> {
                        sendEvent(
                            TripSummaryAction.JumpToRetrieveCartOrderErrorPage(
                                retriable = false
                            )
                        )
                    }

                    RemoveAncillaryResultType.REMOVE_ANCILLARY_FAILURE -> {
                        showRemovalError(result.errorMessage)
                    }

                    RemoveAncillaryResultType.SUCCESS -> {
                        sendEvent(
                            TripSummaryAction.ShowToast(
                                LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.removeSuccessfully"),
                                true
                            )
                        )
                        sendEvent(TripSummaryAction.HideBottomSheet)
                        updateRemovalState(RemovalContentState.INIT)
                    }
                }
            }
            dispatchIntent(SummaryLayerAction.UpdateLoadingState(false))
        }
        // A service error is formatted against the application context and shown in the removal
        // sheet. This check also runs after the success branch.
        orderCreate.error?.let {
            val errorMessage = it.getErrorMessage(applicationContext)
            showRemovalError(errorMessage)
            dispatchIntent(SummaryLayerAction.UpdateLoadingState(false))
        }
    }


    /**
     * Target of UpdateLoadingState. Blocks or releases pointer events and sets the removal sheet's
     * CTA loading flag to the same value, keeping the rest of the removal state.
     */
    private suspend fun applyLoading(isLoading: Boolean) {
        sendEvent(TripSummaryAction.SetNonePointerEvents(isLoading))
        updateRemovalState(_removalState.value.copy(isCtaLoading = isLoading))
    }

    /**
     * Back navigation, first match wins. With a mini PNR created, it shows a redirect dialog and
     * stops; nothing is shown if the factory returns null. With an OTP-required promotion, it
     * tracks, resets the summary and returns to the departure search results. Otherwise it sends a
     * plain back action.
     */
    private suspend fun routeBookingState() {
        if (bookingContext.orderCreate.miniPNRCreated) {
            val dialog = RedirectDialogFactory().createDialogState(
                type = 0
            )
            dialog?.let { sendEvent(TripSummaryAction.ShowDialog(it)) }
            return
        }
        if (bookingContext.offerPrice?.promotion?.isOtpRequired == true) {
            trackSelectedItem()
            SummaryResetter().resetSummaryState()
            sendEvent(TripSummaryAction.BackToSearchResultDeparture)
            return
        }
        sendEvent(TripSummaryAction.BackAction)
    }

    private suspend fun emitBelraVex(state: BelraVexContentState) {
        _belraVexState.emit(state)
    }





    /**
     * Applies a BelraVexAction reducer to the current BelraVex state and emits the result.
     */
    private suspend fun updateBelraVexState(
        action: BelraVexAction
    ) {
        _belraVexState.first()?.let {
            _belraVexState.emit(action.reduce(it))
        }
    }

    private suspend fun updateRemovalState(state: RemovalContentState) {
        _removalState.emit(state)
    }

    /**
     * Target of the OnEdit intent.
     */
    suspend fun sendDefaultEvent() {
        sendEvent(TripSummaryAction.OnEdit)
    }

    /**
     * Tracks a search restart click only when the search criteria carry a non-blank promotion
     * code; a blank or null code tracks nothing.
     */
    fun trackSelectedItem() {
        val promotionCode = ApiCaller.getBookingContext().searchCriteria?.promotionCode
        promotionCode?.takeIf { it.isNotBlank() }?.let {
            SummaryPageTracker.trackSearchRestartClick(it)
        }
    }

    /**
     * Heart icon click. It fires haptic feedback, then adds a bookmark only when the icon is
     * UNSELECTED. Any other status, or missing card or heart data, dispatches removal: a null
     * heartData compares unequal to UNSELECTED, so it removes. Both requests run in their own
     * coroutine, and the bookmark click tracking below does not wait for them.
     */
    suspend fun refreshTripState() {
        sendEvent(TripSummaryAction.TriggerNotificationHaptic)
        if (_tripSummaryState.first()
                ?.flightInfoCardState
                ?.heartData
                ?.heartIconStatus == HeartIconStatus.UNSELECTED
        ) {
            dispatchIntent(AddBookmarkFlight)
        } else {
            dispatchIntent(RemoveBookmarkFlight)
        }
        trackBookingSwitch()
    }


    /**
     * Caches the list model and shows the earliest bookmarked flight in the reminder sheet.
     * findEarliestFlight returns a pair whose first value is the card; its contentData is dropped,
     * and INIT is used when there is no list or no flight. Other sheet fields such as errorMsg are
     * kept, and the positive button stops loading.
     */
    suspend fun onBookmarkFlightResponse(respond: BookmarkFlightListResponse) {
        bookmarkFlightListResponse = BookmarkFlightResultModel.fromFlightData(respond)
        val earliestBookmarkFlightInfoCardState = bookmarkFlightListResponse
            ?.findEarliestFlight()?.first
            ?.copy(
                contentData = null
            )
            ?: LanneTorCardState.INIT

        updateEarliestBookmarkCalsaTo(
            _earliestBookmarkCalsaToState.value.copy(
                lanneTorCard = earliestBookmarkFlightInfoCardState,
                isPositiveButtonLoading = false,
            )
        )
    }

    /**
     * Lets callers run a block in viewModelScope, so the block is cancelled when the view model is
     * cleared.
     */
    fun launchCoroutine(
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(
            block = block
        )
    }

    /**
     * Stores the selected tab index on the promotion details state, keeping the rest.
     */
    suspend fun updatePromotionIntent(intent: SummaryLayerAction.OnPromotionDetailsTabSelected) {
        _promotionDetailsState.first()?.let {
            _promotionDetailsState.emit(it.copy(selectedOfferIndex = intent.index))
        }
    }

    /**
     * Gate before continuing. A missing insurance choice is tracked as a failed insurance result
     * with a fixed error code and stops here. Otherwise, incomplete info cards scroll the list to
     * the first one and stop. Only when both checks pass is the loading dialog shown and onValid
     * run; the dialog is not dismissed here.
     */
    suspend fun runIfInsuranceValid(
        onValid: suspend () -> Unit,
    ) {
        if (isInsuranceUnselected()) {
            SummaryPageTracker.trackInsuranceCardResult(
                isAddMode = true,
                isSucceed = false,
                errorCode = "FLIGHTS::INSURANCE::ERR_2081",
                errorDescription = "Insurance options not selected",
            )
            return
        }

        // The checker returns a pair: whether any card is incomplete, and the card list to
        // redisplay.
        val (invalid, list) = InfoButtonCardChecker().checkInfoButtonCards()
        if (invalid) {
            scrollToFirstIncomplete(list)
            return
        }

        sendEvent(TripSummaryAction.ShowLoadingDialog)
        onValid()
    }

    /**
     * Target of OnPromotionStartNewSearchClick; it only performs the restart tracking.
     */
    fun trackContactInfo() {
        trackSelectedItem()
    }

    // Flags the insurance card as an error and returns true when an eligible insurance has no option chosen
    suspend fun isInsuranceUnselected(): Boolean {
        val bohBannerState = _tripSummaryState.value.bohBannerState
        val insuranceState = _tripSummaryState.value.insuranceState

        // A checked BOH banner lifts the insurance requirement entirely.
        if (bohBannerState.checked) return false

        // validationErrorTrigger is bumped even when the status is already ERROR: ERROR with
        // trigger 2 becomes ERROR with trigger 3. Without the bump the new state would equal the
        // old one and the StateFlow would not emit, so a repeated attempt would show no change.
        if (insuranceState.isEligible &&
            (insuranceState.cardState.selectionStatus == InsuranceSelectionStatus.UNSELECTED
                    || insuranceState.cardState.selectionStatus == InsuranceSelectionStatus.ERROR)
        ) {
            applyDetailAction(
                SummaryStateAction.InsuranceChanged(
                    state = insuranceState.cardState
                        .copy(
                            selectionStatus = InsuranceSelectionStatus.ERROR,
                            validationErrorTrigger = insuranceState.cardState
                                .validationErrorTrigger + 1,
                        )
                )
            )
            return true
        }
        return false
    }

    /**
     * Edit mode means the card's input state equals the complete contact state. The first click of
     * each kind is tracked: a first click on a complete card tracks edit=true and a later one does
     * not, while a click on an incomplete card is still tracked once as non-edit. Navigation
     * always follows.
     */
    suspend fun onContactInfoClicked(intent: OpenContactInformation) {
        val hasSelectedEdit =
            intent.state.inputState == InputState.ContactInputState.complete()

        if ((hasSelectedEdit && !hasClickContactInfoEdit)
            || (!hasSelectedEdit && !hasClickContactInfo)
        ) {
            if (hasSelectedEdit) {
                hasClickContactInfoEdit = true
            } else {
                hasClickContactInfo = true
            }

            SummaryPageTracker.trackContactInfoClick(
                hasSelectedEdit
            )
        }

        sendEvent(TripSummaryAction.JumpToContactInformationPage)
    }






    /**
     * Rebuilds BelraVex content from the payment details. If the facade returns null the previous
     * state stays, and the sheet opens either way.
     */
    suspend fun loadBelraVex() {
        val paymentState = bookingContext.getPaymentDetailsContext()
        OverviewFacade.buildBelraVex(paymentState)?.let { emitBelraVex(it) }
        sendEvent(TripSummaryAction.ShowBelraVexBottomSheet)
    }

    /**
     * Target of OpenFareCondition; it only opens the fare condition sheet.
     */
    suspend fun onExpressCheckoutEvent() {
        sendEvent(TripSummaryAction.ShowFareConditionBottomSheet)
    }

    /**
     * Target of OpenMore; it only opens the TorreMex sheet.
     */
    suspend fun onEvlarexContinueEvent() {
        sendEvent(TripSummaryAction.ShowTorreMexBottomSheet)
    }

    /**
     * Same once-per-kind tracking as the contact card, keyed on the complete passenger input
     * state. The FFP inline error flag is set on the booking context before navigating to the PINS
     * page for the clicked passenger index.
     */
    suspend fun onPaxInfoClicked(intent: OpenPINS) {
        val isEdit =
            intent.state.inputState == InputState.PassengerInputState.complete()
        val shouldTrack = if (isEdit) !hasClickPaxInfoEdit else !hasClickPaxInfo
        if (shouldTrack) {
            if (isEdit) hasClickPaxInfoEdit = true else hasClickPaxInfo = true
            SummaryPageTracker.trackPassengerInfoClick(isEdit)
        }
        bookingContext.setShowFFPInlineError(true)
        sendEvent(TripSummaryAction.JumpToPINSPage(intent.index))
    }

    /**
     * Formats the loaded station list and passes it to the station info sheet.
     */
    suspend fun onSearchQueryClicked(intent: SummaryLayerAction.StationListLoaded) {
        val formattedData = TrainStationInfoFormatter().formatStationList(intent.stationList)
        sendEvent(TripSummaryAction.ShowStationInfoBottomSheet(formattedData))
    }

    /**
     * Runs the consent checks in a fixed order (CN ID, then KR, then Malaysia e-invoice) and stops
     * at the first that applies. That check's page event is sent and the pending flag for
     * resumeTarget is set via handleEvent, whose result is returned. For example, CN not needed
     * and KR enabled opens the KR page, returns true and never checks Malaysia. false means no
     * consent page is needed and the caller continues.
     */
    suspend fun checkAndResume(resumeTarget: CheckoutMode): Boolean {
        //step1 CN ID consent
        val cnCheckResult =
            CnConsentChecker().resolveCnConsentState(
                applicationContext,
                bookingContext.tripBooking.getPassengers().map { it.passenger }
            )
        // The CN checker returns a pair: whether consent is needed, and the value passed on to the
        // CN page.
        if (cnCheckResult.first) {
            return handleEvent(
                TripSummaryAction.JumpToCNConsentPage(cnCheckResult.second, null, true),
                resumeTarget
            )
        }
                //step2 KR
        val consentVisibilityChecker = ConsentVisibilityChecker()
        val krCheckResult = consentVisibilityChecker.isConsentEnabled(applicationContext)
        if (krCheckResult) {
            return handleEvent(TripSummaryAction.JumpToKRConsentPage(null, true), resumeTarget)
        }
                //step3 MY
        val malaysiaEInvoiceChecker = MalaysiaEInvoiceChecker()
        val malaysiaCheckResult = malaysiaEInvoiceChecker.isMalaysiaEInvoiceRequired()
        if (malaysiaCheckResult) {
            return handleEvent(TripSummaryAction.JumpToMalaysiaConsentPage(null, true), resumeTarget)
        }
        return false
    }

    /**
     * Shows the loading dialog, then maps each click result to an event. Every branch closes the
     * dialog through resetMessage or showErrorMessage, which also set the message panel.
     * ModelUpdated goes through handleModelUpdate and the removal result through openRemovalSheet;
     * both call their dismiss lambda first.
     */
    suspend fun onSummaryClicked(intent: ContinueToPayment) {
        sendEvent(TripSummaryAction.ShowLoadingDialog)
        when (val result = SummaryClickHandler().handleClickWithSession(applicationContext, intent.target)) {
            is TripSummaryEvent.ModelUpdated -> handleModelUpdate(result) { resetMessage() }
            is TripSummaryEvent.PreviewAncillarySuccessfully -> {
                resetMessage()
                sendEvent(TripSummaryAction.JumpToOverviewPage)
            }
            is TripSummaryEvent.ModelRefreshed -> showErrorMessage(result.model)
            is TripSummaryEvent.JumpToPayment -> {
                resetMessage()
                sendEvent(TripSummaryAction.JumpToPayment)
            }
            is TripSummaryEvent.ModelSynced -> showErrorMessage(result.model)
            is TripSummaryEvent.ModelChanged -> {
                resetMessage()
                sendEvent(TripSummaryAction.ShowPromotionQuotaExceededDialog)
            }
            is TripSummaryEvent.ShowRemovalBottomSheet -> openRemovalSheet { resetMessage() }
            else -> resetMessage()
        }
    }

    /**
     * Opens the OTP change-number step for the contact phone. It first clears the message and
     * loading dialog, then hands the coordinator the number, the bare region code as dialling code
     * and a label carrying the plus sign. Missing contact info gives empty values and a
     * not-permanently-edited flag.
     */
    fun openOtpVerification() {
        resetMessage()
        val contactInfo = bookingContext.tripBooking.getContactInfo()
        val number = contactInfo?.phoneNumber.orEmpty()
        val regionCode = contactInfo?.phoneRegionCode.orEmpty()
        val countryCode = regionCode
        // The region label adds a "+" only when a region code exists. For example, "852" becomes
        // "+852", and an empty code stays empty.
        val phoneRegion = if (regionCode.isNotEmpty()) "+$regionCode" else ""
        val phoneV2 = TspPhoneV2(countryDialingCode = countryCode, phoneNumber = number)
        otpCoordinator.saveChangeNumber(
            phoneV2, phoneRegion, contactInfo?.phoneHasBeenPermanentlyEdited ?: false
        )
    }

    /**
     * Consent gate for the express checkout step; true means a consent page interrupted it.
     */
    suspend fun checkExpressCheckout(): Boolean = checkAndResume(CheckoutMode.EXPRESS_CHECKOUT)

    suspend fun checkEvlarexContinue(): Boolean = checkAndResume(CheckoutMode.EVLAREX_CONTINUE)

    fun createTrackingEvent(toggle: Boolean): TrackingPageBase =
        SummaryPageTracker.createSummaryPageData(toggle)


    /**
     * Refreshes the booking context, then rebuilds the price, reminder, BOH banner and insurance
     * parts from it. A successful refresh with data clears the message, and an error with
     * non-empty text shows it. The rebuild steps run whatever the refresh outcome, and the loading
     * dialog opened at the start is dismissed at the end.
     */
    suspend fun loadSummary() {
        sendEvent(TripSummaryAction.ShowLoadingDialog)
        ContextRefresher().apply {
            refresh(applicationContext).also {
                if (it.isSuccess) {
                    it.rawValue?.also {
                        dispatchIntent(
                            ErrorState(
                                error = ""
                            )
                        )
                    }
                }
                it.error?.also {
                    it.getErrorMessage(applicationContext).takeIf { text -> text.isNotEmpty() }?.also { message ->
                        dispatchIntent(
                            ErrorState(
                                error = message
                            )
                        )
                    }
                }
            }
        }
        sendPriceUpdate()
        handleFlightSegments()
        refreshSummaryState()
        updateInsuranceState()
        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    /**
     * Not suspending: it launches a coroutine, so the caller continues before the message is
     * cleared and the loading dialog is dismissed, in that order.
     */
    fun resetMessage() {
        viewModelScope
            .launch {
                dispatchIntent(
                    intent = ErrorState(error = "")
                )
                sendEvent(event = TripSummaryAction.DismissLoadingDialog)
            }
    }

    /**
     * Target of OnLeaveConfirmed. When the trip booking holds data, it tracks, resets the summary
     * and returns to the departure search results; otherwise it confirms the leave.
     */
    suspend fun checkBookingState() {
        bookingContext.tripBooking.run {
            this.data?.let {
                trackSelectedItem()
                SummaryResetter().resetSummaryState()
                sendEvent(event = TripSummaryAction.BackToSearchResultDeparture)
            } ?: sendEvent(event = TripSummaryAction.LeaveConfirmed)
        }
    }

    /**
     * Launches like resetMessage. A null model yields an empty error text, the same as a reset,
     * and the loading dialog is dismissed either way.
     */
    fun showErrorMessage(model: APIServiceFailedModel?) {
        viewModelScope
            .launch {
                dispatchIntent(
                    intent = ErrorState(
                        error = model?.run {
                            getErrorMessage(
                                context = applicationContext
                            )
                        } ?: ""
                    )
                )
                sendEvent(event = TripSummaryAction.DismissLoadingDialog)
            }
    }

    /**
     * Target of Refresh. It prefills missing traveler contacts, then updates the price and BOH
     * banner from the current context, then calls loadSummary, which refreshes the context and
     * runs the price and banner updates again with the new data.
     */
    suspend fun refreshData() {
        checkTripDetailsMissing()
        sendPriceUpdate()
        refreshSummaryState()
        loadSummary()
    }

    /**
     * Express checkout continuation after the gates. A ready order opens the express checkout
     * sheet. A model update is handled with showErrorMessage as dismiss, so its error text shows.
     * A changed model opens the quota exceeded dialog, and anything else just resets. Each path
     * closes the loading dialog.
     */
    suspend fun handleResult() {
        TripSummaryLoader2()
            .fetchSummaryResult(applicationContext).run {
                when (this) {
                    is TripSummaryEvent.OrderReady -> {
                        resetMessage()
                        sendEvent(event = TripSummaryAction.ShowExpressCheckoutBottomSheet)
                    }

                    is TripSummaryEvent.ModelUpdated -> {
                        handleModelUpdate(this) { showErrorMessage(it) }
                    }

                    is TripSummaryEvent.ModelChanged -> {
                        resetMessage()
                        sendEvent(event = TripSummaryAction.ShowPromotionQuotaExceededDialog)
                    }

                    else -> {
                        resetMessage()
                    }
                }
            }
    }

    /**
     * Returns null for a null model, or when the first error carries this code. The return inside
     * run leaves getDisplayErrorMessage itself, because run is inline. Otherwise the formatted
     * message is returned.
     */
    fun getDisplayErrorMessage(errorModel: APIServiceFailedModel?): String? {
        return errorModel?.let {
            // Errors whose first code is this one show no message.
            it.coreRetrofitErrorModel
                ?.errors?.getOrNull(0)?.run {
                    if (code == "TSP_PAX_DES_40699") return null
                }
            it.getErrorMessage(applicationContext)
        }
    }




    /**
     * Removes the current trip's flight from the favourites, then refreshes the bookmark
     * state and heart icon, or shows an error message when the request fails.
     */
    suspend fun removeFavoriteFlight() {

        setLoading(true)
        dispatchIntent(ErrorState(""))


        // Finds the bookmarked itinerary for the current trip hash in the cached list; the pair's
        // second value carries the id. With no cache or no match, an empty id is sent.
        val destinationItineraryId = bookmarkFlightListResponse?.findByTripHash(tripHashValue)?.second?.itineraryId

        val response = ItineraryDetailFetcher().fetchItineraryDetail(applicationContext,  destinationItineraryId ?: "")
        // On success with a body, the returned list replaces the cache and the heart turns
        // UNSELECTED. An error shows the remove-failure text. Loading is cleared in both cases.
        if(response.isSuccess) {
            response.valueOrNull?.let {
                setLoading(false)
                onBookmarkFlightResponse(it)
                applyDetailAction(
                    SummaryStateAction.HeartStatusChanged(
                        HeartIconStatus.UNSELECTED
                    )
                )

            }

        }
        if(response.error != null) {
            setLoading(false)
            dispatchIntent(
                ErrorState(
                    error = LocalizedStringsHelper.getLocalizedString(
                        "tsp.mobile.bookmarkFlight.favoriteFlightList.available.hint.errorRemoveFail"
                    )
                )
            )
        }

    }




    enum class ContinueAction {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    /**
     * Target of ReplaceBookmarkFlight, sent from the reminder sheet. Replaces the earliest
     * bookmarked flight with the current trip's contact details. The sheet's error is cleared and
     * its button set to loading first; without a cached list, the replaced id is empty.
     */
    suspend fun addBookmarkFlight() {
        setLoading(true)
        updateEarliestBookmarkCalsaTo(
            _earliestBookmarkCalsaToState.value.copy(
                errorMsg = "",
                isPositiveButtonLoading = true
            )
        )
        val itineraryId =
            bookmarkFlightListResponse?.findEarliestFlight()?.second?.itineraryId.orEmpty()
        val result: DataResult<BookmarkFlightListResponse> =
            ReplaceFavorFlightApi().replaceFavorFlight(
                context = applicationContext,
                beReplacedItineraryId = itineraryId,
                favorFlight = TripSummaryBuilder.contactDetails
            )
        // A null success body ends the lambda after loading is cleared, so the heart, the sheet
        // and the toast stay unchanged.
        result.ifSuccess {
            setLoading(false)
            onBookmarkFlightResponse(it ?: return@ifSuccess)
            applyDetailAction(SummaryStateAction.HeartStatusChanged(HeartIconStatus.SELECTED))
            sendEvent(TripSummaryAction.HideBottomSheet)
            sendEvent(
                TripSummaryAction.ShowToast(
                    UILocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.addSuccessfully"),
                    true
                )
            )
        }
        // On failure the sheet stays open with the replace-failure text, and its button stops
        // loading.
        result.onFailure {
            setLoading(false)
            updateEarliestBookmarkCalsaTo(
                _earliestBookmarkCalsaToState.value.copy(
                    errorMsg = UILocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.tripSummary.hint.replaceFail"),
                    isPositiveButtonLoading = false
                )
            )
        }
    }

    /**
     * Target of OnShareItineraryClicked. Tracks the share click, then builds a share model from
     * the search criteria and the selected journeys and passes it to the share service; nothing is
     * shared when the locator returns null.
     */
    fun trackPageView() {
        SummaryPageTracker.trackShareClick()
        val searchCriteria = bookingContext.searchCriteria
        val firstSegment = searchCriteria?.segments?.firstOrNull()
        val secondSegment = searchCriteria?.segments?.getOrNull(1)
        val passengerCount = searchCriteria?.passengerCounts
        val journeys = bookingContext.tripBooking.journeys
        val origin = firstSegment?.originAirportCode.orEmpty()
        val destination = firstSegment?.destinationAirportCode.orEmpty()
        // More than one bound is reported as a return trip ("r"), otherwise as one way ("o")
        val tripType = if (_tripSummaryState.value.segmentCount > 1) "r" else "o"
        // Dates come from the first two search segments. A one-way search has no second segment,
        // so returnDate is empty.
        val departureDate = firstSegment?.departureDate?.toString().orEmpty()
        val returnDate = secondSegment?.departureDate?.toString().orEmpty()
        // Missing passenger counts default to 0.
        val adultCount = passengerCount?.adults ?: 0
        val childCount = passengerCount?.children ?: 0
        val infantCount = passengerCount?.infants ?: 0
        val classType = searchCriteria?.cabinClass?.classType.orEmpty()
        // The selected flights' hashes, one per bound.
        val departureHash = journeys.getOrNull(0)?.hashValue.orEmpty()
        val returnHash = journeys.getOrNull(1)?.hashValue.orEmpty()
        val model = ShareItineraryModel(
            origin = origin,
            destination = destination,
            tripType = tripType,
            departureDate = departureDate,
            returnDate = returnDate,
            adults = adultCount,
            children = childCount,
            infants = infantCount,
            cabinClass = classType,
            departureHash = departureHash,
            returnHash = returnHash,
            promotionCode = searchCriteria?.promotionCode
        )
        AppServiceLocator.getShareItineraryService()?.onShareItinerary(model)
    }

    /**
     * Routes an ErrorState's text to the in-content message panel. resetMessage and the success
     * paths pass an empty text here.
     */
    suspend fun handleIntent(intent: ErrorState) {
        applyInContentAction(MessageAction.ShowMessage(intent.error))
    }




    /**
     * Calls dismiss(null) first, which callers use to clear the message and loading dialog. With
     * no order detail, the return inside the argument list leaves the method, so neither the
     * removal state nor the sheet changes. Missing removal items become an empty list.
     */
    suspend fun openRemovalSheet(dismiss: (APIServiceFailedModel?) -> Unit) {
        dismiss(null)
        updateRemovalState(
            OverviewFacade.buildRemovalState(
                removalItems = bookingContext.orderVerify.removalItems.orEmpty(),
                orderDetail = bookingContext.overviewContext.orderDetail ?: return,
                baggagePolicies = bookingContext.overviewContext.baggagePolicies,
                travelerMembership = bookingContext.overviewContext.travelerMembership
            )
        )
        sendEvent(TripSummaryAction.ShowRemovalBottomSheet)
    }

    /**
     * Blocks or releases pointer events and sets the summary state's loading flag to the same
     * value.
     */
    suspend fun setLoading(isLoading: Boolean) {
        sendEvent(TripSummaryAction.SetNonePointerEvents(isLoading))
        applyDetailAction(SummaryStateAction.LoadingChanged(isLoading))
    }

    /**
     * Uses the cached result when the checker reports one, opening the sheet without a loading
     * dialog. Otherwise it loads the rules under the loading dialog. Success clears the message
     * and opens the sheet, a non-empty error text is shown, and a null response does neither. The
     * dialog is dismissed in all three cases.
     */
    suspend fun showFareRules() {
        val cachedOutcome = FareRulesChecker().checkFareRules()
        if (cachedOutcome.first && cachedOutcome.second != null) {
            setFareRulesState(cachedOutcome.second!!)
            sendEvent(TripSummaryAction.ShowFareRulesBottomSheet)
            return
        }

        sendEvent(TripSummaryAction.ShowLoadingDialog)

        val fareRulesResponse = FareRulesLoader(repository).loadFareRules(applicationContext)
        if (fareRulesResponse != null) {
            if (fareRulesResponse.isSuccess && fareRulesResponse.rawValue != null) {
                handleIntent(ErrorState(""))
                setFareRulesState(fareRulesResponse.rawValue!!)
                sendEvent(TripSummaryAction.ShowFareRulesBottomSheet)
            }
            fareRulesResponse.error?.let { error ->
                error.getErrorMessage(applicationContext).takeIf { it.isNotEmpty() }?.let {
                    handleIntent(ErrorState(it))
                }
            }
        }

        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    /**
     * True only for a present price whose raw value is not exactly 0.0: null gives false, 0.0
     * gives false, 12.5 gives true.
     */
    fun isNonZero(price: BasicPrice?): Boolean = price != null && price.rawValue != 0.0

    /**
     * True only when the booking has neither search criteria nor a ticket number.
     */
    fun tripIsEmpty(): Boolean =
        bookingContext.searchCriteria == null && bookingContext.tripBooking.ticketNumber == null

    /**
     * Sends the consent page event, sets the pending flag for resumeTarget and returns true. Any
     * Throwable from these steps resets all pending flags and returns false, so a failed hand-off
     * leaves no step marked pending.
     */
    suspend fun handleEvent(
        event: TripSummaryAction,
        resumeTarget: CheckoutMode
    ): Boolean = try {
        resetMessage()
        sendEvent(event)

        // Set appropriate pending flag
        when (resumeTarget) {
            CheckoutMode.EXPRESS_CHECKOUT -> bookingContext.setPendingExpressCheckout(true)
            CheckoutMode.EVLAREX_CONTINUE -> bookingContext.setPendingEvlarexContinue(true)
        }
        true
    } catch (e: Throwable) {
        // Reset pending flags on failure
        bookingContext.resetPendingFlags()
        false
    }








    /**
     * Central intent router; dispatchIntent runs each call in its own coroutine. Object intents
     * are matched by equality and class intents with is. Some mappings are indirect:
     * AddBookmarkFlight goes to addFlightBookmark, ReplaceBookmarkFlight goes to
     * addBookmarkFlight, OrderCreateFlow is rewrapped as ContinueToPayment, and WrappedIntent
     * passes through the connectivity check.
     */
    suspend fun handleIntent(intent: SummaryLayerAction) {
        when (intent) {
            is GetBookmarkFlightList -> loadBookmarkState()
            is AddBookmarkFlight -> addFlightBookmark()
            is RemoveBookmarkFlight -> removeFavoriteFlight()
            is ReplaceBookmarkFlight -> addBookmarkFlight()
            SummaryLayerAction.OnEdit -> sendDefaultEvent()
            is OrderCreateFlow -> onSummaryClicked(ContinueToPayment(intent.clickType))
            is PreviewAncillary -> loadSummary()
            is SummaryLayerAction.WrappedIntent -> dispatchWhenConnected(intent)
            is ErrorState -> handleIntent(intent)
            OnViewFullFareRules -> showFareRules()
            OpenFareCondition -> onExpressCheckoutEvent()
            OpenMore -> onEvlarexContinueEvent()
            Refresh -> refreshData()
            is OpenContactInformation -> onContactInfoClicked(intent)
            is OpenPINS -> onPaxInfoClicked(intent)
            is Fold -> applyFareItems(intent)
            is ExtrasExpand -> applyBelraVex(intent)
            is Next -> onNextStep(intent)
            is ContinueToPayment -> onSummaryClicked(intent)
            // BaggageRestriction runs the insurance and info card gate, then the OTP and express
            // checkout chain.
            BaggageRestriction -> submitIfValid()
            EvlarexContinue -> checkEvlarexReminders()
            OpenBelraVex -> loadBelraVex()
            is SummaryLayerAction.StationListLoaded -> onSearchQueryClicked(intent)
            is SummaryLayerAction.UpdateLoadingState -> applyLoading(intent.isLoading)
            is SummaryLayerAction.OnRemovalRemoveClicked -> removeAncillary()
            is SummaryLayerAction.BackAction -> routeBookingState()
            SummaryLayerAction.OnLeaveConfirmed -> checkBookingState()
            is SummaryLayerAction.OnHeartClicked -> refreshTripState()
            is SummaryLayerAction.OnBOHCheckBoxClicked -> loadSummary2()
            is SummaryLayerAction.OnShareItineraryClicked -> trackPageView()
            SummaryLayerAction.OnPromotionBannerClick -> loadPromotionDetails()
            is SummaryLayerAction.OnPromotionDetailsTabSelected -> updatePromotionIntent(intent)
            SummaryLayerAction.OnPromotionStartNewSearchClick -> trackContactInfo()

            // --- OTP ---
            SummaryLayerAction.OnOtpSendCodeClick -> otpCoordinator.sendOtp()
            is SummaryLayerAction.OnOtpCodeChange -> otpCoordinator.updateVerificationCode(intent.otpCode)
            is SummaryLayerAction.OnOtpCompleted -> otpCoordinator.verifyOtpCode(intent.otpCode)
            SummaryLayerAction.OnOtpResendCodeClick -> otpCoordinator.resendOtp()
            SummaryLayerAction.OnOtpBottomSheetClosed -> otpCoordinator.commitPendingPhoneUpdate()
            SummaryLayerAction.OnAppResumed -> otpCoordinator.refreshCountdown()
            SummaryLayerAction.OnOtpTryDifferentPhoneNumberClick -> otpCoordinator.resetChangeNumber()
            SummaryLayerAction.OnOtpChangeNumberContinueClick -> otpCoordinator.submitChangeNumber()
            is SummaryLayerAction.OnOtpChangeNumberInputChanged -> otpCoordinator.updateChangeNumberPhone(intent.type, intent.text)
            is SummaryLayerAction.OnOtpChangeNumberClearErrorMessage -> otpCoordinator.clearChangeNumberField(intent.type)
            is SummaryLayerAction.OnOtpChangeNumberCheckInputValidation -> otpCoordinator.validateChangeNumber(intent.type)
            SummaryLayerAction.OnOtpChangeNumberRegionDropDownClick -> otpCoordinator.refreshRegion()
            is SummaryLayerAction.OnOtpChangeNumberRegionSelected -> otpCoordinator.updateChangeNumberInput(intent.code, intent.labelText)

            // --- Summary Layer Insurance ---
            is SelectYes -> toggleInsuranceIfNeeded()
            is SelectNo -> handleInsuranceSelection()
            is OpenDetails -> {
                // OpenDetails tracks the click, then clears the insurance details error and opens
                // the details sheet.
                SummaryPageTracker.trackInsuranceDetailsClick()
                refreshTripSummary()
            }
            // ChangeInsurance flips the insurance in the cart. SelectYes and SelectNo above only
            // open the details sheet or mark the card NEGATIVE, depending on the current status.
            ChangeInsurance -> toggleInsurance()
        }
    }

    /**
     * Prefills from the member profile only when the first traveler has neither an email address
     * nor a phone number; with no travelers it does nothing.
     */
    fun checkTripDetailsMissing() {
        val first = bookingContext.tripBooking
            .getPaxList()
            .firstOrNull()
            ?: return

        // Only prefill when both contact fields of the first traveler are empty
        if (
            first.passenger.email?.address.isNullOrEmpty() &&
            first.passenger.phone?.phoneNumber.isNullOrEmpty()
        ) {
            TravelerPrefill().prefillFromMember()
        }
    }

    /**
     * Order after the gate. A promotion that requires OTP and is not yet verified opens the OTP
     * step and stops. Otherwise a consent page, if needed, interrupts with a pending express
     * checkout flag. Only when neither applies does handleResult continue.
     */
    suspend fun checkOtpRequired() {
        val promotion = bookingContext.offerPrice?.promotion

        val shouldShowOtp =
            promotion?.isOtpRequired == true && !isOtpVerified

        if (shouldShowOtp) {
            openOtpVerification()
            return
        }

        // Otherwise continue to express checkout
        if (checkExpressCheckout()) return
        handleResult()
    }





    /**
     * Copies the BOH context into the banner: checked, selectable, holding hours as text, and the
     * price code and value, which become empty strings when no BOH price exists. Eligibility and
     * ancillary selectability go into the same action.
     */
    suspend fun refreshSummaryState() {
        val heldInventory = bookingContext.bookingOnHoldContext
        val isEligible = heldInventory.isEligible
        val isSelected = heldInventory.isSelected
        val isSelectable = heldInventory.isSelectable
        val holdingHours = heldInventory.holdingHours.toString()
        val code = heldInventory.bohPrice?.code ?: ""
        val value = heldInventory.bohPrice?.value ?: ""

        val banner = _tripSummaryState.value.bohBannerState
        val updatedBanner = banner.copy(
            checked = isSelected,
            isBohSelectable = isSelectable,
            duration = holdingHours,
            currency = code,
            price = value
        )
        val ancillarySelectable = bookingContext.isAncillarySelectable
        applyDetailAction(
            SummaryStateAction.BohBannerChanged(
                isBohEligible = isEligible,
                bohBannerState = updatedBanner,
                isAncillarySelectable = ancillarySelectable
            )
        )
    }

    suspend fun handleFlightSegments() {
        val bookingOrder = bookingContext.overviewContext.evlarex
        val segments = bookingOrder?.bounds.orEmpty()
        // The reminder is reset to its initial state only when evlarex bounds exist; a null
        // order or empty bounds leaves the reminder untouched.
        if (segments.isNotEmpty()) {
            applyDetailAction(SummaryStateAction.ReminderChanged(TripSummaryReminderState.INIT))
        }
    }

    /**
     * Target of BaggageRestriction; checkOtpRequired runs only after the insurance and info card
     * gate passes.
     */
    suspend fun submitIfValid() {
        runIfInsuranceValid {
            checkOtpRequired()
        }
    }

    /**
     * Target of AddBookmarkFlight: adds the current trip's contact details as a favourite. Success
     * updates the cache and reminder card, selects the heart and shows a toast. An error stops
     * loading, then either opens the reminder sheet, when the first error code matches the limit
     * code, or shows the add-failure text.
     */
    suspend fun addFlightBookmark() {
        setLoading(true)
        dispatchIntent(ErrorState(""))
        val contactDetails = TripSummaryBuilder.contactDetails
        val addBookmarkFlightResponse =
            FavorFlightApi().addFavorFlight(applicationContext, contactDetails)

        if (addBookmarkFlightResponse.isSuccess && addBookmarkFlightResponse.rawValue != null) {
            setLoading(false)
            onBookmarkFlightResponse(addBookmarkFlightResponse.rawValue!!)
            applyDetailAction(
                SummaryStateAction.HeartStatusChanged(
                    HeartIconStatus.SELECTED
                )
            )
            sendEvent(
                TripSummaryAction.ShowToast(
                    message = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.addSuccessfully"),
                    isSuccess = true
                )
            )
        }
        // The error is checked after the success handling as well
        val error = addBookmarkFlightResponse.error ?: return
        setLoading(false)
        val bookmarkFlightCode =
            error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.code ?: ""
        // The limit code is compared with a value read from localized strings, not with a
        // constant.
        if (bookmarkFlightCode == LocalizedStrings.getLocalizedString("tsp.mobile.common.errorCode.bookmarkFlightLimitExceededCode")) {
            // Limit reached: clear the card content and show the reminder sheet
            val newState =
                _earliestBookmarkCalsaToState.value.copy(lanneTorCard = _earliestBookmarkCalsaToState.value.lanneTorCard.copy(contentData = null), errorMsg = "")
            updateEarliestBookmarkCalsaTo(newState)
            sendEvent(TripSummaryAction.ShowBookmarkCalsaToBottomSheet)
        } else {
            dispatchIntent(ErrorState(LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.tripSummary.hint.addFail")))
        }
    }

    /**
     * Dispatches the total price together with the BOH totals, using empty strings when the BOH
     * currency or price is absent.
     */
    suspend fun sendPriceUpdate() {
        val totalPrices = bookingContext.paymentDetailsContext.totalPrice
        val bohPrices = bookingContext.paymentDetailsContext.bohPriceDetails?.totalPrices
        // With no total price in the payment details, no price action is dispatched.
        totalPrices?.let {
            applyDetailAction(
                SummaryStateAction.PriceChanged(
                    currency = it.code,
                    price = it.value,
                    bohCurrency = bohPrices?.code ?: "",
                    bohPrice = bohPrices?.value ?: "",
                )
            )
        }
    }







    /**
     * Replaces the summary list with the inputs that pass the ancillary visibility filter.
     */
    suspend fun refreshAncillaryVisibility() {
        _tripSummaryState.first()?.let { state ->
            applyDetailAction(
                SummaryStateAction.SummaryListChanged(
                    AncillaryCardVisibility().filter(state.inputs)
                )
            )
        }
    }

    /**
     * Tracks the review-and-payment continue first, whatever the gate decides, then runs the gate.
     * On success ContinueToPayment is dispatched wrapped, so it goes through the connectivity
     * check.
     */
    suspend fun onNextStep(intent: Next) {
        onReviewAndPayment(intent)
        runIfInsuranceValid {
            dispatchIntent(SummaryLayerAction.WrappedIntent(ContinueToPayment(intent.type)))
        }
    }

    // Tracking is reset only when the bookmark leads to another local booking.
    fun trackBookingSwitch() {
        if (preLocalBookingIdFromClickBookmark == ApiCaller.bookingContext.localBookingId) {
            return
        }
        preLocalBookingIdFromClickBookmark = ApiCaller.bookingContext.localBookingId
        SummaryPageTracker.trackBookmarkClick()
    }

    /**
     * Unwraps and dispatches the inner intent only when a network connection exists. Otherwise it
     * shows the connectivity message, and the intent is dropped.
     */
    fun dispatchWhenConnected(intent: SummaryLayerAction.WrappedIntent) {
        if (LrpNetworkUtils.isNetworkConnected(applicationContext)) {
            dispatchIntent(intent.intent)
            return
        }
        dispatchIntent(ErrorState(LocalizedStrings.get("common.error.connectivity.msg")))
    }

    suspend fun updateEarliestBookmarkCalsaTo(state: BookmarkCalsaToState) {
        _earliestBookmarkCalsaToState.emit(state)
    }

    /**
     * Calls dismiss with the model first. When the first error has this code, its message is split
     * on commas into flagged passenger ids: "a,b" gives ["a", "b"], and a missing message gives an
     * empty list. The name mismatch error is then shown. Any other model sends LoadOrderFail(1).
     */
    suspend fun handleModelUpdate(
        state: TripSummaryEvent.ModelUpdated,
        dismiss: (APIServiceFailedModel?) -> Unit
    ) {
        dismiss(state.model)
        if (state.model?.coreRetrofitErrorModel?.errors?.firstOrNull()?.code == "TSP_PAX_DES_40699") {
            // The first error's value carries a comma-separated list for the booking state.
            bookingContext.setFlaggedPassengerIds(
                state.model?.coreRetrofitErrorModel?.errors?.firstOrNull()?.message?.split(",") ?: emptyList()
            )
            sendEvent(TripSummaryAction.ShowFFPNameMismatchError)
            return
        }
        sendEvent(TripSummaryAction.LoadOrderFail(1))
    }

    /**
     * Suspends until the UI collects the event, because the channel is rendezvous; callers resume
     * only after delivery.
     */
    suspend fun sendEvent(event: TripSummaryAction) {
        _eventChannel.send(event)
    }

    override fun onCleared() {
        // Stops the coordinator's countdown when the view model is cleared.
        otpCoordinator.cancelCountdown()
        super.onCleared()
    }

    /**
     * Target of ExtrasExpand: toggles the given category in the travel extras breakdown of the
     * current BelraVex state.
     */
    suspend fun applyBelraVex(intent: ExtrasExpand) {
        _belraVexState.first()?.let { state ->
            updateBelraVexState(
                BelraVexAction.TravelExtrasChanged(
                    ExtrasCategoryToggler().toggleBreakdownCategory(
                        state.travelExtras,
                        intent.category
                    )
                )
            )
        }
    }

    /**
     * Target of Fold: updates a copy of the passenger segment list for the given type and
     * category.
     */
    suspend fun applyFareItems(intent: Fold) {
        _belraVexState.first()?.let { state ->
            updateBelraVexState(
                BelraVexAction.PaxSegmentsChanged(
                    PaxSegmentToggler().updatePaxSegments(
                        state.paxSegments.toList(),
                        intent.type,
                        intent.category
                    )
                )
            )
        }
    }









    suspend fun setFareConditionState(state: TellaTroContentState) {
        _fareConditionState.emit(state)
    }

    suspend fun setFareRulesState(state: FareRulesContentState) {
        _fareRulesState.emit(state)
    }

    /**
     * Target of GetBookmarkFlightList, dispatched from init. Records the trip hash. It hides the
     * heart with null heart data when sharing is off, the user info service is missing, or the
     * booking has a discount. Otherwise it fetches the list: the heart is SELECTED when the cached
     * list contains the trip hash, UNSELECTED when it does not, and hidden on error.
     */
    suspend fun loadBookmarkState() {
        tripHashValue = ApiCaller.bookingContext.tripBooking.tripHash ?: ""
        val isDiscount = ApiCaller.bookingContext.tripBooking.discount != null
        val isShowShareHeartData = AppServiceLocator.getUserInfoService()?.isShareEnabled ?: false
        if (!isShowShareHeartData || isDiscount) {
            applyDetailAction(SummaryStateAction.HeartDataChanged(null))
            return
        }
        setLoading(true)
        val tmpResult = ItineraryFetcher().fetchItinerary(applicationContext)
        if (tmpResult.isSuccess && (tmpResult.rawValue != null)) {
            val response = tmpResult.rawValue as BookmarkFlightListResponse
            setLoading(false)
            onBookmarkFlightResponse(response)
            val isBookmark = bookmarkFlightListResponse?.containsTripHash(tripHashValue)
            // isBookmark is null only when no list is cached, and that hides the heart.
            val data = when (isBookmark) {
                true -> LanneTorHeartData(HeartIconStatus.SELECTED, false)
                false -> LanneTorHeartData(HeartIconStatus.UNSELECTED, false)
                else -> null
            }

            applyDetailAction(SummaryStateAction.HeartDataChanged(data))
        }

        if (tmpResult.error != null) {
            setLoading(false)
            applyDetailAction(SummaryStateAction.HeartDataChanged(null))
        }
    }

    /**
     * Rebuilds the insurance card from the insurance context, the BOH selection and ancillary
     * selectability, keeping the other fields of the current insurance state.
     */
    suspend fun updateInsuranceState() {
        val cur = _tripSummaryState.first() ?: return
        val insurance = bookingContext.insuranceContext
        val onHold = bookingContext.bookingOnHoldContext.isSelected
        val ancillarySelectable = bookingContext.isAncillarySelectable
        val status = InsuranceSelectionMapper.resolveStatus(insurance.isSelected, onHold, ancillarySelectable)
        val card = InsuranceSelectionMapper.buildInsuranceCard(insurance, status)
        val newState = cur.insuranceState.copy(
            isEligible = card.isEligible,
            insuranceDetailState = card.insuranceDetailState,
            cardState = card.cardState
        )
        applyDetailAction(SummaryStateAction.AncillaryStateChanged(newState))
    }



    enum class CheckoutFlow {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE,
    }

    /**
     * Flips the insurance selection in the cart: removes it when the card is currently positive,
     * adds it otherwise. Pointer events are blocked while the request runs and released on every
     * path.
     */
    suspend fun toggleInsurance() {
        // The CTA shows loading and pointer events are blocked before the request.
        val isLoadingState = _tripSummaryState.value.insuranceState.insuranceDetailState.copy(
            isCtaLoading = true,
        )
        applyDetailAction(SummaryStateAction.ExtrasChanged(isLoadingState))
        sendEvent(TripSummaryAction.SetNonePointerEvents(true))
        // Status and direction are captured before the request, so the success branch toggles from
        // the pre-request status. A positive card is removed; anything else is added.
        val selectionStatus = _tripSummaryState.value.insuranceState.cardState.selectionStatus
        val isCardPositive = _tripSummaryState.value.insuranceState.isCardPositive
        val isAdd = !isCardPositive
        val action = if (isCardPositive) {
            CartAction.REMOVE
        } else {
            CartAction.ADD
        }
        val result =
            SummaryDispatcher(repository = repository).dispatch(
                applicationContext,
                action,
                bookingContext.orderCreate.isAvailable,
            )
        // A null dispatcher result stops CTA loading, shows the technical error on the details,
        // tracks a failed result and releases pointer events.
        if (result == null) {
            _tripSummaryState.firstOrNull()?.let { currentUiState ->
                val currentInsuranceState = currentUiState.insuranceState.insuranceDetailState
                emitTripSummaryState(
                    SummaryStateAction.ExtrasChanged(
                        currentInsuranceState.copy(
                            isCtaLoading = false,
                            errorMessage = LocalizedStrings.technicalErrorMessage(applicationContext),
                        ),
                    ).reduce(currentUiState),
                )
            }
            SummaryPageTracker.trackInsuranceCardResult(
                isAddMode = isAdd,
                isSucceed = false,
                errorCode = "",
                errorDescription = LocalizedStrings.getLocalizedString("tsp.mobile.common.techicalErrorMessage"),
            )
            sendEvent(TripSummaryAction.SetNonePointerEvents(false))
            return
        }
        if (result.isSuccess) {
            val data = result.rawValue
            if (data != null) {
                dispatchIntent(ErrorState(""))
                when (data.type) {
                    // Success rebuilds the card from the booking's insurance context with the
                    // toggled status. It then refreshes the BOH banner, shows the added or removed
                    // tip, updates prices and hides the sheet.
                    SelectionStatus.SUCCESS -> {
                        _tripSummaryState.firstOrNull()?.let { currentUiState ->
                            val insuranceContext = bookingContext.insuranceContext
                            val onHold = bookingContext.bookingOnHoldContext.isSelected
                            val ancillarySelectable = bookingContext.isAncillarySelectable
                            val updatedStatus = InsuranceSelectionMapper.toggleStatus(
                                selectionStatus,
                                onHold,
                                ancillarySelectable,
                            )
                            val updatedInsurance = InsuranceSelectionMapper.buildInsuranceCard(insuranceContext, updatedStatus)
                            applyDetailAction(
                                SummaryStateAction.AncillaryStateChanged(
                                    currentUiState.insuranceState.copy(
                                        updatedInsurance.isEligible,
                                        updatedInsurance.insuranceDetailState,
                                        updatedInsurance.cardState,
                                    ),
                                ),
                            )
                            refreshSummaryState()
                            val description = if (isAdd) {
                                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceAdded.tip")
                            } else {
                                LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.insuranceRemoved.tip")
                            }

                            sendEvent(TripSummaryAction.ShowToast(description, true))
                        }
                        sendPriceUpdate()

                        SummaryPageTracker.trackInsuranceCardResult(
                            isAddMode = isAdd,
                            isSucceed = true,
                        )

                        sendEvent(TripSummaryAction.HideBottomSheet)
                    }

                    // Failure stops CTA loading and shows the service description, or the
                    // technical message when there is none; the same text is tracked.
                    SelectionStatus.FAILURE -> {
                        _tripSummaryState.firstOrNull()?.let { currentUiState ->
                            emitTripSummaryState(
                                SummaryStateAction.ExtrasChanged(
                                    currentUiState.insuranceState.insuranceDetailState.copy(
                                        isCtaLoading = false,
                                        errorMessage = data.errorMessage?.description
                                            ?: LocalizedStrings.technicalErrorMessage(applicationContext),
                                    ),
                                ).reduce(currentUiState),
                            )
                        }
                        SummaryPageTracker.trackInsuranceCardResult(
                            isAddMode = isAdd,
                            isSucceed = false,
                            errorCode = data.errorMessage?.errorCode,
                            errorDescription = data.errorMessage?.description
                                ?: LocalizedStrings.technicalErrorMessage(applicationContext),
                        )
                    }
                }
                // Not reached when the result fails or carries no data; those paths are released
                // after the error handling below.
                sendEvent(TripSummaryAction.SetNonePointerEvents(false))
            }
        }
        // Show the service error carried by the cart result, if there is one
        result.error?.let { error ->
            error.getErrorMessage(applicationContext).takeIf { it.isNotEmpty() }?.let { message ->
                dispatchIntent(ErrorState(message))
            }
        }
        if (!result.isSuccess || result.rawValue == null) {
            // Stops CTA loading for those paths, keeping the rest of the details state.
            applyDetailAction(
                SummaryStateAction.ExtrasChanged(
                    _tripSummaryState.value.insuranceState.insuranceDetailState.copy(isCtaLoading = false)
                )
            )
            sendEvent(TripSummaryAction.SetNonePointerEvents(false))
        }
    }




    /**
     * Replaces the TorreMex content from outside.
     */
    suspend fun emitTorreMexState(state: TorreMexState) {
        _torreMexState.emit(state)
    }

    // InContent Panel State Handling
    private suspend fun applyInContentAction(action: MessageAction) {
        // Reduces the message panel's current state with the action and emits the result.
        _inContentState.firstOrNull()?.let { _inContentState.emit(action.reduce(it)) }
    }

    /**
     * Fire-and-forget: each intent runs in a new viewModelScope coroutine. The caller does not
     * wait, and intents dispatched back to back can interleave at suspension points.
     */
    fun dispatchIntent(intent: SummaryLayerAction) {
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    /**
     * Target of SelectNo. NEGATIVE and DISABLED cards are left as they are, and UNSELECTED and
     * ERROR become NEGATIVE. Any other status, such as POSITIVE, opens the insurance details sheet
     * instead.
     */
    private suspend fun handleInsuranceSelection() =
        when (_tripSummaryState.value.insuranceState.cardState.selectionStatus) {
            InsuranceSelectionStatus.NEGATIVE, InsuranceSelectionStatus.DISABLED -> Unit
            InsuranceSelectionStatus.UNSELECTED, InsuranceSelectionStatus.ERROR -> applyDetailAction(
                SummaryStateAction.InsuranceChanged(
                    state = _tripSummaryState.value.insuranceState.cardState.copy(selectionStatus = InsuranceSelectionStatus.NEGATIVE)
                )
            )

            else -> refreshTripSummary()
        }

    /**
     * Target of SelectYes: opens the details sheet unless the card is already POSITIVE or
     * DISABLED. The selection itself does not change here.
     */
    private suspend fun toggleInsuranceIfNeeded() =
        if (_tripSummaryState.value.insuranceState.cardState.selectionStatus != InsuranceSelectionStatus.POSITIVE &&
            _tripSummaryState.value.insuranceState.cardState.selectionStatus != InsuranceSelectionStatus.DISABLED
        ) refreshTripSummary() else Unit

    /**
     * The insurance details error is cleared before the sheet event, so the sheet opens without an
     * earlier message.
     */
    suspend fun refreshTripSummary() {
        // Clear the error message of the insurance details
        _tripSummaryState.firstOrNull()?.let { state ->
            applyDetailAction(
                SummaryStateAction.ExtrasChanged(
                    state.insuranceState.insuranceDetailState.copy(
                        errorMessage = ""
                    )
                )
            )
        }

        sendEvent(
            TripSummaryAction.ShowInsuranceDetailsBottomSheet,
        )
    }

    /**
     * Target of EvlarexContinue. Refreshes the booking context and shows its error on failure.
     * Otherwise the eligibility of the bounds decides: two bounds with one eligible opens the bus
     * search panel, while no eligible bound sets the reminder built from the booking.
     */
    private suspend fun checkEvlarexReminders() {
        val contextRefreshResult = ContextRefresher().refresh(applicationContext)
        if (contextRefreshResult.isError) {
            showErrorMessage(contextRefreshResult.error)
            return
        }

        val evlarex = (bookingContext.overviewContext.evlarex)

        val bounds = evlarex?.bounds ?: emptyList()
        // Any eligible bound opens the bus search panel; an empty or absent evlarex list always
        // falls through to the reminder branch.
        if (bounds.isNotEmpty() && bounds.any { it.isEligible }) {
            // Open LTMS panel
            resetMessage()
            sendEvent(TripSummaryAction.JumpToLTMSBusSearchPanel)
        } else {
            resetMessage()
            // Show No ROF reminder
            applyDetailAction(
                SummaryStateAction.ReminderChanged(
                    reminderState = EvlarexReminderMapper.buildReminderState(
                        bookingState = bookingContext
                    )
                ))
        }
    }

    private suspend fun emitTripSummaryState(state: TripSummaryState) {
        // Tracks the no-service banner only on the change from hidden to displayed; a state that
        // keeps it displayed tracks nothing more.
        if (!_tripSummaryState.value.evlarexNoServiceReminderState.isDisplayed &&
            state.evlarexNoServiceReminderState.isDisplayed
        ) {
            SummaryPageTracker.trackNoServiceBanner()
        }
        _tripSummaryState.emit(state)
    }

    /**
     * Finds the first card with a missing or not-enough contact or passenger button: [complete,
     * missing] gives 1, and with no such card the list scrolls to 0. The checked list replaces the
     * summary list before the scroll event.
     */
    private suspend fun scrollToFirstIncomplete(inputInfoList: List<TripSummaryInputInfo>) {
        val firstIncompleteIndex = inputInfoList.indexOfFirst { info ->
            info.info.buttonListState.any { button ->
                button.inputState == ContactInputState.notEnough ||
                        button.inputState == PassengerInputState.notEnough ||
                        button.inputState == ContactInputState.missing ||
                        button.inputState == PassengerInputState.missing
            }
        }
        val scrollIndex = if (firstIncompleteIndex < 0) 0 else firstIncompleteIndex

        applyDetailAction(SummaryStateAction.SummaryListChanged(inputInfoList))

        sendEvent(TripSummaryAction.ScrollToInputInfo(scrollIndex))
    }

    /**
     * Apply Action to modify the State of Trip Summary
     */
    private suspend fun applyDetailAction(action: SummaryStateAction) {
        // Goes through emitTripSummaryState, so reducer results also get the no-service banner
        // tracking.
        _tripSummaryState.firstOrNull()?.let { emitTripSummaryState(action.reduce(it)) }
    }



    /** The insurance selection status before the BOH banner checked, cached for restore. */

    /**
     * Checks the cart with the current BOH selection and updates the insurance card,
     * showing a loading dialog meanwhile.
     */
    suspend fun loadSummary2() {
        // The banner's checked flag is sent as the BOH selection, together with the guest checkout
        // flag.
        val selectBohInsurance = _tripSummaryState.value.bohBannerState.checked

        sendEvent(TripSummaryAction.ShowLoadingDialog)

        val checkCartResult = CartCheckUseCase(repository = repository).checkCartForPnr(
            applicationContext,
            selectBohInsurance,
            bookingContext.orderCreate.isGuestCheckout()
        )

        // A null check result or body skips the type handling; the error check below still runs.
        checkCartResult?.rawValue?.let { result ->
            dispatchIntent(ErrorState(""))

            when (result.type) {
                SUCCESS -> {
                    // With the banner unchecked, the current insurance status is cached before the
                    // card changes, and a toast is shown.
                    if (selectBohInsurance.not()) {
                        preBohInsuranceSelectionStatus =
                            _tripSummaryState.value.insuranceState.cardState.selectionStatus
                        sendEvent(
                            TripSummaryAction.ShowToast(
                                LocalizedStrings.getLocalizedString("tsp.mobile.boh.toast.message"),
                                false
                            )
                        )
                    }
                    val ancillarySelectable = bookingContext.isAncillarySelectable
                    emitTripSummaryState(
                        _tripSummaryState.value.copy(
                            insuranceState = _tripSummaryState.value.insuranceState.copy(
                                cardState = _tripSummaryState.value.insuranceState.cardState.copy(
                                    selectionStatus =
                                        if (ancillarySelectable.not()) {
                                            InsuranceSelectionStatus.DISABLED
                                        } else {
                                            preBohInsuranceSelectionStatus
                                                ?: InsuranceSelectionStatus.UNSELECTED
                                        }
                                )
                            )
                        )
                    )
                    sendPriceUpdate()
                    refreshSummaryState()
                }

                CART_DETAILS_FAILURE_RETRIABLE -> {
                    sendEvent(
                        TripSummaryAction.JumpToRetrieveCartOrderErrorPage(retriable = true)
                    )
                }

                CART_DETAILS_FAILURE_NON_RETRIABLE -> {
                    sendEvent(
                        TripSummaryAction.JumpToRetrieveCartOrderErrorPage(retriable = false)
                    )
                }

                MANAGE_CART_BOH_SELECTION_FAILURE -> {
                    dispatchIntent(
                        ErrorState(
                            result.errorMessage?.description.orEmpty()
                        )
                    )
                }
            }
        }

        checkCartResult?.error?.let { error ->
            error.getErrorMessage(applicationContext).takeIf { it.isNotEmpty() }?.let { msg ->
                dispatchIntent(ErrorState(msg))
            }
        }

        // The loading dialog is dismissed on every path, including a null result.
        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    /**
     * Handles the review-and-payment intent.
     */
    suspend fun onReviewAndPayment(
        intent: Next
    ) {
        // Only the review-and-payment type is handled: the hold continue click is tracked when the
        // BOH banner is checked. Navigation is left to the caller.
        if (intent.type != SummaryLayer.REVIEW_AND_PAYMENT) return

        _tripSummaryState.first()?.let { state ->
            if (state.bohBannerState?.checked == true) {
                SummaryPageTracker.trackHoldContinueClick()
            }
        }
    }
}
