/*
 * Converts a SeatMapUiModel into a SeatMapViewUiState for Compose and caches it per model. Each
 * section's rows are first normalized: seat spacer flags, facility flags and facility heights
 * depend on premium aisle seats in the current and following row. Every row is then laid out once
 * into a map keyed by rowId. Each section is measured, and its widest content width and a
 * first-row header gap are copied onto the row states taken from that map, so the map must be
 * filled before the sections are assembled.
 */
package seatmap.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cabin.CabinType
import app.seatlayout.SeatResourceMapper
import app.seatmap2.CabinRowUiModel
import app.seatmap2.CabinSectionUiModel
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seating.SeatSpacingStrategies
import app.ui.rowlayout.RowLayoutBuilder
import app.ui.rowlayout.RowTraitsCalculator
import com.jallenex.mobile.tl.uicomponent.R
import seatmap.style.StrategyRegistry
import ui.spacing.ElementHeightSum

/**
 * Fixed height given to a facility whose row has no seat element and whose isLargeLayout is false.
 */
private val SMALL_LAYOUT_HEIGHT = 24.dp

/**
 * Fixed height given to a facility whose row has no seat element and whose isLargeLayout is true.
 */
private val LARGE_LAYOUT_HEIGHT = 28.dp

/**
 * Builds and remembers the seat map view state for [uiModel].
 */
@Composable
fun rememberSeatMapViewState(
    uiModel: SeatMapUiModel
): SeatMapViewUiState {
    // The whole computation reruns only when uiModel is not equal to the previously remembered
    // key.
    return remember(uiModel) {
        // Padding is applied inside each section, so the next-row look-ahead never reaches a row
        // of another section.
        val updatedSections = uiModel.cabinSections.map { section ->
            section.copy(rows = applyBedSeatPadding(section.rows))
        }
        // Rows of all sections are merged and ordered by their index before the shared row-state
        // map is filled.
        val allRowsSorted = updatedSections.flatMap { it.rows }
            .sortedBy { it.index }

        // Section assembly below looks up every row here and throws if a rowId is absent.
        val rowIdUiStateMap: Map<String, RowUiState> = buildRowUiStateMap(allRowsSorted)
        computeRowOffsets(allRowsSorted, rowIdUiStateMap)

        // Despite the name, this is set by computeSectionWidth's business or premium economy flag
        // and is never reset once true.
        var hasBedSeatInSection = false
        val sectionStates: List<SeatMapSectionUiState> = updatedSections.map { section ->
            val sectionWidthResult: SectionWidthResult = computeSectionWidth(section)
            if (!hasBedSeatInSection && sectionWidthResult.hasBusinessOrPremiumSeat) {
                hasBedSeatInSection = true
            }
            val sectionRows = buildSectionRowStates(
                section = section,
                maxContentWidth = sectionWidthResult.maxContentWidth,
                rowIdUiStateMap = rowIdUiStateMap
            )
            SeatMapSectionUiState(
                sectionId = section.sectionId,
                sectionUiModel = section,
                contentWidth = sectionWidthResult.maxContentWidth,
                sectionHeaderHeight = SECTION_HEADER_HEIGHT,
                listOfRowState = sectionRows
            )
        }

        // True only when the model requests the no-bed layout and at least one section reported a
        // business or premium economy element.
        val isPeyOrBizNoBedLayout = uiModel.isNoBedLayout && hasBedSeatInSection

        SeatMapViewUiState(
            sectionsState = sectionStates,
            wingState = WingUiState(
                startWingsX = uiModel.startWingsX,
                endWingsX = uiModel.endWingsX,

                label = uiModel.displayWingsLabel,
                backgroundColorRes = R.color.seat_map_wings_bg,
                labelColorRes = R.color.text_primary,
            ),
            isPeyOrBizNoBedLayout = isPeyOrBizNoBedLayout,
        )
    }
}

/**
 * Facilities never qualify, and a First or Business seat flagged isNoBedLayout does not count
 * either.
 */
