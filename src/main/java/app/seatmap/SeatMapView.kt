/*
 * Draws a scrollable seat map as a LazyColumn of section headers and seat rows, with a wing
 * graphic on each side that follows the scroll position and an optional top layout that scrolls
 * away with the list. SeatMapView flattens the sections into ListItemKey items and precomputes
 * their pixel heights and row offsets. It then measures everything in one SubcomposeLayout pass:
 * first the placeholder, whose height sizes the list's leading spacer and shifts the wing offsets,
 * then the seat map width, the list and both wings. Wings take their vertical position from the
 * start row's live item offset when that row is visible, and from the precomputed offsets plus the
 * scroll state otherwise. Section headers fade out while the list scrolls.
 */
package app.seatmap

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import app.color.value
import seatmap.state.CabinRowContent
import seatmap.state.SeatMapSectionUiState
import seatmap.state.WingUiState
import seatmap.state.rememberSeatMapViewState
import app.seatmap2.SeatMapUiModel
import app.theme.TravelUIComponentTheme
import kotlin.math.roundToInt

/**
 * Width of each wing. It is reserved twice when sizing the seat map and used again when placing
 * the wings, so both stay in step.
 */
private val WINGS_WIDTH = 14.dp
/**
 * Horizontal gap between each wing and the seat map, also reserved on both sides.
 */
private val WING_SEAT_GAP = 2.dp
private val ALPHA_VISIBLE = 1f
private val ALPHA_HIDDEN = 0f
/**
 * Length of the header fade driven by the scroll state.
 */
private const val HEADER_ANIMATION_DURATION_MS = 300
private const val KEY_PREFIX_ROW = "row_"
private const val KEY_PREFIX_HEADER = "header_"

/**
 * Distinct subcompose slot keys keep separate compositions for the placeholder, the list and each
 * wing within the same SubcomposeLayout.
 */
private const val SUBCOMPOSE_KEY_PLACEHOLDER = "placeholder"
private const val SUBCOMPOSE_KEY_SEAT_MAP = "seat-map"
private const val SUBCOMPOSE_KEY_LEFT_WING = "left-wing"
private const val SUBCOMPOSE_KEY_RIGHT_WING = "right-wing"

private const val ITEM_KEY_PLACEHOLDER_SPACER = "placeholder_spacer"

private const val DEFAULT_INDEX = 0
/**
 * Placeholder height when there is no top layout. A zero height also tells calculateScrollOffsetPx
 * that no spacer item precedes the rows.
 */
private const val DEFAULT_HEIGHT = 0

/**
 * Seat map screen entry point. It derives items and metrics from the model, fades headers while
 * scrolling, and measures then places the placeholder, list and wings in a fixed order inside one
 * SubcomposeLayout.
 */
