/*
 * Renders a horizontally scrolling row of seat filter cards whose sizes come from a hidden
 * measuring pass. MeasureFilterCardsLayout subcomposes each card off screen, takes the tallest
 * height and each card's width, and stores them in layoutState; until then, createInitialLayout
 * supplies fallback sizes. FilterCardsRow draws the cards at those sizes and records each card's x
 * offset and width in the shared itemPositions map, keyed by legendId. Selection changes and taps
 * both read that map to center the chosen card in the viewport, and a changed reset token animates
 * the row back to its start.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.seatmap4.SeatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Horizontal seat filtering panel with a dynamic viewport width.
 */
@Composable
fun SMSeatFilteringPanel(
    modifier: Modifier = Modifier,
    state: SMSeatFilteringPanelState,
    onItemSelected: (SeatType) -> Unit = {},
) {
    // Holds the measured card sizes. It stays null until the measuring pass reports, and that pass
    // writes it during measurement, so the panel then recomposes with the real sizes.
    val layoutState = remember { mutableStateOf<FilterCardDimensions?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val rowScrollState = rememberScrollState()
    // Visible panel width in pixels, set from onGloballyPositioned. A value of 0 means the panel
    // has not been laid out yet, and both centering paths skip scrolling in that case.
    val rowViewportWidth = remember { mutableFloatStateOf(0f) }
    // Card offsets and widths keyed by legendId, written by each card during layout. It is a plain
    // map, not snapshot state, so writing to it does not cause recomposition, and readers see only
    // what has been recorded by the time they run.
    val itemPositions = remember { mutableMapOf<String, FilterItemPosition>() }
    // One key per item joining id, title, price and a free flag. For example, id A, title Extra,
    // price 20 and not free gives "A_Extra_20_0". The keys are recomputed only when the items list
    // changes.
    val itemKeys = remember(state.items) {
        buildItemKeys(state.items)
    }

    // Drops the recorded positions whenever the key list changes, so offsets from an earlier item
    // set are not used for scrolling. An equal key list leaves the positions in place.
    LaunchedEffect(itemKeys) {
        itemPositions.clear()
    }

    // This pass takes no space and places nothing; it only reports sizes through onMeasured.
    MeasureFilterCardsLayout(
        items = state.items,
        selectedType = state.selectedLegendType,
        onItemSelected = onItemSelected,
        onMeasured = { dims -> setLayoutState(layoutState, dims) },
    )

    val dimensions = getLayoutState(layoutState) ?: createInitialLayout(state.items)
    val selectedType = state.selectedLegendType
    // Re-centers the selected card when the selection, the viewport width or the number of
    // recorded positions changes. The viewport width is read from state here, so the first layout
    // recomposes the panel and gives this effect a chance to run once positions exist.
    AutoScrollToSelectedItem(
        legendType = selectedType,
        items = state.items,
        itemPositions = itemPositions,
        rowViewportWidth = getViewportWidth(rowViewportWidth),
        scrollState = rowScrollState,
    )
    // The effect also runs on first composition. A repeated, equal token does not scroll again.
    ResetScrollOnRequest(
        token = state.resetScroll?.token,
        rowViewportWidth = getViewportWidth(rowViewportWidth),
        scrollState = rowScrollState,
    )
    // Forwards a tap and then centers the tapped card. The wrapper is rebuilt when the viewport
    // width changes, so it always uses the latest width.
    val onItemSelectedWithScroll = createOnItemSelectedWithScroll(
        onItemSelected = onItemSelected,
        items = state.items,
        itemPositions = itemPositions,
        viewportWidth = getViewportWidth(rowViewportWidth),
        scrollState = rowScrollState,
        coroutineScope = coroutineScope,
    )

    // The height is fixed at the tallest measured card, or at the minimum height before
    // measurement; the card row fills it.
    Box(
        modifier = modifier
            .height(dimensions.maxHeight)
            .onGloballyPositioned { coordinates ->
                setViewportWidth(rowViewportWidth, coordinates.size.width.toFloat())
            }
    ) {
        FilterCardsRow(
            panelState = state,
            dimensions = dimensions,
            itemPositions = itemPositions,
            onItemSelected = onItemSelectedWithScroll,
            scrollState = rowScrollState,
        )
    }
}

/**
 * The free flag is "1" or "0", so two items that differ only in isFree still get different keys.
 */
private fun buildItemKeys(items: List<SeatFilterCardState>): List<String> {
    return items.map { item ->
        val priceFlag = if (item.isFree) "1" else "0"
        "${item.legendId}_${item.legendTitle}_${item.legendPrice}_$priceFlag"
    }
}

/**
 * Used before measurement has reported. Every card gets the fallback width and the panel gets the
 * minimum height, keyed by legendId like the measured map.
 */
private fun createInitialLayout(items: List<SeatFilterCardState>): FilterCardDimensions {
    val maxHeight = SeatFilterCardSizes.getMinCardHeight()
    val itemWidths = items.associate { item ->
        item.legendId to SeatFilterCardSizes.getFallbackCardWidth()
    }
    return FilterCardDimensions(
        maxHeight = maxHeight,
        itemWidths = itemWidths,
    )
}

@Composable
private fun MeasureFilterCardsLayout(
    items: List<SeatFilterCardState>,
    selectedType: SeatType?,
    onItemSelected: (SeatType) -> Unit,
    onMeasured: (FilterCardDimensions) -> Unit,
) {
    // Density is read during composition and captured by the measure lambda, which uses it to
    // convert between pixels and dp.
    val density = LocalDensity.current
    SubcomposeLayout { constraints ->
        measureFilterCards(
            items = items,
            density = density,
            onMeasured = onMeasured,
            selectedType = selectedType,
            onItemSelected = onItemSelected,
            scope = this,
            constraints = constraints,
        )
    }
}

private fun SubcomposeMeasureScope.measureFilterCards(
    items: List<SeatFilterCardState>,
    density: Density,
    onMeasured: (FilterCardDimensions) -> Unit,
    selectedType: SeatType?,
    onItemSelected: (SeatType) -> Unit,
    scope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult {
    val measurements = collectCardMeasurements(
        items = items,
        selectedType = selectedType,
        onItemSelected = onItemSelected,
        scope = scope,
        density = density,
    )
    // Example: a tallest card of 150 px at density 2.0 gives 75.dp, and a larger minimum card
    // height would replace it. With no items the tallest height stays 0, so the minimum is used.
    val maxHeight = with(density) { measurements.maxHeightPx.toDp() }
        .coerceAtLeast(SeatFilterCardSizes.getMinCardHeight())

    val itemWidths = measurements.itemWidthsPx.mapValues { (_, width) ->
        with(density) { width.toDp() }
    }

    // Writing this result into layoutState during measurement makes the panel recompose with these
    // sizes.
    onMeasured(
        FilterCardDimensions(
            maxHeight = maxHeight,
            itemWidths = itemWidths,
        ),
    )
    // Reports a zero-size layout with nothing placed, so the measured cards are never shown and
    // take no space.
    return scope.layout(0, 0) {}
}

private data class CardSubcomposeSpec(
    val maxWidthPx: Int,
    val maxHeightPx: Int,
)

private data class CardMeasurementSummary(
    val maxHeightPx: Int,
    val itemWidthsPx: Map<String, Int>,
)

private fun collectCardMeasurements(
    items: List<SeatFilterCardState>,
    selectedType: SeatType?,
    onItemSelected: (SeatType) -> Unit,
    scope: SubcomposeMeasureScope,
    density: Density,
): CardMeasurementSummary {
    /**
     * Cards may be as wide as the maximum card width but are unbounded in height, so each recorded
     * height is the card's natural height.
     */
    val spec = CardSubcomposeSpec(
        maxWidthPx = with(density) { SeatFilterCardSizes.getMaxCardWidth().toPx().toInt() },
        maxHeightPx = Constraints.Infinity,
    )
    var maxHeightPx = 0
    val widths = mutableMapOf<String, Int>()

    /**
     * Each card's slot id comes from its legendId, so later passes reuse that card's
     * subcomposition.
     */
    items.forEach { item ->
        // Only the first measurable of each card is measured.
        val first = scope
            .subcompose("filter_card_${item.legendId}") {
                // The selected state is computed from selectedType, so a selected card is measured
                // in its selected state.
                SMSeatFilterCard(
                    modifier = Modifier,
                    state = item,
                    isSelected = item.legendType == selectedType,
                    tag = item.legendId,
                    onSelect = { type ->
                        onItemSelected(type)
                    },
                )
            }
            .firstOrNull()
            ?.measure(
                Constraints(
                    minWidth = 0,
                    maxWidth = spec.maxWidthPx,
                    minHeight = 0,
                    maxHeight = spec.maxHeightPx,
                ),
            )

        // If the card emits nothing to measure, the default width and the minimum height are used
        // instead, converted to pixels.
        val measuredWidth = first?.width ?: with(density) { SeatFilterCardSizes.getDefaultCardWidth().toPx().toInt() }
        val measuredHeight = first?.height ?: with(density) { SeatFilterCardSizes.getMinCardHeight().toPx().toInt() }

        if (measuredHeight > maxHeightPx) {
            maxHeightPx = measuredHeight
        }
        // A repeated legendId overwrites the width stored for the earlier item.
        widths[item.legendId] = measuredWidth
    }

    return CardMeasurementSummary(
        maxHeightPx = maxHeightPx,
        itemWidthsPx = widths,
    )
}

@Composable
private fun FilterCardsRow(
    panelState: SMSeatFilteringPanelState,
    dimensions: FilterCardDimensions,
    itemPositions: MutableMap<String, FilterItemPosition>,
    onItemSelected: (SeatType) -> Unit,
    scrollState: ScrollState,
) {
    // The padding is added to each recorded x because the card's position is taken inside the
    // padded row content.
    val horizontalPaddingPx = with(LocalDensity.current) { panelState.horizontalPadding.toPx() }
    // Scrolling is applied outside the padding, so the padding scrolls along with the cards.
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = panelState.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(panelState.itemPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each card gets its measured width, or the default width if its id is missing from the
        // map. It also fills the panel height, so all cards share the tallest card's height.
        panelState.items.forEach { item ->
            val width = dimensions.itemWidths[item.legendId] ?: SeatFilterCardSizes.getDefaultCardWidth()
            SMSeatFilterCard(
                modifier = Modifier
                    .width(width)
                    .fillMaxHeight()
                    .onGloballyPositioned { coordinates ->
                        itemPositions[item.legendId] = FilterItemPosition(
                            x = horizontalPaddingPx + coordinates.positionInParent().x,
                            width = coordinates.size.width.toFloat(),
                        )
                    },
                state = item,
                isSelected = item.legendType == panelState.selectedLegendType,
                tag = item.legendId,
                onSelect = { type ->
                    if (item.isAvailable) {
                        // Reached only for available cards; taps on any other card neither select
                        // nor scroll.
                        onItemSelected(type)
                    }
                },
            )
        }
    }
}

@Composable
private fun createOnItemSelectedWithScroll(
    onItemSelected: (SeatType) -> Unit,
    items: List<SeatFilterCardState>,
    itemPositions: Map<String, FilterItemPosition>,
    viewportWidth: Float,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
): (SeatType) -> Unit {
    // Keyed on every input, so a new viewport width or items list gives a new lambda.
    // itemPositions is the same map instance throughout, so the lambda reads the positions current
    // at tap time.
    return remember(
        onItemSelected,
        items,
        itemPositions,
        viewportWidth,
        scrollState,
        coroutineScope,
    ) {
        { type ->
            onItemSelected(type)
            // Scrolling starts after the caller's handler has run and uses positions already
            // recorded at that moment.
            scrollToSelectedItem(
                legendType = type,
                items = items,
                itemPositions = itemPositions,
                rowViewportWidth = viewportWidth,
                scrollState = scrollState,
                coroutineScope = coroutineScope,
            )
        }
    }
}

@Composable
private fun AutoScrollToSelectedItem(
    legendType: SeatType?,
    items: List<SeatFilterCardState>,
    itemPositions: Map<String, FilterItemPosition>,
    rowViewportWidth: Float,
    scrollState: ScrollState,
) {
    // itemPositions.size is read only when this composable recomposes, so newly recorded positions
    // relaunch the effect only on the next recomposition.
    LaunchedEffect(
        legendType,
        rowViewportWidth,
        itemPositions.size,
    ) {
        // The effect ends without scrolling if there is no selection, the viewport width is
        // unknown or the selected card has no recorded position.
        val selectedType = legendType ?: return@LaunchedEffect
        if (rowViewportWidth <= 0f) return@LaunchedEffect
        val selectedPosition = findSelectedPosition(
            legendType = selectedType,
            items = items,
            itemPositions = itemPositions,
        ) ?: return@LaunchedEffect
        scrollToCentered(
            position = selectedPosition.position,
            viewportWidth = rowViewportWidth,
            scrollState = scrollState,
        )
    }
}

@Composable
private fun ResetScrollOnRequest(
    token: Long?,
    rowViewportWidth: Float,
    scrollState: ScrollState,
) {
    // Runs on first composition and whenever the token changes, animating the row back to its
    // start.
    LaunchedEffect(token) {
        if (rowViewportWidth < 0f) return@LaunchedEffect
        scrollState.animateScrollTo(0)
    }
}

private fun getLayoutState(layoutState: MutableState<FilterCardDimensions?>): FilterCardDimensions? =
    layoutState.value

private fun setLayoutState(
    layoutState: MutableState<FilterCardDimensions?>,
    dimensions: FilterCardDimensions,
) {
    layoutState.value = dimensions
}

/**
 * Reading floatValue during the panel's composition means every width change recomposes the panel.
 */
private fun getViewportWidth(rowViewportWidth: MutableFloatState): Float = rowViewportWidth.floatValue

private fun setViewportWidth(
    rowViewportWidth: MutableFloatState,
    value: Float,
) {
    rowViewportWidth.floatValue = value
}

/**
 * Returns null when no item has this type or its card has no recorded position.
 */
private fun findSelectedPosition(
    legendType: SeatType,
    items: List<SeatFilterCardState>,
    itemPositions: Map<String, FilterItemPosition>,
): SelectedItemPosition? {
    return findLegendItemPosition(
        legendType = legendType,
        items = items,
        itemPositions = itemPositions,
    )
}

private suspend fun scrollToCentered(
    position: FilterItemPosition,
    viewportWidth: Float,
    scrollState: ScrollState,
) {
    scrollToItemCentered(
        position = position,
        viewportWidth = viewportWidth,
        scrollState = scrollState,
    )
}

private fun scrollToSelectedItem(
    legendType: SeatType,
    items: List<SeatFilterCardState>,
    itemPositions: Map<String, FilterItemPosition>,
    rowViewportWidth: Float,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
) {
    // If several items share the type, only the first one is used.
    val index = items.indexOfFirst { it.legendType == legendType }
    if (index < 0) return
    val selectedItem = items.getOrNull(index) ?: return
    val selectedItemPosition = itemPositions[selectedItem.legendId] ?: return
    if (rowViewportWidth <= 0f) return
    // The animation runs in the panel's remembered scope, so it outlives the tap handler and is
    // cancelled when the panel leaves composition.
    coroutineScope.launch {
        val targetScroll = selectedItemPosition.x +
            selectedItemPosition.width / 2f -
            rowViewportWidth / 2f
        // The scroll target is the card's center minus half the viewport, clamped to [0,
        // maxValue]. Example: x=700, width=100, viewport=400 gives 750-200=550, and a maxValue of
        // 500 clamps that to 500. The x value is the card's offset within the scrolled content,
        // so it does not depend on the current scroll offset or on where the panel sits.
        scrollState.animateScrollTo(
            targetScroll
                .coerceIn(0f, scrollState.maxValue.toFloat())
                .toInt(),
        )
    }
}

/**
 * Returns the recorded position of the first item with this legend type. It returns null if the
 * type is absent or that card has not been laid out since the last clear.
 */
private fun findLegendItemPosition(
    legendType: SeatType,
    items: List<SeatFilterCardState>,
    itemPositions: Map<String, FilterItemPosition>,
): SelectedItemPosition? {
    val index = items.indexOfFirst { it.legendType == legendType }
    if (index < 0) return null
    val selectedItem = items.getOrNull(index) ?: return null
    return SelectedItemPosition(
        position = itemPositions[selectedItem.legendId] ?: return null,
    )
}

private suspend fun scrollToItemCentered(
    position: FilterItemPosition,
    viewportWidth: Float,
    scrollState: ScrollState,
) {
    // Example: x=40, width=120 and viewport=400 give 40+60-200=-100, which is clamped to 0, so the
    // row stays at its start for a card near the beginning.
    val targetScroll = position.x +
        position.width / 2f -
        viewportWidth / 2f
    // maxValue is the furthest scroll offset, so a target past the end stops at the last scroll
    // position.
    scrollState.animateScrollTo(
        targetScroll
            .coerceIn(0f, scrollState.maxValue.toFloat())
            .toInt(),
    )
}
