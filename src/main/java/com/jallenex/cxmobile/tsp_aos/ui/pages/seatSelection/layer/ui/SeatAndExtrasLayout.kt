/*
 * Derives and transforms the immutable seat-map and seat-and-extras screen state. Every
 * transformation returns a new copy built with data-class copy, or the receiver itself when
 * nothing applies, so callers must replace their state with the result. The seat-map helpers walk
 * cabin sections, then rows, then cabin elements, and assignSeatNumbers builds on mapSeats for
 * that walk. Other helpers read the order response to produce names, prices, fare labels and error
 * hints. SeatAndExtrasLayout forwards each of its functions to one of these helpers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import templates.replaceAll
import app.booking3.CurrencyFormatter
import app.cabin.CabinType
import app.search.reasons.SeatErrorCode
import app.seatmap.model.SeatErrorMessage
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seatmap4.Availability
import app.seatmap4.SeatType
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.getLocalizedString
import tsp.model.TspRetrieveOrderResponseModel
import tsp.model.TspTraveler

internal fun SeatMapScreenState.allSegmentsComplete(): Boolean {
    // The empty check matters because all on an empty list returns true, which would report a
    // screen with no segments as fully selected.
    if (segmentStates.isEmpty()) return false
    // A segment is complete when every passenger on its pax panel holds a seat; a missing pax
    // panel counts as zero passengers.
    return segmentStates.all { segment ->
        segment.seatHistoryCache.isComplete(segment.paxCardPanelState?.items?.size ?: 0)
    }
}

/**
 * True when every cabin section of the map is Economy; an empty map is not an Economy cabin.
 */
internal fun SeatMapUiModel.isEconomyCabin(): Boolean =
    cabinSections.isNotEmpty() && cabinSections.all { it.cabinType == CabinType.ECONOMY }

/**
 * Flattens sections, rows and cabin elements into plain Seat items and skips every other element
 * kind.
 */
internal fun SeatMapUiModel.hasAvailableInfantSeat(): Boolean {
    val seats = cabinSections
        .flatMap { it.rows }
        .flatMap { it.cabinElements }
        .filterIsInstance<SeatItem.Seat>()

    if (seats.isEmpty()) return false

    // A seat counts only if it is AVAILABLE and its legend type is INFANT or INFANT_PREFERRED; a
    // null legend type never counts.
    return seats.any { it.status == Availability.AVAILABLE && it.seatLegendType.isInfantSeatType() }
}

/**
 * Looks up the flight by id across all bounds, then that traveler's price entry; a missing flight,
 * price block or traveler leaves seatPrice null.
 */
internal fun TspRetrieveOrderResponseModel.deriveSeatSelection(
    flightId: String,
    travelerId: String,
    actionKey: String?,
): SeatSelectionDerived {
    val seatPrice = bounds
        .flatMap { it.flights }
        .firstOrNull { it.flightId == flightId }
        ?.seatPrices
        ?.travelerPrices
        ?.firstOrNull { it.travelerId == travelerId }

    // The traveler whose own id matches fills travelerName, and the traveler who lists this id as
    // accompanyingTravelerId fills travelerInfantName.
    val infantTraveler      = travelers.firstOrNull      { it.travelerId == travelerId }
    val accompanyingTraveler = travelers.firstOrNull     { it.accompanyingTravelerId == travelerId }

    // Missing data falls back to empty strings, and the price is still formatted, as 0.0 with an
    // empty currency code; a null actionKey gives SeatAction.NONE.
    return SeatSelectionDerived(
        operation                  = if (actionKey != null) SeatAction.fromAction(actionKey) else SeatAction.NONE,
        travelerPriceSeatNumber    = seatPrice?.seatNumber ?: "",
        travelerPriceValue         = CurrencyFormatter.formatCurrency(seatPrice?.price?.rawValue ?: 0.0,
                                                                      seatPrice?.price?.code ?: ""),
        travelerPriceCurrency      = seatPrice?.price?.code ?: "",
        travelerName               = infantTraveler?.formatTravelerName() ?: "",
        travelerInfantName         = accompanyingTraveler?.formatTravelerName() ?: "",
    )
}

