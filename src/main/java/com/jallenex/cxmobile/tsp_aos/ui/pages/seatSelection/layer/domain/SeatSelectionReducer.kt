/*
 * Turns seat selection for one flight segment into immutable state copies, a list of
 * SeatSelectionIntent values to dispatch and a list of SeatSelectionEvent side effects.
 * applySeatChange switches the loading marks on a seat, its passenger card and the segment config,
 * and buildRemoveSeatAction uses it to build a loading intent. performSeatChange submits the
 * change through the repository, switches the same marks off and hands the response to
 * handleSeatResult. That method returns a failure result, a retry page state via
 * handleSeatResponse, or the output of buildSeatUpdateActions, which rewrites the seat map through
 * applySeatAction and its ADD, REMOVE and UPDATE helpers, updates the cards and seat history, and
 * lets combineActions order the intents. fetchSeatUpdate rebuilds the same actions from a
 * refreshed order, while buildReminderEffects, isSeatSelectable and the find helpers only read the
 * map.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import android.app.Application
import app.seatmap.model.SeatErrorMessage
import app.seatmap.model.TspAncillarySeatSelectionResponse
import app.seatmap2.CabinSectionUiModel
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seatmap4.Availability
import app.seatmap4.SeatFeature
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SeatPaxCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionDataSource
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatAndExtrasLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent2
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.FullScreenRetryContext
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Holds no mutable state: every method returns new copies of seat maps, pax cards and segment
 * configs, or pairs of intent and event lists, and the caller dispatches them. The Application is
 * passed only to the repository calls in performSeatChange and fetchSeatUpdate, while the
 * repository also supplies layout content and unavailable flight ids whenever success actions are
 * built.
 */
