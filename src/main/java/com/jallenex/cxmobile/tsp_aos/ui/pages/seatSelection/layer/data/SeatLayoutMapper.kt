/*
 * Turns a seat-map response into the seat-selection UI model. Rows are grouped under the cabin
 * sections whose index bounds they fall between. Each row is then aligned to its section's column
 * headers, which are flattened with a "-" aisle marker between groups: elements go into one array
 * slot per column and gaps are filled with placeholders. Aligned rows pass down through sections,
 * rows and elements, and each element becomes a Seat or Facility item. Its size comes from a
 * measurer picked by cabin type and by a large-layout flag tied to the row's column count.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import android.annotation.SuppressLint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cabin.CabinType
import app.booking3.CurrencyFormatter
import localization.LocalizedStrings
import app.seatmap4.Availability
import app.seatmap4.SeatDirectionResolver
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatFeature
import app.seatmap4.SeatMapItemType
import app.seatmap4.SeatType
import app.seatmap.model.CabinSection
import app.seatmap.model.SeatElement
import app.seatmap.model.SeatMap
import app.seatmap.model.SeatRow
import app.seatmap.model.TravelerSpecificAvailability
import app.seatmap2.CabinRowUiModel
import app.seatmap2.CabinSectionUiModel
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seatmap2.SeatTravelerPriceInfo

/**
 * Keeps no state of its own; each function builds its result from its arguments, and the only
 * mutation is of the per-row layout array handed along the row-expansion helpers.
 */