internal fun SeatAndExtrasContentState.removeUnavailableFlights(
    unavailableFlightIds: Set<String>,
): SeatAndExtrasContentState {
    // Returns the same instance when nothing is removed, so callers can compare by reference.
    if (unavailableFlightIds.isEmpty()) return this

    val hasDiscountDeparting  = departingInfos?.any { unavailableFlightIds.contains(it.summaryFlightInfo.flightId) } == true
    val hasDiscountReturning  = returningInfos?.any { unavailableFlightIds.contains(it.summaryFlightInfo.flightId) } == true
    if (!hasDiscountDeparting && !hasDiscountReturning) return this

    // Only a list that holds an unavailable flight is filtered, and null lists stay null. For
    // example, departing [A, B] and returning [C] with {B} give departing [A] while returning
    // keeps the original list.
    return copy(
        departingInfos = if (hasDiscountDeparting) departingInfos?.filter { !unavailableFlightIds.contains(it.summaryFlightInfo.flightId) } else departingInfos,
        returningInfos = if (hasDiscountReturning) returningInfos?.filter { !unavailableFlightIds.contains(it.summaryFlightInfo.flightId) } else returningInfos,
    )
}

/**
 * Splits a cabin label at its last space into cabin and fare parts. For example, "<B>Premium
 * Economy</b> Flex" becomes "Premium Economy Flex", which gives cabinLabel "Premium Economy" and
 * fareLabel "Flex".
 */
internal fun String.toFareInfo(): FareInfo {
    val withoutBold = this
        .replace("<b>", "", ignoreCase = true)
        .replace("</b>", "", ignoreCase = true)
        .trim()

    // Collapsing every whitespace run, tabs and newlines included, into one space lets
    // lastIndexOf(' ') find a single separator. The earlier trim means the separator is never the
    // last character.
    val normalized = withoutBold.replace(Regex("\\s+"), " ")
    if (normalized.isEmpty()) {
        return FareInfo(cabinLabel = "", fareLabel = "")
    }

    val separatorIndex = normalized.lastIndexOf(' ')
    if (separatorIndex == -1) {
        return FareInfo(cabinLabel = normalized)
    }

    return FareInfo(
        cabinLabel = normalized.substring(0, separatorIndex).trim(),
        fareLabel = normalized.substring(separatorIndex + 1).trim().ifEmpty { "" },
    )
}

internal fun SeatErrorMessage?.toErrorHint(
    isWarningStyle: Boolean,
): NotificationHintConfig {
    // A null message always gives the technical-error hint in error style, whatever isWarningStyle
    // says.
    if (this == null) {
        return NotificationHintConfig(
            notificationType = SeatErrorCode.SEAT_TECH_ERROR,
            iconResId = R.drawable.ic_alert_error,
            title = "tsp.mobile.selectSeatPage.errorHandling.technicalError.title".getLocalizedString(),
            message = "tsp.mobile.selectSeatPage.errorHandling.technicalError.content".getLocalizedString(),
            preset = LumiMessageViewPreset.error,
            isWarningStyle = false
        )
    }
    // The title and description are passed through from the message, and only the code is mapped
    // from its key.
    val errorCode = SeatErrorCode.fromKey(errorCode)
    // The icon and preset switch together, so a warning never shows an error icon.
    val iconRes = if (isWarningStyle) R.drawable.ic_alert_warning else R.drawable.ic_alert_error
    val preset = if (isWarningStyle) LumiMessageViewPreset.warning else LumiMessageViewPreset.error

    return NotificationHintConfig(
        notificationType = errorCode,
        iconResId = iconRes,
        title = title,
        message = description,
        preset = preset,
        isWarningStyle = isWarningStyle
    )
}

internal fun SeatType?.isInfantSeatType(): Boolean =
    this == SeatType.INFANT || this == SeatType.INFANT_PREFERRED

internal fun SeatItem.Seat.seatNumber(): String =
    this.seatNumber

/**
 * Fills the localized name template by replacing {{firstName}} and {{lastName}} with the trimmed
 * name parts.
 */
internal fun TspTraveler.formatTravelerName(): String {
    return "tsp.mobile.common.nameFormat".getLocalizedString().replaceAll(mapOf(
        "{{firstName}}" to name.firstName.trim(),
        "{{lastName}}" to name.lastName.trim()
    ))
}

