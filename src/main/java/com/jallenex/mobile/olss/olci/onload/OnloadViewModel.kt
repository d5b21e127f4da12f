/*
 * Drives an onload and regrade tracking screen for one selected journey and segment: it fetches
 * tracking data, turns the first tracker into UI state, runs a minute countdown and emits result
 * navigation events. setSelection or refresh calls loadTrackingResponse, and a successful response
 * runs handleAcceptedTracker and then applyRefreshResponse. applyRefreshResponse restarts the
 * countdown, and when the countdown reaches zero another refresh runs if none is in flight. An
 * accepted tracker is cached with a LOADING result event, and fetchPendingBoardingPass later
 * requests the mobile boarding pass, stores its flights and emits the final result. journeyId and
 * selectedSegmentId, set by setSelection, feed the request bodies and segment lookups, and a
 * request counter discards tracking callbacks from superseded requests.
 */
package com.jallenex.mobile.olss.olci.onload

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.api3.NetworkCallback
import app.api3.ResultCallback
import app.boardingpass.BoardingPassResponse
import app.boardingpass.FlightModel2
import app.booking2.FlightStorage
import app.mmb.passenger.BookingPassenger
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.olci.CabinAvailability
import com.jallenex.mobile.olss.bookingService.dataModel.olci.FrequentlyQuestions
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradePassengerSegment
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeTrackingResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadTracker
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StandbyAndUpgradePosition
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.helper.MmbHubHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import retrofit2.Response