@Composable
fun SeatMapView(
    modifier: Modifier = Modifier,
    items: SeatMapUiModel,
    state: LazyListState = rememberLazyListState(),
    onItemClick: (CabinRowContent.Seat) -> Unit,
    topLayoutContent: @Composable (() -> Unit)? = null,
) {
    // Both the section list and the wing state are read from this remembered view state.
    val seatMapState = rememberSeatMapViewState(items)
    val density = LocalDensity.current

    // The flattened items feed both the LazyColumn content and the metrics, so list indices and
    // metric indices refer to the same order.
    val allItems = rememberSeatMapItems(seatMapState.sectionsState)
    val seatMapMetrics = rememberSeatMapMetrics(allItems, density)
    val wingsState = seatMapState.wingState
    val containerColor = TravelUIComponentTheme.colors.background.value
    val surfaceColor = TravelUIComponentTheme.colors.backgroundSecondary.value

    // derivedStateOf makes readers react only when the scrolling flag flips, not on every scroll
    // frame.
    val isScrollInProgress = remember { derivedStateOf { state.isScrollInProgress } }

    // Calculate animated alpha for smooth header visibility
    val headerAlpha by animateFloatAsState(
        targetValue = if (isScrollInProgress.value) {
            // Headers are hidden while a scroll is in progress and fade back in over
            // HEADER_ANIMATION_DURATION_MS after it stops.
            ALPHA_HIDDEN
        } else {
            ALPHA_VISIBLE
        },
        animationSpec = tween(
            durationMillis = HEADER_ANIMATION_DURATION_MS,
        ),
    )

    // Subcomposition lets the placeholder's measured height reach the list's spacer item and the
    // wing offsets within the same measure pass.
    SubcomposeLayout(
        modifier = modifier.clipToBounds(),
    ) { constraints ->

        val placeholderInfo = measureTopLayoutPlaceholder(
            topLayoutContent = topLayoutContent,
            constraints = constraints,
            density = density,
        )

        // Calculate actual seat map width
        val actualSeatMapWidth = calculateActualSeatMapWidth(
            constraints = constraints,
            density = density,
            idealSeatMapWidth = seatMapMetrics.idealSeatMapMaxWidth,
        )

        // Create wing offset context
        val wingOffsetContext = createWingOffsetContext(
            listState = state,
            seatMapMetrics = seatMapMetrics,
            placeholderHeightPx = placeholderInfo.heightPx,
        )

        // The list gets the full incoming constraints and fills the layout. The placeholder and
        // wings are placed over it afterwards.
        val seatMapPlaceable = measureSeatMapContent(
            constraints = constraints,
            listState = state,
            topLayoutContent = topLayoutContent,
            placeholderHeightDp = placeholderInfo.heightDp,
            items = allItems,
            actualSeatMapWidth = actualSeatMapWidth,
            headerAlpha = headerAlpha,
            containerColor = containerColor,
            surfaceColor = surfaceColor,
            onItemClick = onItemClick,
        )

        // Render left wing
        val leftWingPlaceables = measureWing(
            key = SUBCOMPOSE_KEY_LEFT_WING,
            wingState = wingsState,
            wingWidth = WINGS_WIDTH,
            wingOffsetContext = wingOffsetContext,
            allItems = allItems,
            density = density,
            isLeftWing = true,
        )

        // Render right wing
        val rightWingPlaceables = measureWing(
            key = SUBCOMPOSE_KEY_RIGHT_WING,
            wingState = wingsState,
            wingWidth = WINGS_WIDTH,
            wingOffsetContext = wingOffsetContext,
            allItems = allItems,
            density = density,
            isLeftWing = false,
        )

        // The layout always reports the full maximum size it is offered.
        layout(constraints.maxWidth, constraints.maxHeight) {
            // Placement order sets drawing order: list first, then placeholder, then wings on top.
            placeSeatMapContent(
                seatMapPlaceable = seatMapPlaceable,
                placeholderInfo = placeholderInfo,
                leftWingPlaceables = leftWingPlaceables,
                rightWingPlaceables = rightWingPlaceables,
                constraints = constraints,
                density = density,
                listState = state,
                seatMapWidth = actualSeatMapWidth,
            )
        }
    }
}

// region Remembered Items And Metrics

/**
 * Flattens the sections into a list of headers followed by their rows.
 */
@Composable
fun rememberSeatMapItems(sections: List<SeatMapSectionUiState>): List<ListItemKey> {
    // Recomputed only when the sections list changes. For example, two sections with 3 and 2 rows
    // give seven items: H, R, R, R, H, R, R.
    return remember(sections) {
        sections.flatMap { sectionState ->
            val header = ListItemKey.Header(sectionState, sectionState.sectionHeaderHeight)
            // Rows keep the order of listOfRowState directly after their own header.
            val rows = sectionState.listOfRowState.map { rowState ->
                ListItemKey.Row(rowState)
            }
            listOf(header) + rows
        }
    }
}

/**
 * Precomputes item heights, row offsets and lookup maps used for wing positioning.
 */