/**
 * Keys are seat numbers and values are 0-based passenger positions. A matched seat is marked
 * selected, and its seatNumber field is replaced by the label, so the original number no longer
 * appears on that seat. For example, {"12A" to 0} turns seat 12A into "P1".
 */
internal fun SeatMapUiModel.assignSeatNumbers(
    seatAssignments: Map<String, Int>,
): SeatMapUiModel =
    if (seatAssignments.isEmpty()) this
    else mapSeats { seat ->
        when (seat) {
            is SeatItem.Seat -> {
                // Seats with no entry in the map are returned as they are.
                val order = seatAssignments[seat.seatNumber()] ?: return@mapSeats seat
                seat.copy(
                    // UI shows "P1", "P2", ... — internal key in seatAssignments stays 0-based
                    seatNumber = "P${order + 1}",
                    isSelected = true,
                )
            }

            else -> seat
        }
    }

/**
 * Rebuilds every section and row and passes every cabin element, including elements that are not
 * seats, to the transformer.
 */
internal fun SeatMapUiModel.mapSeats(
    elementTransformer: (SeatItem) -> SeatItem,
): SeatMapUiModel = copy(
    cabinSections = cabinSections.map { section ->
        section.copy(rows = section.rows.map { row ->
            row.copy(cabinElements = row.cabinElements.map(elementTransformer))
        })
    },
)

internal fun SeatMapUiModel.setSeatLoading(
    seatIdentifier: String,
    isLoading: Boolean,
): SeatMapUiModel {
    // Copy-on-write: build a new list for the one section that contains the seat.
    val updatedSections = cabinSections.toMutableList()
    // Scans sections, then rows, in order.
    for ((sIndex, section) in cabinSections.withIndex()) {
        val updatedRows = section.rows.toMutableList()
        for ((rIndex, row) in section.rows.withIndex()) {
            val updatedElements = row.cabinElements.toMutableList()
            val elementIndex = updatedElements.indexOfFirst {
                it is SeatItem.Seat && it.seatNumber() == seatIdentifier
            }
            if (elementIndex < 0) continue
            val seat = updatedElements[elementIndex] as? SeatItem.Seat ?: return this
            updatedElements[elementIndex] = seat.copy(isLoading = isLoading)
            updatedRows[rIndex] = row.copy(cabinElements = updatedElements)
            updatedSections[sIndex] = section.copy(rows = updatedRows)
            // Returns on the first match, so a later seat with the same number keeps its old
            // loading flag. When no seat matches, the receiver comes back unchanged.
            return copy(cabinSections = updatedSections)
        }
    }
    return this
}

/**
 * Updates the segment at [index] and returns the new state.
 * Guards against out-of-bounds by returning [this] unchanged.
 */
internal fun SeatMapScreenState.updateSegmentAt(
    index: Int,
    transform: (SeatMapSegmentState) -> SeatMapSegmentState,
): SeatMapScreenState {
    val updated = segmentStates.getOrNull(index)?.let(transform) ?: return this
    // Only the element at index is replaced, and the transform runs exactly once.
    return copy(segmentStates = segmentStates.mapIndexed { i, s -> if (i == index) updated else s })
}

internal fun SeatMapScreenState.mapSegments(
    transform: (SeatMapSegmentState) -> SeatMapSegmentState
): SeatMapScreenState = copy(segmentStates = segmentStates.map { transform(it) })

internal val SeatMapScreenState.segmentCount: Int get() = segmentStates.size

internal fun SeatMapScreenState.hasSummaryItems(): Boolean {
    val summary = summaryState ?: return false
    // Complex-itinerary infos count only when isComplexItinerary is set, while departing or
    // returning infos count either way. A null summary gives false.
    return (summary.isComplexItinerary && !summary.complexItineraryInfos.isNullOrEmpty())
            || !summary.departingInfos.isNullOrEmpty()
            || !summary.returningInfos.isNullOrEmpty()
}

/**
 * A null filter matches every type. Each base type also matches its variant, so INFANT matches
 * INFANT_PREFERRED and EXL matches EXL_SPECIAL, but selecting a variant such as EXL_SPECIAL
 * matches only itself.
 */
