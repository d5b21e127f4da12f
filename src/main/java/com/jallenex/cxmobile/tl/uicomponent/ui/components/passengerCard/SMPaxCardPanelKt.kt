/*
 * Shows passengers' seat cards in a horizontally scrolling row whose card sizes are worked out
 * before the visible row is drawn. A hidden SubcomposeLayout measures each card in every state it
 * can show. It keeps the widest width per paxRefId and the tallest height overall, and writes them
 * into a remembered CardDimensions state. The visible row reads those dimensions and records each
 * card's x offset and width after layout, while the outer Box records the viewport width. Scroll
 * requests by index or by paxRefId, and remove clicks, use these recorded values to centre a card
 * within the scroll range.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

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
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Passing null clears the measurement, so the panel uses the fallback height and minimum widths
 * until the next layout pass reports new dimensions.
 */
private fun resetCardDimensions(
    state: MutableState<CardDimensions?>,
    dimensions: CardDimensions?,
) {
    state.value = dimensions
}

private fun updateCardDimensions(
    state: MutableState<CardDimensions?>,
    dimensions: CardDimensions,
) {
    state.value = dimensions
}

private fun getCardDimensions(state: MutableState<CardDimensions?>): CardDimensions? =
    state.value

private fun currentRowViewportWidth(state: MutableFloatState): Float =
    state.floatValue

private fun setRowViewportWidth(
    state: MutableFloatState,
    width: Float,
) {
    state.floatValue = width
}

private fun getRowViewportWidth(state: MutableFloatState): Float =
    state.floatValue

/**
 * Composes and measures cards only to size them. It places nothing and hands the result to
 * onCardDimensions on every layout pass.
 */
@Composable
private fun MeasureCardsLayout(
    cards: List<SeatPaxCardState>,
    onRemove: (String) -> Unit,
    onEdit: (String) -> Unit,
    content: (@Composable () -> Unit)? = null,
    onCardDimensions: (CardDimensions) -> Unit,
) {
    val density = LocalDensity.current
    // SubcomposeLayout lets cards be composed and measured inside the layout step, so their sizes
    // are known without showing them.
    SubcomposeLayout { constraints ->
        var maxCardHeight = 0
        val cardWidthsMap = mutableMapOf<String, Int>()
        cards.forEach { card ->
            // Measure every state a card can show so the panel keeps a stable size.
            val measureStates =
                mutableListOf(
                    card.copy(isPriceLoading = true),
                    card.copy(isPriceLoading = false),
                )
            // When disabled content is given, selected cards render it, which can change their
            // size. Each card then gets four measured states instead of two.
            if (content != null) {
                val editSelectedState = card.copy(isSelected = true)
                measureStates.add(editSelectedState.copy(isPriceLoading = true))
                measureStates.add(editSelectedState.copy(isPriceLoading = false))
            }
            measureStates.forEachIndexed { index, measureState ->
                val measurables =
                    subcompose("measure_${index}_${measureState.paxRefId}") {
                        SMPaxCard(
                            modifier = Modifier,
                            uiState = measureState,
                            dynamicTag = card.paxRefId,
                            onRemoveBtnClick = { onRemove(card.paxRefId) },
                            onClick = { onEdit(card.paxRefId) },
                            disabledContent = if (measureState.isSelected) content else null,
                        )
                    }
                // Throws IllegalStateException if the slot emitted no layout, because there would
                // be no size to record.
                val measured = measurables.firstOrNull() ?: error("Subcompose returned empty list for card measurement")
                // Unbounded constraints let each card take its natural size rather than being
                // squeezed by the panel's own constraints.
                val cardPlaceable = measured.measure(Constraints(0, Constraints.Infinity, 0, Constraints.Infinity))
                val measuredWidth = cardPlaceable.width
                val measuredHeight = cardPlaceable.height
                maxCardHeight = maxOf(maxCardHeight, measuredHeight)
                // Keeps the largest width seen across all states of one paxRefId, so a card never
                // resizes when it toggles loading or selection.
                val existingWidth = cardWidthsMap[card.paxRefId] ?: 0
                val newWidth = maxOf(existingWidth, measuredWidth)
                cardWidthsMap[card.paxRefId] = newWidth
            }
        }
        // The tallest card in pixels is converted with the current density and raised to
        // MIN_CARD_HEIGHT. At density 2, a 100 px card becomes 50 dp before that floor applies.
        val maxHeightDp =
            with(density) { maxCardHeight.toDp() }
                .coerceAtLeast(PassengerCardDimens.MIN_CARD_HEIGHT)
        // Each width is clamped between MIN_CARD_WIDTH and MAX_CARD_WIDTH, so very long content
        // cannot stretch a card without limit.
        val itemWidthsDp =
            cardWidthsMap.mapValues { (_, px) ->
                with(density) { px.toDp() }.coerceIn(PassengerCardDimens.MIN_CARD_WIDTH, PassengerCardDimens.MAX_CARD_WIDTH)
            }
        onCardDimensions(
            CardDimensions(
                maxHeight = maxHeightDp,
                itemWidths = itemWidthsDp,
            ),
        )
        // A zero-size layout keeps the measuring pass from taking up any space in the parent.
        layout(0, 0) {}
    }
}