@Composable
fun rememberSeatMapMetrics(items: List<ListItemKey>, density: Density): SeatMapMetrics {
    // Top of each row (after its leading gap), measured from the start of the list content
    val rowTopOffsetsPx = remember(items, density) {
        // Keyed by each row's own index, not by its position in the list. A LinkedHashMap keeps
        // insertion order, and a repeated row index overwrites the earlier entry.
        val offsets = LinkedHashMap<Int, Float>()
        var offsetPx = 0f
        items.forEachIndexed { _, item ->
            val itemHeightPx = when (item) {
                is ListItemKey.Row -> {
                    // The gap is added before recording, so the stored offset is the top of the
                    // seats rather than the top of the item. For example, a 40px header then a row
                    // with an 8px gap records 48.
                    offsetPx += density.run { item.rowUiState.gapBefore.toPx() }
                    offsets[item.rowUiState.index] = offsetPx
                    // Only the row height is returned here, because the gap was already added to
                    // offsetPx above.
                    density.run { item.rowUiState.rowHeight.toPx() }
                }

                is ListItemKey.Header -> density.run { item.sectionHeaderHeight.toPx() }
            }
            // After this step offsetPx is the bottom of the current item. In the example above it
            // is 98 after a 50px row.
            offsetPx += itemHeightPx
        }
        offsets
    }

    // A row's height includes its gap, matching renderRow, which draws the gap Spacer inside the
    // same list item.
    val itemHeightsPx = remember(items, density) {
        items.mapIndexed { _, item ->
            when (item) {
                is ListItemKey.Row -> density.run {
                    item.rowUiState.gapBefore.toPx() + item.rowUiState.rowHeight.toPx()
                }

                is ListItemKey.Header -> density.run { item.sectionHeaderHeight.toPx() }
            }
        }
    }

    // Entry i is the total height of all items before index i; the last entry is the content height
    val cumulativeItemHeightsPrefixPx = remember(itemHeightsPx) {
        // One more entry than items, starting at 0. Heights [40, 58, 58] give [0, 40, 98, 156].
        val prefix = ArrayList<Float>(itemHeightsPx.size + 1)
        prefix.add(0f)
        var totalPx = 0f
        for (heightPx in itemHeightsPx) {
            totalPx += heightPx
            prefix.add(totalPx)
        }
        prefix
    }

    // Maps a row index to that row's position in items. Positions do not count the placeholder
    // spacer, and for duplicate row indices the last one wins.
    val rowIndexMap = remember(items) {
        items.withIndex()
            .filter { it.value is ListItemKey.Row }
            .associate { (index, item) -> (item as ListItemKey.Row).rowUiState.index to index }
    }

    // Maps a row index to the key that renderRow passes to item(key = ...), so the row can be
    // looked up in the list's visibleItemsInfo.
    val rowItemKeyMap = remember(items) {
        items.filterIsInstance<ListItemKey.Row>()
            .associate { it.rowUiState.index to it.key }
    }

    // The widest row sets the ideal seat map width. It is 0.dp when there are no rows.
    val idealSeatMapMaxWidth = remember(items) {
        items.filterIsInstance<ListItemKey.Row>()
            .maxOfOrNull { it.rowUiState.rowWidth } ?: 0.dp
    }

    // A new SeatMapMetrics is built only when one of the remembered inputs changes.
    return remember(
        rowTopOffsetsPx,
        itemHeightsPx,
        cumulativeItemHeightsPrefixPx,
        rowIndexMap,
        rowItemKeyMap,
        idealSeatMapMaxWidth,
    ) {
        SeatMapMetrics(
            rowTopOffsetsPx,
            itemHeightsPx,
            cumulativeItemHeightsPrefixPx,
            rowIndexMap,
            rowItemKeyMap,
            idealSeatMapMaxWidth,
        )
    }
}

// endregion

// region LazyColumn Helper Functions

/**
 * Renders a section header.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.renderHeader(
    item: ListItemKey.Header,
    actualSeatMapWidth: Dp,
    headerAlpha: Float,
    containerColor: Color,
    surfaceColor: Color,
) {
    // stickyHeader pins the header at the top while its section's rows scroll beneath it. This API
    // needs the ExperimentalFoundationApi opt-in.
    stickyHeader(key = item.key) {
        // A full-width band in the container color with a centered strip of seat map width in the
        // surface color. This lines the header up with the rows below.
        Column(
            modifier = Modifier
                .withRowBackground(containerColor),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .withContentWidth(surfaceColor, actualSeatMapWidth),
            ) {
                // Only the indicator is faded, so the header background stays opaque while
                // scrolling.
                SMCabinIndicator(
                    modifier = Modifier.alpha(headerAlpha),
                    state = item.sectionUiState,
                )
            }
        }
    }
}

/**
 * Renders a seat row.
 */
