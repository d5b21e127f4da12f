/*
 * Turns UI intents for the seat selection screen into state changes and one-off view events.
 * handleIntent starts a coroutine for each intent and routes it to a private handler. Each handler
 * reads the current screen state and gets reducer intents and events from SeatSelectionInteractor,
 * SeatSelectionReducer or SeatSelectionHelper. applyActions then folds the intents into two state
 * flows, and the events go out through a rendezvous channel. Around service calls the global
 * interaction flag is set to true first and back to false when the results are applied, and events
 * are sent only after their state is applied.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.seatmap4.SeatType
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain.SeatSelectionHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain.SeatSelectionInteractor
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain.SeatSelectionReducer
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SeatMapTracker
import com.orhanobut.logger.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SeatSelectionViewModel(
    application: Application,
    private val retrieveSeatMapUseCase: SeatSelectionInteractor,
    private val seatSelectionUseCase: SeatSelectionReducer
) : AndroidViewModel(application) {
    /**
     * Holds the whole seat map screen state, starting from initialState; applyActions is the only
     * place in this class that writes it.
     */
    private val _screenState = MutableStateFlow(SeatMapScreenState.initialState)
    val screenState = _screenState.asStateFlow()
    /**
     * Kept apart from the screen state; only ChangeGlobalInteractionState intents change it,
     * through the second fold in applyActions.
     */
    private val _globalInteractionState = MutableStateFlow(GlobalInteractionState.INIT)
    val globalInteractionState = _globalInteractionState.asStateFlow()

    /**
     * UI events is used for sending 1 off signal from viewModel to UI
     */
    private val _eventChannel = Channel<SeatSelectionEvent>(Channel.RENDEZVOUS)
    /**
     * Because the channel is rendezvous, each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    val viewEvent = _eventChannel.receiveAsFlow()

    val pageTaggingConfig = SeatMapTracker.createSeatMapData()

    /**
     * Applies the intents in list order, so each reducer sees the result of the ones before it; an
     * empty list leaves both flows untouched. One list may mix screen intents and
     * ChangeGlobalInteractionState, because each flow runs its own fold and skips the intents it
     * does not handle.
     */
    private fun applyActions(localActions: List<SeatSelectionIntent>) {
        if (localActions.isEmpty()) return
        _screenState.update { screenState ->
            localActions.fold(screenState) { currentState, action ->
                when (action) {
                    is SeatSelectionIntent.InitializeSeatMap -> action.reduce(currentState)
                    is SeatSelectionIntent.ApplySeatSelectionFailure -> action.reduce(currentState)
                    is SeatSelectionIntent.ApplySeatSelectionSuccess -> action.reduce(currentState)
                    is SeatSelectionIntent.ApplySegmentSwitch -> action.applyToPageState(currentState)
                    is SeatSelectionIntent.SetSeatOperationLoading -> action.reduce(currentState)
                    is SeatSelectionIntent.ApplyPaxSelection -> action.reduce(currentState)
                    is SeatSelectionIntent.ApplySeatFiltering -> action.reduce(currentState)
                    is SeatSelectionIntent.SetSegmentGlobalPageState -> action.reduce(currentState)
                    is SeatSelectionIntent.SetSegmentPageState -> action.reduce(currentState)
                    is SeatSelectionIntent.InitializeBaseSeatMapScreen -> action.reduce(
                        currentState
                    )

                    else -> {
                        // Intents this fold does not handle, such as ChangeGlobalInteractionState,
                        // leave the screen state unchanged here.
                        currentState
                    }
                }
            }
        }

        // Second pass over the same list, picking out only the global interaction changes.
        _globalInteractionState.update { screenState ->
            localActions.fold(screenState) { currentState, action ->
                when (action) {
                    is SeatSelectionIntent.ChangeGlobalInteractionState -> action.applyToPageState(
                        currentState
                    )

                    else -> currentState
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so two intents sent close together
     * can interleave at suspension points such as service calls or event sends.
     */
    fun handleIntent(intent: SeatSelectionIntent2) {
        viewModelScope.launch {
            when (intent) {
                is SeatSelectionIntent2.SeatSelected -> {
                    val seatSelectionInfo = intent.seatSelectionInfo
                    // SeatSelected and SeatRemoved pass the same arguments; assignSeat decides
                    // between add, update and remove by comparing the seat with the one cached for
                    // the passenger.
                    assignSeat(
                        seatSelectionInfo.segmentIndex,
                        seatSelectionInfo.paxRefId,
                        seatSelectionInfo.seatIdentifier,
                        seatSelectionInfo.isFromReminder
                    )
                }

                is SeatSelectionIntent2.SeatRemoved -> {
                    val seatSelectionInfo = intent.seatSelectionInfo
                    assignSeat(
                        seatSelectionInfo.segmentIndex,
                        seatSelectionInfo.paxRefId,
                        seatSelectionInfo.seatIdentifier,
                        seatSelectionInfo.isFromReminder
                    )
                }

                is SeatSelectionIntent2.RemoveSeatFromPax -> {
                    val seatSelectionInfo = intent.seatSelectionInfo
                    // Marks the change as a delete from the passenger card, which skips the
                    // selectability check in assignSeat and is passed on to the reducer.
                    assignSeat(
                        seatSelectionInfo.segmentIndex,
                        seatSelectionInfo.paxRefId,
                        seatSelectionInfo.seatIdentifier,
                        seatSelectionInfo.isFromReminder,
                        isSeatDeleteFromPaxCard = true
                    )
                }

                is SeatSelectionIntent2.PaxSelected -> {
                    selectPaxInSegment(intent.segmentIndex, intent.paxRefId)
                }

                is SeatSelectionIntent2.FilterSeats -> {
                    applySeatFilter(intent.segmentIndex, intent.filterType)
                }

                is SeatSelectionIntent2.TriggerCTAButton -> {
                    navigateToSegment(intent.segmentIndex, intent.isClickToGoBack)

                }

                is SeatSelectionIntent2.Confirm -> emitSeatAndExtrasEvent()

                is SeatSelectionIntent2.ViewMisaLio -> {
                    showSeatDetail(intent.segmentIndex)
                }

                is SeatSelectionIntent2.Initialize -> {
                    loadSeatMap(intent.isManuallyReload)
                }

                is SeatSelectionIntent2.SelectSegment -> {
                    selectSegmentTab(intent.selectedIndex)
                }

                // Dismiss is an object, so it is matched by equality rather than by type.
                SeatSelectionIntent2.Dismiss -> handleContinue()
                is SeatSelectionIntent2.ReloadOrder -> loadSeatsForSegment(intent.segmentIndex)
            }
        }

    }

    /**
     * Suspends the calling handler until the UI receives the event.
     */
    private suspend fun sendViewEvent(event: SeatSelectionEvent) {
        _eventChannel.send(event)
    }

    /**
     * Sends the events one at a time in list order; each send waits for the one before it to be
     * received.
     */
    private suspend fun emitEvents(events: List<SeatSelectionEvent>) {
        events.forEach {
            sendViewEvent(it)
        }
    }

    /**
     * handle condition when click to Close SeatAndExtras page or click to dismiss page
     */
    private suspend fun handleContinue() {
        // first() on a StateFlow returns the current value at once.
        val pageState = _screenState.first()
        val isSessionInvalid = !ApiCaller.bookingContext.sessionInfo().isValid()

        // An invalid session or every segment selected gives SeatSelectionDismissed; a valid
        // session with any segment still unselected gives SeatSelectionConfirmed.
        if (isSessionInvalid || SeatAndExtrasLayout.isAllSegmentsSelected(pageState)) {
            sendViewEvent(SeatSelectionEvent.SeatSelectionDismissed)
        } else {
            sendViewEvent(SeatSelectionEvent.SeatSelectionConfirmed)
        }

    }


    /**
     * Steps run in order: skip check, reset, show loading, load, then apply the state and send the
     * events. Any exception clears the loading flag and switches the page to the dismiss state.
     */
    private suspend fun loadSeatMap(isManuallyReload: Boolean) {
        try {
            val pageState = _screenState.first()

// 1) skip re-initialization when we already loaded all segments
            if (!isManuallyReload && pageState.segmentStates.isNotEmpty() &&
                pageState.segmentStates.all { SeatAndExtrasLayout.isSegmentComplete(it) }
            ) {
                // Example: with three segments that are all complete and no manual reload, the
                // method returns here. A manual reload, or an empty segment list, always goes on
                // to reload.
                return
            }

// 2) reset screen for first open
            retrieveSeatMapUseCase.buildSeatEmpty().action?.let { applyActions(listOf(it)) }

// 3) show loading
            applyActions(
                listOf(
                    SeatSelectionIntent.SetSegmentGlobalPageState(SeatLayerAction.ShowAction),
                    SeatSelectionIntent.ChangeGlobalInteractionState(true)
                )
            )

// 4) load the seat selection state
            val result = retrieveSeatMapUseCase.loadSeatSelectionState()

// 5) apply the resulting state and then emit its events
            result?.action?.let {
                // The loaded state and the cleared interaction flag are applied in one
                // applyActions call.
                applyActions(
                    listOf(
                        it,
                        SeatSelectionIntent.ChangeGlobalInteractionState(false)
                    )
                )
            }
            // Covers both a null result and a result without an action, so the interaction flag
            // set to true above is cleared in every non-throwing path.
            if (result?.action == null) applyActions(listOf(SeatSelectionIntent.ChangeGlobalInteractionState(false)))
            // Events go out only after the state is applied; a null result sends nothing.
            emitEvents(result?.events.orEmpty())

        } catch (e: Exception) {
            // Logs an empty string when the exception has no message.
            Logger.e(e.message ?: "")
            applyActions(
                listOf(
                    SeatSelectionIntent.ChangeGlobalInteractionState(false),
                    SeatSelectionIntent.SetSegmentGlobalPageState(SeatLayerAction.ConfirmableAction.DismissAction)
                )
            )
        }
    }

    /**
     *  show the seat summary bottom sheet
     */
    private suspend fun emitSeatAndExtrasEvent() {
        // Nothing is sent when there is no summary state.
        _screenState.first().summaryState?.let {
            sendViewEvent(
                SeatSelectionEvent.ShowSeatSummaryBottomSheet(it)
            )
        }
    }

    /**
     * Retries a segment whose full-page load failed, using the arguments saved in
     * fullScreenRetryContext. It does nothing when the index is out of range or no retry context
     * is stored.
     */
    private suspend fun loadSeatsForSegment(segmentIndex: Int) {
        val pageState = _screenState.first()
        val segment = pageState.segmentStates.getOrNull(segmentIndex)
            ?: return
        val loadInfo = segment.segmentConfigState.fullScreenRetryContext ?: return
        applyActions(
            listOf(
                SeatSelectionIntent.SetSegmentPageState(
                    segmentIndex = segmentIndex,
                    segmentConfigState = segment.segmentConfigState.copy(isRetryingOnFullPage = true)
                )
            )
        )
        // The service call uses the target segment, action, flight and passenger from the retry
        // context, together with the segment snapshot read above.
        val (actionStateList, actionEventList) = seatSelectionUseCase.fetchSeatUpdate(
            loadInfo.targetSegmentIndex,
            loadInfo.action,
            loadInfo.flightId,
            loadInfo.targetPaxRefId,
            segment
        ) ?: run {
            // On a null result the retry flag is set back to false, starting from a copy of the
            // snapshot read before the call.
            applyActions(
                listOf(
                    SeatSelectionIntent.SetSegmentPageState(
                        segmentIndex = segmentIndex,
                        segmentConfigState = segment.segmentConfigState.copy(isRetryingOnFullPage = false)
                    )
                )
            )
            return
        }
        applyActions(actionStateList)
        emitEvents(actionEventList)

    }

    /**
     * 1. check whether the seat can be assigned and emit reminder events if needed
     * 2. apply the remove seat action and show loading
     * 3. check SeatAction whether is add, update or remove
     * 4. perform the seat change with the latest segment state and apply the results
     */
    private suspend fun assignSeat(
        targetSegmentIndex: Int,
        targetPaxRefId: String?,
        targetSeatNumber: String?,
        isFromReminder: Boolean = false,
        isSeatDeleteFromPaxCard: Boolean = false
    ) {
        // Works on a snapshot of the state; the segment is read again after the removal intent is
        // applied.
        val screenState = _screenState.first()
        val fromSegment = screenState.segmentStates.getOrNull(targetSegmentIndex) ?: return

        // True only for a non-empty target passenger that differs from the selected one. Example:
        // selected "P1" and target "P2" give true; a null target gives false.
        val isPaxChanged =
            targetPaxRefId.isNullOrEmpty().not() && fromSegment.selectedPaxRefId != targetPaxRefId

        // A null target falls back to the selected passenger; an empty string is kept as it is.
        val paxRefId = targetPaxRefId ?: fromSegment.selectedPaxRefId
        val originalSeat = fromSegment.seatHistoryCache.getSelectedSeat(paxRefId)
        // Example: a delete from the passenger card with a null seat, for a passenger cached on
        // "12C", acts on "12C"; with no seat from either source the method returns.
        val seatNumber = targetSeatNumber ?: originalSeat ?: ""
        if (seatNumber.isEmpty()) return

        // Deletes from the passenger card skip the selectability check.
        if (isSeatDeleteFromPaxCard.not()) {
            if (!seatSelectionUseCase.isSeatSelectable(fromSegment, seatNumber)) return
        }

        val preChangeEffects = seatSelectionUseCase.buildReminderEffects(
            targetSegmentIndex,
            seatNumber,
            paxRefId,
            fromSegment
        )
        // Without isFromReminder, any reminder effects are sent instead of the change, and the
        // method stops; with isFromReminder set, the change goes ahead even when reminders exist.
        if (isFromReminder.not() && preChangeEffects.isNotEmpty()) {
            emitEvents(preChangeEffects)
            return
        }

        // A null removal intent ends the method before the loading flag is set.
        val removeAction = seatSelectionUseCase.buildRemoveSeatAction(
            targetSegmentIndex,
            paxRefId,
            seatNumber,
            isPaxChanged,
            fromSegment,
            isSeatDeleteFromPaxCard
        ) ?: return
        applyActions(listOf(removeAction, SeatSelectionIntent.ChangeGlobalInteractionState(true)))

        // originalSeat is the seat cached before the removal intent was applied. Example: cached
        // "12C" and target "14A" give UPDATE, "12C" to "12C" gives REMOVE, and no cached seat
        // gives ADD.
        val seatAction =
            if (originalSeat.isNullOrEmpty().not()) {
                if (seatNumber != originalSeat) SeatAction.UPDATE else SeatAction.REMOVE
            } else {
                SeatAction.ADD
            }

        // The change is made against the segment after removal, while the flight id still comes
        // from the earlier snapshot.
        val latestSegment = _screenState.first().segmentStates
            .getOrNull(targetSegmentIndex) ?: return

        val (stateActions, eventActions) = seatSelectionUseCase.performSeatChange(
            targetSegmentIndex = targetSegmentIndex,
            action = seatAction,
            flightId = fromSegment.flightId,
            targetSeatNumber = seatNumber,
            targetPaxRefId = paxRefId,
            oldSegmentState = latestSegment,
            isRemoveSeatForOther = isPaxChanged,
            isSeatDeleteFromPaxCard = isSeatDeleteFromPaxCard
        )

        // The reducer's intents and the cleared interaction flag are applied in one pass, before
        // any events are sent.
        applyActions(
            listOf(*stateActions.toTypedArray(), SeatSelectionIntent.ChangeGlobalInteractionState(false))
        )
        emitEvents(eventActions)
    }

    /**
     * tab selection control back to the [selectedIndex] segment
     * set corresponding flag to make ui shows corresponding segment to user
     */
    private fun selectSegmentTab(
        selectedIndex: Int
    ) {
        // The index must lie in [0, segmentCount) and also have an entry in segmentStates.
        // Example: with segmentCount 3, an index of 3 is ignored.
        val pageState = _screenState.value
        val segmentCount = SeatAndExtrasLayout.segmentCount(pageState)
        if (selectedIndex >= 0 && selectedIndex < segmentCount) {
            pageState.segmentStates.getOrNull(selectedIndex) ?: return
            applyActions(
                SeatSelectionHelper().buildSegmentTransitionActions(
                    selectedIndex,
                    pageState
                )
            )
        }
    }

    /**
     * navigate to next segment
     * otherwise, or when going back, it continues via [handleContinue]
     */
    private suspend fun navigateToSegment(
        segmentIndex: Int,
        isClickToGoBack: Boolean
    ) {
        // Example: with three segments, index 0 targets 1 and switches tab. Index 2 targets itself
        // and goes on to handleContinue, as any go-back click does.
        val newScreenState = _screenState.value
        val segmentCount = SeatAndExtrasLayout.segmentCount(newScreenState)
        val targetSegmentIndex = if (segmentIndex + 1 < segmentCount) segmentIndex + 1 else segmentIndex
        if (!isClickToGoBack && segmentIndex != targetSegmentIndex) {
            selectSegmentTab(targetSegmentIndex)
            return
        }
        //complete seat selection
        handleContinue()
    }

    /**
     * show seat option bottom sheet for the segment
     */
    private suspend fun showSeatDetail(segmentIndex: Int) {
        // Sends nothing for an unknown segment or one without seat options.
        val pageState = _screenState.first()
        val segment = pageState.segmentStates.getOrNull(segmentIndex) ?: return
        segment.seatOptions?.let { sendViewEvent(SeatSelectionEvent.ShowMisaLioBottomSheet(it.seatOptions)) }
    }

    /**
     * apply the chosen seat filter to the seat map of the segment
     */
    private fun applySeatFilter(segmentIndex: Int, uiFilter: SeatType?) {
        // Returns without change when the segment or its seat map is missing; a null filter is
        // passed through to the helper unchanged.
        val pageState = _screenState.value

        val segment = pageState.segmentStates.getOrNull(segmentIndex) ?: return
        val seatFilterBarState = segment.seatFilterState

        val currentSeatMap = segment.seatMap ?: return

        // The helper builds a single intent from the chosen filter, the current seat map and the
        // current filter bar state.
        val actions = SeatSelectionHelper().buildInfantReminderAction(
            targetSegmentIndex = segmentIndex, targetFilterType = uiFilter,
            oldSeatMapState = currentSeatMap,
            oldSeatFilterState = seatFilterBarState
        )

        applyActions(listOf(actions))

    }

    /**
     * select specific pax to assign seat
     * eg: select pax A to select seat 7A
     */
    private fun selectPaxInSegment(selectedSegmentIndex: Int, paxRefId: String) {
        // An out-of-range segment index does nothing; otherwise one selection intent for that
        // passenger is built from the current segment state.
        _screenState.value.segmentStates.getOrNull(selectedSegmentIndex)?.let {
            applyActions(listOf(
                SeatSelectionHelper().buildSegmentSelectionAction(
                    selectedSegmentIndex,
                    paxRefId,
                    true,
                    it
                )
            ))
        }

    }
}