internal fun isPremiumAisleSeat(element: SeatItem): Boolean {
    return element is SeatItem.Seat &&
            (element.cabinType == CabinType.FIRST || element.cabinType == CabinType.BUSINESS) &&
            !element.isNoBedLayout
}

/**
 * One pass collects two independent flags: hasBedSeat becomes true for any Seat regardless of
 * cabin, so a row holding only facilities yields false for both.
 */
internal fun analyzeRowSeats(row: CabinRowUiModel): RowSeatFlags {
    var hasPremiumAisleSeat = false
    var hasBedSeat = false
    row.cabinElements.forEach { element ->
        if (isPremiumAisleSeat(element)) {
            hasPremiumAisleSeat = true
        }

        if (element is SeatItem.Seat) {
            hasBedSeat = true
        }
    }
    return RowSeatFlags(
        hasPremiumAisleSeat = hasPremiumAisleSeat,
        hasBedSeat = hasBedSeat
    )
}

internal fun hasAisleSeatInNextRow(rows: List<CabinRowUiModel>, currentIndex: Int): Boolean {
    // The last row, or any index past the end, has no successor and returns false instead of
    // throwing.
    val nextRow = rows.getOrNull(currentIndex + 1) ?: return false
    return nextRow.cabinElements.any(::isPremiumAisleSeat)
}

/**
 * Clears per-element layout flags when both this row and the next one contain premium aisle seats.
 */
internal fun applyBedSeatToRow(
    row: CabinRowUiModel,
    hasBedSeat: Boolean,
    hasBedSeatInNextRow: Boolean
): CabinRowUiModel {
    // When either flag is false, the same instance is returned without copying.
    if (!hasBedSeat || !hasBedSeatInNextRow) return row

    val updatedElements = row.cabinElements.map { element ->
        when (element) {
            is SeatItem.Seat -> {
                // Seats only lose their trailing spacer here, and updateRowFacilities later
                // decides the facility spacer.
                element.copy(isSpacerAfter = false)
            }

            is SeatItem.Facility -> {
                element.copy(isNoBedLayout = false)
            }
        }
    }
    return row.copy(cabinElements = updatedElements)
}

/**
 * Updates the cabinElements of a row based on whether it contains a seat element.
 * Iterates through cabin elements, applying facility layout normalization.
 */
internal fun updateRowFacilities(
    row: CabinRowUiModel,
    hasSeatElement: Boolean
): CabinRowUiModel {
    // Seats pass through unchanged, and only facilities are rewritten.
    val updatedElements = row.cabinElements.map { element ->
        when (element) {
            is SeatItem.Facility -> adjustFacilityLayout(element, hasSeatElement)
            is SeatItem.Seat -> element
        }
    }
    return row.copy(
        cabinElements = updatedElements
    )
}
/**
 * Adjusts a single Facility element's height and spacer flag based on whether the row has a seat element.
 */
internal fun adjustFacilityLayout(
    facility: SeatItem.Facility,
    hasSeatElement: Boolean
): SeatItem.Facility {
    return facility.copy(
        elementHeightDp = if (hasSeatElement) {
            facility.elementHeightDp
        } else {
            // A seatless row with isLargeLayout true gets 28.dp, otherwise 24.dp, replacing
            // whatever height the facility had.
            if (facility.isLargeLayout) LARGE_LAYOUT_HEIGHT else SMALL_LAYOUT_HEIGHT
        },
        isSpacerAfter = !hasSeatElement
    )
}

/**
 * Applies bed-seat spacing rules across consecutive rows.
 */
internal fun applyBedSeatPadding(
    rows: List<CabinRowUiModel>
): List<CabinRowUiModel> = rows
    .mapIndexed { index, row ->
        val flags = analyzeRowSeats(row)
        // The look-ahead reads the input list, so each row sees its neighbour as it was before any
        // padding was applied.
        val hasNextRowBedSeat = hasAisleSeatInNextRow(
            rows = rows,
            currentIndex = index
        )

        // Both steps use flags computed from the unmodified row.
        applyBedSeatToRow(
            row = row,
            hasBedSeat = flags.hasPremiumAisleSeat,
            hasBedSeatInNextRow = hasNextRowBedSeat
        ).let { updatedRow ->
            updateRowFacilities(
                row = updatedRow,
                hasSeatElement = flags.hasBedSeat
            )
        }
    }