internal class OnloadViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Response held between handleAcceptedTracker and fetchPendingBoardingPass; it is cleared when
     * consumed, so one cached response leads to at most one boarding pass request.
     */
    private var acceptedResultTrackingResponse: OnloadRegradeTrackingResponse? = null
    /**
     * Deadline on the elapsedRealtime clock, which keeps counting during sleep and ignores
     * wall-clock changes; null means no countdown is running.
     */
    private var countdownDeadlineElapsedRealtime: Long? = null
    private var countdownJob: Job? = null
    /**
     * Incremented by each loadTrackingResponse call; only callbacks carrying the latest value are
     * applied, so an older response that arrives after a newer request is ignored.
     */
    private var currentRequestId = 0L

    private val internalUiState = MutableStateFlow(OnloadRegradeUiState())
    internal val uiState = internalUiState.asStateFlow()

    private val internalNavigationEvents = MutableSharedFlow<OnloadRegradeResult2>()
    internal val navigationEvents = internalNavigationEvents.asSharedFlow()

    /**
     * Empty until setSelection runs, where a blank journey id is replaced by the manager's
     * journeyId3.
     */
    private var journeyId = ""
    private var selectedSegmentId = ""
    /**
     * Reset whenever the selection changes and fed the confirmation states on every applied
     * response; shouldRefreshConfirmation reads its result.
     */
    private val confirmationRefreshTracker = OnloadRegradeStateTracker()

    /**
     * Does nothing unless handleAcceptedTracker has cached an accepted response. Clearing the
     * field before fetching means a repeated call does not send a second request.
     */
    internal fun fetchPendingBoardingPass() {
        val cachedResultTrackingResponse = acceptedResultTrackingResponse ?: return
        acceptedResultTrackingResponse = null
        fetchBoardingPass(cachedResultTrackingResponse)
    }

    /**
     * Only SUCCESS maps to ACCEPTED_WITH_BOARDING_PASS; FAILED or any other state maps to
     * ACCEPTED_WITHOUT_BOARDING_PASS, and the state itself travels with the event so the screen
     * can show the download outcome.
     */
    private fun emitResult(
        mbpDownloadState: OnloadRegradeState,
        mbpFlightItemModel: FlightModel2? = null
    ) {
        val resultType = if (mbpDownloadState == OnloadRegradeState.SUCCESS) {
            OnloadRegradeResult.ACCEPTED_WITH_BOARDING_PASS
        } else {
            OnloadRegradeResult.ACCEPTED_WITHOUT_BOARDING_PASS
        }
        emitResultType(
            resultType = resultType,
            mbpFlightItemModel = mbpFlightItemModel,
            mbpDownloadState = mbpDownloadState
        )
    }

    internal fun emitResultType(
        resultType: OnloadRegradeResult,
        mbpFlightItemModel: FlightModel2? = null,
        mbpDownloadState: OnloadRegradeState = OnloadRegradeState.IDLE
    ) {
        // A shared flow with no replay drops events while no collector is subscribed, so it runs
        // in its own coroutine that waits for a collector first, and callers are never blocked.
        viewModelScope.launch {
            internalNavigationEvents.subscriptionCount.first { it > 0 }
            internalNavigationEvents.emit(
                OnloadRegradeResult2.ShowResult(
                    resultType = resultType,
                    mbpFlightItemModel = mbpFlightItemModel,
                    mbpDownloadState = mbpDownloadState
                )
            )
        }
    }

    /**
     * Prefers the manager's own token when it is not blank, then the display booking model's
     * token, and yields an empty string when neither exists. It is read fresh on every access, so
     * a token stored by saveBookingToken is used by the next request.
     */
    internal val bookingToken: String
        get() {
            val manager = PassengerBookingManager.getInstance()
            return manager.bookingToken?.takeIf { it.isNotBlank() }
                ?: manager.displayBookingModel?.bookingToken.orEmpty()
        }

    /**
     * Clears both loading flags so the progress display stops; hasData and the previously shown
     * content keep their values.
     */
    private fun postError(errorMessage: String) {
        internalUiState.update { uiState ->
            uiState.copy(
                isLoading = false,
                isRefreshing = false,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Refreshes only when the resolved pair differs from the stored one or nothing has loaded yet.
     * Example: stored ("J1", "S1") with journeyId3 "J1"; calling with ("", "S1") resolves to the
     * same pair and, once data exists, triggers no request.
     */
    internal fun setSelection(journeyId: String, selectedSegmentId: String) {
        val resolvedJourneyId = journeyId.ifBlank {
            PassengerBookingManager.getInstance().journeyId3
        }
        val selectionChanged = this.journeyId != resolvedJourneyId ||
            this.selectedSegmentId != selectedSegmentId
        if (selectionChanged) {
            // Reset before the new ids are stored, so confirmation states from the previous
            // segment do not carry over.
            confirmationRefreshTracker.reset()
        }
        this.journeyId = resolvedJourneyId
        this.selectedSegmentId = selectedSegmentId
        if (selectionChanged || !internalUiState.value.hasData) {
            // The first load for a selection uses the full loading state rather than the refresh
            // state.
            refresh(isRefresh = false)
        }
    }

    /**
     * Both steps receive the same body, which can be null: handleAcceptedTracker may queue a
     * navigation event, and applyRefreshResponse then rebuilds the screen state and restarts the
     * countdown.
     */
    internal fun refresh(isRefresh: Boolean) {
        loadTrackingResponse(isRefresh) { response ->
            handleAcceptedTracker(response)
            applyRefreshResponse(response)
        }
    }

    /**
     * Ignored while a load or refresh is in flight; once data is shown it uses refresh mode, so
     * the content stays visible instead of being replaced by the full loading state.
     */
    internal fun requestRefresh() {
        if (!internalUiState.value.isRefreshing && !internalUiState.value.isLoading) {
            refresh(internalUiState.value.hasData)
        }
    }

    /**
     * Any running countdown is cancelled first, so each applied response restarts from its own
     * value. Zero or negative shows 0 and starts no job. Example: 3 sets the deadline 180000 ms
     * ahead and shows 3, then the ticks after each minute show 2, 1 and 0.
     */
    internal fun startCountdown(initialMinutes: Int) {
        countdownJob?.cancel()
        if (initialMinutes <= 0) {
            countdownDeadlineElapsedRealtime = null
            setRemainingMinutes(0)
            return
        }

        countdownDeadlineElapsedRealtime =
            SystemClock.elapsedRealtime() + initialMinutes.toLong() * DELAY_TIME_COUNTDOWN
        refreshCountdown()
        countdownJob = viewModelScope.launch {
            while (true) {
                delay(DELAY_TIME_COUNTDOWN)
                // A null deadline means onCountdownTick or a zero-minute start has cleared it, so
                // the loop stops.
                val remainingMinutes = refreshCountdown() ?: break
                if (remainingMinutes <= 0) {
                    break
                }
            }
            // A cancelled job throws out of delay and never gets here; a loop that ended at zero
            // fetches fresh tracking data, unless a request is already running.
            if (internalUiState.value.remainingCountdownMinutes == 0) {
                refreshIfIdle()
            }
        }
    }

    /**
     * Returns null when no deadline is set, otherwise the rounded-up minutes left, which it also
     * writes into the UI state.
     */
    private fun refreshCountdown(): Int? {
        val deadline = countdownDeadlineElapsedRealtime ?: return null
        val remaining = minutesUntil(deadline)
        setRemainingMinutes(remaining)
        return remaining
    }

    /**
     * Looks up the uppercased code under the class selector key; a blank lookup falls back to the
     * raw code, and a blank code returns "" without any lookup.
     */
    internal fun localizeCabinClass(cabinClass: String): String {
        if (cabinClass.isBlank()) {
            return ""
        }
        return LocalizedStrings.findValueMatching(
            "olci.frmOlciSelectFlight.classSelector",
            cabinClass.uppercase()
        ).takeIf { it.isNotBlank() } ?: cabinClass
    }

    internal fun getCabinClassColor(segment: BookingSegment?): Int {
        return getCabinClassColorRes(segment?.transportInfo?.cabinClass.orEmpty())
    }

    /**
     * Prefers the display name from the transport info; a blank or missing name falls back to the
     * raw cabin class code, and a null segment gives "".
     */
    internal fun getDisplayCabinClassName(segment: BookingSegment?): String {
        val displayCabinClass = segment?.transportInfo?.displayCabinClass.orEmpty()
        if (displayCabinClass.isNotBlank()) {
            return displayCabinClass
        }
        return segment?.transportInfo?.cabinClass.orEmpty()
    }

    /**
     * Matching ignores case. Both C and J map to the business colour, and blank or unknown codes
     * get the fallback colour.
     */
    internal fun getCabinClassColorRes(cabinClass: String): Int {
        return when (cabinClass.uppercase()) {
            "F" -> R.color.boarding_pass_cabin_class_first_gradient_colors_start
            "C", "J" -> R.color.boarding_pass_cabin_class_business_gradient_colors_start
            "W" -> R.color.boarding_pass_cabin_class_premium_economy_gradient_colors_start
            "Y" -> R.color.boarding_pass_cabin_class_economy_gradient_colors_start
            else -> R.color.boarding_pass_cabin_class_other
        }
    }

    /**
     * Tries the manager's exact lookup first. Within the display booking's segments it then takes
     * the first case-insensitive journeyId match, then the first segmentId match, then the first
     * segment. As a result, a segment other than the selected one can come back. The result is
     * null when the exact lookup fails and the booking has no segments.
     */
    internal fun findSelectedSegment(): BookingSegment? {
        val manager = PassengerBookingManager.getInstance()
        manager.findBookingSegment(journeyId, selectedSegmentId)?.let { return it }
        val segments = manager.displayBookingModel?.segments.orEmpty()
        if (segments.isEmpty()) {
            return null
        }
        if (journeyId.isNotBlank()) {
            segments.firstOrNull { it.journeyId.equals(journeyId, ignoreCase = true) }?.let { return it }
        }
        if (selectedSegmentId.isNotBlank()) {
            segments.firstOrNull { it.segmentId.equals(selectedSegmentId, ignoreCase = true) }?.let { return it }
        }
        return segments.firstOrNull()
    }

    /**
     * Without a segment, or when no key matches, the first flight is used, so a non-empty list
     * always yields a flight. Example: reference ABC123, company XX and number 101 match a flight
     * whose code is "ABC123_XX_101".
     */
    private fun findSelectedFlight(flights: List<FlightModel2>?): FlightModel2? {
        val flightList = flights.orEmpty()
        if (flightList.isEmpty()) {
            return null
        }
        val segment = findSelectedSegment() ?: return flightList.firstOrNull()
        // Flights are keyed as "<bookingReference>_<operateCompany>_<operateSegmentNo>"
        val flightKey = listOf(
            PassengerBookingManager.getInstance().bookingReference,
            segment.operateCompany,
            segment.operateSegmentNo
        ).joinToString(UNDER_LINE_TEXT)
        return flightList.firstOrNull { it.code == flightKey } ?: flightList.firstOrNull()
    }

    /**
     * The passenger's regraded cabin from the customer record segment wins when it is not blank.
     * Otherwise, and when there is no passenger, the segment's booked cabin class is returned, so
     * the requested class can equal the booked one.
     */
    internal fun getRegradedCabinClass2(
        segment: BookingSegment?,
        selectedPassengerSegment: BookingPassenger?
    ): String {
        if (selectedPassengerSegment != null) {
            val regradedCabinClass = PassengerBookingManager.getInstance()
                .findCprPassengerSegment(
                    journeyId,
                    selectedPassengerSegment.segmentId,
                    selectedPassengerSegment.passengerId
                )
                .regradedCabinClass
                .orEmpty()
            if (regradedCabinClass.isNotBlank()) {
                return regradedCabinClass
            }
        }
        return segment?.transportInfo?.cabinClass.orEmpty()
    }

    /**
     * Flattens the picked passengers of all groups and returns the first one on the selected
     * segment, or the very first one when no segment is selected; the map's iteration order
     * decides which passenger that is.
     */
    internal fun findSelectedPassengerSegment(): BookingPassenger? {
        return PassengerBookingManager.getInstance()
            .getPickPassengers()
            .values
            .flatten()
            .firstOrNull { selectedSegmentId.isBlank() || it.segmentId == selectedSegmentId }
    }

    /**
     * Falls back to the localized label for Y when there is no passenger or the customer record
     * has no non-blank preference; an empty lookup yields "".
     */
    internal fun getCabinPreferenceLabel(selectedPassengerSegment: BookingPassenger?): String {
        val defaultLabel = LocalizedStrings.findValueMatching("olci.cabinPreference.selector", "Y")
        if (selectedPassengerSegment == null) {
            return defaultLabel.takeIf { it.isNotBlank() }.orEmpty()
        }
        return PassengerBookingManager.getInstance()
            .findCprPassengerSegment(
                journeyId,
                selectedPassengerSegment.segmentId,
                selectedPassengerSegment.passengerId
            )
            .displayCabinClassPreference
            ?.takeIf { it.isNotBlank() }
            ?: defaultLabel.takeIf { it.isNotBlank() }.orEmpty()
    }

    /**
     * prepareFlights runs before the flights are handed to the manager and to FlightStorage. The
     * booking token is saved and the selected flight emitted only after storage succeeds; a
     * storage error emits FAILED without a flight, although the manager already holds the flights.
     */
    private fun handleBoardingPassResponse(mbpResponse: BoardingPassResponse) {
        mbpResponse.prepareFlights()
        PassengerBookingManager.getInstance().saveBoardingPassFlights(mbpResponse.flights)
        val flightStorage = FlightStorage.getInstance(getApplication<Application>().applicationContext)
        flightStorage.saveFlights(mbpResponse.flights, object : ResultCallback {
            override fun onError(e: Exception) {
                emitResult(OnloadRegradeState.FAILED)
            }

            override fun onSuccess() {
                saveBookingToken(mbpResponse.bookingToken)
                emitResult(OnloadRegradeState.SUCCESS, findSelectedFlight(mbpResponse.flights))
            }
        })
    }

    /**
     * Only the first tracker drives the positions and flags. A null response still updates the
     * state: hasData becomes false, the countdown shows 0, every priority flag is false and the
     * countdown stops.
     */
    private fun applyRefreshResponse(
        response: OnloadRegradeTrackingResponse?
    ) {
        val tracker = response?.onloadTrackers?.firstOrNull()
        val selectedSegment = findSelectedSegment()
        val selectedPassengerSegment = findSelectedPassengerSegment()
        // Trimmed before parsing, so " 5 " gives 5, while missing or non-numeric text such as "P5"
        // gives null.
        val maxStandbyPosition = PassengerBookingManager.getInstance()
            .displayBookingModel
            ?.staffPriority
            ?.trim()
            ?.toIntOrNull()
        // A missing tracker or countdown counts as 0, which lets the ready checks pass at once
        // when positions allow.
        val countdownMinutes = tracker?.countdownTime ?: 0
        val isAccepted = isAccepted(tracker)
        val isConfirmationReady = isConfirmationReady(tracker, countdownMinutes)
        // Confirmation readiness is split by acceptance: standby with regrade while not accepted,
        // accepted with regrade once accepted; at most one of the two is true.
        confirmationRefreshTracker.updateRegradeState(
            isStandbyWithRegrade = isConfirmationReady && !isAccepted,
            isAcceptedWithRegrade = isConfirmationReady && isAccepted
        )
        // The total seat count is summed from this raw list, while the per-cabin list drops
        // entries whose cabin is blank.
        val availabilities =
            response?.availabilityByCabin.orEmpty()
        val cabinAvailabilities = groupAvailabilityByCabin(availabilities)
        val regradedCabinClass = getRegradedCabinClass2(
            segment = selectedSegment,
            selectedPassengerSegment = selectedPassengerSegment
        )

        // Loading flags, error and all tracker-derived fields are set in one atomic update; fields
        // not named here, such as showNotificationCard, keep their values.
        internalUiState.update { uiState ->
            uiState.copy(
                isLoading = false,
                isRefreshing = false,
                errorMessage = null,
                remainingCountdownMinutes = countdownMinutes,
                hasData = response != null,
                standbyPriority = isOnloadReady(tracker, countdownMinutes),
                upgradePriority = isRegradeReady(tracker, countdownMinutes),
                standbyOrAcceptWithUpgrade = isConfirmationReady,
                acceptPriority = isAccepted,
                availableSeats = availabilities.sumOf { it.availability },
                standbyPosition = tracker?.onload?.position ?: 0,
                upgradePosition = tracker?.regrade?.position ?: 0,
                standbyBookedClass = getDisplayCabinClassName(selectedSegment),
                standbyBookedClassColorResId = getCabinClassColor(selectedSegment),
                acceptCabinCode = tracker?.acceptCabin.orEmpty(),
                staffPriority = maxStandbyPosition,
                requestedClass = localizeCabinClass(regradedCabinClass),
                requestedClassColorResId = getCabinClassColorRes(regradedCabinClass),
                willingToTravelIn = getCabinPreferenceLabel(selectedPassengerSegment),
                cabinAvailability = cabinAvailabilities,
                lastUpdateTime = response?.lastUpdateTime.orEmpty(),

                standbyPositionItems = mapStandbyAnswers(response?.standbyPosition),
                standbyPositionTitle = response?.standbyPosition?.header.orEmpty(),
                upgradePositionItems = mapStandbyAnswers(response?.upgradePosition),
                upgradePositionTitle = response?.upgradePosition?.header.orEmpty(),

                faqHeader = response?.frequentlyQuestions?.header.orEmpty(),
                faqItems = mapFrequentlyQuestions(response?.frequentlyQuestions)
            )
        }
        // A value of 0 stops the countdown without another refresh, so an expired tracker does not
        // trigger a request loop.
        startCountdown(countdownMinutes)
    }

    /**
     * Acts only on the first tracker, and only when neither the onload nor the regrade position is
     * positive. A non-blank status other than the accepted code (compared ignoring case) emits
     * REJECTED, and a blank status emits nothing. The accepted code caches the response and emits
     * an accepted result in LOADING state. Each refresh that meets these conditions emits again.
     */
    internal fun handleAcceptedTracker(
        response: OnloadRegradeTrackingResponse?
    ) {
        val tracker = response?.onloadTrackers?.firstOrNull()
        val onloadPosition = tracker?.onload?.position
        val regradePosition = tracker?.regrade?.position
        val onloadResolved = isPositive(onloadPosition)
        val regradeResolved = isPositive(regradePosition)
        if (onloadResolved || regradeResolved) {
            return
        }
        val acceptStatus = tracker?.acceptStatus.orEmpty()
        if (!acceptStatus.equals(ACCEPT_STATUS_ACCEPTED, ignoreCase = true)) {
            if (acceptStatus.isNotBlank()) {
                emitResultType(OnloadRegradeResult.REJECTED)
            }
            return
        }

        // Keep the response so the boarding pass can be fetched once the result screen asks for it
        acceptedResultTrackingResponse = response
        emitResultType(
            resultType = OnloadRegradeResult.ACCEPTED_WITH_BOARDING_PASS,
            mbpDownloadState = OnloadRegradeState.LOADING
        )
    }

    /**
     * Requires the status to equal the accepted code exactly; a null tracker or status gives
     * false.
     */
    internal fun isAccepted(tracker: OnloadTracker?): Boolean {
        return tracker?.acceptStatus == ACCEPT_STATUS_ACCEPTED
    }

    /**
     * Null counts as 0, so only positions of 1 or more are positive.
     */
    internal fun isPositive(position: Int?): Boolean {
        return (position ?: 0) > 0
    }

    /**
     * True only after the countdown has run out with a positive onload position. Example: onload 3
     * with countdown 2 gives false until the countdown reaches 0.
     */
    internal fun isOnloadReady(
        tracker: OnloadTracker?,
        countdownMinutes: Int
    ): Boolean {
        return tracker != null &&
            countdownMinutes <= 0 &&
            isPositive(tracker.onload?.position)
    }

    internal fun isRegradeReady(
        tracker: OnloadTracker?,
        countdownMinutes: Int
    ): Boolean {
        return tracker != null &&
            countdownMinutes <= 0 &&
            isPositive(tracker.regrade?.position)
    }

    /**
     * Needs an expired countdown, a positive regrade position, and either a positive onload
     * position or accepted status. Example: onload 0, accepted, regrade 2 and countdown 0 gives
     * true.
     */
    internal fun isConfirmationReady(
        tracker: OnloadTracker?,
        countdownMinutes: Int
    ): Boolean {
        return tracker != null &&
            countdownMinutes <= 0 &&
            (isPositive(tracker.onload?.position) || isAccepted(tracker)) &&
            isPositive(tracker.regrade?.position)
    }

    /**
     * The card is shown exactly when permission is not granted.
     */
    internal fun setNotificationPermission(isNotificationPermissionGranted: Boolean) {
        internalUiState.update { uiState ->
            uiState.copy(showNotificationCard = !isNotificationPermissionGranted)
        }
    }

    /**
     * Returns the same state when the minutes already match, so collectors get no new value for
     * ticks within the same minute.
     */
    internal fun setRemainingMinutes(remainingMinutes: Int) {
        internalUiState.update { uiState ->
            if (uiState.remainingCountdownMinutes == remainingMinutes) {
                uiState
            } else {
                uiState.copy(remainingCountdownMinutes = remainingMinutes)
            }
        }
    }

    /**
     * Skipped while a load or refresh is in flight, because that request's own result will update
     * the screen.
     */
    private fun refreshIfIdle() {
        val uiState = internalUiState.value
        if (!uiState.isLoading && !uiState.isRefreshing) {
            refresh(isRefresh = uiState.hasData)
        }
    }

    /**
     * Incrementing the id before the call makes any earlier in-flight request stale. Full loading
     * shows only on a first load without data, while a refresh sets isRefreshing instead. Stale
     * callbacks are dropped for success and error alike, so only the latest request clears the
     * flags set here.
     */
    internal fun loadTrackingResponse(
        isRefresh: Boolean,
        onSuccessCallback: (OnloadRegradeTrackingResponse?) -> Unit
    ) {
        val requestId = ++currentRequestId
        internalUiState.update { uiState ->
            uiState.copy(
                isLoading = !isRefresh && !uiState.hasData,
                isRefreshing = isRefresh,
                errorMessage = null
            )
        }
        OlciBookingApi.fetchOnloadRegradeTracking(
            getApplication<Application>().applicationContext,
            bookingToken,
            buildRegradeRequestBody(),
            object :
                NetworkCallback.ResultListener<OnloadRegradeTrackingResponse> {
                // Loading is tracked through the UI state flags instead.
                override fun hideLoading() {}

                override fun onSuccess(response: Response<OnloadRegradeTrackingResponse>) {
                    if (!isRequestCurrent(requestId)) {
                        return
                    }
                    // The body can be null; applyRefreshResponse then treats it as no data rather
                    // than as an error.
                    onSuccessCallback(response.body())
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    if (!isRequestCurrent(requestId)) {
                        return
                    }
                    postError(serviceFailedModel.toString())
                }
            }
        )
    }

    /**
     * Advances the countdown on demand and does nothing while no deadline is set. At zero it
     * cancels the job, clears the deadline and refreshes if idle.
     */
    internal fun onCountdownTick() {
        val remainingMinutes = refreshCountdown()
        if (remainingMinutes != null && remainingMinutes <= 0) {
            countdownJob?.cancel()
            countdownJob = null
            countdownDeadlineElapsedRealtime = null
            refreshIfIdle()
        }
    }

    /**
     * Collects distinct non-blank identifiers from every accepted tracker, not just the first. The
     * customer id comes from the first requested passenger segment whose identifier is in that
     * list, then from the first segment, then "". Example: tracker A accepted and B pending, with
     * segments A/u1 and B/u2, gives identifiers [A] and customer u1.
     */
    internal fun buildBoardingPassRequest(
        response: OnloadRegradeTrackingResponse?
    ): MobileBoardingPassRequestModel {
        val acceptedProductIdentifierDIDs = response?.onloadTrackers.orEmpty()
            .filter { it.acceptStatus.equals(ACCEPT_STATUS_ACCEPTED, ignoreCase = true) }
            .mapNotNull { it.productIdentifierDID.takeIf { id -> id.isNotBlank() } }
            .distinct()
        // Rebuilt from the currently picked passengers, so it reflects the selection at fetch time
        // rather than when the response was cached.
        val passengerSegments = buildRegradeRequestBody().passengerSegments
        // Fall back to every requested passenger segment when no tracker is accepted
        val productIdentifierDIDs = acceptedProductIdentifierDIDs.ifEmpty {
            passengerSegments.mapNotNull { it.productIdentifierDID.takeIf { id -> id.isNotBlank() } }
        }
        val uniqueCustomerId = passengerSegments
            .firstOrNull { productIdentifierDIDs.contains(it.productIdentifierDID) }
            ?.uniqueCustomerId
            ?: passengerSegments.firstOrNull()?.uniqueCustomerId.orEmpty()
        val requestModel = MobileBoardingPassRequestModel()
        requestModel.productIdentifierDIDs = productIdentifierDIDs
        requestModel.journeyId = journeyId
        requestModel.cprUniqueCustomerId = uniqueCustomerId
        return requestModel
    }

    /**
     * Passengers lacking either the product identifier or the customer id are dropped, so the list
     * can be empty. A blank selectedSegmentId includes passengers of every segment.
     */
    internal fun buildRegradeRequestBody(): OnloadRegradeRequestBody {
        val passengers = PassengerBookingManager.getInstance()
            .getPickPassengers()
            .values
            .flatten()
            .filter { selectedSegmentId.isBlank() || it.segmentId == selectedSegmentId }
        val passengerSegments = passengers.mapNotNull { passenger ->
            val productIdentifierDID = passenger.cprProductIdentifierDID.orEmpty()
            val uniqueCustomerId = passenger.cprUniqueCustomerId.orEmpty()
            if (productIdentifierDID.isBlank() || uniqueCustomerId.isBlank()) {
                null
            } else {
                OnloadRegradePassengerSegment(
                    productIdentifierDID = productIdentifierDID,
                    uniqueCustomerId = uniqueCustomerId
                )
            }
        }

        return OnloadRegradeRequestBody(
            journeyId = journeyId,
            passengerSegments = ArrayList(passengerSegments)
        )
    }

    /**
     * With no product identifiers it emits FAILED without a network call. A successful response
     * without a body or without flights also emits FAILED; non-empty flights continue in
     * handleBoardingPassResponse.
     */
    internal fun fetchBoardingPass(response: OnloadRegradeTrackingResponse?) {
        val requestModel = buildBoardingPassRequest(response)
        if (requestModel.productIdentifierDIDs.isNullOrEmpty()) {
            emitResult(OnloadRegradeState.FAILED)
            return
        }
        OlciBookingApi.requestMobileBoardingPass(
            getApplication<Application>().applicationContext,
            bookingToken,
            requestModel,
            object : NetworkCallback.ResultListener<BoardingPassResponse> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    emitResult(OnloadRegradeState.FAILED)
                }

                override fun hideLoading() {}

                override fun onSuccess(response: Response<BoardingPassResponse>) {
                    val mbpResponse = response.body()
                    if (mbpResponse != null && !mbpResponse.flights.isNullOrEmpty()) {
                        handleBoardingPassResponse(mbpResponse)
                        return
                    }
                    emitResult(OnloadRegradeState.FAILED)
                }
            }
        )
    }

    /**
     * A null or blank token leaves both the manager and the stored identifiers untouched.
     */
    private fun saveBookingToken(bookingToken: String?) {
        if (!bookingToken.isNullOrBlank()) {
            val applicationContext = getApplication<Application>().applicationContext
            val manager = PassengerBookingManager.getInstance()
            manager.bookingToken = bookingToken
            MmbHubHelper(applicationContext).saveBookingIdentifiers(manager.bookingReference, bookingToken)
        }
    }

    /**
     * Blank cabins are dropped and codes are merged ignoring case. Example: j:2, J:1, Y:4 and X:1
     * give J:3, Y:4, X:1. sortedBy is stable, so unknown cabins keep the order they first appeared
     * in.
     */
    internal fun groupAvailabilityByCabin(
        availabilities: List<CabinAvailability>
    ): List<OnloadRegradeCabinAvailability> {
        return availabilities
            .filter { it.cabin.isNotBlank() }
            .groupBy { it.cabin.uppercase() }
            .map { (cabin, cabinAvailabilities) ->
                OnloadRegradeCabinAvailability(cabin, cabinAvailabilities.sumOf { it.availability })
            }
            // Known cabins follow CABIN_CODES order, unknown cabins go last
            .sortedBy { summary ->
                CABIN_CODES.indexOf(summary.cabinCode).takeIf { it >= 0 } ?: Int.MAX_VALUE
            }
    }

    /**
     * Questions with a blank title are skipped; answers are copied field by field without
     * filtering.
     */
    internal fun mapFrequentlyQuestions(
        frequentlyQuestions: FrequentlyQuestions?
    ): List<OnloadRegradeFaqItem> {
        return frequentlyQuestions?.questions.orEmpty().mapNotNull { question ->
            val questionTitle = question.question.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            OnloadRegradeFaqItem(
                question = questionTitle,
                answers = question.answers.map { answer ->
                    OnloadRegradeFaqAnswer(
                        imageUrl = answer.imageUrl,
                        title = answer.title,
                        subTitle = answer.subTitle
                    )
                }
            )
        }
    }

    /**
     * A null position or a null answer list gives an empty list.
     */
    internal fun mapStandbyAnswers(
        position: StandbyAndUpgradePosition?
    ): List<OnloadRegradeFaqAnswer> {
        return position?.answers?.map { answer ->
            OnloadRegradeFaqAnswer(
                imageUrl = answer.imageUrl,
                title = answer.title,
                subTitle = answer.subTitle
            )
        }.orEmpty()
    }

    /**
     * Rounds up to whole minutes: 61000 ms left gives 2, 60000 gives 1, 1 ms gives 1, and any time
     * at or past the deadline gives 0.
     */
    internal fun minutesUntil(deadlineElapsedRealtime: Long): Int {
        val remainingMillis = deadlineElapsedRealtime - SystemClock.elapsedRealtime()
        if (remainingMillis <= 0L) {
            return 0
        }
        return ((remainingMillis + DELAY_TIME_COUNTDOWN - 1) / DELAY_TIME_COUNTDOWN).toInt()
    }

    private fun isRequestCurrent(requestId: Long): Boolean {
        return requestId == currentRequestId
    }

    companion object {

        private const val ACCEPT_STATUS_ACCEPTED = "CAC"
        /**
         * One minute in milliseconds, used both as the tick interval and as the length of a
         * counted minute.
         */
        private const val DELAY_TIME_COUNTDOWN = 60_000L
        const val HOURS = "hours"
        const val LAST_UPDATE_TIME_REPLACE = "{{time}}"
        const val MINUTES = "minutes"
        const val MINUTES_PER_HOUR = 60
        private const val UNDER_LINE_TEXT = "_"
        /**
         * Display order for the grouped cabins; codes not listed here sort after them.
         */
        private val CABIN_CODES = listOf("F", "J", "W", "Y")
    }

    /**
     * Reads the flag that the tracker derives from the regrade states fed by applyRefreshResponse;
     * the tracker is reset whenever the selection changes.
     */
    internal fun shouldRefreshConfirmation(): Boolean {
        return confirmationRefreshTracker.shouldRefreshConfirmationOnExit
    }

}