@SuppressLint("TspLogReporterMissing")
internal object SeatLayoutMapper {
    /**
     * Returns null only when the response is null. Grouping must run before aisle expansion
     * because expansion needs each section's headers, and both run before buildSections so every
     * row reaching the UI is already aligned to its section's columns.
     */
    fun buildSeatMap(seatMapResponse: SeatMap?): SeatMapUiModel? =
        seatMapResponse?.let { seatMap ->
            val noBedLayout = seatMap.noBedLayout
            val sectionToRows = mapRowsToSections(
                sections = seatMap.cabinSections.orEmpty(),
                rows = seatMap.rows.orEmpty()
            )
            val processedSections = expandSectionAisles(sectionToRows)

            // Missing wing indices become -1 and a missing noBedLayout flag becomes true; these
            // map-level defaults differ from the per-section noBedLayout that buildSections passes
            // to each section's rows.
            SeatMapUiModel(
                transportIdentifier = seatMap.transportIdentifier,
                aircraftType = formatAircraftName(seatMap.aircraftType, seatMap.aircraftConfig),
                startWingsX = seatMap.startWingsIndex ?: -1,
                endWingsX = seatMap.endWingsIndex ?: -1,
                cabinSections = buildSections(processedSections),
                isNoBedLayout = noBedLayout ?: true,
                displayWingsLabel = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.selectSeatPage.wings"
                ),
            )
        }

    /**
     * Section ids follow the map's iteration order, which is the response's section order because
     * both linkedMapOf and mapValues keep insertion order; sections that compare equal share one
     * entry and so one id.
     */
    fun buildSections(
        processedSections: Map<CabinSection, List<SeatRow>>
    ): List<CabinSectionUiModel> =
        processedSections.entries.mapIndexed { index, (section, rows) ->
            val cabinType = CabinType.fromCode(section.cabinClass)
            // The layout string is split on "-" and non-numeric parts are dropped, so "3-4-3"
            // gives [3, 4, 3]. Rows are treated as cosmetic whenever the map holds more than one
            // section.
            CabinSectionUiModel(
                sectionId = "section_$index",
                startRow = section.startRow,
                endRow = section.endRow,
                cabinType = cabinType,
                layout = section
                    .layout
                    .split("-")
                    .mapNotNull(String::toIntOrNull),
                columnHeaders = section.columnHeaders,
                rows =
                    buildRows(
                        rows = rows,
                        cabinType = cabinType,
                        isNoBedLayout = section.noBedLayout,
                        isCosmeticLayout = processedSections.size > 1
                    ),
                isNoBedLayout = section.noBedLayout,
                startIndex = section.startIndex,
                endIndex = section.endIndex
            )
        }

    fun buildRows(
        rows: List<SeatRow>,
        cabinType: CabinType?,
        isNoBedLayout: Boolean,
        isCosmeticLayout: Boolean
    ): List<CabinRowUiModel> {
        // rowId pairs the display label with the row's position in this list, so two rows with the
        // same label still get different ids; a null label is interpolated as the text null.
        return rows.mapIndexed { rowIndex, rowDataModel ->
            val rowElementDataModels = rowDataModel.elements
            val rowDisplayNumber = rowDataModel.rowDisplayLabel
            // After expansion the span sum normally equals the width of the aisle-expanded header,
            // for example 12 for A B C - D E F G - H J K.
            val totalColumn = rowElementDataModels.sumOf { it.span }
            // A first-class row in a multi-section map counts as large only up to 5 columns, every
            // other row up to 10: a 7-column first-class row is not large when the map has two
            // sections but is large when it has one.
            val isLargeLayout =
                if (isCosmeticLayout && cabinType == CabinType.FIRST) {
                    totalColumn <= 5
                } else {
                    totalColumn <= 10
                }

            // Elements receive the row's own index field, not its list position, while the rowId
            // above uses the list position.
            CabinRowUiModel(
                rowId = "row-$rowDisplayNumber-$rowIndex",
                xCoordinate = rowDataModel.xCoordinate,
                cabinElements = createSeatsForRow(
                    rowIndex = rowDataModel.index,
                    elements = rowElementDataModels,
                    displayRowNumber = rowDisplayNumber,
                    totalColumn = totalColumn,
                    cabinType = cabinType,
                    isLargeLayout = isLargeLayout,
                    xCoordinate = rowDataModel.xCoordinate,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout
                ),
                index = rowDataModel.index
            )
        }
    }

    /**
     * Builds one item per element, in element order. A seat number joins the row label and the
     * column label, so row "12" with column "C" gives "12C"; an element whose column label is null
     * or empty gets "-".
     */
    @SuppressLint("TspLogReporterMissing")
    fun createSeatsForRow(
        rowIndex: Int,
        elements: List<SeatElement>,
        displayRowNumber: String?,
        totalColumn: Int,
        cabinType: CabinType?,
        isLargeLayout: Boolean,
        xCoordinate: Float,
        isNoBedLayout: Boolean,
        isCosmeticLayout: Boolean
    ): List<SeatItem> {
        val result = mutableListOf<SeatItem>()
        elements.forEachIndexed { index, dataModel ->
            val seatNumber = dataModel.columnDisplayLabel
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.let { "$displayRowNumber$it" }
                ?: "-"
            // An element counts as a left exit unless it is the last element of the row and is an
            // EXIT, so only an exit at the row's end is marked right; the flag is computed for
            // every element but only EXIT items use it.
            val isLeftExit = index != elements.lastIndex || SeatMapItemType.fromKey(dataModel.type) != SeatMapItemType.EXIT
            val seatDirectionType = SeatDirectionResolver.resolveSeatDirection(
                seatDirection = dataModel.seatDirection,
                verticalDisplayStyle = dataModel.verticalDisplayStyle
            )

            // The id falls back to the x coordinate when the row has no label, giving e.g.
            // "12-element-3" or "140.5-element-3"; a label that is not an integer reaches
            // createSeat as row number 0.
            result.add(
                createSeat(
                    id = "${displayRowNumber ?: xCoordinate}-element-$index",
                    rowIndex = rowIndex,
                    elementDataModel = dataModel,
                    displayRowNumber = displayRowNumber?.toIntOrNull() ?: 0,
                    totalColumn = totalColumn,
                    seatNumber = seatNumber,
                    cabinType = cabinType,
                    isLargeLayout = isLargeLayout,
                    xCoordinate = xCoordinate,
                    isLeftExit = isLeftExit,
                    isNoBedLayout = isNoBedLayout,
                    seatDirectionType = seatDirectionType,
                    isCosmeticLayout = isCosmeticLayout
                )
            )
        }
        return result
    }

    /**
     * Reads the element once, derives legend type and size, then branches on the item type; legend
     * and size are computed for every element even when the chosen branch ignores the legend.
     * Cabin type falls back to UNKNOWN in every branch.
     */
    fun createSeat(
        id: String,
        rowIndex: Int,
        elementDataModel: SeatElement,
        displayRowNumber: Int,
        totalColumn: Int,
        seatNumber: String?,
        cabinType: CabinType?,
        isLargeLayout: Boolean,
        xCoordinate: Float,
        isLeftExit: Boolean,
        isNoBedLayout: Boolean,
        seatDirectionType: SeatDirectionType?,
        isCosmeticLayout: Boolean
    ): SeatItem {
        val typeName = elementDataModel.type
        val rawSeatType = elementDataModel.seatType.orEmpty()
        val columnDisplayLabel = elementDataModel.columnDisplayLabel
        val displayColumnLetter = elementDataModel.displayColumnLetter ?: false
        val features = elementDataModel.features.orEmpty()
        val span = elementDataModel.span
        // This is the seat's overall availability; per-traveler statuses are parsed separately in
        // buildPriceInfos.
        val availability = Availability.parse(elementDataModel.overallDisplayStatus)

        val seatLegendType =
            SeatLayoutMapper.resolveSeatLegendType(
                rawSeatType,
                features
            )
        val (seatWidth, seatHeight) = resolveSeatTypeSize(
            typeName = typeName,
            seatClass = cabinType,
            isLargeLayout = isLargeLayout,
            seatLegendType = seatLegendType,
            seatDirectionType = seatDirectionType,
            isNoBedLayout = isNoBedLayout
        )

        // Features for which SeatFeature.parse returns null are left out of the labels.
        val seatFeatures =
            features.mapNotNull {
                SeatFeature.parse(it)
            }

        // Only SEAT elements carry prices, seat number, legend type and feature labels; every
        // other kind becomes a Facility item.
        return when (SeatMapItemType.fromKey(typeName)) {
            SeatMapItemType.SEAT -> {
                SeatItem.Seat(
                    id = id,
                    index = rowIndex,
                    displayRowNumber = displayRowNumber,
                    span = span,
                    totalColumn = totalColumn,
                    elementWidthDp = seatWidth,
                    elementHeightDp = seatHeight,
                    xCoordinate = xCoordinate,
                    isLargeLayout = isLargeLayout,
                    cabinType = cabinType ?: CabinType.UNKNOWN,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout,
                    seatNumber = seatNumber.orEmpty(),
                    columnDisplayLabel = columnDisplayLabel.orEmpty(),
                    status = availability,
                    seatLegendType = seatLegendType,
                    labels = seatFeatures,
                    displayColumnLetter = displayColumnLetter,
                    displayPaxOrderLetter = "",
                    seatDirectionType = seatDirectionType,
                    seatTravelerPriceInfos = buildPriceInfos(elementDataModel.travelerSpecificAvailability)
                )
            }

            // Aisle facilities are built without a span argument, unlike lavatory, galley and exit
            // facilities.
            SeatMapItemType.AISLE -> {
                SeatItem.Facility(
                    id = id,
                    index = rowIndex,
                    displayRowNumber = displayRowNumber,
                    totalColumn = totalColumn,
                    elementWidthDp = seatWidth,
                    elementHeightDp = seatHeight,
                    xCoordinate = xCoordinate,
                    isLargeLayout = isLargeLayout,
                    cabinType = cabinType ?: CabinType.UNKNOWN,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout,
                    facilityType = SeatMapItemType.AISLE,
                )
            }

            SeatMapItemType.LAVATORY,
            SeatMapItemType.GALLEY -> {
                SeatItem.Facility(
                    id = id,
                    index = rowIndex,
                    displayRowNumber = displayRowNumber,
                    span = span,
                    totalColumn = totalColumn,
                    elementWidthDp = seatWidth,
                    elementHeightDp = seatHeight,
                    xCoordinate = xCoordinate,
                    isLargeLayout = isLargeLayout,
                    cabinType = cabinType ?: CabinType.UNKNOWN,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout,
                    facilityType = SeatMapItemType.fromKey(
                        typeName
                    ) ?: SeatMapItemType.GALLEY,
                )
            }

            // Exit items carry the left/right flag worked out in createSeatsForRow and a localized
            // label.
            SeatMapItemType.EXIT -> {
                SeatItem.Facility(
                    id = id,
                    index = rowIndex,
                    displayRowNumber = displayRowNumber,
                    span = span,
                    totalColumn = totalColumn,
                    elementWidthDp = seatWidth,
                    elementHeightDp = seatHeight,
                    xCoordinate = xCoordinate,
                    isLargeLayout = isLargeLayout,
                    cabinType = cabinType ?: CabinType.UNKNOWN,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout,
                    facilityType = SeatMapItemType.EXIT,
                    isExitLeft = isLeftExit,
                    displayFacilityLabel = LocalizedStrings.getLocalizedString
                        ("tsp.mobile.selectSeatPage.exit")
                )
            }

            else -> {
                // Anything else, including SPAN placeholders and types fromKey cannot resolve, is
                // drawn as a SPAN facility.
                SeatItem.Facility(
                    id = id,
                    index = rowIndex,
                    displayRowNumber = displayRowNumber,
                    totalColumn = totalColumn,
                    elementWidthDp = seatWidth,
                    elementHeightDp = seatHeight,
                    xCoordinate = xCoordinate,
                    isLargeLayout = isLargeLayout,
                    cabinType = cabinType ?: CabinType.UNKNOWN,
                    isNoBedLayout = isNoBedLayout,
                    isCosmeticLayout = isCosmeticLayout,
                    facilityType = SeatMapItemType.SPAN,
                )
            }
        }
    }

    /**
     * Seat-type matching is a case-sensitive substring test on the raw seat type. Features are
     * trimmed and uppercased first, so " infant " matches.
     */
    fun resolveSeatLegendType(
        seatType: String,
        seatFeatures: List<String>
    ): SeatType {
        val normalizedFeatures = seatFeatures.map { it.trim().uppercase() }

        val hasPreferred = seatType.contains(SeatType.PREFERRED.key)
        val hasRegular = seatType.contains(SeatType.REGULAR.key)
        val hasExl = seatType.contains(SeatType.EXL.key)
        val hasSpecial = normalizedFeatures.any { it.contains("SPECIAL") }
        val hasInfant = normalizedFeatures.any { it.contains("INFANT") }

        // Priority runs infant, preferred, EXL, regular, and SPECIAL only changes the result when
        // paired with a seat-type match. A preferred seat type with features [" special",
        // "infant"] yields INFANT_PREFERRED because the infant checks come first; SPECIAL with no
        // recognised seat type falls through to REGULAR.
        return when {
            hasInfant && hasPreferred -> SeatType.INFANT_PREFERRED
            hasInfant -> SeatType.INFANT
            hasPreferred && hasSpecial -> SeatType.PREFERRED_SPECIAL
            hasPreferred -> SeatType.PREFERRED
            hasExl && hasSpecial -> SeatType.EXL_SPECIAL
            hasExl -> SeatType.EXL
            hasRegular && hasSpecial -> SeatType.REGULAR_SPECIAL
            hasRegular -> SeatType.REGULAR
            else -> SeatType.REGULAR
        }
    }

    /**
     * Both the class size and the item-type size are always computed. Seats keep the class size;
     * every other type takes resolveSeatSize's result, which is 0 by 0 for a type fromKey cannot
     * resolve.
     */
    fun resolveSeatTypeSize(
        typeName: String,
        seatClass: CabinType?,
        isLargeLayout: Boolean,
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBedLayout: Boolean
    ): Pair<Dp, Dp> {
        val seatSizeInfo = resolveClassSeatSize(
            seatClass = seatClass,
            isLargeLayout = isLargeLayout,
            seatLegendType = seatLegendType,
            seatDirectionType = seatDirectionType,
            isNoBedLayout = isNoBedLayout
        )
        val dynamicSeatSize = resolveSeatSize(
            type = typeName,
            seatSizeInfo = seatSizeInfo,
            cabinType = seatClass,
            isLargeLayout = isLargeLayout,
            isNoBedLayout = isNoBedLayout
        )
        return if (SeatMapItemType.fromKey(typeName) == SeatMapItemType.SEAT) {
            seatSizeInfo
        } else {
            dynamicSeatSize
        }
    }

    /**
     * The measurer returns plain numbers: height depends only on the no-bed flag, and width also
     * on legend type and seat direction. Both become dp and are returned as width to height, the
     * order every caller destructures.
     */
    fun resolveClassSeatSize(
        seatClass: CabinType?,
        isLargeLayout: Boolean,
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBedLayout: Boolean
    ): Pair<Dp, Dp> {
        val strategy =
            selectSeatSizeStrategy(
                seatClass = seatClass,
                isLargeLayout = isLargeLayout
            )

        val seatHeight = strategy.getSeatHeight(isNoBedLayout)
        val seatWidth = strategy.getSeatWidth(seatLegendType, seatDirectionType, isNoBedLayout)

        return seatWidth.dp to seatHeight.dp
    }

    /**
     * First class picks its measurer by the large-layout flag, and business shares the small
     * first-class measurer. Premium economy has its own, and economy, unknown and null cabin types
     * all fall to the measurer built with the large-layout flag.
     */
    fun selectSeatSizeStrategy(
        seatClass: CabinType?,
        isLargeLayout: Boolean
    ): SeatLegendMeasurer {
        return when (seatClass) {
            CabinType.FIRST -> {
                if (isLargeLayout) {
                    TopDeckSeatSizing
                } else {
                    InfantAwareSeatSizing
                }
            }
            CabinType.BUSINESS -> InfantAwareSeatSizing
            CabinType.PREMIUM_ECONOMY -> SimpleSeatSizing
            else -> LargeLayoutSeatSizing(isLargeLayout)
        }
    }

    // Non-seat items keep the class width and take a cabin-specific height.
    fun resolveSeatSize(
        type: String,
        seatSizeInfo: Pair<Dp, Dp>,
        cabinType: CabinType?,
        isLargeLayout: Boolean,
        isNoBedLayout: Boolean
    ): Pair<Dp, Dp> {
        var (seatWidth, seatHeight) = seatSizeInfo

        // A type string fromKey cannot resolve gives 0 by 0 rather than the class size.
        val itemType = SeatMapItemType.fromKey(type) ?: return 0.dp to 0.dp
        when (itemType) {
            SeatMapItemType.SEAT,
            SeatMapItemType.AISLE,
            SeatMapItemType.EXIT,
            SeatMapItemType.SPAN -> {
                // For example, a business aisle becomes 28 dp high, a business exit keeps the
                // class height, and a cabin other than the four named gets height 0.
                seatHeight =
                    when (cabinType) {
                        CabinType.FIRST,
                        CabinType.BUSINESS -> {
                            if (itemType == SeatMapItemType.SEAT ||
                                itemType == SeatMapItemType.AISLE
                            ) {
                                28.dp
                            } else {
                                seatHeight
                            }
                        }

                        CabinType.PREMIUM_ECONOMY -> seatHeight
                        CabinType.ECONOMY -> seatHeight
                        else -> 0.dp
                    }
            }

            // Lavatories and galleys keep the class height in first class and in business with
            // beds. They become 28 dp in business without beds and in premium economy, 28 or 24 dp
            // in economy depending on the large-layout flag, and 0 for other cabins.
            SeatMapItemType.LAVATORY,
            SeatMapItemType.GALLEY -> {
                when (cabinType) {
                    CabinType.FIRST -> Unit
                    CabinType.BUSINESS -> {
                        if (isNoBedLayout) {
                            seatHeight = 28.dp
                        }
                    }

                    CabinType.PREMIUM_ECONOMY -> seatHeight = 28.dp
                    CabinType.ECONOMY -> {
                        seatHeight =
                            if (isLargeLayout) {
                                28.dp
                            } else {
                                24.dp
                            }
                    }

                    else -> seatHeight = 0.dp
                }
            }
        }
        return seatWidth to seatHeight
    }

    /**
     * A null or blank type gives an empty name even when a config is present. Otherwise a
     * non-blank config is appended in parentheses, so type "T1" with config " C2 " gives "T1
     * (C2)".
     */
    fun formatAircraftName(
        aircraftType: String?,
        aircraftConfig: String?
    ): String {
        val normalizedType = aircraftType?.trim()?.takeIf { it.isNotEmpty() } ?: return ""
        val normalizedConfig = aircraftConfig?.trim()?.takeIf { it.isNotEmpty() }
        return normalizedConfig?.let { "$normalizedType ($it)" } ?: normalizedType
    }

    /**
     * A null list gives an empty list, and entries keep their input order. A missing price is
     * formatted as amount 0.0 with an empty currency code rather than skipped, so each traveler
     * entry yields exactly one price info.
     */
    fun buildPriceInfos(
        priceInfos: List<TravelerSpecificAvailability>?
    ): List<SeatTravelerPriceInfo> {
        val list = mutableListOf<SeatTravelerPriceInfo>()
        priceInfos?.forEach {
            val travelerId = it.travelerId
            val seatState = Availability.parse(it.status)
            val amount = it.price?.amount ?: 0.0
            val currency = it.price?.currency.orEmpty()
            val price = CurrencyFormatter.formatCurrency(amount, currency)
            val seatTravelerPriceInfo = SeatTravelerPriceInfo(travelerId, seatState, price, currency)
            list.add(seatTravelerPriceInfo)
        }
        return list
    }

    /**
     * Each section bound must equal the index field of some row; if either bound has no matching
     * row, the section gets no rows. Bounds are ordered before filtering, so startIndex 5 and
     * endIndex 2 select rows with index 2 to 5 inclusive, in input order. A row can land in
     * several sections whose ranges overlap.
     */
    fun mapRowsToSections(
        sections: List<CabinSection>,
        rows: List<SeatRow>
    ): Map<CabinSection, List<SeatRow>> {
        // Insertion order is kept so buildSections numbers sections in response order; assigning a
        // section that compares equal to an earlier one replaces that entry's rows but keeps its
        // position.
        val mappedSections = linkedMapOf<CabinSection, List<SeatRow>>()
        sections.forEach { section ->
            val startRow =
                rows
                    .firstOrNull { it.index == section.startIndex }
                    ?.index
            val endRow =
                rows
                    .firstOrNull { it.index == section.endIndex }
                    ?.index
            val sectionRows = if (startRow == null || endRow == null) {
                emptyList()
            } else {
                rows.filter { it.index in minOf(startRow, endRow)..maxOf(startRow, endRow) }
            }
            mappedSections[section] = sectionRows
        }
        return mappedSections
    }

    /**
     * Headers are flattened with a "-" marker before every group but the first, so
     * [[A,B,C],[D,E,F,G],[H,J,K]] becomes A B C - D E F G - H J K, 12 columns.
     */
    fun expandSectionAisles(
        mappedSections: Map<CabinSection, List<SeatRow>>
    ): Map<CabinSection, List<SeatRow>> =
        mappedSections.mapValues { (section, sectionRows) ->
            val expandedHeader = section.columnHeaders.mapIndexed { index, headers ->
                if (index == 0) headers else listOf("-") + headers
            }.flatten()

            sectionRows.map { row ->
                val rowElements = row.elements
                // Every span is reset to 1 first, so response spans never reach the UI; spans are
                // recomputed only for rows that go through buildRowLayout.
                val normalized = rowElements.map { it.copy(span = 1) }
                // A row whose element count already equals the expanded header width is taken as
                // aligned and kept in its given order; any other row is rebuilt column by column.
                if (rowElements.size == expandedHeader.size) {
                    row.copy(elements = normalized)
                } else {
                    val expandedElements = buildRowLayout(expandedHeader, normalized)
                    row.copy(elements = expandedElements)
                }
            }
        }

    // region row layout expansion

    fun buildRowLayout(
        flatHeaderWithAisle: List<String>,
        rowElements: List<SeatElement>
    ): List<SeatElement> {
        // Start columns of all non-aisle elements are gathered before placement so a spanning
        // element cannot grow over a column a later element still needs.
        val columnIndexMap = buildColumnIndexMap(flatHeaderWithAisle)
        val futureStartIndices = collectFutureStartIndices(rowElements, columnIndexMap)
        // The leftover start set returned by placement is discarded; only the filled array is
        // used.
        val (layout, _) =
            placeRowElements(flatHeaderWithAisle, rowElements, columnIndexMap, futureStartIndices)
        return expandLayout(layout, flatHeaderWithAisle)
    }

    /**
     * Elements are placed in list order, so an earlier element wins any column clash. Aisles fill
     * "-" slots from left to right, and other elements go by their columnLocated label. Empty
     * non-aisle slots are then filled with placeholders, and the array is returned together with
     * start columns whose elements were never placed.
     */
    fun placeRowElements(
        flatHeaderWithAisle: List<String>,
        rowElements: List<SeatElement>,
        columnIndexMap: Map<String, Int>,
        futureStartIndices: Set<Int>
    ): Pair<Array<SeatElement?>, Set<Int>> {
        // The array is filled in place, so each reassignment below keeps pointing at the same
        // array.
        var currentLayout = Array<SeatElement?>(flatHeaderWithAisle.size) { null }
        val futureStarts = futureStartIndices.toMutableSet()
        rowElements.forEach { element ->
            currentLayout =
                if (element.type == SeatMapItemType.AISLE.key) {
                    placeAisle(currentLayout, flatHeaderWithAisle, element)
                } else {
                    placeElement(currentLayout, flatHeaderWithAisle, element, columnIndexMap, futureStarts)
                }
        }
        return fillSpanGaps(currentLayout, flatHeaderWithAisle) to futureStarts.toSet()
    }

    /**
     * Each aisle element takes the leftmost "-" slot still empty, so the n-th aisle in the list
     * lands in the n-th aisle column. An aisle with no free slot left is dropped, and the copy
     * forces span 1.
     */
    fun placeAisle(
        layout: Array<SeatElement?>,
        flatHeaderWithAisle: List<String>,
        element: SeatElement
    ): Array<SeatElement?> {
        val headerSize = layout.size
        val maxIndex = minOf(flatHeaderWithAisle.size, headerSize)
        for (index in 0 until maxIndex) {
            if (flatHeaderWithAisle.getOrNull(index) == "-" && layout[index] == null) {
                layout[index] = element.copy(span = 1)
                return layout
            }
        }
        return layout
    }

    fun placeElement(
        layout: Array<SeatElement?>,
        flatHeaderWithAisle: List<String>,
        element: SeatElement,
        columnIndexMap: Map<String, Int>,
        futureStartIndices: MutableSet<Int>
    ): Array<SeatElement?> {
        // An element whose column label is null, or absent from the header, is left out of the
        // row; so is one whose column is already taken.
        val startIndex = element.columnLocated?.let { columnIndexMap[it] } ?: return layout
        if (startIndex >= layout.size || layout[startIndex] != null) {
            return layout
        }
        // Removing the start column keeps the set limited to columns of elements not yet placed,
        // so later spans are blocked only by those.
        futureStartIndices.remove(startIndex)

        val maxSpan = getMaxSpanForType(element.type)
        // Only lavatory, galley and exit types may span; everything else takes exactly its own
        // column.
        if (maxSpan > 1) {
            return placeSpannedElement(layout, flatHeaderWithAisle, element, startIndex, maxSpan, futureStartIndices)
        }
        layout[startIndex] = element.copy(span = 1)
        return layout
    }

    /**
     * Matches the raw type string exactly, so other spellings and every other type, including
     * seats, get 1.
     */
    fun getMaxSpanForType(type: String): Int {
        return when (type) {
            "LAVATORY" -> 4
            "GALLEY" -> 4
            "EXIT" -> 3
            else -> 1
        }
    }

    /**
     * Grows the element around its start column, left first and then right. Growth stops at an
     * aisle marker, an occupied slot, a column another element will start in, or the maximum
     * width. Because left is taken first, rightward growth gets only the width that remains.
     */
    fun placeSpannedElement(
        layout: Array<SeatElement?>,
        flatHeaderWithAisle: List<String>,
        element: SeatElement,
        startIndex: Int,
        maxSpan: Int,
        futureStartIndices: Set<Int>
    ): Array<SeatElement?> {
        val headerSize = flatHeaderWithAisle.size
        val layoutSize = layout.size

        var left = startIndex
        var right = startIndex

        // Expand left
        while (left > 0) {
            val nextLeft = left - 1
            if (nextLeft < headerSize) {
                if (flatHeaderWithAisle.getOrNull(nextLeft) == "-") break
                if (nextLeft < layoutSize && layout[nextLeft] != null) break
                if (futureStartIndices.contains(nextLeft)) break
                // The width test counts the columns from nextLeft to startIndex inclusive, as if
                // nextLeft were taken.
                if (startIndex - nextLeft + 1 > maxSpan) break
            }

            left = nextLeft
        }

        // Expand right
        while (right < headerSize - 1) {
            val nextRight = right + 1
            if (nextRight < headerSize) {
                if (flatHeaderWithAisle.getOrNull(nextRight) == "-") break
                if (nextRight < layoutSize && layout[nextRight] != null) break
                if (futureStartIndices.contains(nextRight)) break
                // Width here is measured from the final left edge, so leftward growth already used
                // up part of maxSpan.
                if (nextRight - left + 1 > maxSpan) break
            }

            right = nextRight
        }

        // With header A B C - D E F G - H J K and nothing else placed, a GALLEY at E (index 5, max
        // 4) grows left to D and stops at the "-" at index 3. It then grows right to F and G,
        // giving span 4 over indices 4..7. Every covered slot holds the same copy, which
        // expandLayout emits once.
        val spannedElement = element.copy(span = right - left + 1)
        for (index in left..right) {
            if (index < layoutSize) {
                layout[index] = spannedElement
            }
        }
        return layout
    }

    /**
     * Aisle markers are skipped, so indices point into the expanded header; for A B C - D … D maps
     * to 4. If a label appears twice, the later index wins, as toMap keeps the last pair.
     */
    fun buildColumnIndexMap(flatHeaderWithAisle: List<String>): Map<String, Int> {
        return flatHeaderWithAisle
            .mapIndexedNotNull { index, header -> if (header != "-") header to index else null }
            .toMap()
    }

    fun collectFutureStartIndices(
        rowElements: List<SeatElement>,
        columnIndexMap: Map<String, Int>
    ): Set<Int> {
        // Aisle elements are excluded because they are placed by position, not by column label;
        // elements whose label is null or unknown add nothing.
        return rowElements
            .asSequence()
            .filter { SeatMapItemType.fromKey(it.type) != SeatMapItemType.AISLE }
            .mapNotNull { it.columnLocated?.let { col -> columnIndexMap[col] } }
            .toSet()
    }

    /**
     * Empty aisle slots stay null here; expandLayout later turns each one into an aisle element.
     */
    fun fillSpanGaps(
        layout: Array<SeatElement?>,
        flatHeaderWithAisle: List<String>
    ): Array<SeatElement?> {
        val headerSize = layout.size
        val maxIndex = minOf(flatHeaderWithAisle.size, headerSize)
        for (i in 0 until maxIndex) {
            if (flatHeaderWithAisle.getOrNull(i) != "-" && layout[i] == null) {
                layout[i] = createSpanElement()
            }
        }
        return layout
    }

    /**
     * Walks the columns left to right, emitting each placed element once and jumping past its
     * span: the galley spanning D..G adds one item and moves the index from 4 to 8. The spans of
     * the result add up to the header width, which buildRows then uses as the row's column count.
     */
    fun expandLayout(
        layout: Array<SeatElement?>,
        flatHeaderWithAisle: List<String>
    ): List<SeatElement> {
        val result = mutableListOf<SeatElement>()
        val totalCols = flatHeaderWithAisle.size
        val layoutSize = layout.size
        var index = 0
        while (index < totalCols) {
            if (index < layoutSize) {
                val placed = layout[index]
                if (placed != null) {
                    result.add(placed)
                    index += placed.span
                    continue
                }
                // A null slot here can only be an aisle column left empty by placeAisle, since
                // fillSpanGaps filled all the others.
                if (flatHeaderWithAisle.getOrNull(index) == "-") {
                    result.add(createAisleElement())
                }
            }
            index++
        }
        return result
    }

    /**
     * Placeholder for a header column no element occupies; createSeat draws it through its
     * fallback branch as a SPAN facility.
     */
    fun createSpanElement(): SeatElement {
        return SeatElement(
            verticalDisplayStyle = "",
            columnDisplayLabel = "",
            displayColumnLetter = false,
            features = emptyList(),
            seatDirection = "",
            seatType = "",
            travelerSpecificAvailability = emptyList(),
            type = "SPAN",
            columnLocated = "",
            overallDisplayStatus = "",
            span = 1
        )
    }

    /**
     * Filler for each "-" column no aisle element claimed; like the span placeholder, it takes
     * exactly one column.
     */
    fun createAisleElement(): SeatElement {
        return SeatElement(
            verticalDisplayStyle = "",
            columnDisplayLabel = "",
            displayColumnLetter = false,
            features = emptyList(),
            seatDirection = "",
            seatType = "",
            travelerSpecificAvailability = emptyList(),
            type = "AISLE",
            columnLocated = "",
            overallDisplayStatus = "",
            span = 1
        )
    }

// endregion row layout expansion
}