/**
 * Returns the [CabinRowContent] for [state], resolved by the strategy registered for its class.
 */
internal fun resolveSeatRenderer(state: SeatItem, isDisplayAisle: Boolean): CabinRowContent {
    // The style is resolved before the strategy lookup and passed to whichever strategy is found.
    val resolution = SeatResourceMapper.resolveElement(state)
    // The lookup uses the runtime class of the item, so Seat and Facility can map to different
    // strategies.
    val strategy = StrategyRegistry.getStrategy(state::class)
    // A missing strategy or a null element both fall back to BlankItem, so every element yields
    // some content.
    return strategy?.createElement(
        state = state,
        style = resolution,
        isDisplayAisle = isDisplayAisle
    ) ?: CabinRowContent.BlankItem
}


/**
 * Builds a map of all rows keyed by id, containing all pre-computed layout state for each row.
 */
internal fun buildRowUiStateMap(
    allRowsSorted: List<CabinRowUiModel>
): MutableMap<String, RowUiState> {
    // Insertion order follows the sorted rows, and a repeated rowId keeps only the state of the
    // later row.
    val map = mutableMapOf<String, RowUiState>()
    allRowsSorted.forEach { row ->
        val rowUiState = buildRowUiState(row)
        map[row.rowId] = rowUiState
    }
    return map
}

/**
 * Lays out every element of [rowUiModel]; the row height adds the largest bottom spacer
 * to the row's normalized height.
 */
internal fun buildRowUiState(rowUiModel: CabinRowUiModel) : RowUiState {
    var maxBottomSpacer = 0.dp

    // Row traits and the spacing strategy are computed once per row and shared by every element's
    // layout.
    val rowContext = RowTraitsCalculator.calculate(rowUiModel)
    val spacingStrategy = SeatSpacingStrategies.selectStrategy(rowContext)

    // isDisplayAisle is the same for all elements of a row: true whenever the row contains any
    // seat.
    val rowItemStates = rowUiModel.cabinElements.mapIndexed { index, element ->
        val cabinRowContent = resolveSeatRenderer(
            state = element,
            isDisplayAisle = rowContext.containsSeatElement
        )

        val layoutResult = RowLayoutBuilder.build(
            index,
            rowUiModel.cabinElements,
            rowContext,
            element,
            cabinRowContent,
            spacingStrategy
        )
        // Only the largest bottom spacer candidate of the row is kept, and an empty row leaves it
        // at 0.dp.
        if (layoutResult.bottomSpacerCandidate > maxBottomSpacer) {
            maxBottomSpacer = layoutResult.bottomSpacerCandidate
        }

        layoutResult.rowItemUiState
    }

   // The row height combines the tallest element height from the row traits with that largest
   // spacer.
   val rowHeight = ElementHeightSum.sumHeights(maxElementHeight = rowContext.maxElementHeight, maxBottomSpacerHeight = maxBottomSpacer)

    // rowWidth starts at 0.dp, and buildSectionRowStates overwrites it with the section's widest
    // content width.
    return RowUiState(
        rowId = rowUiModel.rowId,
        rowItemUiStates = rowItemStates,
        rowHeight = rowHeight,
        rowWidth = 0.dp,
        index = rowUiModel.index,
    )
}

/**
 * Calculates row offsets from list of rows
 */
internal fun computeRowOffsets(
    allRowsSorted: List<CabinRowUiModel>,
    rowIdUiStateMap: Map<String, RowUiState>
): List<Dp> {
    // Each entry is the running total including the row itself, so heights 40.dp and 30.dp give
    // offsets 40.dp and 70.dp, and a row absent from the map adds 0.dp.
    var accumulatedHeight = 0.dp
    return allRowsSorted.map { row ->
        val height = rowIdUiStateMap[row.rowId]?.rowHeight ?: 0.dp
        accumulatedHeight += height
        accumulatedHeight
    }
}