/**
 * Public panel entry point. Callers drive scrolling through state.scrollToIndex and
 * state.scrollToPaxRefId, and the remove button also centres its card.
 */
@Composable
fun SMPaxCardPanel(
    modifier: Modifier = Modifier,
    state: PaxCardPanelState,
    onRemove: (paxRefId: String) -> Unit = ::noOpStringCallbackDefault,
    onEdit: (paxRefId: String) -> Unit = ::noOpStringCallback,
    content: (@Composable () -> Unit)? = null,
) {
    val scrollState = rememberScrollState()
    // Stays null until the first measurement arrives, and is set back to null when the item key
    // changes.
    val cardDimensions = remember { mutableStateOf<CardDimensions?>(null) }
    val coroutineScope = rememberCoroutineScope()

    val rowViewportWidth = remember { mutableFloatStateOf(0f) }
    // A plain map rather than snapshot state, so position writes during layout do not trigger
    // recomposition. It is filled by each card's onGloballyPositioned.
    val itemPositions = remember { mutableMapOf<String, ItemPosition>() }

    // Recomputed only when the item count or the list of paxRefIds changes. The stored value also
    // includes each card's seat number as it was at that time.
    val itemsKey =
        remember(state.items.size, state.items.map { it.paxRefId }) {
            state.items.map { "${it.paxRefId}_${it.selectedSeatNumber}" }
        }

    // Dropping dimensions and positions stops later scroll requests from using offsets of cards
    // that have moved or been removed.
    LaunchedEffect(itemsKey) {
        resetCardDimensions(cardDimensions, null)
        itemPositions.clear()
    }

    MeasureCardsLayout(
        cards = state.items,
        onRemove = onRemove,
        onEdit = onEdit,
        content = content,
        onCardDimensions = { dimensions: CardDimensions -> updateCardDimensions(cardDimensions, dimensions) },
    )

    // Before any measurement, every card uses the minimum width and the fallback height.
    val dimensions =
        getCardDimensions(cardDimensions)
            ?: CardDimensions(
                maxHeight = PassengerCardDimens.FALLBACK_HEIGHT,
                itemWidths = state.items.associate { it.paxRefId to PassengerCardDimens.MIN_CARD_WIDTH },
            )

    // If the target card has not been positioned yet, the request does nothing. It runs again only
    // when scrollToIndex changes.
    LaunchedEffect(state.scrollToIndex) {
        state.scrollToIndex?.let { index ->
            scrollState.scrollToIndex(
                index = index,
                itemPositions = itemPositions,
                viewportWidth = currentRowViewportWidth(rowViewportWidth),
                items = state.items,
            )
        }
    }

    LaunchedEffect(state.scrollToPaxRefId) {
        state.scrollToPaxRefId?.let { paxRefId ->
            scrollState.scrollToPaxRef(paxRefId, itemPositions, currentRowViewportWidth(rowViewportWidth))
        }
    }

    // Calls onRemove first and then, if the card's position is known, animates the row so the card
    // sits centred.
    val selectAndScrollToItem: (String) -> Unit = { paxRefId: String ->
        onRemove(paxRefId)
        itemPositions[paxRefId]?.let { position: ItemPosition ->
            val viewportWidth = getRowViewportWidth(rowViewportWidth)
            // A width of zero means the Box has not been positioned yet, so there is nothing to
            // centre against.
            if (viewportWidth > 0f) {
                coroutineScope.launch {
                    // Centre of the card minus half the viewport. For x=300, width=200 and a
                    // viewport of 400, this gives 300+100-200=200, clamped to between 0 and
                    // maxValue.
                    val target =
                        (position.x + position.width / 2f - currentRowViewportWidth(rowViewportWidth) / 2f)
                            .coerceIn(0f, scrollState.maxValue.toFloat())
                    scrollState.animateScrollTo(target.toInt())
                }
            }
        }
    }

    // The fixed height keeps the panel stable across card states. Its measured width becomes the
    // viewport width used for centring.
    Box(
        modifier =
            modifier
                .height(dimensions.maxHeight)
                .onGloballyPositioned { coordinates: LayoutCoordinates ->
                    setRowViewportWidth(rowViewportWidth, coordinates.size.width.toFloat())
                },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier
                    .horizontalScroll(scrollState)
                    .padding(horizontal = PassengerCardDimens.HORIZONTAL_PADDING),
            horizontalArrangement = Arrangement.spacedBy(PassengerCardDimens.CARD_SPACING),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            state.items.forEach { card ->
                val cardWidth = dimensions.itemWidths[card.paxRefId]?.value ?: PassengerCardDimens.MIN_CARD_WIDTH.value
                SMPaxCard(
                    modifier =
                        Modifier
                            .width(cardWidth.dp)
                            .fillMaxHeight()
                            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                                itemPositions[card.paxRefId] =
                                    ItemPosition(
                                        x = coordinates.positionInParent().x,
                                        width = coordinates.size.width.toFloat(),
                                    )
                            },
                    uiState = card,
                    dynamicTag = card.paxRefId,
                    onRemoveBtnClick = { selectAndScrollToItem(card.paxRefId) },
                    onClick = { onEdit(card.paxRefId) },
                    disabledContent = content,
                    maxWidth = cardWidth.dp,
                )
            }
        }
    }
}