class SeatSelectionReducer(
    private val context: Application,
    private val repository: SeatSelectionDataSource,
) {

    /**
     * Priority order for seat reminders. Highest priority first.
     */
    private val reminderPriority = listOf(
        SeatFeature.PRIORITY_SEAT,
        SeatFeature.EXIT_ROW_SEAT,
        SeatFeature.INFANT_SEAT,
        SeatFeature.NO_WINDOW_SEAT,
    )

    /**
     * Applies seat action to all seats in a cabin section.
     */
    fun applyPriceToCabin(
        cabinSection: CabinSectionUiModel,
        context: SeatTransformationContext,
        onPriceComputed: (SeatPriceInfo) -> Unit,
    ): CabinSectionUiModel {
        // Rebuilds every row so that each cabin element passes through applySeatAction; non-seat
        // elements and seats the operation does not touch come back unchanged. Inside this method
        // the parameter named context is the SeatTransformationContext and shadows the Application
        // property.
        return cabinSection.copy(
            rows = cabinSection.rows.map { row ->
                row.copy(
                    cabinElements = row.cabinElements.map { element ->
                        applySeatAction(
                            element = element,
                            context = context,
                            onPriceComputed = onPriceComputed,
                        )
                    },
                )
            },
        )
    }

    /**
     * Sets the price loading flag on a passenger's pax card.
     */
    fun setPaxLoading(
        paxCardState: PaxCardPanelState,
        isLoading: Boolean,
        targetPaxRefId: PaxRefId,
    ): PaxCardPanelState {
        // Only the first card with a matching id is updated; an id that is on no card returns the
        // original state object untouched, so callers may pass any id.
        val paxIndex = paxCardState.items.indexOfFirst { it.paxRefId == targetPaxRefId }
        if (paxIndex < 0) return paxCardState

        // The list is copied before the entry is replaced, so the incoming state is left as it was
        // and only isPriceLoading differs on the new card.
        val updatedItems = paxCardState.items.toMutableList().also {
            it[paxIndex] = it[paxIndex].copy(isPriceLoading = isLoading)
        }
        return paxCardState.copy(items = updatedItems)
    }

    /**
     * Applies the seat operation to the seat map and captures the computed price info.
     */
    fun buildSeatMapUpdate(
        seatMap: SeatMapUiModel?,
        paxItems: List<SeatPaxCardState>,
        targetSeatId: SeatIdentifier,
        targetPaxRefId: PaxRefId?,
        operation: SeatAction,
        oldSeatId: SeatIdentifier?,
    ): SeatMapUpdateResult {
        val oldSeatMap = seatMap
        // A missing map, a missing passenger or SeatAction.NONE leaves the seat map as given and
        // reports no price, so callers can always read updatedSeatMap.
        if (oldSeatMap == null || targetPaxRefId == null || operation == SeatAction.NONE) {
            return SeatMapUpdateResult(
                updatedSeatMap = oldSeatMap,
                priceInfo = null,
            )
        }
        // Written by the onPriceComputed callback when ADD or UPDATE reaches the target seat; it
        // stays null when no seat carries the target identifier, and if several seats match, the
        // last one visited wins.
        var priceInfo: SeatPriceInfo? = null

        // One context is shared by every cabin section, so the display labels are computed once
        // per call rather than once per seat.
        val transformationContext = SeatTransformationContext(
            operation = operation,
            targetSeatId = targetSeatId,
            oldSeatId = oldSeatId,
            targetPaxRefId = targetPaxRefId,
            // Pre-computed for O(1) lookup
            paxRefIdToDisplayIndex = buildPaxIdMap(paxItems),
            paxItems = paxItems,
        )
        // All sections are visited in order because the target seat and the old seat may lie in
        // different cabin sections.
        val updatedSections = oldSeatMap.cabinSections.map { cabinSection ->
            applyPriceToCabin(
                cabinSection = cabinSection,
                context = transformationContext,
                onPriceComputed = { priceInfo = it },
            )
        }
        // Only cabinSections changes; every other field of the seat map is carried over by the
        // copy.
        return SeatMapUpdateResult(
            updatedSeatMap = oldSeatMap.copy(cabinSections = updatedSections),
            priceInfo = priceInfo,
        )
    }

    /**
     * Constructs an immediate UI update action for seat removal.
     */
    fun buildRemoveSeatAction(
        targetSegmentIndex: Int,
        targetPaxRefId: PaxRefId,
        targetSeatNumber: SeatIdentifier,
        isRemoveSeatForOther: Boolean,
        oldSegmentState: SeatMapSegmentState,
        isSeatDeleteFromPaxCard: Boolean,
    ): SeatSelectionIntent? {
        // Without a pax card panel or a seat map there is nothing to mark as loading, so no intent
        // is returned.
        val oldPaxCardState = oldSegmentState.paxCardPanelState ?: return null
        val oldSeatMap = oldSegmentState.seatMap ?: return null
        val oldSegmentConfig = oldSegmentState.segmentConfigState
        // Reselection happens only when another passenger's seat is deleted from the pax card and
        // the segment has at least two cards; for example three cards with both flags true
        // reselect, while a single card never does.
        val shouldReselectAfterRemove =
            isRemoveSeatForOther && isSeatDeleteFromPaxCard && oldPaxCardState.items.size > 1
        val reselectFallbackState = if (shouldReselectAfterRemove) {
            val reselectAction =
                SeatSelectionHelper().buildSegmentSelectionAction(
                    targetSegmentIndex = targetSegmentIndex,
                    targetPaxRefId = targetPaxRefId,
                    isManuallyApplySelection = true,
                    oldSeatMapSegmentState = oldSegmentState,
                )
            // Each part produced by the helper falls back to the old value when it is null, except
            // selectedPaxRefId, which is taken exactly as returned.
            oldSegmentState.copy(
                seatFilterState = reselectAction.updatedSeatFilterState
                    ?: oldSegmentState.seatFilterState,
                seatMap = reselectAction.updatedSeatMap ?: oldSeatMap,
                paxCardPanelState = reselectAction.updatedPaxCardState ?: oldPaxCardState,
                selectedPaxRefId = reselectAction.selectedPaxRefId,
            )
        } else {
            oldSegmentState
        }
        // The loading marks are applied on top of the reselected state when there is one,
        // otherwise on the original segment state.
        val baseSeatMap = reselectFallbackState.seatMap ?: oldSeatMap
        val basePaxCardState = reselectFallbackState.paxCardPanelState ?: oldPaxCardState

        // Apply the loading state to the seat map, pax card and segment config.
        val (localSeatMap, localPaxCardState, localSegmentConfig) = applySeatChange(
            oldSeatMap = baseSeatMap,
            oldPaxCardPanelState = basePaxCardState,
            oldSegmentConfig = oldSegmentConfig,
            targetSeatNumber = targetSeatNumber,
            isLoading = true,
            targetPaxRefId = targetPaxRefId,
        )
        var currentPaxCardState = localPaxCardState
        // When removing for someone else, the target passenger's card becomes the only selected
        // card and the panel is asked to scroll to it.
        if (isRemoveSeatForOther) {
            currentPaxCardState = currentPaxCardState.copy(
                items = currentPaxCardState.items.map { item ->
                    item.copy(
                        isSelected = item.paxRefId == targetPaxRefId,
                    )
                },
                scrollToPaxRefId = targetPaxRefId,
            )
        }
        // selectedPaxRefId is set to the target passenger in every case, overriding whatever the
        // reselection chose.
        val updatedState = reselectFallbackState.copy(
            seatMap = localSeatMap,
            paxCardPanelState = currentPaxCardState,
            segmentConfigState = localSegmentConfig,
            selectedPaxRefId = targetPaxRefId,
        )

        // Carries the whole rebuilt segment state as one loading intent; performSeatChange later
        // builds the matching intent with isLoading false.
        return SeatSelectionIntent.SetSeatOperationLoading(
            segmentIndex = targetSegmentIndex,
            updatedSegmentState = updatedState,
        )
    }

    /**
     * Constructs a batch of UI updates for seat selection or removal.
     */
    @Suppress("LongParameterList")
    fun buildSeatUpdateActions(
        operation: SeatAction,
        targetSegmentIndex: Int,
        loadingSegmentState: SeatMapSegmentState,
        stopLoadingAction: SeatSelectionIntent? = null,
        updatedOrderDetail: TspRetrieveOrderResponseModel,
        travelerId: PaxRefId,
        travelerPriceSeatNumber: String,
        travelerPriceValue: String,
        travelerPriceCurrency: String,
        travelerInfoName: String,
        travelerInfantName: String,
        isRemoveSeatForOther: Boolean,
        isSeatDeleteFromPaxCard: Boolean,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>> {
        val loadingPaxCardState = loadingSegmentState.paxCardPanelState
        val loadingSeatMap = loadingSegmentState.seatMap
        val seatHistory = loadingSegmentState.seatHistoryCache
        // REMOVE and UPDATE need the passenger's previous seat so it can be cleared; for ADD the
        // old seat id is null, which is harmless because applyAddSeat only looks at the target
        // seat.
        val isUpdateOperation = operation == SeatAction.UPDATE || operation == SeatAction.REMOVE
        val travelerOldNumber =
            if (isUpdateOperation) seatHistory.getSelectedSeat(travelerId) else null

        // The history is read again here rather than reusing travelerOldNumber, so even an ADD
        // records the seat currently held as fromSeat.
        val newHistory = seatHistory.recordChange(
            passengerId = travelerId,
            fromSeat = seatHistory.getSelectedSeat(travelerId),
            toSeat = travelerPriceSeatNumber,
        )
        // Only the rewritten map is kept; the price captured by buildSeatMapUpdate is dropped
        // here, and the card below takes travelerPriceValue and travelerPriceCurrency instead.
        val updatedSeatMap = buildSeatMapUpdate(
            seatMap = loadingSeatMap,
            paxItems = loadingPaxCardState?.items ?: emptyList(),
            targetSeatId = travelerPriceSeatNumber,
            targetPaxRefId = travelerId,
            operation = operation,
            oldSeatId = travelerOldNumber,
        ).updatedSeatMap

        // Only the operated passenger's card changes; isPriceLoading is carried over from the
        // incoming state, which on the performSeatChange path already has loading cleared.
        val updatedPaxCardState = loadingPaxCardState?.let { card ->
            val updatedItems = card.items.map { item ->
                if (item.paxRefId == travelerId) {
                    item.copy(
                        selectedSeatNumber = travelerPriceSeatNumber,
                        extraSeatPriceCurrency = travelerPriceCurrency,
                        extraSeatPrice = travelerPriceValue,
                        isPriceLoading = item.isPriceLoading,
                    )
                } else {
                    item
                }
            }
            card.copy(items = updatedItems)
        }

        // A missing pax card panel counts as zero passengers, so it is treated as a
        // single-passenger segment too.
        val isSinglePaxSegment =
            (loadingSegmentState.paxCardPanelState?.items?.size ?: 0) < 2

        // Resolve the passenger id used for the follow-up selection.
        val effectiveTravelerId =
            resolveTravelerId(operation, isSinglePaxSegment, loadingSegmentState, travelerId)

        // Select from the seat map when the seat was removed for another passenger from the pax card,
        // or when auto-select is off.
        val isSelectFromSeatMap: Boolean =
            (isSeatDeleteFromPaxCard && isRemoveSeatForOther) ||
                (!loadingSegmentState.segmentConfigState.autoSelectEnabled)
        // The selection helper must see the map and cards after this change rather than the
        // loading state, so it works from this temporary copy.
        val tempSegmentState = loadingSegmentState.copy(
            seatMap = updatedSeatMap,
            paxCardPanelState = updatedPaxCardState,
        )

        // Only the filter state of this action goes into the success intent; the whole action may
        // also be appended afterwards by combineActions.
        val applyPaxSelectionAction =
            SeatSelectionHelper().buildSegmentSelectionAction(
                targetSegmentIndex = targetSegmentIndex,
                targetPaxRefId = effectiveTravelerId,
                isManuallyApplySelection = isSelectFromSeatMap,
                oldSeatMapSegmentState = tempSegmentState,
            )

        // The summary content is rebuilt from the repository's layout provider on each call, so
        // the success intent carries a current summary.
        val seatLayoutContentState =
            SeatAndExtrasLayout.buildContentState(
                content = repository.getLayoutProvider(),
                unavailableFlightIds = repository.cabinConfig.seatUnavailableFlightIds,
            )
        // updatedPriceInfo is the order's total seat price, and it is null when the order has no
        // travel extras or no seats part.
        val applySeatAction =
            SeatSelectionIntent.ApplySeatSelectionSuccess(
                segmentIndex = targetSegmentIndex,
                operatedPaxId = travelerId,
                updatedSeatMap = updatedSeatMap,
                updatedPaxCardState = updatedPaxCardState,
                updatedSeatFilterState = applyPaxSelectionAction.updatedSeatFilterState,
                updatedPriceInfo = updatedOrderDetail.prices.travelExtrasDetails?.seats?.totalPrice,
                updatedSummaryState = seatLayoutContentState,
                updatedSeatHistoryCache = newHistory,
            )
        val sideEffects = buildSideEffects(
            operation = operation,
            travelerPriceSeatNumber = travelerPriceSeatNumber,
            travelerPriceValue = travelerPriceValue,
            travelerPriceCurrency = travelerPriceCurrency,
            travelerInfoName = travelerInfoName,
            travelerInfantName = travelerInfantName,
        )
        // Intents come back in dispatch order: stop loading first, then the success intent, then
        // optionally the follow-up passenger selection.
        return combineActions(
            operation = operation,
            isSinglePaxSegment = isSinglePaxSegment,
            isAutoSelectEnabled = loadingSegmentState.segmentConfigState.autoSelectEnabled,
            isSeatDeleteFromPaxCard = isSeatDeleteFromPaxCard,
            stopLoadingAction = stopLoadingAction,
            applySeatAction = applySeatAction,
            applyPaxSelectionAction = applyPaxSelectionAction,
        ) to sideEffects
    }

    /**
     * Labels are 1-based by position, so the first card gets P1 and the third P3. If an id occurs
     * twice, toMap keeps the later position, so cards [A, B, A] map A to P3.
     */
    fun buildPaxIdMap(paxItems: List<SeatPaxCardState>): Map<PaxRefId, String> {
        return paxItems.mapIndexed { index, item -> item.paxRefId to "P${index + 1}" }.toMap()
    }

    /**
     * Decides whether the follow-up passenger selection is dispatched and returns the intents in
     * order, dropping a null stopLoadingAction.
     */
    @Suppress("LongParameterList")
    fun combineActions(
        operation: SeatAction,
        isSinglePaxSegment: Boolean,
        isAutoSelectEnabled: Boolean,
        isSeatDeleteFromPaxCard: Boolean,
        stopLoadingAction: SeatSelectionIntent?,
        applySeatAction: SeatSelectionIntent,
        applyPaxSelectionAction: SeatSelectionIntent,
    ): List<SeatSelectionIntent> {
        // A single-passenger segment never adds the selection; REMOVE adds it only when the seat
        // was deleted from the pax card; ADD, UPDATE and NONE add it only when auto-select is on.
        // For example UPDATE with two cards and auto-select on returns stop, apply and select.
        val applyPaxSelectionAction2 = if (isSinglePaxSegment) {
            false
        } else {
            when (operation) {
                SeatAction.REMOVE -> isSeatDeleteFromPaxCard
                else -> isAutoSelectEnabled
            }
        }

        val actions = listOfNotNull(stopLoadingAction, applySeatAction)
        return if (applyPaxSelectionAction2) actions + applyPaxSelectionAction else actions
    }

    /**
     * REMOVE produces no events; every other operation produces exactly one confirmation toast
     * built from the seat, price, currency and names.
     */
    fun buildSideEffects(
        operation: SeatAction,
        travelerPriceSeatNumber: String,
        travelerPriceValue: String,
        travelerPriceCurrency: String,
        travelerInfoName: String,
        travelerInfantName: String,
    ): List<SeatSelectionEvent> {
        return when (operation) {
            SeatAction.REMOVE -> {
                emptyList()
            }
            else -> {
                listOf(
                    SeatSelectionEvent.ShowSeatSelectionToast(
                        seatIdentifier = travelerPriceSeatNumber,
                        seatPrice = travelerPriceValue,
                        seatCurrency = travelerPriceCurrency,
                        passengerName = travelerInfoName,
                        infantName = travelerInfantName,
                    ),
                )
            }
        }
    }

    /**
     * Finds the highest-priority reminder feature present in the given set.
     */
    fun findHighestPriorityReminder(
        features: List<SeatFeature>,
        seatSelectionInfo: SeatSelectionInfo,
    ): SeatReminderResult {
        val featureSet = features.toSet()
        // Tracked on its own so that a seat with both EXIT_ROW_SEAT and NO_WINDOW_SEAT reports
        // EXIT_ROW_SEAT as its type and still has hasNoWindow true.
        val hasNoWindow = SeatFeature.NO_WINDOW_SEAT in featureSet
        // reminderPriority is scanned in order and the first feature the seat has wins; an empty
        // features list finds nothing.
        val priorityReminder = reminderPriority.firstOrNull { it in featureSet }
        return if (priorityReminder != null) {
            SeatReminderResult(
                needsReminder = true,
                hasNoWindow = hasNoWindow,
                seatFeatureType = priorityReminder,
                seatSelectionInfo = seatSelectionInfo,
            )
        } else {
            // hasNoWindow can only be false here, since NO_WINDOW_SEAT is itself in the priority
            // list and would have been found above.
            SeatReminderResult(
                needsReminder = false,
                hasNoWindow = false,
                seatFeatureType = null,
                seatSelectionInfo = seatSelectionInfo,
            )
        }
    }

    /**
     * Finds the seat in the seat map and checks for reminder-worthy features.
     */
    fun findSeatReminder(
        seatMap: SeatMapUiModel?,
        segmentIndex: Int,
        paxRefId: PaxRefId,
        selectedSeatIdentifier: SeatIdentifier,
    ): SeatReminderResult? {
        // Searches all sections and rows in order and takes the first seat whose identifier
        // matches; a null map, no matching seat or null labels return null, which
        // buildReminderEffects treats as no reminder.
        val seatFeatures = seatMap?.cabinSections
            ?.flatMap { it.rows }
            ?.flatMap { it.cabinElements }
            ?.filterIsInstance<SeatItem.Seat>()
            ?.firstOrNull { seat ->
                SeatAndExtrasLayout.seatIdentifierOf(seat) == selectedSeatIdentifier
            }
            ?.labels ?: return null

        val seatSelectionInfo = SeatSelectionInfo(
            segmentIndex = segmentIndex,
            paxRefId = paxRefId,
            seatIdentifier = selectedSeatIdentifier,
        )

        return findHighestPriorityReminder(seatFeatures, seatSelectionInfo)
    }

    fun buildPriceInfo(
        seat: SeatItem.Seat,
        targetPaxRefId: PaxRefId,
        paxItems: List<SeatPaxCardState>,
    ): SeatPriceInfo {
        // A missing card or a missing per-traveler price entry is not an error: each absent value
        // becomes an empty string, so a seat with no price for this passenger yields an empty
        // price and currency.
        val selectedPaxInfo = paxItems.find { it.paxRefId == targetPaxRefId }
        val selectedTravelerPriceInfo =
            seat.seatTravelerPriceInfos?.find { it.paxRefId == targetPaxRefId }
        val price = selectedTravelerPriceInfo?.price.orEmpty()
        val currency = selectedTravelerPriceInfo?.currency.orEmpty()
        val travelerName = selectedPaxInfo?.paxName.orEmpty()
        val infantName = selectedPaxInfo?.infantName.orEmpty()
        return SeatPriceInfo(
            price = price,
            currency = currency,
            passengerName = travelerName,
            infantName = infantName,
        )
    }

    fun resolveTravelerId(
        operation: SeatAction,
        isSinglePaxSegment: Boolean,
        loadingSegmentState: SeatMapSegmentState,
        travelerId: PaxRefId,
    ): PaxRefId {
        // REMOVE and single-passenger segments keep the operated passenger; otherwise the result
        // of SeatAndExtrasLayout.findPaxSeatNumber is used, falling back to the operated passenger
        // when it returns null.
        return when {
            operation == SeatAction.REMOVE -> travelerId
            isSinglePaxSegment -> travelerId
            else ->
                SeatAndExtrasLayout.findPaxSeatNumber(
                    segmentSeatFilterState = loadingSegmentState,
                    paxRefId = travelerId,
                ) ?: travelerId
        }
    }

    /**
     * Returns at most one ShowSeatReminder event, and an empty list whenever no reminder applies.
     */
    fun buildReminderEffects(
        targetSegmentIndex: Int,
        targetSeatNumber: SeatIdentifier,
        targetPaxRefId: PaxRefId,
        oldSegmentState: SeatMapSegmentState,
    ): List<SeatSelectionEvent> {
        // No reminder if the passenger already has this seat selected.
        val isSameAsAutoWindow = oldSegmentState.seatHistoryCache.getSelectedSeat(targetPaxRefId)
            ?.let { autoWindowSeat -> autoWindowSeat.isNotEmpty() && autoWindowSeat == targetSeatNumber }
            ?: false
        // The seat is looked up in the old state, so its features are read from the map before
        // this change is applied.
        val seatReminderResult = findSeatReminder(
            seatMap = oldSegmentState.seatMap,
            segmentIndex = targetSegmentIndex,
            paxRefId = targetPaxRefId,
            selectedSeatIdentifier = targetSeatNumber,
        )
        // Each condition alone suppresses the reminder, for example tapping the seat the history
        // already holds for this passenger, or a seat whose features are all outside
        // reminderPriority.
        return if (isSameAsAutoWindow ||
            seatReminderResult == null ||
            !seatReminderResult.needsReminder ||
            seatReminderResult.seatFeatureType == null
        ) {
            emptyList()
        } else {
            listOf(
                SeatSelectionEvent.ShowSeatReminder(
                    hasNoWindow = seatReminderResult.hasNoWindow,
                    seatFeatureType = seatReminderResult.seatFeatureType,
                    seatSelectionInfo = seatReminderResult.seatSelectionInfo,
                ),
            )
        }
    }

    /**
     * Builds the seat selection failure action.
     */
    fun buildErrorAction(
        targetSegmentIndex: Int,
        errorMessage: SeatErrorMessage?,
    ) = SeatSelectionIntent.ApplySeatSelectionFailure(
        segmentIndex = targetSegmentIndex,
        errorMessage = errorMessage,
    )

    /**
     * Applies the context's seat operation to a single cabin element.
     */
    @Suppress("longParameterList")
    fun applySeatAction(
        element: SeatItem,
        context: SeatTransformationContext,
        onPriceComputed: (SeatPriceInfo) -> Unit,
    ): SeatItem {
        // Non-seat cabin elements pass through unchanged.
        if (element !is SeatItem.Seat) return element
        val seatNumber = SeatAndExtrasLayout.seatIdentifierOf(element)
        // NONE, and any other value, leaves the seat untouched.
        return when (context.operation) {
            SeatAction.REMOVE -> applyRemoveSeat(element, seatNumber, context)
            SeatAction.ADD -> applyAddSeat(element, seatNumber, context, onPriceComputed)
            SeatAction.UPDATE -> applyUpdateSeat(element, seatNumber, context, onPriceComputed)
            else -> element
        }
    }

    /**
     * Applies ADD operation: adds passenger to target seat.
     */
    @Suppress("longParameterList")
    fun applyAddSeat(
        element: SeatItem.Seat,
        seatNumber: SeatIdentifier,
        context: SeatTransformationContext,
        onPriceComputed: (SeatPriceInfo) -> Unit,
    ): SeatItem {
        // Every seat except the target is returned as is, so only matching seats are marked and
        // priced.
        if (seatNumber != context.targetSeatId) return element
        onPriceComputed(buildPriceInfo(element, context.targetPaxRefId, context.paxItems))
        // A passenger missing from paxRefIdToDisplayIndex gets an empty label but is still marked
        // selected.
        return element.copy(
            displayPaxOrderLetter = context.paxRefIdToDisplayIndex[context.targetPaxRefId].orEmpty(),
            isSelected = true,
        )
    }

    /**
     * Applies REMOVE operation: removes passenger from old seat.
     */
    @Suppress("longParameterList")
    fun applyRemoveSeat(
        element: SeatItem.Seat,
        seatNumber: SeatIdentifier,
        context: SeatTransformationContext,
    ): SeatItem {
        // Only the passenger's old seat is cleared, and unlike UPDATE its availability status is
        // left as it was.
        if (seatNumber != context.oldSeatId) return element
        return element.copy(displayPaxOrderLetter = "", isSelected = false)
    }

    /**
     * Applies UPDATE operation: moves passenger between seats.
     */
    @Suppress("longParameterList")
    fun applyUpdateSeat(
        element: SeatItem.Seat,
        seatNumber: SeatIdentifier,
        context: SeatTransformationContext,
        onPriceComputed: (SeatPriceInfo) -> Unit,
    ): SeatItem = when (seatNumber) {
        // The target branch is tested first, so if the old and new seat ids are equal the seat
        // ends up selected rather than cleared.
        context.targetSeatId -> {
            onPriceComputed(buildPriceInfo(element, context.targetPaxRefId, context.paxItems))
            element.copy(
                displayPaxOrderLetter =
                context.paxRefIdToDisplayIndex[context.targetPaxRefId].orEmpty(),
                isSelected = true,
            )
        }
        // The seat the passenger leaves is set back to AVAILABLE as well as losing its label and
        // selection.
        context.oldSeatId -> {
            element.copy(
                status = Availability.AVAILABLE,
                displayPaxOrderLetter = "",
                isSelected = false,
            )
        }
        else -> element
    }

    /**
     * Checks if a seat exists in the seat map and is available.
     */
    fun hasAvailableSeat(seatMap: SeatMapUiModel?, seatIdentifier: SeatIdentifier): Boolean {
        // Takes the first seat with the identifier; a null map or no match gives false, as does
        // any status other than AVAILABLE.
        val seatFound = seatMap
            ?.cabinSections
            ?.flatMap { it.rows }
            ?.flatMap { it.cabinElements }
            ?.filterIsInstance<SeatItem.Seat>()
            ?.find { SeatAndExtrasLayout.seatIdentifierOf(it) == seatIdentifier }
        return (seatFound != null && seatFound.status == Availability.AVAILABLE)
    }

    /**
     * Validates if a seat is selectable for the segment.
     */
    fun isSeatSelectable(
        currentSegmentState: SeatMapSegmentState,
        targetSeatNumber: SeatIdentifier,
    ): Boolean {
        // Both checks must pass: the seat must be AVAILABLE in the map, and the history's
        // isSeatTakenByOther check for the currently selected passenger must be false.
        val targetPaxRefId = currentSegmentState.selectedPaxRefId
        val isSeatAvailable = hasAvailableSeat(currentSegmentState.seatMap, targetSeatNumber)
        val isSeatTakenByOther = currentSegmentState.seatHistoryCache.isSeatTakenByOther(
            targetSeatNumber,
            targetPaxRefId,
        )
        return isSeatAvailable && !isSeatTakenByOther
    }

    /**
     * Submits seat change to API (add/remove).
     */
    @Suppress("LongParameterList")
    suspend fun performSeatChange(
        targetSegmentIndex: Int,
        action: SeatAction,
        flightId: String,
        targetSeatNumber: SeatIdentifier,
        targetPaxRefId: PaxRefId,
        oldSegmentState: SeatMapSegmentState,
        isRemoveSeatForOther: Boolean,
        isSeatDeleteFromPaxCard: Boolean,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>> {
        val oldPaxCardState = oldSegmentState.paxCardPanelState
        val oldSeatMap = oldSegmentState.seatMap
        val oldSegmentConfig = oldSegmentState.segmentConfigState

        // Fails before any network call, and without a stop-loading intent, when the state has no
        // pax cards or no seat map.
        if (oldPaxCardState == null || oldSeatMap == null) {
            return buildErrorResult(targetSegmentIndex, errorMessage = null)
        }

        // API call to update seat
        val result =
            repository.submitSeatSelection(
                context = context,
                action = action,
                flightId = flightId,
                seatNumber = targetSeatNumber,
                travelerId = targetPaxRefId,
            )

        // Clear the loading state once the API call has finished.
        val (localSeatMap, localPaxCardState, localSegmentConfig) = applySeatChange(
            oldSeatMap = oldSeatMap,
            oldPaxCardPanelState = oldPaxCardState,
            oldSegmentConfig = oldSegmentConfig,
            targetSeatNumber = targetSeatNumber,
            isLoading = false,
            targetPaxRefId = targetPaxRefId,
        )
        // Clears the loading marks on the seat, card and config whatever the API outcome, and this
        // state becomes the base that handleSeatResult builds on.
        val updatedState = oldSegmentState.copy(
            seatMap = localSeatMap,
            paxCardPanelState = localPaxCardState,
            segmentConfigState = localSegmentConfig,
            selectedPaxRefId = targetPaxRefId,
        )
        // Every result built from here on begins with this intent, so the spinner is cleared on
        // success, on a server error and on failure alike.
        val stopLoadingAction =
            SeatSelectionIntent.SetSeatOperationLoading(targetSegmentIndex, updatedState)
        // The return inside each block leaves performSeatChange directly with that block's result.
        result.onSuccess { response ->

            return handleSeatResult(
                response = response,
                targetSegmentIndex = targetSegmentIndex,
                flightId = flightId,
                loadingSegmentState = updatedState,
                stopLoadingAction = stopLoadingAction,
                isRemoveSeatForOther = isRemoveSeatForOther,
                isSeatDeleteFromPaxCard = isSeatDeleteFromPaxCard,
            )
        }.onFailure {
            return buildErrorResult(targetSegmentIndex, stopLoadingAction, null)
        }
        // Fallback result with the stop-loading intent and no message.
        return buildErrorResult(targetSegmentIndex, stopLoadingAction, null)
    }

    /**
     * Handles seat API response and builds UI update actions.
     */
    @Suppress("LongParameterList")
    fun handleSeatResult(
        response: TspAncillarySeatSelectionResponse?,
        targetSegmentIndex: Int,
        flightId: String,
        loadingSegmentState: SeatMapSegmentState,
        stopLoadingAction: SeatSelectionIntent,
        isRemoveSeatForOther: Boolean,
        isSeatDeleteFromPaxCard: Boolean,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>> {
        val loadingPaxCardState = loadingSegmentState.paxCardPanelState
        val loadingSeatMap = loadingSegmentState.seatMap
        // A null response, seat map or pax card becomes a generic failure with no message.
        if (response == null ||
            loadingSeatMap == null ||
            loadingPaxCardState == null
        ) {
            return buildErrorResult(
                targetSegmentIndex = targetSegmentIndex,
                stopLoadingAction = stopLoadingAction,
                errorMessage = null,
            )
        }
        // A server error message takes precedence over any order data in the same response.
        if (response.errorMessage != null) {
            return buildErrorResult(
                targetSegmentIndex = targetSegmentIndex,
                stopLoadingAction = stopLoadingAction,
                errorMessage = response.errorMessage,
            )
        }
        val travelerId = response.travelerId
        val updatedOrderDetail = response.updatedOrderDetail
        // Without order detail there is nothing to rebuild seats from, so handleSeatResponse only
        // changes the page state.
        return when (updatedOrderDetail) {
            null ->
                handleSeatResponse(
                    response = response,
                    targetSegmentIndex = targetSegmentIndex,
                    flightId = flightId,
                    travelerId = travelerId,
                    loadingSegmentState = loadingSegmentState,
                    stopLoadingAction = stopLoadingAction,
                )

            else -> {
                // The operation, seat number, price and names are derived from the updated order
                // for this flight and traveler together with the response's action, and these
                // derived values, not the submitted request, drive the update.
                val selectionInfo = SeatAndExtrasLayout.deriveSelectionInfo(
                    result = updatedOrderDetail,
                    flightId = flightId,
                    travelerId = travelerId,
                    action = response.action,
                )
                buildSeatUpdateActions(
                    operation = selectionInfo.operation,
                    targetSegmentIndex = targetSegmentIndex,
                    loadingSegmentState = loadingSegmentState,
                    stopLoadingAction = stopLoadingAction,
                    updatedOrderDetail = updatedOrderDetail,
                    travelerId = travelerId,
                    travelerPriceSeatNumber = selectionInfo.travelerPriceSeatNumber,
                    travelerPriceValue = selectionInfo.travelerPriceValue,
                    travelerPriceCurrency = selectionInfo.travelerPriceCurrency,
                    travelerInfoName = selectionInfo.travelerName,
                    travelerInfantName = selectionInfo.travelerInfantName,
                    isRemoveSeatForOther = isRemoveSeatForOther,
                    isSeatDeleteFromPaxCard = isSeatDeleteFromPaxCard,
                )
            }
        }
    }

    /**
     * Handles seat response when updated order detail is missing.
     */
    fun handleSeatResponse(
        response: TspAncillarySeatSelectionResponse,
        targetSegmentIndex: Int,
        flightId: String,
        travelerId: PaxRefId,
        loadingSegmentState: SeatMapSegmentState,
        stopLoadingAction: SeatSelectionIntent,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>> = if (response.retriable) {
        // The retry context records the segment, the response's action, the flight and the
        // traveler, the same four values fetchSeatUpdate takes.
        val clickAction = response.action

        val oldSegmentConfig = loadingSegmentState.segmentConfigState
        val newSegmentConfig = oldSegmentConfig.copy(
            pageState = SeatLayerAction.ConfirmableAction.ConfirmAction,
            isFullPageErrorRetriable = true,

            fullScreenRetryContext = FullScreenRetryContext(
                targetSegmentIndex = targetSegmentIndex,
                action = clickAction,
                flightId = flightId,
                targetPaxRefId = travelerId,
            ),
        )

        // Both branches return the stop-loading intent first and then the page-state change, with
        // no events.
        val actions = listOf(
            stopLoadingAction,
            SeatSelectionIntent.SetSegmentPageState(targetSegmentIndex, newSegmentConfig),
        )
        actions to emptyList()
    } else {
        // A non-retriable response keeps the stop-loading intent and only changes the config.
        val oldSegmentConfig = loadingSegmentState.segmentConfigState
        // Unlike the retriable branch, fullScreenRetryContext keeps whatever value it had before.
        val newSegmentConfig = oldSegmentConfig.copy(
            pageState = SeatLayerAction.ConfirmableAction.ConfirmAction,
            isFullPageErrorRetriable = false,
        )

        listOf(
            stopLoadingAction,
            SeatSelectionIntent.SetSegmentPageState(targetSegmentIndex, newSegmentConfig),
        ) to emptyList()
    }

    /**
     * Applies seat map updates and loading overlay.
     */
    @Suppress("LongParameterList")
    fun applySeatChange(
        oldSeatMap: SeatMapUiModel,
        oldPaxCardPanelState: PaxCardPanelState,
        oldSegmentConfig: SeatMapSegmentConfigState,
        targetSeatNumber: SeatIdentifier,
        isLoading: Boolean,
        targetPaxRefId: PaxRefId,
    ): Triple<SeatMapUiModel, PaxCardPanelState, SeatMapSegmentConfigState> {
        // The seat map's loading marks are delegated to SeatAndExtrasLayout, while the card flag
        // goes through setPaxLoading, so an unknown passenger leaves the cards as they were.
        val newSeatMap = SeatAndExtrasLayout.applySeatLoading(
            oldSeatMap = oldSeatMap,
            targetSeatNumber = targetSeatNumber,
            isLoading = isLoading,
        )
        val newPaxCardPanelState = setPaxLoading(
            paxCardState = oldPaxCardPanelState,
            isLoading = isLoading,
            targetPaxRefId = targetPaxRefId,
        )
        // isLoading true maps to DefaultEvent and false to AlternateEvent; buildRemoveSeatAction
        // uses the former and performSeatChange the latter.
        val newSegmentConfig = oldSegmentConfig.copy(
            seatSelectionState = if (isLoading) {
                SeatSelectionEvent2.DefaultEvent
            } else {
                SeatSelectionEvent2.AlternateEvent
            },
        )

        return Triple(newSeatMap, newPaxCardPanelState, newSegmentConfig)
    }

    /**
     * Intents are the optional stop-loading intent followed by the failure intent, and the one
     * event scrolls that segment's seat map to the top.
     */
    fun buildErrorResult(
        targetSegmentIndex: Int,
        stopLoadingAction: SeatSelectionIntent? = null,
        errorMessage: SeatErrorMessage?,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>> {
        val updateActions = mutableListOf<SeatSelectionIntent>()
        if (stopLoadingAction != null) updateActions.add(stopLoadingAction)
        updateActions.add(buildErrorAction(targetSegmentIndex, errorMessage))
        return updateActions to
            listOf(SeatSelectionEvent.SeatMapScrollToTop(targetSegmentIndex))
    }

    /**
     * Refreshes the order detail and rebuilds the seat update actions.
     */
    suspend fun fetchSeatUpdate(
        targetSegmentIndex: Int,
        action: String,
        flightId: String,
        targetPaxRefId: PaxRefId,
        oldSegmentState: SeatMapSegmentState,
    ): Pair<List<SeatSelectionIntent>, List<SeatSelectionEvent>>? {
        // A missing pax card or seat map returns two empty lists rather than a failure.
        val oldPaxCardState = oldSegmentState.paxCardPanelState
        val oldSeatMap = oldSegmentState.seatMap
        if (oldPaxCardState == null || oldSeatMap == null) {
            return emptyList<SeatSelectionIntent>() to emptyList()
        }

        // Nothing is submitted here: the order is fetched again and the seat change is derived
        // from it.
        val result = repository.refreshFareInfo(context)
        // On success a null order returns two empty lists; otherwise the result is rebuilt the
        // same way as after a submit.
        result.onSuccess { response ->

            val updatedOrderDetail = response ?: return emptyList<SeatSelectionIntent>() to emptyList()
            val selectionInfo = SeatAndExtrasLayout.deriveSelectionInfo(
                result = updatedOrderDetail,
                flightId = flightId,
                travelerId = targetPaxRefId,
                action = action,
            )
            // No stop-loading intent is passed and both remove flags are false, so a REMOVE here
            // never appends the follow-up selection and the loading flags of oldSegmentState are
            // kept as they are.
            return buildSeatUpdateActions(
                operation = selectionInfo.operation,
                targetSegmentIndex = targetSegmentIndex,
                loadingSegmentState = oldSegmentState,
                updatedOrderDetail = updatedOrderDetail,
                travelerId = targetPaxRefId,
                travelerPriceSeatNumber = selectionInfo.travelerPriceSeatNumber,
                travelerPriceValue = selectionInfo.travelerPriceValue,
                travelerPriceCurrency = selectionInfo.travelerPriceCurrency,
                travelerInfoName = selectionInfo.travelerName,
                travelerInfantName = selectionInfo.travelerInfantName,
                isRemoveSeatForOther = false,
                isSeatDeleteFromPaxCard = false,
            )
        }.onFailure {
            // A failed refresh turns off both the retriable flag and the full-page retrying flag,
            // leaving the page in a non-retriable state with no events.
            val oldSegmentConfig = oldSegmentState.segmentConfigState
            val newSegmentConfig = oldSegmentConfig.copy(
                pageState = SeatLayerAction.ConfirmableAction.ConfirmAction,
                isFullPageErrorRetriable = false,
                isRetryingOnFullPage = false,
            )

            return listOf(
                SeatSelectionIntent.SetSegmentPageState(
                    targetSegmentIndex,
                    newSegmentConfig,
                ),
            ) to emptyList()
        }
        // Fallback of two empty lists.
        return emptyList<SeatSelectionIntent>() to emptyList()
    }
}
