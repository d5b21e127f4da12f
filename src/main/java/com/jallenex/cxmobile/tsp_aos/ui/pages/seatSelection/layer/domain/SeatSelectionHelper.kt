/*
 * Builds the seat-selection intents for three user actions: choosing a passenger, switching to
 * another flight segment, and filtering seats by legend type. Each method reads immutable screen
 * or segment state and returns copies, and the class itself holds no state. A segment switch runs
 * through buildSegmentTransitionActions, then buildSegmentSelectionAction, which calls
 * resolvePaxSelection, then updateOtherPaxSeats (applying updateSeatAvailability to each seat),
 * then buildFilterState (using buildLegendItems and getLegendIconRes), and finally
 * buildSelectionAction. The passenger id "-1" means "pick the first passenger card".
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seatmap4.Availability
import app.seatmap4.SeatType
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SeatPaxCardState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.ResetScrollRequest
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SeatFilterCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapLegendInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapCTAState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapScreenState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.isEconomyCabin
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.mapSeats
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.matchesSeatType
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings

class SeatSelectionHelper {

    /**
     * Returns an empty action that keeps the old states when either the passenger panel or the
     * seat map is missing. Otherwise it resolves the passenger and rebuilds seat availability for
     * that passenger. It also resets the legend filter panel, then packages the results as one
     * ApplyPaxSelection.
     */
    fun buildSegmentSelectionAction(
        targetSegmentIndex: Int,
        targetPaxRefId: String,
        isManuallyApplySelection: Boolean,
        oldSeatMapSegmentState: SeatMapSegmentState
    ): SeatSelectionIntent.ApplyPaxSelection {
        val oldPaxCardState = oldSeatMapSegmentState.paxCardPanelState
        val oldSeatMapState = oldSeatMapSegmentState.seatMap
        val oldSeatFilterState = oldSeatMapSegmentState.seatFilterState
        if(oldPaxCardState == null || oldSeatMapState == null)
            return buildEmptySelectionAction(targetSegmentIndex, oldPaxCardState, oldSeatMapState, isManuallyApplySelection)
        val paxSelection = resolvePaxSelection(targetPaxRefId, oldPaxCardState)
        val currentLookup = oldSeatMapSegmentState.seatHistoryCache.currentSelections
        val currentTSeats = oldSeatMapSegmentState.initialSeatSelections
        // Gathers the seats held by everyone else from both the live selections and the initial
        // selections. For example, current {A:"12A", B:"12B"} and initial {A:"10C", B:"12B"} with
        // passenger A give otherPaxSeats ["12B"].
        val otherPaxSeats = (currentLookup.filterKeys { key -> key != paxSelection.actualPaxRefId }.values +
                currentTSeats.filterKeys { key -> key != paxSelection.actualPaxRefId }.values).distinct()
        // Keeps both this passenger's live seat and initial seat, so in the example above
        // currentPaxSeats is ["12A","10C"] and both stay selectable for A.
        val currentPaxSeats = listOfNotNull(currentLookup[paxSelection.actualPaxRefId]) + listOfNotNull(currentTSeats[paxSelection.actualPaxRefId])
        val updatedSeatMap = updateOtherPaxSeats(oldSeatMapState, otherPaxSeats, currentPaxSeats.distinct(), paxSelection.actualPaxRefId)
        val updatedSeatFilterState = buildFilterState(paxSelection.actualPaxRefId, oldSeatMapSegmentState, oldSeatFilterState)
        return buildSelectionAction(targetSegmentIndex, paxSelection, updatedSeatMap, updatedSeatFilterState, isManuallyApplySelection)
    }

    /**
     * Toggles a legend filter on the seat map and picks the infant reminder text to match
     * whichever filter ends up active.
     */
    fun buildInfantReminderAction(
        targetSegmentIndex: Int,
        targetFilterType: SeatType?,
        oldSeatMapState: SeatMapUiModel,
        oldSeatFilterState: SMSeatFilteringPanelState?,
    ): SeatSelectionIntent.ApplySeatFiltering {
        // Tapping the legend that is already selected clears the filter. With INFANT selected,
        // target INFANT gives null and target EXL gives EXL.
        val finalFilterType = if (targetFilterType == oldSeatFilterState?.selectedLegendType) null else targetFilterType
        val updatedSeatMap = oldSeatMapState.mapSeats { seatItem ->
            applyFilterToSeatMap(finalFilterType, seatItem)
        }
        val updatedSeatFilterState = oldSeatFilterState?.copy(
            selectedLegendType = finalFilterType
        )
        // The filtering variant of the infant message is used only while the infant filter is the
        // active one.
        val infantDetailMsg = if (finalFilterType == SeatType.INFANT)
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.reminderBanner.infant.message.filtering" )
        else
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.reminderBanner.infant.message" )
        return SeatSelectionIntent.ApplySeatFiltering(
            targetSegmentIndex = targetSegmentIndex,
            updatedSeatMap = updatedSeatMap,
            updatedSeatFilterState = updatedSeatFilterState,
            infantHintLabel = infantDetailMsg,
            isInfantSeatFiltered = finalFilterType == SeatType.INFANT
        )
    }

    /**
     * Returns the selection intent first and the segment switch second. If the index is out of
     * range or the segment has no CTA state, it returns only a switch carrying a null screen
     * state.
     */
    fun buildSegmentTransitionActions(
        targetSegmentIndex: Int,
        oldSeatMapScreenState: SeatMapScreenState
    ): List<SeatSelectionIntent> {
        val oldSegmentState = oldSeatMapScreenState.segmentStates.getOrNull(targetSegmentIndex)
        val oldCtaState = oldSegmentState?.ctaState
        if (oldSegmentState == null || oldCtaState == null)
            return listOf(SeatSelectionIntent.ApplySegmentSwitch(targetSegmentIndex, null))

        // "-1" with manual=false makes resolvePaxSelection select the first passenger card of the
        // target segment.
        val selectionAction = buildSegmentSelectionAction(targetSegmentIndex, "-1", false, oldSegmentState)
        val updatedCTAState = updateCtaState(
            targetSegmentIndex, 
            oldSeatMapScreenState, 
            oldCtaState
        )
        // The seat map is not replaced in this copy, so the recomputed map reaches the screen only
        // through selectionAction.
        val updatedSegmentState = oldSegmentState.copy(
            ctaState = updatedCTAState,
            paxCardPanelState = selectionAction.updatedPaxCardState,
            seatFilterState = selectionAction.updatedSeatFilterState,
            selectedPaxRefId = selectionAction.selectedPaxRefId
        )
        // set cannot go out of range here, because getOrNull above returned a segment for this
        // index.
        val updatedSegments = oldSeatMapScreenState.segmentStates.toMutableList().apply { 
            set(targetSegmentIndex, updatedSegmentState) }
        val updatedScreenState = oldSeatMapScreenState.copy(currentSegmentIndex = targetSegmentIndex, segmentStates = updatedSegments)
        return listOf(selectionAction, SeatSelectionIntent.ApplySegmentSwitch(targetSegmentIndex, updatedScreenState))

    }

    /**
     * selectedPaxItem is the matching card as it was in the old panel, and it is null when no card
     * matched.
     */
    data class PaxSelectionResult(
        val actualPaxRefId: String,
        val updatedPaxCardState: PaxCardPanelState,
        val selectedPaxItem: SeatPaxCardState?
    )

    /**
     * The pax ref id is blank and there is no filter state. The confirm button and the final flag
     * are both false, and the incoming panel and seat map are passed through unchanged.
     */
    fun buildEmptySelectionAction(
        targetSegmentIndex: Int,
        oldSeatPaxCardState: PaxCardPanelState?,
        oldSeatMapState: SeatMapUiModel?,
        isManuallyApplySelection: Boolean
    ): SeatSelectionIntent.ApplyPaxSelection {
        return SeatSelectionIntent.ApplyPaxSelection(
            targetSegmentIndex,
            oldSeatPaxCardState,
            null,
            oldSeatMapState,
            "",
            false,
            isManuallyApplySelection,
            false
        )
    }

    /**
     * The confirm button shows only in an economy cabin when the resolved card was already marked
     * selected in the old panel. The final flag is also true whenever a filter panel state exists.
     */
    fun buildSelectionAction(
        targetSegmentIndex: Int,
        paxSelectionResult: PaxSelectionResult,
        updatedSeatMapState: SeatMapUiModel,
        updatedSeatFilterState: SMSeatFilteringPanelState?,
        isManuallyApplySelection: Boolean
    ): SeatSelectionIntent.ApplyPaxSelection {
        val isSelected = paxSelectionResult.selectedPaxItem?.isSelected ?: false
        val isEconomy = updatedSeatMapState.isEconomyCabin()
        val showConfirmBtn = isEconomy && isSelected
        return SeatSelectionIntent.ApplyPaxSelection(
            targetSegmentIndex,
            paxSelectionResult.updatedPaxCardState,
            updatedSeatFilterState,
            updatedSeatMapState,
            paxSelectionResult.actualPaxRefId,
            showConfirmBtn,
            isManuallyApplySelection,
            (updatedSeatFilterState != null) || (isEconomy && isSelected)
        )
    }

    /**
     * "-1" takes the first card, and any other id takes the card with that id. If nothing matches,
     * actualPaxRefId falls back to the requested id, for example "-1" on an empty list, and then
     * no card ends up marked selected.
     */
    fun resolvePaxSelection(
        targetPaxRefId: String,
        oldPaxCardPanelState: PaxCardPanelState
    ): PaxSelectionResult {
        val item = if (targetPaxRefId != "-1") {
            oldPaxCardPanelState.items.find { it.paxRefId == targetPaxRefId }
        } else {
            oldPaxCardPanelState.items.firstOrNull()
        }
        val actualPaxRefId = item?.paxRefId ?: targetPaxRefId
        // Exactly one card is selected afterwards, and only when actualPaxRefId exists among the
        // cards.
        val updatedPaxItems = oldPaxCardPanelState.items.map {
            it.copy(isSelected = it.paxRefId == actualPaxRefId)
        }
        val updatedCardPanelState = oldPaxCardPanelState.copy(
            items = updatedPaxItems,
            selectedPaxRefId = actualPaxRefId,
            scrollToPaxRefId = actualPaxRefId
        )
        return PaxSelectionResult(actualPaxRefId, updatedCardPanelState, item)
    }

    /**
     * Applies updateSeatAvailability to every item of the map, so seat statuses are recomputed
     * from the point of view of selectedPaxRefId.
     */
    fun updateOtherPaxSeats(
        oldSeatMapState: SeatMapUiModel,
        otherPassengersSeats: List<String>,
        currentPassengerSeats: List<String>,
        selectedPaxRefId: String
    ): SeatMapUiModel {
        return oldSeatMapState.mapSeats { seatItem ->
            updateSeatAvailability(otherPassengersSeats, currentPassengerSeats, selectedPaxRefId, seatItem)
        }
    }

    /**
     * Returns null when there are no legend items or no previous panel. Otherwise it swaps in the
     * new items for this passenger, clears the chosen legend and asks the panel to reset its
     * scroll.
     */
    fun buildFilterState(
        actualPaxRefId: String,
        oldSeatMapSegmentState: SeatMapSegmentState,
        oldSeatFilterState: SMSeatFilteringPanelState?
    ): SMSeatFilteringPanelState? {
        val legendInfos = oldSeatMapSegmentState.legendInfos ?: emptyList()
        val legendItems = buildLegendItems(actualPaxRefId, legendInfos)

        return if (legendItems.isNotEmpty() && oldSeatFilterState != null) {
            oldSeatFilterState.copy(
                items = legendItems,
                selectedLegendType = null,
                resetScroll = ResetScrollRequest.create()
            )
        } else {
            null
        }
    }

    /**
     * Builds one card per legend, using the list position as the legend id and this passenger's
     * price hint. Without a hint, the price is empty, the currency becomes the localized "from"
     * text followed by a space, isFree is true, isAvailable is false, and the description says not
     * available.
     */
    fun buildLegendItems(
        targetPaxRefId: String,
        seatMapLegendInfos: List<SeatMapLegendInfo>
    ): List<SeatFilterCardState> {
        return seatMapLegendInfos.mapIndexed { index, legendInfo ->
            val hint = legendInfo.travelerPriceHints.find { hint -> hint.travelerId == targetPaxRefId }
            SeatFilterCardState(
                legendId = index.toString(),
                legendType = legendInfo.legendType,
                legendIcon = getLegendIconRes(legendInfo.legendType),
                legendTitle = legendInfo.displayLegendTitle,
                legendPrice = hint?.displayLegendPrice ?: "",
                legendCurrency = "${LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.from")} ${hint?.displayLegendCurrency ?: ""}",
                legendDescription = when {
                    // Availability is checked before price, so a free but unavailable legend shows
                    // the not-available text.
                    hint?.isAvailable != true -> LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.notAvailable")
                    hint?.isFree == true -> LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.free")
                    else -> ""
                },
                isFree = hint?.isFree ?: true,
                isAvailable = hint?.isAvailable ?: false
            )
        }
    }

    /**
     * Only EXL and PREFERRED get their own icons; every other type uses the regular icon.
     */
    fun getLegendIconRes(legendType: SeatType): Int {
        return when (legendType) {
            SeatType.EXL -> R.drawable.ic_cabin_eco_exl_default
            SeatType.PREFERRED -> R.drawable.ic_cabin_eco_preferred_default
            SeatType.REGULAR -> R.drawable.ic_cabin_eco_regular_default
            else -> R.drawable.ic_cabin_eco_regular_default
        }
    }



    /**
     * During initial selection, the last segment gets the done label and earlier segments get the
     * next-flight label. In any other flow, every segment gets the update label. With three
     * segments, index 2 shows done.
     */
    fun updateCtaState(
        targetSegmentIndex: Int,
        oldScreenState: SeatMapScreenState,
        oldCtaState: SeatMapCTAState
    ): SeatMapCTAState {
        val isInter = (targetSegmentIndex == oldScreenState.segmentStates.lastIndex)
        val newCtaTitle = if (ApiCaller.getBookingContext().getFlowConfig().isInitialSelection()) {
            if (isInter) LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.doneTitle") 
            else LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.nextFlightTitle")
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.updateTitle")
        }
        return oldCtaState.copy(positiveCTALabel = newCtaTitle)
    }
    companion object {
        /**
         * Non-seat items such as aisles or labels pass through unchanged. For seats, isFiltered
         * becomes the result of matching the seat's legend type against filterType, which may be
         * null.
         */
        fun applyFilterToSeatMap(
            filterType: SeatType?,
            seatItem: SeatItem
        ): SeatItem {
            if (seatItem !is SeatItem.Seat) return seatItem
            return seatItem.copy(isFiltered = seatItem.seatLegendType.matchesSeatType(filterType))
        }

        /**
         * Every seat comes back with isFiltered true, which clears any legend highlight from an
         * earlier filter.
         */
        fun updateSeatAvailability(
            otherPassengersSeats: List<String>,
            currentPassengerSeats: List<String>,
            selectedPaxRefId: String,
            seatItem: SeatItem
        ): SeatItem {
            if (seatItem !is SeatItem.Seat) return seatItem
            val updatedSeat = seatItem.copy(isFiltered = true)
            // This is the seat's own status for the selected passenger, taken from its
            // per-passenger price info, and it is null when that passenger has no entry.
            val currentSeat = seatItem.seatTravelerPriceInfos?.find { it.paxRefId == selectedPaxRefId }?.status

            // The branches are checked in order, so a seat found in both lists is marked
            // unavailable. Seats in neither list take the per-passenger status, or keep their
            // existing status when there is none.
            return when {
                otherPassengersSeats.contains(seatItem.seatNumber) -> {
                    updatedSeat.copy(status = Availability.UNAVAILABLE)
                }

                currentPassengerSeats.contains(seatItem.seatNumber) -> {
                    updatedSeat.copy(status = Availability.AVAILABLE)
                }

                else -> {
                    updatedSeat.copy(
                        status = currentSeat ?: updatedSeat.status,
                    )
                }
            }
        }
    }
}