/**
 * Returns without scrolling when the index is out of range or the card at that index has no
 * recorded position.
 */
internal suspend fun ScrollState.scrollToIndex(
    index: Int,
    itemPositions: Map<String, ItemPosition>,
    viewportWidth: Float,
    items: List<SeatPaxCardState>,
) {
    if (index !in items.indices) return
    val targetCard = items.getOrNull(index) ?: return
    val position = itemPositions[targetCard.paxRefId] ?: return
    val target =
        (position.x + position.width / 2f - viewportWidth / 2f)
            .coerceIn(0f, maxValue.toFloat())
    animateScrollTo(target.toInt())
}

/**
 * Uses the same centring rule as scrollToIndex, but looks the card up directly by paxRefId.
 */
internal suspend fun ScrollState.scrollToPaxRef(
    paxRefId: String,
    itemPositions: Map<String, ItemPosition>,
    viewportWidth: Float,
) {
    val position = itemPositions[paxRefId] ?: return
    val target =
        (position.x + position.width / 2f - viewportWidth / 2f)
            .coerceIn(0f, maxValue.toFloat())
    animateScrollTo(target.toInt())
}

/**
 * Default callbacks that ignore the paxRefId they receive.
 */
private fun noOpStringCallbackDefault(paxRefId: String) = Unit

private fun noOpStringCallback(paxRefId: String) = Unit