internal fun SeatType.matchesSeatType(selected: SeatType?): Boolean {
    if (selected == null) return true
    return when (selected) {
        SeatType.INFANT -> this == SeatType.INFANT || this == SeatType.INFANT_PREFERRED
        SeatType.EXL -> this == SeatType.EXL || this == SeatType.EXL_SPECIAL
        SeatType.REGULAR -> this == SeatType.REGULAR || this == SeatType.REGULAR_SPECIAL
        SeatType.PREFERRED -> this == SeatType.PREFERRED || this == SeatType.PREFERRED_SPECIAL
        else -> this == selected
    }
}

internal fun SeatMapSegmentState.findNextPaxRefId(targetPaxRefId: String): String? {
    val paxItems = paxCardPanelState?.items ?: return null
    // On duplicate ids the first position is used. A missing panel, an unknown id or the last
    // passenger all give null.
    val currentIndex = paxItems.indexOfFirst { it.paxRefId == targetPaxRefId }
    if (currentIndex == -1) return null
    return paxItems.getOrNull(currentIndex + 1)?.paxRefId
}

/**
 * Checks only that all four parts of the segment have loaded, not that any seat is chosen.
 */
internal fun SeatMapSegmentState.isReady(): Boolean =
    this.seatMap != null && this.seatFilterState != null && this.flightInfoState != null && this.paxCardPanelState != null

/**
 * The seat and extras helpers above under the names the seat selection flow calls them by.
 */
internal object SeatAndExtrasLayout {
    fun isAllSegmentsSelected(state: SeatMapScreenState): Boolean = state.allSegmentsComplete()

    /**
     * Delegates to isReady, so this reports a loaded segment, not one whose passengers all hold
     * seats.
     */
    fun isSegmentComplete(segment: SeatMapSegmentState): Boolean = segment.isReady()

    fun segmentCount(state: SeatMapScreenState): Int = state.segmentCount

    fun updateSegmentStates(
        state: SeatMapScreenState,
        transform: (SeatMapSegmentState) -> SeatMapSegmentState,
    ): SeatMapScreenState = state.mapSegments(transform)

    fun withUnavailableFlights(
        content: SeatAndExtrasContentState,
        unavailableFlightIds: Set<String>,
    ): SeatAndExtrasContentState = content.removeUnavailableFlights(unavailableFlightIds)

    /**
     * Gives the same result as withUnavailableFlights.
     */
    fun buildContentState(
        content: SeatAndExtrasContentState,
        unavailableFlightIds: Set<String>,
    ): SeatAndExtrasContentState = content.removeUnavailableFlights(unavailableFlightIds)

    fun getCabinLabels(displayCabinLabel: String): FareInfo = displayCabinLabel.toFareInfo()

    fun mergeSeatAssignments(seatMap: SeatMapUiModel, seatAssignments: Map<String, Int>): SeatMapUiModel =
        seatMap.assignSeatNumbers(seatAssignments)

    fun mapSeats(seatMap: SeatMapUiModel, elementTransformer: (SeatItem) -> SeatItem): SeatMapUiModel =
        seatMap.mapSeats(elementTransformer)

    // Bulk(head) seats are the ones an infant can use.
    fun isBulkSeatAvailable(seatMap: SeatMapUiModel): Boolean = seatMap.hasAvailableInfantSeat()

    fun seatIdentifierOf(seat: SeatItem.Seat): String = seat.seatNumber()

    fun deriveSelectionInfo(
        result: TspRetrieveOrderResponseModel,
        flightId: String,
        travelerId: String,
        action: String?,
    ): SeatSelectionDerived = result.deriveSeatSelection(flightId, travelerId, action)

    // The passenger after paxRefId in the segment's pax panel, who takes the selection next;
    // null for the last one.
    fun findPaxSeatNumber(segmentSeatFilterState: SeatMapSegmentState, paxRefId: String): String? =
        segmentSeatFilterState.findNextPaxRefId(paxRefId)

    /**
     * Seats are matched on their current seatNumber, so a seat relabelled by mergeSeatAssignments
     * is found by its "P" label.
     */
    fun applySeatLoading(oldSeatMap: SeatMapUiModel, targetSeatNumber: String, isLoading: Boolean): SeatMapUiModel =
        oldSeatMap.setSeatLoading(targetSeatNumber, isLoading)
}