/**
 * Builds a list of [RowUiState] for a given section using the row-to-state map.
 * Fails if a row is missing from the map.
 */
internal fun buildSectionRowStates(
    section: CabinSectionUiModel,
    maxContentWidth: Dp,
    rowIdUiStateMap: Map<String, RowUiState>,
): List<RowUiState> {
    // The index is counted within the section, so each section's own first row receives the header
    // gap.
    return section.rows.mapIndexed { index, row ->
        val rowUiState = rowIdUiStateMap[row.rowId]
        if (rowUiState == null) {
            // error throws IllegalStateException and aborts building the whole view state.
            error("RowUiModel not found for rowId: ${row.rowId}")
        }

        // Every row in a section takes the same width, which lines rows up to the widest one.
        applyRowHeaderGap(
            rowUiState = rowUiState.copy(rowWidth = maxContentWidth),
            isFirstRowInSection = index == 0
        )
    }
}

/**
 * Adds spacing before the first row of a cabin section.
 */
internal fun applyRowHeaderGap(
    rowUiState: RowUiState,
    isFirstRowInSection: Boolean
): RowUiState {
    // Rows other than the first get 0.dp explicitly, overwriting any earlier gap.
    return rowUiState.copy(
        gapBefore = if (isFirstRowInSection) {
            ROW_HEADER_GAP
        } else {
            0.dp
        }
    )
}

/**
 * Measures maximum section width from its rows.
 */
internal fun computeSectionWidth(
    section: CabinSectionUiModel
): SectionWidthResult {

    var hasBusinessOrPremiumSeat = false
    // Starting from 0.dp, the fold keeps the widest row, so an empty section measures 0.dp and
    // reports no business or premium economy seat.
    val maxContentWidth = section.rows.fold(0.dp) { acc, row ->
        val rowWidthResult = measureRow(rowState = row)
        if (rowWidthResult.hasBusinessOrPremium) {
            hasBusinessOrPremiumSeat = true
        }
        if (rowWidthResult.width > acc) rowWidthResult.width else acc
    }

    return SectionWidthResult(
        maxContentWidth = maxContentWidth,
        hasBusinessOrPremiumSeat = hasBusinessOrPremiumSeat
    )
}

/**
 * Measures the total content width of [rowState] by summing each element's width and inter-element
 * spacing plus left/right outer padding. Also detects whether any element belongs to
 * [CabinType.BUSINESS] or [CabinType.PREMIUM_ECONOMY].
 */
internal fun measureRow(rowState: CabinRowUiModel): RowWidthResult {
    val horizontalPadding = 8.dp
    val elementSpacing = 4.dp

    // With three elements of width 40.dp and span 1: 16.dp padding plus 120.dp plus two 4.dp gaps
    // gives 144.dp, while an empty row measures 16.dp.
    var totalWidth = horizontalPadding * 2
    var hasBusinessOrPremium = false

    rowState.cabinElements.forEachIndexed { index, elementState ->
        totalWidth += elementState.elementWidthDp * elementState.span

        // Spacing is added between elements, not per span unit, so an element spanning two units
        // still adds at most one gap.
        if (index != rowState.cabinElements.lastIndex) totalWidth += elementSpacing

        if (!hasBusinessOrPremium &&
            (elementState.cabinType == CabinType.BUSINESS ||
                    elementState.cabinType == CabinType.PREMIUM_ECONOMY)
        ) {
            hasBusinessOrPremium = true
        }
    }

    return RowWidthResult(width = totalWidth, hasBusinessOrPremium = hasBusinessOrPremium)
}

// ─── Layout dimension constants ────────────────────────────────────────────────

private val SECTION_HEADER_HEIGHT = 40.dp
/**
 * Applied only before the first row of each section.
 */
private val ROW_HEADER_GAP = 16.dp