fun LazyListScope.renderRow(
    item: ListItemKey.Row,
    actualSeatMapWidth: Dp,
    containerColor: Color,
    surfaceColor: Color,
    onItemClick: (CabinRowContent.Seat) -> Unit,
) {
    // The item key must equal the value stored in rowItemKeyMap, or calculateWingOffsetY cannot
    // find the visible row.
    item(key = item.key) {
        Box(
            modifier = Modifier
                .withRowBackground(containerColor),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .withContentWidth(surfaceColor, actualSeatMapWidth),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Render gap above the row
                val gapBefore = item.rowUiState.gapBefore
                // The gap is drawn only when positive. Its height is already counted in the row's
                // metric height.
                if (gapBefore > 0.dp) {
                    Spacer(
                        modifier = Modifier
                            .height(gapBefore)
                            .background(surfaceColor),
                    )
                }

                // Render seats and aisles
                smCabinRow(
                    row = item.rowUiState,
                    gapBefore = item.rowUiState.rowWidth,
                    onSeatClick = onItemClick,
                )
            }
        }
    }
}

/**
 * Renders each list item based on its type.
 */
fun LazyListScope.renderItems(
    items: List<ListItemKey>,
    actualSeatMapWidth: Dp,
    headerAlpha: Float,
    containerColor: Color,
    surfaceColor: Color,
    onItemClick: (CabinRowContent.Seat) -> Unit,
) {
    // Items are emitted in allItems order, so LazyColumn indices equal item positions, shifted by
    // one when the placeholder spacer comes first.
    items.forEach { item ->
        when (item) {
            is ListItemKey.Header -> {
                renderHeader(
                    item = item,
                    actualSeatMapWidth = actualSeatMapWidth,
                    headerAlpha = headerAlpha,
                    containerColor = containerColor,
                    surfaceColor = surfaceColor,
                )
            }

            is ListItemKey.Row -> {
                renderRow(
                    item = item,
                    actualSeatMapWidth = actualSeatMapWidth,
                    containerColor = containerColor,
                    surfaceColor = surfaceColor,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}

/**
 * Full-width background band shared by headers and rows.
 */
fun Modifier.withRowBackground(containerColor: Color): Modifier =
    fillMaxWidth().background(containerColor)

/**
 * Fixed-width surface strip that holds the header or row content.
 */
fun Modifier.withContentWidth(surfaceColor: Color, contentWidth: Dp): Modifier =
    width(contentWidth).background(surfaceColor)

// endregion

// region Main Seat Map Subcompose

/**
 * Width left for the seat map once both wings and their gaps are reserved, capped at the ideal width.
 */
fun calculateActualSeatMapWidth(
    constraints: Constraints,
    density: Density,
    idealSeatMapWidth: Dp,
): Dp {
    // Room is reserved for both wings and both gaps: 2 × 14dp + 2 × 2dp = 32dp.
    val reservedWings = WINGS_WIDTH * 2
    val reservedGaps = WING_SEAT_GAP * 2
    val availableWidth =
        density.run { constraints.maxWidth.toDp() } - reservedWings - reservedGaps
    // For example, with a 360dp max width 328dp is available. An ideal width of 300dp stays 300dp,
    // while 400dp is capped to 328dp. Widths under 32dp give 0dp.
    return min(idealSeatMapWidth, availableWidth.coerceAtLeast(0.dp))
}

/**
 * Subcomposes the main [LazyColumn] and measures the seat map content.
 */
fun SubcomposeMeasureScope.measureSeatMapContent(
    constraints: Constraints,
    listState: LazyListState,
    topLayoutContent: @Composable (() -> Unit)?,
    placeholderHeightDp: Dp,
    items: List<ListItemKey>,
    actualSeatMapWidth: Dp,
    headerAlpha: Float,
    containerColor: Color,
    surfaceColor: Color,
    onItemClick: (CabinRowContent.Seat) -> Unit,
): Placeable {
    // The list fills the whole layout. The placeholder is drawn over the spacer item at its top.
    val seatMapMeasurables = subcompose(SUBCOMPOSE_KEY_SEAT_MAP) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Overlap spacer - matches the placeholder height
            if (topLayoutContent != null) {
                // The spacer pushes the rows below the placeholder so both scroll together. It
                // shifts every later list index by one, which calculateScrollOffsetPx accounts
                // for.
                item(key = ITEM_KEY_PLACEHOLDER_SPACER) {
                    Spacer(
                        modifier = Modifier.height(placeholderHeightDp),
                    )
                }
            }

            // Render all section headers and rows
            renderItems(
                items = items,
                actualSeatMapWidth = actualSeatMapWidth,
                headerAlpha = headerAlpha,
                containerColor = containerColor,
                surfaceColor = surfaceColor,
                onItemClick = onItemClick,
            )
        }
    }
    // Only the first measurable is used. Measuring throws if subcomposition produced nothing.
    return seatMapMeasurables.firstOrNull()
        ?.measure(constraints)
        ?: error("Seat map subcompose returned empty list")
}

// endregion

// region Top Layout Placeholder Subcompose

/**
 * Subcomposes and measures the top layout placeholder and returns the resolved placeable and height.
 * The placeable is null with zero height if there's no top layout content.
 */
fun SubcomposeMeasureScope.measureTopLayoutPlaceholder(
    topLayoutContent: @Composable (() -> Unit)?,
    constraints: Constraints,
    density: Density,
): PlaceholderInfo {
    // The top layout is forced to the full width, with a minimum height of 0, so its own content
    // decides its height up to the max height. Only its first measurable is used.
    val placeable = topLayoutContent?.let { content ->
        subcompose(SUBCOMPOSE_KEY_PLACEHOLDER, content)
            .firstOrNull()
            ?.measure(constraints.copy(minWidth = constraints.maxWidth, minHeight = 0))
    }

    // The height falls back to zero when there is no top layout content.
    val heightPx = placeable?.height ?: DEFAULT_HEIGHT
    val heightDp = density.run { heightPx.toDp() }
    // The same height is kept as Float for offset math, as Dp for the spacer, and as Int for
    // placement.
    return PlaceholderInfo(placeable, heightPx.toFloat(), heightDp, heightPx)
}

// endregion

// region Wings Subcompose

/**
 * Subcomposes and measures a single wing.
 */
fun SubcomposeMeasureScope.measureWing(
    key: String,
    wingState: WingUiState,
    wingWidth: Dp,
    wingOffsetContext: WingOffsetContext,
    allItems: List<ListItemKey>,
    density: Density,
    isLeftWing: Boolean,
): List<Placeable> {
    // Each wing uses its own slot key, so the left and right wings compose independently.
    val wingMeasurables = subcompose(key) {
        RenderWing(
            wingState = wingState,
            wingWidth = wingWidth,
            offsetContext = wingOffsetContext,
            allItems = allItems,
            density = density,
            isLeftWing = isLeftWing,
        )
    }
    // Unbounded constraints let the wing's own width and height modifiers set its size. When
    // RenderWing returns early there are no measurables and nothing is placed.
    return wingMeasurables.map { measurable ->
        measurable.measure(Constraints())
    }
}

/**
 * Renders an individual wing composable.
 */
@Composable
fun RenderWing(
    wingState: WingUiState,
    wingWidth: Dp,
    offsetContext: WingOffsetContext,
    allItems: List<ListItemKey>,
    density: Density,
    isLeftWing: Boolean,
) {
    // The vertical position comes from the start row, either live or estimated.
    val wingTopOffset = calculateWingOffsetY(wingState = wingState, composedContext = offsetContext)

    val wingHeight = computeWingHeight(wingState, offsetContext, allItems, density)

    // Nothing is composed when the start row has no recorded offset or the computed span is empty.
    if (wingHeight <= 0.dp) return

    // This is the largest row index in the metrics, or null when there are no rows.
    val maxRowIndex = offsetContext.rowIndexMap.keys.maxOrNull()
    // clampBottom is true only when the wing ends past the last known row. For example, with rows
    // 1 to 30 and endWingsX 32 it is true.
    val shouldShowArrow = maxRowIndex?.let { wingState.endWingsX > it } ?: false
    FlightWingWithText(
        modifier = Modifier
            .width(wingWidth)
            .height(wingHeight)
            .offset(y = wingTopOffset),
        wingUiState = wingState,
        isLeftWing = isLeftWing,
        clampBottom = shouldShowArrow,
    )
}

/**
 * Calculates the height of a wing from the top of its first row to the bottom of its last row.
 */
fun computeWingHeight(
    wingState: WingUiState,
    context: WingOffsetContext,
    allItems: List<ListItemKey>,
    density: Density,
): Dp {
    // The top of the start row, after its gap. If the start row has no recorded offset, the height
    // is 0 and the wing is hidden.
    val rowTopPx = context.cumulativeHeightMapPx[wingState.startWingsX] ?: return 0.dp
    // This is a position in allItems, not a row index.
    val endRowIndex = context.rowIndexMap[wingState.endWingsX]
    val wingBottomPx = if (endRowIndex != null) {
        val endRow = allItems.getOrNull(endRowIndex)
        val endRowHeightPx = if (endRow is ListItemKey.Row) {
            // Only the seat height is added, since the end row's top already excludes its gap.
            density.run { endRow.rowUiState.rowHeight.toPx() }
        } else {
            0f
        }
        // Falls back to the start row's top when the end row has no recorded offset.
        val endRowTopPx = context.cumulativeHeightMapPx[wingState.endWingsX] ?: rowTopPx
        // For example, with the start top at 48, the end top at 106 and an end height of 50, the
        // bottom is 156 and the height is 108px.
        endRowTopPx + endRowHeightPx
    } else {
        // Row not found in current list, use content height
        context.cumulativeItemHeightsPrefixPx.lastOrNull() ?: 0f
    }

    // Clamped at zero, so an end row above the start row gives a hidden wing rather than a
    // negative size.
    return density.run {
        (wingBottomPx - rowTopPx).coerceAtLeast(0f).toDp()
    }
}

/**
 * Creates a WingOffsetContext from the current LazyListState and precomputed metrics.
 */
fun createWingOffsetContext(
    listState: LazyListState,
    seatMapMetrics: SeatMapMetrics,
    placeholderHeightPx: Float,
): WingOffsetContext {
    // Rebuilt on every measure pass so that the current placeholder height joins the remembered
    // metrics and the live list state.
    return WingOffsetContext(
        listState = listState,
        allItemHeightsPx = seatMapMetrics.allItemHeightsPx,
        placeholderHeightPx = placeholderHeightPx,
        cumulativeHeightMapPx = seatMapMetrics.cumulativeHeightMapPx,
        cumulativeItemHeightsPrefixPx = seatMapMetrics.cumulativeItemHeightsPrefixPx,
        rowIndexMap = seatMapMetrics.rowIndexMap,
        rowIndexToItemKeyMap = seatMapMetrics.rowIndexToItemKeyMap,
    )
}

/**
 * Estimates how far the list content is scrolled, in pixels, including the placeholder spacer item.
 */
fun calculateScrollOffsetPx(context: WingOffsetContext): Float {
    // The spacer item exists for this calculation only when the placeholder has a positive height.
    val placeholderItemCount = if (context.placeholderHeightPx > 0f) 1 else 0
    val firstVisibleIndex = context.listState.firstVisibleItemIndex
    val firstVisibleOffsetPx = context.listState.firstVisibleItemScrollOffset.toFloat()
    // With no spacer and the first item at the top, the offset within that item is the whole
    // scroll distance.
    if (firstVisibleIndex == 0 && placeholderItemCount == 0) {
        return firstVisibleOffsetPx
    }

    // This is how much of the spacer has scrolled out: part of it while it is still first visible,
    // all of it once it has passed.
    val placeholderScrolledPx = if (placeholderItemCount == 0) {
        0f
    } else if (firstVisibleIndex == 0) {
        firstVisibleOffsetPx.coerceAtMost(context.placeholderHeightPx)
    } else {
        context.placeholderHeightPx
    }
    // Converts the list index into a position in items by dropping the spacer, never going below
    // zero.
    val itemIndex = (firstVisibleIndex - placeholderItemCount).coerceAtLeast(0)
    val prefix = context.cumulativeItemHeightsPrefixPx
    // Clamped to the prefix bounds so an out-of-range list index still reads a valid entry.
    val clampedIndex = itemIndex.coerceIn(0, prefix.size - 1)
    // For example, with a 100px placeholder, firstVisibleIndex 2 and offset 10, itemIndex is 1 and
    // the result is 100 + 40 + 10 = 150.
    return placeholderScrolledPx + prefix.getOrElse(clampedIndex) { 0f } + firstVisibleOffsetPx
}

/**
 * Calculates the Y offset for a wing based on its row's position in the LazyColumn.
 */
@Composable
fun calculateWingOffsetY(wingState: WingUiState, composedContext: WingOffsetContext): Dp {
    val density = LocalDensity.current
    // A start row with no item key leaves the wing at the top.
    val rowItemKey = composedContext.rowIndexToItemKeyMap[wingState.startWingsX] ?: return 0.dp
    // Remembered per list state. Reading layoutInfo through derivedStateOf re-runs this composable
    // when the visible items change.
    val layoutInfo by remember(composedContext.listState) {
        derivedStateOf { composedContext.listState.layoutInfo }
    }
    // The row is matched by its item key among the items currently laid out.
    val visibleRowInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.key == rowItemKey }
    val offsetPx = if (visibleRowInfo != null) {
        // Uses the item's actual offset within the viewport.
        visibleRowInfo.offset.toFloat()
    } else {
        // Row is not visible, estimate its position from the precomputed offsets
        val rowTopPx = composedContext.cumulativeHeightMapPx[wingState.startWingsX] ?: return 0.dp
        // For example, with a row top of 500, a 100px placeholder and a 150px scroll, the wing is
        // placed at 450px.
        rowTopPx + composedContext.placeholderHeightPx - calculateScrollOffsetPx(composedContext)
    }
    return density.run {
        offsetPx.toDp()
    }
}

// endregion

// region Placement

fun Placeable.PlacementScope.placeWings(
    leftWingPlaceables: List<Placeable>,
    rightWingPlaceables: List<Placeable>,
    constraints: Constraints,
    density: Density,
    seatMapWidth: Dp,
) {
    // Values are rounded to whole pixels because place takes integer coordinates.
    val seatMapWidthPx = density.run { seatMapWidth.toPx() }.roundToInt()
    val wingWidthPx = density.run { WINGS_WIDTH.toPx() }.roundToInt()
    val wingGapPx = density.run { WING_SEAT_GAP.toPx() }.roundToInt()
    val wingWithGapPx = wingWidthPx + wingGapPx
    // Centers the wings and the seat map as one block
    val leftWingX = (constraints.maxWidth - (wingWithGapPx * 2 + seatMapWidthPx)) / 2
    // Wings are placed at y = 0, and their vertical position comes from the offset modifier inside
    // RenderWing.
    leftWingPlaceables.forEach { it.place(leftWingX, 0) }
    // Skips the left wing, its gap, the seat map and the right gap. In the example this gives 42 +
    // 48 + 900 + 6 = 996, so the right margin is also 42.
    val rightWingX = leftWingX + (wingWithGapPx + seatMapWidthPx + wingGapPx)
    rightWingPlaceables.forEach { it.place(rightWingX, 0) }
}

/**
 * Places the placeholder so that it scrolls away together with the list's spacer item.
 */
fun Placeable.PlacementScope.placePlaceholder(
    placeholderInfo: PlaceholderInfo,
    listState: LazyListState,
) {
    // While the spacer is first visible, the placeholder moves up by the spacer's scroll offset,
    // for example 30 gives −30. After that it moves up by its full height, off the top.
    val offsetY = -(
        if (listState.firstVisibleItemIndex == 0) {
            listState.firstVisibleItemScrollOffset
        } else {
            placeholderInfo.heightInt
        }
        )
    // Does nothing when there is no top layout.
    placeholderInfo.placeable?.place(0, offsetY)
}

fun Placeable.PlacementScope.placeSeatMapContent(
    seatMapPlaceable: Placeable,
    placeholderInfo: PlaceholderInfo,
    leftWingPlaceables: List<Placeable>,
    rightWingPlaceables: List<Placeable>,
    constraints: Constraints,
    density: Density,
    listState: LazyListState,
    seatMapWidth: Dp,
) {
    // The list is placed first at the origin, so the placeholder and wings placed after it draw on
    // top.
    seatMapPlaceable.place(0, 0)
    placePlaceholder(placeholderInfo, listState)
    placeWings(leftWingPlaceables, rightWingPlaceables, constraints, density, seatMapWidth)
}

// endregion
