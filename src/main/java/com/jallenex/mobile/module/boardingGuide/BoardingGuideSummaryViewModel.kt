/*
 * Drives the boarding guide summary screen: it fetches the guide for the displayed booking through
 * BookingApi, falls back to the cached copy on failure, and publishes the result as StateFlows for
 * the UI. Each segment selection rebuilds the per-passenger boarding pass states, the
 * next-best-action header and body, and the tip cards by running ordered filter lists. Opening a
 * boarding pass requests mobile boarding pass data through OlciBookingApi and writes the result
 * into the UI states and the cached guide. initialize must run first; before it there is no
 * booking model or storage, so fetches return early and no cache is read.
 */
package com.jallenex.mobile.module.boardingGuide

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.peltabex.api.BookingApi
import app.peltabex.api.OlciBookingApi
import app.boardingpass.BoardingPassResponse
import app.boardingpass.FlightModel2
import app.booking4.BookingRefreshManager
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.olss.bookingService.dataModel.BoardingGuideResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.Passenger
import com.jallenex.mobile.olss.bookingService.dataModel.Segment
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.BoardingGuideRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.uicomponent.homeScreen.CardData
import com.jallenex.mobile.uicomponent.homeScreen.IconSource
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Objects
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.api3.ErrorResponse
import app.api3.NetworkCallback
import retrofit2.Response
import app.session.PassengerBookingManager
import app.booking2.FlightStorage
import app.booking2.BoardingGuideStorage

/**
 * Every UI-facing value is a private MutableStateFlow exposed read-only. The selected segment and
 * passenger decide what the segment rebuild produces, so both are set before that rebuild runs.
 */
class BoardingGuideSummaryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Taken from PassengerBookingManager's display booking in initialize and null until then. Its
     * booking token is overwritten whenever a guide response or a check-in response carries a
     * non-empty one, so later requests use the newest token.
     */
    var bookingModel: MmbBookingModel? = null
        private set
    /**
     * Null until initialize. Every cache read and write goes through ?., so before initialize
     * nothing is cached and getCachedBoardingGuide returns null.
     */
    private var boardingGuideFileStorageManager: BoardingGuideStorage? = null
    /**
     * Holds the last guide from the network or from the cache. startLoadingBoardingGuide skips the
     * fetch while this is non-null, and applyCheckInResult changes it in place before writing it
     * back to storage.
     */
    var boardingGuideResponseModel: BoardingGuideResponseModel? = null

    /**
     * Starts true so the screen shows loading until the first response, or a failure, clears it.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    private val _refreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _refreshing
    /**
     * True only while a cached guide is shown; a successful fetch sets it back to false.
     */
    private val _showBottomRefreshView = MutableStateFlow(false)
    val showBottomRefreshView: StateFlow<Boolean> = _showBottomRefreshView
    /**
     * Raised only when a fetch fails and there is no cached guide to fall back on; the screen
     * resets it through dismissNavigateErrorPage.
     */
    private val _isNavigateErrorPage = MutableStateFlow(false)
    val isNavigateErrorPage: StateFlow<Boolean> = _isNavigateErrorPage
    private val _lastUpdateTime = MutableStateFlow("")
    val lastUpdateTime: StateFlow<String> = _lastUpdateTime
    private val _hasReminderMessage = MutableStateFlow(false)
    val hasReminderMessage: StateFlow<Boolean> = _hasReminderMessage
    private val _reminderMessages = MutableStateFlow<List<String>>(emptyList())
    val reminderMessages: StateFlow<List<String>> = _reminderMessages
    private val _isShareVisible = MutableStateFlow(false)
    val isShareVisible: StateFlow<Boolean> = _isShareVisible
    private val _segments = MutableStateFlow<List<Segment>>(emptyList())
    val segments: StateFlow<List<Segment>> = _segments
    private val _passengers = MutableStateFlow<List<Passenger>>(emptyList())
    val passengers: StateFlow<List<Passenger>> = _passengers
    private val _currentPax = MutableStateFlow<Passenger?>(null)
    val currentPax: StateFlow<Passenger?> = _currentPax
    private val _currentSegment = MutableStateFlow<Segment?>(null)
    val currentSegment: StateFlow<Segment?> = _currentSegment
    /**
     * State of the selected passenger, kept in step with that passenger's entry in
     * _boardingPassUiStates. setPassengerLoading and applyCheckInResult change both so the two do
     * not drift apart.
     */
    private val _currentPaxBoardingPassUiStates = MutableStateFlow(BoardingGuideUiState())
    val currentPaxBoardingPassUiStates = _currentPaxBoardingPassUiStates.asStateFlow()
    private val _isMbpVisible = MutableStateFlow(false)
    private val isMbpVisible: StateFlow<Boolean> = _isMbpVisible
    /**
     * Switched between SHOW and HIDE by toggleMbpBottomSheet; it starts hidden.
     */
    private val _mbpBottomSheetStatus = MutableStateFlow(VisibilityState.HIDE)
    val mbpBottomSheetStatus = _mbpBottomSheetStatus.asStateFlow()

    /**
     * Set by the check-in callback: true on a network error and false once a response with a body
     * arrives.
     */
    private val _mbpLoadingErrorStatus = MutableStateFlow(false)
    val mbpLoadingErrorStatus = _mbpLoadingErrorStatus.asStateFlow()

    private val _nextBestActionHeaderUiState = MutableStateFlow(NextBestActionHeaderUiState())
    val nextBestActionHeaderUiState = _nextBestActionHeaderUiState.asStateFlow()
    private val _nextBestActionBodyUiState = MutableStateFlow(NextBestActionBodyUiState())
    val nextBestActionBodyUiState = _nextBestActionBodyUiState.asStateFlow()

    private val _tipsMessageList = MutableStateFlow(emptyList<CardData>())
    val tipsMessageList = _tipsMessageList.asStateFlow()
    /**
     * No replay is configured, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val _pageOnClickEvent = MutableSharedFlow<BoardingGuideSummaryEvent>()
    val pageOnClickEvent = _pageOnClickEvent.asSharedFlow()
    /**
     * One entry per passenger of the selected segment, cleared and rebuilt by
     * loadPassengerUiStates on each segment refresh.
     */
    private val _boardingPassUiStates = MutableStateFlow<List<BoardingGuideUiState>>(emptyList())
    val boardingPassUiStates = _boardingPassUiStates.asStateFlow()

    /**
     * Reads PassengerBookingManager's display booking directly rather than bookingModel. The
     * passenger counts as in the booking only if some segment has a primary passenger whose family
     * and given names equal the passenger's last and first names, ignoring case. For example,
     * familyName "SMITH" with givenName "ann" matches lastName "Smith" with firstName "Ann". A
     * missing model, null segments or empty segments all give false.
     */
    private fun isPassengerInBooking(currentPassenger: Passenger): Boolean {
        val displayBookingModel =
            PassengerBookingManager.getInstance().displayBookingModel ?: return false
        val displayBookingModelSegments = displayBookingModel.segments ?: return false

        if (displayBookingModelSegments.isEmpty()) {
            return false
        }

        for (displayBookingModelSegment in displayBookingModelSegments) {
            val passengers = displayBookingModelSegment.segmentPassengers
            for (segmentPassenger in passengers) {
                if (segmentPassenger.isPrimaryPassenger && segmentPassenger.familyName.equals(
                        currentPassenger.lastName,
                        true
                    ) && segmentPassenger.givenName.equals(currentPassenger.firstName, true)
                ) {
                    return true
                }
            }
        }

        return false
    }

    private fun getBookingSegmentPassengers(bookingSegment: BookingSegment): List<BookingSegmentPassenger> {
        return bookingSegment.segmentPassengers
    }

    fun setCurrentPax(currentPax: Passenger) {
        this._currentPax.value = currentPax
    }

    fun setNextBestActionHeader(nextBestActionHeaderUiState: NextBestActionHeaderUiState) {
        this._nextBestActionHeaderUiState.value = nextBestActionHeaderUiState
    }

    fun setNextBestActionBody(nextBestActionBodyUiState: NextBestActionBodyUiState) {
        this._nextBestActionBodyUiState.value = nextBestActionBodyUiState
    }

    /**
     * A snackbar needs a window, so only an Activity context shows anything; any other context
     * drops the message. The text is the first error's message, or the generic localized error
     * when the model, its error list or that message is missing.
     */
    private fun showErrorMessage(context: Context, errorModel: ErrorResponse?) {
        val snackbarShownView = (context as? Activity)?.window?.decorView
        val errors = errorModel?.errors
        val errorMsg = errors?.firstOrNull()?.message
            ?: MessageHandler.getLocalizedString("common.serverSideErrors.genericErrorMessage")
        if (snackbarShownView != null) {
            showSnackbarError(snackbarShownView, errorMsg)
        }
    }

    /**
     * Finds the CPR journey whose journeyId equals the selected segment's, then that journey's
     * passenger with the same passengerId. The passenger is eligible only when checked in, the CPR
     * entry allows a mobile boarding pass and does not inhibit it. A missing journey or passenger
     * gives false. It reads currentSegment, so it must be evaluated after the segment is assigned.
     */
    private val isMbpEligible: (Passenger) -> Boolean = { pax ->
        val cprPax = bookingModel?.cprJourneys
            ?.find { it.journeyId == currentSegment.value?.journeyId }
            ?.passengers
            ?.find { it.passengerId == pax.passengerId }

        val isEligible = cprPax?.let { !it.isInhibitBP && it.isAllowMBP } ?: false

        pax.checkedIn && isEligible
    }

    /**
     * Normalises a time to the seconds pattern. A value with hours and minutes but no seconds is
     * parsed with the seconds section absent and written back with ":00" seconds. Input that fails
     * to parse is returned unchanged, which lets formatTimeUntil try it in another form.
     */
    fun formatUtcDateTime(item: String): String {
        return try {
            LocalDateTime.parse(item, DateTimeFormatter.ofPattern(OPTIONAL_TIME_PATTERN))
                .format(DateTimeFormatter.ofPattern(UTC_TIME_PATTERN))
        } catch (e: DateTimeParseException) {
            item
        }
    }

    /**
     * The selected state only changes if it belongs to this passenger; every list entry with that
     * id changes, so the card and the list show the same spinner.
     */
    private fun setPassengerLoading(passengerId: String, isLoading: Boolean) {
        if (_currentPaxBoardingPassUiStates.value.passengerId == passengerId) {
            _currentPaxBoardingPassUiStates.update { old -> old.copy(isLoading = isLoading) }
        }
        _boardingPassUiStates.update { oldList ->
            oldList.map { item ->
                if (item.passengerId == passengerId) item.copy(isLoading = isLoading) else item
            }
        }
    }

    /**
     * The loading overlay is shown only when the context is the summary activity. A missing
     * booking model sends an empty token. The result goes to BookingCallback together with this
     * ViewModel.
     */
    fun refreshBooking(context: Context) {
        (context as? BoardingGuideSummaryActivity)?.showLoadingIf(true)
        val bookingToken = bookingModel?.bookingToken.orEmpty()
        BookingRefreshManager.getInstance().fetchBooking(
            context,
            bookingToken,
            mutableMapOf(),
            false,
            ApiCallback(BookingCallback(context, this))
        )
    }

    /**
     * Looks up the CPR passenger segment by the selected journey, segment and passenger ids. The
     * single boarding pass request is added only when that segment has a boarding pass code;
     * otherwise the model is returned without boardingPassRequests.
     */
    private fun createMbpRequest(): MbpGetDataRequestModelV2 {
        val mbpGetDataRequestModel = MbpGetDataRequestModelV2()
        mbpGetDataRequestModel.isCarrierConnect = false
        val cprPassengerSegment = PassengerBookingManager.getInstance().findCprPassengerSegment(
            currentSegment.value?.journeyId,
            currentSegment.value?.segmentId,
            currentPax.value?.passengerId
        )
        val boardingPassCode = cprPassengerSegment.cprBoardingPassCode
        if (boardingPassCode != null) {
            mbpGetDataRequestModel.boardingPassRequests = listOf(
                PassengerBookingManager.getInstance().createMbpRequest(
                    boardingPassCode,
                    currentSegment.value?.journeyId,
                    bookingModel?.bookingReference,
                    cprPassengerSegment.cprUniqueCustomerId
                )
            )
        }
        return mbpGetDataRequestModel
    }
    /**
     * Checks every passenger in _passengers, the selected segment's list, so one passenger with
     * lounge access is enough to offer the lounge card.
     */
    private fun hasLoungePrivilege() = passengers.value.any { it.loungePrivilege }

    private fun hasFreeWifiPrivilege() = passengers.value.any { it.freeWifiPrivilege }

    fun setCurrentPaxBoardingPassUiState(boardingPassUiStates: BoardingGuideUiState) {
        // Called from loadPassengerUiStates when a rebuilt entry belongs to the selected
        // passenger.
        this._currentPaxBoardingPassUiStates.value = boardingPassUiStates.copy()
    }

    private fun setMbpLoadingError(isMbpLoadingError: Boolean){
        this._mbpLoadingErrorStatus.value = isMbpLoadingError
    }

    private fun clearBoardingPassUiStates() {
        _boardingPassUiStates.update { old -> emptyList() }
    }

    private fun addBoardingPassUiState(newBoardingPass: BoardingGuideUiState) {
        _boardingPassUiStates.update { old -> old + newBoardingPass }
    }

    /**
     * Assigning a segment rebuilds the header, body, passenger states and tips for it. A null
     * segment clears the selection but triggers no rebuild, so the previous cards and states stay
     * on screen. _passengers is not changed here; it keeps the list set by updateFromResponse.
     */
    fun setCurrentSegment(newSeg: Segment?) {
        _currentSegment.value = newSeg
        val value = _currentSegment.value
        if (value != null) {
            refreshSegmentUi(value,this)
        }
    }

    /**
     * Clears both the pull indicator and the loading state before showing the snackbar, so the
     * cached guide already on screen stays usable.
     */
    fun handleRefreshFailure(context: Context, errorModel: ErrorResponse?) {
        _refreshing.value = false
        _isLoading.value = false
        showErrorMessage(context, errorModel)
    }

    /**
     * Must be called before any fetch, cache or check-in method, since they read bookingModel, the
     * storage and the saver set here. One placeholder state is added so the list is not empty
     * before the guide arrives; loadPassengerUiStates clears it on the first segment rebuild.
     */
    fun initialize(context: BoardingGuideSummaryActivity, pnr: String?) {
        bookingModel = PassengerBookingManager.getInstance().displayBookingModel
        boardingGuideFileStorageManager = BoardingGuideStorage.getInstance(context)
        boardingGuideMBPViewModel = GooglePayBoardingPassSaver(context)

        addBoardingPassUiState(
            BoardingGuideUiState(
                BoardingPassStatus.CHECK_IN_WITHOUT_BP_ISSUED,
                cabinClassStyle = CabinClass.ECONOMY,
                membershipTier = MembershipTierStyle.DEFAULT
            )
        )
    }

    /**
     * Fetches only when no guide is held. A guide already loaded from the cache by
     * tryLoadCachedBoardingGuide therefore stops this call from going to the network.
     */
    fun startLoadingBoardingGuide(context: Context){
        if (boardingGuideResponseModel == null) {
            _isLoading.value = true
            fetchBoardingGuide(context)
        }
    }

    /**
     * Looks up the cache by booking reference, the same value written into compoundKey before a
     * response is cached. The bottom refresh view tells the user the data is cached. The model
     * field is set before updateFromResponse because hasBoardingPassBarcode reads that field and
     * not its argument.
     */
    fun tryLoadCachedBoardingGuide(): Boolean {
        val cached = getCachedBoardingGuide(bookingModel?.bookingReference)
        _showBottomRefreshView.value = cached != null
        if (cached != null) {
            boardingGuideResponseModel = cached
            updateFromResponse(cached)
            return true
        }
        return false
    }

    /**
     * emit is a suspending call, so it runs in viewModelScope; the launch is cancelled with the
     * ViewModel.
     */
    private fun emitPageEvent(event: BoardingGuideSummaryEvent) {
        viewModelScope.launch { _pageOnClickEvent.emit(event) }
    }

    /**
     * The URL may be empty when the selected passenger had no survey URL at the time the card was
     * built.
     */
    private fun openSurveyUrl(viewModel: BoardingGuideSummaryViewModel, url: String) {
        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(url)
        )
    }

    /**
     * On failure only the error flag is set. On success the flag is cleared, the result is
     * applied while the request's segment is still selected, the flights are sent to analytics,
     * and any new booking token replaces the stored one.
     */
    fun createCheckInCallback(context: Context, paxId: String): NetworkCallback.ResultListener<BoardingPassResponse> {
        // Captured when the callback is created, just before the request goes out, so onSuccess
        // can tell whether the user switched segments while waiting.
        val requestSegmentId = currentSegment.value?.segmentId
        return object : NetworkCallback.ResultListener<BoardingPassResponse> {
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                setMbpLoadingError(true)
            }

            /**
             * Clears the loading flag that openBoardingPass set for this passenger.
             */
            override fun hideLoading() {
                setPassengerLoading(paxId, false)
            }

            override fun onSuccess(response: Response<BoardingPassResponse>) {
                // A response without a body changes nothing, not even the error flag.
                response.body()?.let { result ->
                    setMbpLoadingError(false)
                    // Update pax-level UI/state and related storage entry
                    if (currentSegment.value?.segmentId == requestSegmentId) {
                        applyCheckInResult(paxId, result.flights)
                    }
                    // The returned flights are stored through FlightStorage, with an ErrorCallback
                    // passed for its result.
                    val logger = FlightStorage.getInstance(context)
                    logger.updateFlights(result.flights, ErrorCallback())
                    // Only a non-empty token replaces the stored one, so a response without a
                    // token keeps the current token in use.
                    if (!TextUtils.isEmpty(result.bookingToken)) {
                        bookingModel?.bookingToken = result.bookingToken
                        MmbHubHelper(context).saveBookingIdentifiers(bookingModel?.bookingReference, result.bookingToken)
                    }
                }
            }
        }
    }

    /**
     * The flight is found by rloc equal to the booking reference. The flight passenger is then
     * matched case-insensitively by formatted family and given names against the selected
     * segment's passenger with this id, not by id. If that passenger is not in the segment, both
     * names are empty and match only nameless entries. When no flight or passenger matches,
     * nothing is changed and nothing is cached.
     */
    fun applyCheckInResult(paxId: String, flights: List<FlightModel2>) {
        val segment = currentSegment.value
        val pax = segment?.passengers?.find { it.passengerId == paxId }
        val lastName = pax?.lastName.orEmpty()
        val firstName = pax?.firstName.orEmpty()
        flights.find { it.rloc == bookingModel?.bookingReference }?.let { flight ->
            flight.passengers?.find {
                it.formattedFamilyName.equals(lastName, true) && it.formattedGivenName.equals(
                    firstName,
                    true
                )
            }?.let { detail ->
                val boardingTimeAndGroup = flight.boardingTimeAndGroup
                val tsaCheck = flight.isAllowTsa
                val securityNumber = detail.securityNumber
                // The security number text is built from the flight's TSA flag and the passenger's
                // security number, and it is shown in the flightSeatNumber field.
                val securityNumberText = GooglePayBoardingPassSaver.buildSecurityNumberText(tsaCheck, securityNumber)

                // The selected card is updated only if it belongs to this passenger; otherwise
                // only the list below changes.
                if (_currentPaxBoardingPassUiStates.value.passengerId == paxId) {
                    _currentPaxBoardingPassUiStates.update { state ->
                        state.copy(
                            cmPrinted = true,
                            boardingPassDetails = state.boardingPassDetails.copy(
                                flightTimeAndGroup = boardingTimeAndGroup,
                                barcodeString = detail.barCodeString,
                                flightSeatNumber = securityNumberText,
                                boardingPassCode = detail.boardingPassCode
                            )
                        )
                    }
                }
                // Every list entry with this passenger id gets the same printed flag and pass
                // details as the selected card.
                _boardingPassUiStates.update { states ->
                    states.map { state ->
                        if (state.passengerId == paxId) {
                            state.copy(
                                cmPrinted = true,
                                boardingPassDetails = state.boardingPassDetails.copy(
                                    flightTimeAndGroup = boardingTimeAndGroup,
                                    barcodeString = detail.barCodeString,
                                    flightSeatNumber = securityNumberText,
                                    boardingPassCode = detail.boardingPassCode
                                )
                            )
                        } else state
                    }
                }

                // Update persisted storage copy
                boardingGuideResponseModel?.let { storage ->
                    val currentSeg = currentSegment.value
                    // The stored copy is found by the current segment's id. The check-in
                    // callback applies results only while the request's segment is still
                    // selected.
                    storage.segments?.find { it.segmentId == currentSeg?.segmentId }
                        ?.let { seg ->
                            seg.passengers?.find { it.passengerId == paxId }
                                ?.let { passengerEntry ->
                                    passengerEntry.cmPrinted = true
                                    // When the stored passenger has no boarding pass object, only
                                    // cmPrinted is recorded and the barcode data is not stored.
                                    passengerEntry.boardingPass?.let { bp ->
                                        bp.barCodeString = detail.barCodeString
                                        bp.boardingPassCode = detail.boardingPassCode
                                        bp.did = detail.productIdentifierDid
                                        bp.boardingTimeAndGroup = boardingTimeAndGroup
                                        bp.tsaCheck = tsaCheck
                                        bp.securityNumber = detail.securityNumber
                                    }
                                }
                        }
                }
                // The whole guide is written back, so a later tryLoadCachedBoardingGuide shows the
                // printed pass even without the network.
                boardingGuideFileStorageManager?.cacheResponse(boardingGuideResponseModel)
            }
        }
    }

    /**
     * Unlike startLoadingBoardingGuide, this fetches even when a guide is already held.
     */
    fun refreshBoardingGuide(context: Context) {
        _isLoading.value = true
        fetchBoardingGuide(context)
    }

    /**
     * onError first tries the cache. With a cached guide the user keeps it and sees a snackbar
     * built from the retrofit error model. Without one, both indicators are cleared and the error
     * page flag is raised. hideLoading does nothing because each branch clears the indicators
     * itself.
     */
    fun createBoardingGuideCallback(context: Context): NetworkCallback.ResultListener<BoardingGuideResponseModel> {
        return object : NetworkCallback.ResultListener<BoardingGuideResponseModel> {
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                val cached = tryLoadCachedBoardingGuide()
                if (cached) {
                    handleRefreshFailure(context, serviceFailedModel.coreRetrofitErrorModel)
                } else {
                    _refreshing.value = false
                    _isLoading.value = false
                    _isNavigateErrorPage.value = true
                }
            }

            override fun hideLoading() {
                // no-op
            }

            /**
             * All indicators are cleared before the body is read. A null body sets the held guide
             * to null and updates nothing else, so the next startLoadingBoardingGuide fetches
             * again.
             */
            override fun onSuccess(response: Response<BoardingGuideResponseModel>) {
                _refreshing.value = false
                _isLoading.value = false
                _showBottomRefreshView.value = false
                boardingGuideResponseModel = response.body()
                boardingGuideResponseModel?.let { guide ->
                    guide.compoundKey = bookingModel?.bookingReference.orEmpty()
                    boardingGuideFileStorageManager?.cacheResponse(guide)
                    // The new token is written to the local booking model, the shared
                    // PassengerBookingManager and, via saveBookingIdentifiers, the hub helper, so
                    // all later requests use it.
                    bookingModel?.bookingToken = guide.bookingToken
                    PassengerBookingManager.getInstance().setBookingToken(guide.bookingToken)
                    updateFromResponse(guide)
                    MmbHubHelper(context).saveBookingIdentifiers(guide.compoundKey, guide.bookingToken)
                }
            }
        }
    }

    /**
     * Behaves the same as refreshBoardingGuide: it sets loading and always fetches.
     */
    fun refreshBoardingGuideLoading(context: Context) {
        _isLoading.value = true
        fetchBoardingGuide(context)
    }

    /**
     * Pull to refresh: shows the refresh indicator, which the response (or the cached fallback in
     * handleRefreshFailure) clears, and fetches the guide again. Without a booking nothing is
     * fetched, so the indicator is not shown.
     */
    fun onPullRefresh(context: Context) {
        if (bookingModel == null) return
        _refreshing.value = true
        fetchBoardingGuide(context)
    }

    /**
     * Builds the request from the booking reference and the names of the first primary passenger
     * across all booking segments. Both names are null when no primary passenger exists. The call
     * uses API version "v1" and the booking token.
     */
    private fun fetchBoardingGuide(context: Context) {
        val boardingGuideRequestModel: BoardingGuideRequestModel
        // A local copy gives a non-null value for the rest of the method; without a booking model
        // there is no request at all.
        val bookingModel = this.bookingModel ?: return
        val bookingPassengers = bookingModel.segments
            .flatMap { getBookingSegmentPassengers(it) }
        val primaryPassenger = bookingPassengers
            .firstOrNull { it.isPrimaryPassenger }

        boardingGuideRequestModel =
            BoardingGuideRequestModel(
                bookingModel.bookingReference,
                primaryPassenger?.familyName,
                primaryPassenger?.givenName
            )

        BookingApi.getBoardingGuide(
            context,
            "v1",
            bookingModel.bookingToken,
            boardingGuideRequestModel,
            createBoardingGuideCallback(context))
    }

    /**
     * Returns null before initialize, because the storage is not yet set.
     */
    private fun getCachedBoardingGuide(bookingReference: String?): BoardingGuideResponseModel? =
        boardingGuideFileStorageManager?.getByKey(bookingReference)

    /**
     * The order matters: the header and body come first, then the passenger states, then the tips.
     * The tips read the current passenger and the privileges of the segment's passengers.
     */
    private fun refreshSegmentUi(segment: Segment, viewModel: BoardingGuideSummaryViewModel) {
        applyNextBestActionHandlers(segment, viewModel)
        loadPassengerUiStates(segment, viewModel)
        applyTipsHandlers(segment, viewModel)
    }

    private fun applyNextBestActionHandlers(segment: Segment, viewModel: BoardingGuideSummaryViewModel) {
        runHandlers(segment, buildNextBestActionHandlers(viewModel))
    }

    /**
     * Every passenger starts as NOT_CHECK_IN with no seat and no privileges; only checked-in
     * passengers get those filled in. An empty accepted cabin class falls back to the segment's
     * cabin class, and an unknown code falls back to ECONOMY. An unknown tier falls back to
     * DEFAULT. Pass details come from the saver, or empty details before initialize.
     */
    private fun loadPassengerUiStates(segment: Segment, viewModel: BoardingGuideSummaryViewModel) {
        // Reset and rebuild passenger UI states for the current segment
        clearBoardingPassUiStates()
        val passengersInSeg = segment.passengers
        passengersInSeg.forEach { pax ->
            var status = BoardingPassStatus.NOT_CHECK_IN
            var acceptedCabinClass = pax.acceptedCabinClass
            if (acceptedCabinClass.isEmpty()) {
                acceptedCabinClass = segment.cabinClass
            }
            val cabinClass = CabinClass.findByCode(acceptedCabinClass) ?: CabinClass.ECONOMY
            val displayName = pax.displayName
            val memberTier = MembershipTierStyle.findByCode(pax.memberTier)
                ?: MembershipTierStyle.DEFAULT
            var privileges = mutableListOf<BoardingGuidePrivilege>()
            var seat = ""

            val segState = boardingGuideMBPViewModel?.buildSegmentUiState(segment,pax)
                ?: BoardingPassDetails()

             if (pax.checkedIn) {
                val privilegeChecks = listOf(
                    pax.loungePrivilege to BoardingGuidePrivilege.LOUNGE_INVITATION,
                    pax.fastTrackPrivilege to BoardingGuidePrivilege.FAST_TRACK,
                    pax.freeWifiPrivilege to BoardingGuidePrivilege.FREE_WIFI
                )
                // Keeps the privileges whose flag is true, in the order listed. For example,
                // lounge true, fast track false and wifi true give [LOUNGE_INVITATION, FREE_WIFI].
                privileges = privilegeChecks.filter { it.first }.map { it.second }.toMutableList()
                // A checked-in passenger gets a boarding pass status only when isMbpEligible finds
                // a CPR entry that allows a mobile boarding pass.
                status =
                    if (isMbpEligible(pax)) {
                        BoardingPassStatus.CHECK_IN_WITH_BP_ISSUED
                    } else
                        BoardingPassStatus.CHECK_IN_WITHOUT_BP_ISSUED
                seat = pax.seat
            } else if (pax.canCheckIn && pax.checkedIn) {
            }
            val paxId = pax.passengerId
            val isCmPrinted = pax.cmPrinted

            val uiState = BoardingGuideUiState(
                status,
                paxId,
                displayName,
                cabinClass,
                memberTier,
                seat,
                privileges,
                isCmPrinted,
                boardingPassDetails = segState
            )
            viewModel.addBoardingPassUiState(uiState)
            // If the selected passenger is not in this segment, the selected card keeps its
            // previous state.
            if (paxId == currentPax.value?.passengerId) {
                viewModel.setCurrentPaxBoardingPassUiState(uiState)
            }
        }
    }

    private fun applyTipsHandlers(segment: Segment, viewModel: BoardingGuideSummaryViewModel) {
        runHandlers(segment, buildTipsHandlers(viewModel))
    }

    /**
     * The handlers run in list order and any stops at the first whose matchesSegment returns true.
     * When more than one could match, the earlier handler wins. The Boolean result is discarded;
     * only the handlers' side effects matter.
     */
    private fun runHandlers(segment: Segment, handlers: List<SegmentFilter>) {
        handlers.any { it.matchesSegment(segment) }
    }

    /**
     * Each filter pairs a set of action codes with the handler lambda, which receives the segment
     * and the action code. Each code appears in only one set here.
     */
    private fun buildNextBestActionHandlers(viewModel: BoardingGuideSummaryViewModel): List<SegmentFilter> = listOf(
         ActionCodeFilter(
            setOf(
                NextBestActionCode.ONLINE_CHECK_IN_NOW.actionCode,
                NextBestActionCode.GET_READY_FOR_YOUR_FLIGHT.actionCode
            )
        ) { seg, code ->
            handleOnlineCheckInAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(
                NextBestActionCode.PROCEED_TO_SELF_SERVICE_KIOSK.actionCode,
                NextBestActionCode.PROCEED_TO_CHECK_IN_COUNTER.actionCode
            )
        ) { seg, code ->
            handleCheckInCounterAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(
                NextBestActionCode.PROCEED_TO_BOARDING_GATE.actionCode,
                NextBestActionCode.BOARDING_SOON.actionCode
            )
        ) { seg, code ->
            handleBoardingGateAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(
                NextBestActionCode.NOW_BOARDING.actionCode,
                NextBestActionCode.FINAL_CALL.actionCode,
                NextBestActionCode.GATE_CLOSED.actionCode
            )
        ) { seg, code ->
            handleGateClosingAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(NextBestActionCode.WELCOME_ON_BOARD.actionCode)
        ) { seg, code ->
            handleWelcomeOnBoardAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(NextBestActionCode.WELCOME_TO_DESTINATION.actionCode)
        ) { seg, code ->
            handleLandedAction(viewModel, seg, code)
        },
        ActionCodeFilter(
            setOf(NextBestActionCode.PROCEED_TO_TRANSIT_AREA_UPON_ARRIVAL.actionCode)
        ) { seg, code ->
            handleTransitAreaAction(viewModel, seg, code)
        },
    )

    /**
     * Both codes get a header whose {{time}} placeholder is replaced with the countdown to the
     * scheduled boarding time. For example, a template "Boarding in {{time}}" becomes "Boarding
     * in" followed by the countdown text. The body shows the suggested airport arrival time, the
     * check-in aisle, the gate, and the threshold at which the zendeBex opening applies.
     */
    private fun handleOnlineCheckInAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        if (actionCode == NextBestActionCode.ONLINE_CHECK_IN_NOW.actionCode ||
            actionCode == NextBestActionCode.GET_READY_FOR_YOUR_FLIGHT.actionCode
        ) {
            val boardingInTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingInTime")
            val formattedTime = viewModel.formatTimeUntil(segment.deadlines?.boarding?.scheduleGMT ?: "")
            val title = boardingInTime.replace(TIME_REPLACEMENT_PATTERN, formattedTime)
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title, description)
            )
        }
        // ifBlank covers empty and whitespace-only values, and ?: covers a missing deadline, so
        // both show TERMINAL_DEFAULT ("-").
        val arrivingTime = segment.deadlines?.arrivingAtAirport?.display?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val arriveCheck = MessageHandler.getLocalizedString("mmb.boardingguide.summary.suggestArrive")
        val checkin = segment.departure?.checkinAisle?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val checkinTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.location")
        val gate = segment.departure?.gate?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gate")
        val zendeBexClosesTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.zendeBexOpensTimeBefore")
        val zendeBexTime = zendeBexClosesTime.replace(TIME_REPLACEMENT_PATTERN, segment.deadlines?.zendeBexOpen?.threshold.toString())
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = arrivingTime,
                titleSubText = arriveCheck,
                primaryText = checkin,
                primarySubText = checkinTerminal,
                secondaryText = gate,
                secondarySubText = gateTerminal,
                description = zendeBexTime,
            )
        )
    }

    /**
     * The header matches the online check-in one. The body leads with the zendeBex closure time
     * and uses the closure threshold in the description.
     */
    private fun handleCheckInCounterAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        if (actionCode == NextBestActionCode.PROCEED_TO_SELF_SERVICE_KIOSK.actionCode ||
            actionCode == NextBestActionCode.PROCEED_TO_CHECK_IN_COUNTER.actionCode
        ) {
            val boardingInTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingInTime")
            val formattedTime = viewModel.formatTimeUntil(segment.deadlines?.boarding?.scheduleGMT ?: "")
            val title = boardingInTime.replace(TIME_REPLACEMENT_PATTERN, formattedTime)
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title, description)
            )
        }
        val zendeBexCloseTime = segment.deadlines?.zendeBexClosure?.display?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val zendeBexClosesAt = MessageHandler.getLocalizedString("mmb.boardingguide.summary.zendeBexClosesAt")
        val checkin = segment.departure?.checkinAisle?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val checkinTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.location")
        val gate = segment.departure?.gate?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gate")
        val zendeBexClosesTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.zendeBexClosesTimeBefore")
        val zendeBexTime = zendeBexClosesTime.replace(TIME_REPLACEMENT_PATTERN, segment.deadlines?.zendeBexClosure?.threshold.toString())
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = zendeBexCloseTime,
                titleSubText = zendeBexClosesAt,
                primaryText = checkin,
                primarySubText = checkinTerminal,
                secondaryText = gate,
                secondarySubText = gateTerminal,
                description = zendeBexTime,
            )
        )
    }

    /**
     * PROCEED_TO_BOARDING_GATE gets a countdown header, while BOARDING_SOON gets the localized
     * departing-soon title. The body shows the boarding time, the gate and the boarding group.
     */
    private fun handleBoardingGateAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        if(actionCode == NextBestActionCode.PROCEED_TO_BOARDING_GATE.actionCode) {
            val boardingInTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingInTime")
            val formattedTime = viewModel.formatTimeUntil(segment.deadlines?.boarding?.scheduleGMT ?: "")
            val title = boardingInTime.replace(TIME_REPLACEMENT_PATTERN, formattedTime)
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title, description)
            )
        } else if(actionCode == NextBestActionCode.BOARDING_SOON.actionCode) {
            val title = MessageHandler.getLocalizedString("mmb.boardingguide.summary.departingSoon")
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title,description)
            )
        }
        val boardingTime = segment.deadlines?.boarding?.display?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val boarding = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingTime")
        val gate = segment.departure?.gate?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gate")
        // The group comes from the segment's first passenger, not the selected one. ifEmpty,
        // unlike ifBlank, keeps a whitespace-only group as it is.
        val groupName = segment.passengers.firstOrNull()?.boardingPass?.group?.ifEmpty { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val groupTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.group")
        val zendeBexClosesTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingBeginsTimeBefore")
        val zendeBexTime = zendeBexClosesTime.replace(TIME_REPLACEMENT_PATTERN, segment.deadlines?.boarding?.threshold.toString())
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = boardingTime,
                titleSubText = boarding,
                primaryText = gate,
                primarySubText = gateTerminal,
                secondaryText = groupName,
                secondarySubText = groupTerminal,
                description = zendeBexTime,
            )
        )
    }

    /**
     * NOW_BOARDING and GATE_CLOSED share the plain departing-soon header. FINAL_CALL uses the same
     * title but passes the red colour resource to stress urgency. The body is built from the gate
     * closure deadline.
     */
    private fun handleGateClosingAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        if (actionCode == NextBestActionCode.NOW_BOARDING.actionCode ||
            actionCode == NextBestActionCode.GATE_CLOSED.actionCode
        ) {
            val title = MessageHandler.getLocalizedString("mmb.boardingguide.summary.departingSoon")
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title,description)
            )
        } else if(actionCode == NextBestActionCode.FINAL_CALL.actionCode) {
            val title = MessageHandler.getLocalizedString("mmb.boardingguide.summary.departingSoon")
            val description = segment.upcomingAction?.description.orEmpty()
            viewModel.setNextBestActionHeader(
                NextBestActionHeaderUiState(title,description, R.color.boarding_guide_page_next_best_action_card_header_next_best_action_msg_red)
            )
        }
        val gateCloseTime = segment.deadlines?.gateClosure?.display?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateCloseTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gateCloseTime")
        val gate = segment.departure?.gate?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gate")
        val group = segment.passengers.firstOrNull()?.boardingPass?.group?.ifEmpty { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val groupTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.group")
        val gateClosesTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gateClosesTimeBefore")
        val gateClosesTime2 = gateClosesTime.replace(TIME_REPLACEMENT_PATTERN, segment.deadlines?.gateClosure?.threshold.toString())
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = gateCloseTime,
                titleSubText = gateCloseTerminal,
                primaryText = gate,
                primarySubText = gateTerminal,
                secondaryText = group,
                secondarySubText = groupTerminal,
                description = gateClosesTime2,
            )
        )
    }

    /**
     * The countdown runs to the scheduled arrival at the airport. The body carries only the action
     * code and the inflight wifi flag, with no time or location fields.
     */
    private fun handleWelcomeOnBoardAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        val arrivingInTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.arrivingInTime")
        val formattedTime = viewModel.formatTimeUntil(segment.deadlines?.arrivingAtAirport?.scheduleGMT ?: "")
        val title = arrivingInTime.replace(TIME_REPLACEMENT_PATTERN, formattedTime)
        val description = segment.upcomingAction?.description.orEmpty()
        viewModel.setNextBestActionHeader(
            NextBestActionHeaderUiState(title, description)
        )
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                isInflightWifi = true
            )
        )
    }

    /**
     * The header uses the landed title. The body shows the baggage belt, or "-" when none is
     * given.
     */
    private fun handleLandedAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        val title = MessageHandler.getLocalizedString("mmb.boardingguide.summary.landed")
        val description = segment.upcomingAction?.description.orEmpty()
        viewModel.setNextBestActionHeader(
            NextBestActionHeaderUiState(title, description)
        )
        val baggageCarouselTitle = MessageHandler.getLocalizedString("mmb.boardingguide.summary.baggageCarousel")
        val baggageCarousel = segment.arrival?.baggageBelt?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = baggageCarousel,
                titleSubText = baggageCarouselTitle
            )
        )
    }

    /**
     * The countdown is to the next boarding. The body shows the next boarding time, the gate and
     * the group, and its description tells the passenger to collect baggage.
     */
    private fun handleTransitAreaAction(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        val boardingInTime = MessageHandler.getLocalizedString("mmb.boardingguide.summary.boardingInTime")
        val formattedTime = viewModel.formatTimeUntil(segment.deadlines?.boarding?.scheduleGMT ?: "")
        val title = boardingInTime.replace(TIME_REPLACEMENT_PATTERN, formattedTime)
        val description = segment.upcomingAction?.description.orEmpty()
        viewModel.setNextBestActionHeader(
            NextBestActionHeaderUiState(title, description)
        )
        val nextBoarding = MessageHandler.getLocalizedString("mmb.boardingguide.summary.nextBoardingTime")
        val nextBoardingTime = segment.deadlines?.boarding?.display?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val gateTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.gate")
        val gate = segment.departure?.gate?.ifBlank { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val groupTerminal = MessageHandler.getLocalizedString("mmb.boardingguide.summary.group")
        val group = segment.passengers.firstOrNull()?.boardingPass?.group?.ifEmpty { TERMINAL_DEFAULT } ?: TERMINAL_DEFAULT
        val baggageCollection = MessageHandler.getLocalizedString("mmb.boardingguide.summary.collectBaggage")
        viewModel.setNextBestActionBody(
            NextBestActionBodyUiState(
                actionCode = actionCode,
                title = nextBoardingTime,
                titleSubText = nextBoarding,
                primaryText = gate,
                primarySubText = gateTerminal,
                secondaryText = group,
                secondarySubText = groupTerminal,
                description = baggageCollection,
            )
        )
    }

    private fun clearTipsMessages() {
        _tipsMessageList.update { old -> emptyList() }
    }

    /**
     * Cards keep the order in which they are added, which is the order shown.
     */
    private fun addTipsCard(newCardData: CardData) {
        _tipsMessageList.update { old -> old + newCardData }
    }

    /**
     * Flips the sheet between SHOW and HIDE each call.
     */
    fun toggleMbpBottomSheet() {
        _mbpBottomSheetStatus.value = if (_mbpBottomSheetStatus.value == VisibilityState.SHOW) VisibilityState.HIDE else VisibilityState.SHOW
    }

    /**
     * Ignores the tap while a request for this passenger is running or once the pass is printed,
     * so repeated taps send only one request. The callback is bound to the passenger id read here,
     * so a later passenger switch does not redirect the result.
     */
    fun openBoardingPass(context: Context) {
        val currentState = currentPaxBoardingPassUiStates.value
        if (currentState.isLoading || currentState.cmPrinted) return
        setPassengerLoading(currentState.passengerId, true)
        val mbpGetDataRequestModel = createMbpRequest()
        val bookingToken = bookingModel?.bookingToken.orEmpty()

        OlciBookingApi.getMbpData(
            context,
            bookingToken,
            mbpGetDataRequestModel,
            createCheckInCallback(context, currentState.passengerId)
        )
    }

    /**
     * Clearing the tips at build time means each segment rebuild starts from an empty list. The
     * lounge card is allowed only when the localized toggle string is exactly "TRUE";
     * TextUtils.equals is case-sensitive and gives false for a null string.
     */
    private fun buildTipsHandlers(viewModel: BoardingGuideSummaryViewModel): List<SegmentFilter> {
        clearTipsMessages()
        val showLounge = TextUtils.equals(
            MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.loungeInvitation.toggle"),
            "TRUE"
        )
        return listOf(
            ActionCodeFilter(
                setOf(
                    NextBestActionCode.GET_READY_FOR_YOUR_FLIGHT.actionCode,
                    NextBestActionCode.PROCEED_TO_SELF_SERVICE_KIOSK.actionCode,
                    NextBestActionCode.PROCEED_TO_CHECK_IN_COUNTER.actionCode,
                )
            ) { seg, code ->
                addFlightTokenAndPressReaderCardsOrLounge(viewModel, showLounge, seg, code)
            },
            ActionCodeFilter(
                setOf(NextBestActionCode.PROCEED_TO_BOARDING_GATE.actionCode)
            ) { seg, code ->
                addLoungeAndPressReaderCards(viewModel, showLounge, seg, code)
            },
            ActionCodeFilter(
                setOf(
                    NextBestActionCode.BOARDING_SOON.actionCode,
                    NextBestActionCode.NOW_BOARDING.actionCode,
                    NextBestActionCode.FINAL_CALL.actionCode,
                    NextBestActionCode.GATE_CLOSED.actionCode,
                )
            ) { seg, code -> addFlightTokenAndPressReaderCards(viewModel, seg, code) },
            ActionCodeFilter(
                setOf(NextBestActionCode.WELCOME_ON_BOARD.actionCode)
            ) { seg, code -> addWelcomeOnBoardCards(viewModel, seg, code) },
            ActionCodeFilter(
                setOf(NextBestActionCode.WELCOME_TO_DESTINATION.actionCode)
            ) { seg, code -> addRateAndLuggageCards(viewModel, seg, code) },
        )
    }

    /**
     * Adds, in order, the flight token card when its status is not OTHERS, the declaration form
     * card, and then the lounge card if the toggle is on and some passenger has lounge access.
     */
    private fun addFlightTokenAndPressReaderCardsOrLounge(
        viewModel: BoardingGuideSummaryViewModel,
        showLounge: Boolean,
        segment: Segment,
        actionCode: String
    ) {
        viewModel.createFlightTokenCard(viewModel)?.let { viewModel.addTipsCard(it) }
        viewModel.addTipsCard(
            CardData(
                iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_declaration),
                title = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.declarationForm.title")
                ),
                description = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.declarationForm.description")
                ),
                cardClickAction = { openDeclarationFormUrl(viewModel) }
            )
        )
        if (showLounge) {
            viewModel.createLoungeInvitationCard(viewModel)?.let { viewModel.addTipsCard(it) }
        }
    }

    /**
     * Adds the lounge card (toggle on and lounge privilege), then the reading card when the
     * selected passenger is a primary passenger of the booking.
     */
    private fun addLoungeAndPressReaderCards(
        viewModel: BoardingGuideSummaryViewModel,
        showLounge: Boolean,
        segment: Segment,
        actionCode: String
    ) {
        if (showLounge) {
            viewModel.createLoungeInvitationCard(viewModel)?.let { p -> viewModel.addTipsCard(p) }
        }
        viewModel.createPressReaderCard(viewModel)?.let { p -> viewModel.addTipsCard(p) }
    }

    /**
     * Adds the wifi card when any passenger has free wifi, then the reading card when its
     * conditions hold.
     */
    private fun addFlightTokenAndPressReaderCards(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        viewModel.createInflightWifiCard(viewModel)?.let { viewModel.addTipsCard(it) }
        viewModel.createPressReaderCard(viewModel)?.let { viewModel.addTipsCard(it) }
    }

    /**
     * Adds the wifi and reading cards when their conditions hold, then always adds the shop card,
     * which uses the wifi invitation icon.
     */
    private fun addWelcomeOnBoardCards(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        viewModel.createInflightWifiCard(viewModel)?.let { viewModel.addTipsCard(it) }
        viewModel.createPressReaderCard(viewModel)?.let { viewModel.addTipsCard(it) }
        viewModel.addTipsCard(
            CardData(
                iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_invitation_wifi),
                title = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.cathayShop.title")
                ),
                description = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.cathayShop.description")
                ),
                cardClickAction = { openCathayShop(viewModel) }
            )
        )
    }

    /**
     * The survey URL is read once here, so a card already built keeps that passenger's link even
     * after the selection changes.
     */
    private fun addRateAndLuggageCards(
        viewModel: BoardingGuideSummaryViewModel,
        segment: Segment,
        actionCode: String
    ) {
        val surveyUrl = viewModel.currentPax.value?.surveyUrl.orEmpty()
        viewModel.addTipsCard(
            CardData(
                iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_rate),
                title = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.rate.title")
                ),
                description = Objects.requireNonNull(
                    MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.rate.description")
                ),
                cardClickAction = { openSurveyUrl(viewModel, surveyUrl) }
            )
        )
        viewModel.addTipsCard(
            CardData(
                iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_luggage),
                title = Objects.requireNonNull(
                    MessageHandler.getLocalizedString(
                        "mmb.boardingguide.summary.tipsMsg.baggageSupport.title"
                    )
                ),
                description = Objects.requireNonNull(
                    MessageHandler.getLocalizedString(
                        "mmb.boardingguide.summary.tipsMsg.baggageSupport.description"
                    )
                ),
                cardClickAction = { openBaggageSupportUrl(viewModel) }
            )
        )
    }


    /**
     * Returns null unless at least one passenger of the selected segment has the free wifi
     * privilege.
     */
    fun createInflightWifiCard(viewModel: BoardingGuideSummaryViewModel): CardData? {
        if (!viewModel.hasFreeWifiPrivilege()) return null
        return CardData(
            iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_wifi),
            title = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.InflightWiFi.title")
            ),
            description = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.InflightWiFi.description")
            ),
            cardClickAction = { openInflightWifiUrl(viewModel) }
        )
    }

    /**
     * Returns null when no passenger is selected or the selected passenger is not a primary
     * passenger of the display booking by name. The names passed on click come from the booking's
     * first primary passenger, or are empty when none is found. They are fixed when the card is
     * built.
     */
    fun createPressReaderCard(viewModel: BoardingGuideSummaryViewModel): CardData? {
        val thisPax = viewModel.currentPax.value ?: return null
        if (!isPassengerInBooking(thisPax)) return null
        val segmentPassenger: BookingSegmentPassenger =
            viewModel.findPrimaryBookingSegmentPassenger() ?: BookingSegmentPassenger()
        val familyName = segmentPassenger.familyName ?: ""
        val givenName = segmentPassenger.givenName ?: ""
        return CardData(
            iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_pressreader),
            title = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.pressReader.title")
            ),
            description = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.pressReader.description")
            ),
            cardClickAction = {
                openPressReader(viewModel, familyName, givenName)
            }
        )
    }

    /**
     * The segment, title and booking reference are read at click time, so a change of selection
     * after the card was built is reflected in the event.
     */
    private fun openPressReader(viewModel: BoardingGuideSummaryViewModel, familyName: String, givenName: String) {
        val scheduleTime = _currentSegment.value?.departure?.scheduleTime.orEmpty()
        val title = _currentPax.value?.title.orEmpty()
        val bookingReference = bookingModel?.bookingReference.orEmpty()
        val segmentId = _currentSegment.value?.segmentId.orEmpty()
        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.PressReaderLaunchEvent(
                scheduleTime,
                title,
                familyName,
                givenName,
                bookingReference,
                segmentId
            )
        )
    }

    /**
     * Returns null unless some passenger of the selected segment has lounge access. A departure
     * port equal to CITY_CODE_HKG selects the form URL key; any other port, including an empty
     * one, selects the general key. The URL is resolved when the card is built.
     */
    fun createLoungeInvitationCard(viewModel: BoardingGuideSummaryViewModel): CardData? {
        if (!viewModel.hasLoungePrivilege()) return null
        val departurePort = _currentSegment.value?.departure?.port.orEmpty()
        val loungeUrlKey = if (departurePort == CITY_CODE_HKG) {
            "mmb.boardingguide.summary.tipsMsg.loungeInvitation.url.form.hkg"
        } else {
            "mmb.boardingguide.summary.tipsMsg.loungeInvitation.url"
        }
        val url = MessageHandler.getLocalizedString(loungeUrlKey)
        return CardData(
            iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_lounge),
            title = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.loungeInvitation.title")
            ),
            description = Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.loungeInvitation.description")
            ),
            cardClickAction = { openLoungeUrl(viewModel, url) }
        )
    }

    /**
     * requireNonNull throws if the localized URL was null instead of emitting an empty link.
     */
    private fun openLoungeUrl(viewModel: BoardingGuideSummaryViewModel, url: String) {
        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(Objects.requireNonNull(url))
        )
    }

    /**
     * Keeps the user's segment and passenger when they still exist in the new guide. For example,
     * if segment "S2" was selected and the refreshed guide still has it, it stays selected; if
     * not, the first segment is chosen. The share flag reads boardingGuideResponseModel, so
     * callers assign that field first, as both current callers do.
     */
    fun updateFromResponse(bg: BoardingGuideResponseModel) {
        // Top summary
        _lastUpdateTime.value = bg.lastUpdateTime
        _hasReminderMessage.value = bg.alerts.isNotEmpty()
        _reminderMessages.value = bg.alerts
        _isShareVisible.value = hasBoardingPassBarcode()

        val segmentsList = bg.segments
        val firstSegment = segmentsList.firstOrNull()
        val prevSegId = _currentSegment.value?.segmentId
        val firstSegPassengers = firstSegment?.passengers ?: emptyList()
        val prevPaxId = _currentPax.value?.passengerId

        _segments.value = segmentsList
        // Assigned directly instead of through setCurrentSegment, so the rebuild runs once, after
        // the passengers are chosen.
        _currentSegment.value = segmentsList.find { it.segmentId == prevSegId } ?: firstSegment

        // The first segment's passengers are used only when no segment could be selected at all.
        val passengersInSeg = _currentSegment.value?.passengers ?: firstSegPassengers
        _passengers.value = passengersInSeg
        // The fallback takes the first passenger of the selected segment.
        _currentPax.value = _passengers.value.find { it.passengerId == prevPaxId } ?: passengersInSeg.firstOrNull()
        // Segment UI is rebuilt after _passengers and _currentPax are assigned, so per-passenger
        // matching and tips use the updated selection.
        _currentSegment.value?.let { refreshSegmentUi(it, this) }
    }

    /**
     * Emits an in-app browser event for the localized shop URL; requireNonNull throws if the
     * string is null.
     */
    fun openCathayShop(viewModel: BoardingGuideSummaryViewModel) {
        viewModel.emitPageEvent(BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(
            Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.cathayShop.url")
            )
        ))
    }

    /**
     * Emits nothing when there is no stored token data, no current booking model in it, or no
     * eligible passenger pair. The passenger counts as eligible when the second part of the pair
     * is non-empty. The ineligible reason is the localized error when nobody is eligible and an
     * empty string otherwise.
     */
    private fun handleFlightTokenZendeBex(viewModel: BoardingGuideSummaryViewModel) {
        val flightTokenData = SingleTokenHelper.storedData
        val currentBookingModel = flightTokenData?.currentBookingModel ?: return
        val eligiblePax = SingleTokenHelper.getEligiblePassengers() ?: return
        val hasEligiblePassengers = !eligiblePax.second.isNullOrEmpty()
        val errorMessage = if (!hasEligiblePassengers) {
            MessageHandler.getLocalizedString("singleToken.zendebex.landingPage.error.message")
        } else ""

        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.ZendeBexLaunchEvent(
                eligible = hasEligiblePassengers,
                ineligibleReason = Objects.requireNonNull(errorMessage)
            )
        )
    }

    /**
     * Opens the localized inflight wifi URL in the in-app browser.
     */
    private fun openInflightWifiUrl(viewModel: BoardingGuideSummaryViewModel) {
        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(
                Objects.requireNonNull(
                    MessageHandler.getLocalizedString(
                        "mmb.boardingguide.summary.tipsMsg.InflightWiFi.url"
                    )
                )
            )
        )
    }

    /**
     * Opens the localized baggage support URL in the in-app browser.
     */
    private fun openBaggageSupportUrl(viewModel: BoardingGuideSummaryViewModel) {
        viewModel.emitPageEvent(BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(
            Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.baggageSupport.url")
            )
        ))
    }

    /**
     * Opens the localized declaration form URL in the in-app browser.
     */
    private fun openDeclarationFormUrl(viewModel: BoardingGuideSummaryViewModel) {
        viewModel.emitPageEvent(BoardingGuideSummaryEvent.InAppBrowserLaunchEvent(
            Objects.requireNonNull(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.declarationForm.url")
            )
        ))
    }

    /**
     * Emits nothing when the stored data, its booking model or its CPR journeys are missing.
     * Otherwise the event is always marked eligible and carries the helper's first error message
     * for those journeys.
     */
    private fun openCprJourneys(viewModel: BoardingGuideSummaryViewModel) {
        val flightTokenData = SingleTokenHelper.storedData
        val currentBookingModel = flightTokenData?.currentBookingModel ?: return
        val cprJourney = currentBookingModel.cprJourneys ?: return
        val firstErrorMessage = SingleTokenHelper.getFirstErrorMessage(cprJourney)
        viewModel.emitPageEvent(
            BoardingGuideSummaryEvent.FlightTokenLaunchEvent(
                eligible = true,
                ineligibleReason = firstErrorMessage
            )
        )
    }

    /**
     * OTHERS gives no card. Each remaining status picks its own localized title and description.
     * Both self bag drop statuses open the zendeBex flow on click, while ENROLMENT opens the CPR
     * journeys flow.
     */
    fun createFlightTokenCard(viewModel: BoardingGuideSummaryViewModel): CardData? {
        val tokenStatus = SingleTokenHelper.getSingleTokenStatus()
        if (tokenStatus == ZendeBexType.OTHERS) {
            return null
        }

        val isZendeBexEnabled = tokenStatus == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE || tokenStatus == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE

        // A local pair of texts so the when below can yield both strings together.
        data class FlightTokenConfig(
            val title: String,
            val description: String
        )

        val config = when (tokenStatus) {
            ZendeBexType.ENROLMENT -> FlightTokenConfig(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.title.enrolment"),
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.description.enrolment")
            )
            ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE -> FlightTokenConfig(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.title.zendeBex"),
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.description.zendeBex")
            )
            ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE -> FlightTokenConfig(
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.title.zendeBexWithoutRange"),
                MessageHandler.getLocalizedString("mmb.boardingguide.summary.tipsMsg.flightToken.description.zendeBexWithoutRange")
            )
            /**
             * when is used as an expression and must cover every status; this branch is not
             * reached because OTHERS already returned above.
             */
            ZendeBexType.OTHERS -> FlightTokenConfig("", "")
        }

        val title = config.title
        val description = config.description
        val onClick: () -> Unit = if (isZendeBexEnabled) {
            { handleFlightTokenZendeBex(viewModel) }
        } else {
            { openCprJourneys(viewModel) }
        }

        return CardData(
            iconSource = IconSource.CustomIconResId(R.drawable.icon_bp_tips_flighttoken),
            title = title,
            description = description,
            cardClickAction = onClick
        )
    }

    /**
     * Flattens the passengers of every display booking segment and returns the first primary one.
     * It returns null when there is no model, no segments, or no primary passenger.
     */
    fun findPrimaryBookingSegmentPassenger(): BookingSegmentPassenger? {
        val displayBookingModel =
            PassengerBookingManager.getInstance().displayBookingModel ?: return null

        val displayBookingSegments = displayBookingModel.segments ?: return null
        val bookingSegments: MutableList<BookingSegmentPassenger> = ArrayList()
        for (displayBookingSegment in displayBookingSegments) {
            bookingSegments.addAll(getBookingSegmentPassengers(displayBookingSegment))
        }

        return bookingSegments.firstOrNull { it.isPrimaryPassenger }
    }

    private fun getSegmentPassengers2(segment: Segment): MutableList<Passenger> {
        return segment.passengers
    }

    /**
     * True when any checked-in passenger in any segment of the held guide has a non-empty barcode;
     * this decides whether sharing is offered.
     */
    private fun hasBoardingPassBarcode(): Boolean {
        val bg = boardingGuideResponseModel ?: return false
        val segs = bg.segments ?: return false
        val pxs = segs.flatMap { getSegmentPassengers2(it) }
        return pxs.any { p ->
            p.checkedIn && (p.boardingPass?.barCodeString?.isNotEmpty() == true)
        }
    }

    /**
     * The first attempt appends "Z" and parses the text as an ISO instant. The normalised form has
     * a space instead of "T", so such values go through the fallback, which reads the seconds
     * pattern as UTC. Text that parses neither way, such as an empty string, gives "-".
     */
    private fun formatTimeUntil(isoTime: String): String {
        val formattedTime = formatUtcDateTime(isoTime)
        val instant = runCatching { Instant.parse("${formattedTime}Z") }
            .recoverCatching {
                LocalDateTime.parse(formattedTime, DateTimeFormatter.ofPattern(UTC_TIME_PATTERN))
                    .atZone(ZoneOffset.UTC)
                    .toInstant()
            }

        return if (instant.isSuccess) {
            // A positive duration means the time is still ahead. Past or current times give
            // negative or zero parts, which nothing below appends, so the result is an empty
            // string.
            val duration = Duration.between(Instant.now(), instant.getOrThrow())
            // Each unit is taken from what remains after the larger units. For example, 1 day, 2
            // hours, 30 minutes and 40 seconds give days 1, hours 2 and minutes 30, shown as the
            // three numbers with their localized unit labels.
            val days = duration.toDays()
            val hours = duration.minusDays(days).toHours()
            val minutes = duration.minusDays(days).minusHours(hours).toMinutes()

            buildString {
                // Zero units are skipped, so 45 minutes shows only the minutes, and anything under
                // one minute produces an empty string.
                if (days > 0) {
                    append("$days${MessageHandler.getLocalizedString("mmb.boardingguide.summary.countDownDay")} ")
                }
                if (hours > 0) {
                    append("$hours${MessageHandler.getLocalizedString("mmb.boardingguide.summary.countDownHour")} ")
                }
                if (minutes > 0) {
                    append("$minutes${MessageHandler.getLocalizedString("mmb.boardingguide.summary.countDownMinutes")}")
                }
            }.trim()
        } else {
            "-"
        }
    }

    fun dismissNavigateErrorPage(){
        _isNavigateErrorPage.value = false
    }

    /**
     * OPTIONAL_TIME_PATTERN uses square brackets for optional sections, so the time and the
     * seconds may be absent when parsing. TIME_REPLACEMENT_PATTERN is replaced with plain
     * String.replace, not as a regex, and TERMINAL_DEFAULT is shown wherever a value is missing.
     */
    companion object {
        const val CABIN_CLASS_BUSINESS_CODE_C = "C"
        const val CABIN_CLASS_BUSINESS_CODE_J = "J"
        const val CABIN_CLASS_ECONOMY_CODE = "Y"
        const val CABIN_CLASS_FIRST_CODE = "F"
        const val CABIN_CLASS_PREMIUM_ECONOMY_CODE = "W"
        const val CITY_CODE_HKG = "HKG"
        const val MEMBER_TIER_CODE_AM = "AM"
        const val MEMBER_TIER_CODE_DIAMOND = "DM"
        const val MEMBER_TIER_CODE_DIAMOND_IN = "IN"
        const val MEMBER_TIER_CODE_DIAMOND_P = "DMP"
        const val MEMBER_TIER_CODE_GOLD = "GO"
        const val MEMBER_TIER_CODE_GREEN = "GR"
        const val MEMBER_TIER_CODE_SILVER = "SL"
        private const val OPTIONAL_TIME_PATTERN = "yyyy-MM-dd[ HH:mm[:ss]]"
        const val TERMINAL_DEFAULT = "-"
        const val TIME_REPLACEMENT_PATTERN = "{{time}}"
        private const val UTC_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
        private const val UTC_TIME_PATTERN_SUFFIX = "Z"
    }

    /**
     * Uses the long duration and the error theme.
     */
    private fun showSnackbarError(rootView: View, errorMessage: String) {
        val snackbar = CxLrpSnackbar.make(rootView, errorMessage, CxLrpSnackbar.LENGTH_LONG)
        snackbar.setPromptThemBackground(StatusMessageType.ERROR)
        snackbar.show()
    }

    /**
     * Set in initialize. loadPassengerUiStates uses it for the per-passenger pass details and
     * falls back to empty details while it is null.
     */
    var boardingGuideMBPViewModel: GooglePayBoardingPassSaver? = null
        private set
}
