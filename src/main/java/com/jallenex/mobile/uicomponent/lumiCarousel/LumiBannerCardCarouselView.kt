/*
 * Shows a horizontal carousel of cards built by a caller's builder block, with a page indicator
 * below it and an optional overlay on top. In infinite mode the pager gets a large page range and
 * each pager page is turned back into a card index with safeFloorMod; in finite mode pager pages
 * and card indices match. The chosen card index is kept in saveable state, and
 * CarouselPageSyncEffects keeps it in step with the pager both ways. A shared CarouselSyncState
 * tells user swipes, which reach onSwipeToCard, apart from scrolls started when initialIndex
 * changes.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.utility.safeFloorMod
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * DLS Component: LumiCarousel/LumiBannerCardCarouselView.
 */

@Composable
fun LumiBannerCardCarouselView(
    modifier: Modifier = Modifier,
    isInfinite: Boolean = true,
    onSwipeToCard: ((currentPage: Int) -> Unit)? = null,
    shape: Shape? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    initialIndex: Int = 0,
    userScrollEnabled: Boolean = true,
    isNestedScrollDisabled: Boolean = true,
    isFromFullPagePrompt: Boolean = false,
    overlayContent: (@Composable BoxScope.() -> Unit)? = null,
    contentBuilder: LumiBannerCardCarouselViewScope.() -> Unit
) {
    // contentBuilder runs again on a new scope at every recomposition, and its contents list
    // supplies one composable per card.
    val scope = LumiBannerCardCarouselViewScope().apply(contentBuilder)

    val cards = scope.contents
    val actualItemCount = cards.size

    // State to track the "Actual" index (0 to actualItemCount - 1)
    // rememberSaveable ensures passing through configuration changes (rotation, dark mode, etc.)
    var carouselIndex by rememberSaveable(actualItemCount) {
        // The upper bound is kept at 0 or more because coerceIn throws when max is below min. With
        // 4 cards an initialIndex of 9 becomes 3, and with no cards it becomes 0. Keying on
        // actualItemCount resets this value whenever the number of cards changes.
        mutableIntStateOf(initialIndex.coerceIn(0, (actualItemCount - 1).coerceAtLeast(0)))
    }

    // Enable infinite scrolling only if we have > 1 item and it's requested
    val isInfiniteScrollEnabled = actualItemCount > 1 && isInfinite

    // If infinite, start in the middle of a Long list.
    val startOffset = getStartOffsetForInfinite(actualItemCount)

    // Total Pages for Pager: Infinite = huge number, Standard = actualItemCount
    val pagerPageCount = if (isInfiniteScrollEnabled) startOffset * 2 else actualItemCount

    // Calculate where to start the pager based on initialIndex or actualCurrentIndex
    val currentIndexToUse = if (isInfiniteScrollEnabled) {
        // startOffset is a whole multiple of the card count, so page startOffset + carouselIndex
        // has the same remainder modulo the count as carouselIndex. With 3 cards and index 2 this
        // gives page 503.
        carouselIndex + startOffset
    } else {
        carouselIndex
    }

    // With no cards in finite mode pagerPageCount is 0, and the bound guard keeps the start page
    // at 0.
    val initialSafePage = currentIndexToUse.coerceIn(0, (pagerPageCount - 1).coerceAtLeast(0))

    // A new pager state is created whenever infinite scrolling is switched on or off
    val pagerState = key(isInfiniteScrollEnabled) {
        rememberPagerState(initialPage = initialSafePage) { pagerPageCount }
    }
    // A lambda so pagerState.currentPage is read where it is called, inside effects and the
    // indicator, rather than once here. It yields null when safeFloorMod does.
    val actualCurrentIndex = { safeFloorMod(pagerState.currentPage, actualItemCount) }

    CarouselPageSyncEffects(
        initialIndex = initialIndex,
        count = actualItemCount,
        pagerState = pagerState,
        actualCurrentIndex = actualCurrentIndex,
        onUpdateInitialIndex = { index -> carouselIndex = index },
        onSwipeToCard = onSwipeToCard
    )

    // --- Nested scrolling by directionality
    val nestedScrollConnection = rememberCarouselNestedScrollConnection(pagerState)

    // Layout
    val dynamicBottomPadding = calculateBottomPadding(isFromFullPagePrompt, actualItemCount)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = horizontalAlignment
    ) {
        // Pager area.
        CarouselPagerWithOverlay(
            modifier = if (isFromFullPagePrompt) {
                // Only in the full-page prompt does the pager area take the Column's remaining
                // height, leaving the indicator its natural size.
                Modifier.weight(1f)
            } else {
                Modifier
            },
            bottomPadding = dynamicBottomPadding,
            shape = shape,
            isNestedScrollDisabled = isNestedScrollDisabled,
            nestedScrollConnection = nestedScrollConnection,
            pagerState = pagerState,
            userScrollEnabled = userScrollEnabled,
            pageCount = actualItemCount,
            pageContent = { index -> cards.getOrNull(index)?.invoke() },
            overlayContent = overlayContent
        )

        // Indicator
        if (actualItemCount > 1) {
            // The indicator appears only when there is more than one card, and this matches the
            // smaller bottom padding picked in calculateBottomPadding.
            CarouselIndicatorWrapper(actualItemCount, actualCurrentIndex)
        }
    }
}

@Composable
private fun CarouselIndicatorWrapper(
    count: Int,
    getCurrentPage: () -> Int?
) {
    // Reading the page inside this composable means a page change recomposes the indicator here. A
    // null page draws no indicator.
    getCurrentPage()?.let { currentPage ->
        LumiPageControlView(
            count = count,
            selectedIndex = currentPage
        )
    }
}

@Composable
private fun CarouselPageSyncEffects(
    initialIndex: Int,
    count: Int,
    pagerState: PagerState,
    actualCurrentIndex: () -> Int?,
    onUpdateInitialIndex: (Int) -> Unit,
    onSwipeToCard: ((Int) -> Unit)?
) {
    // Keyed on pagerState and count, so a new pager or card count gives a new state. Its first
    // page emission is skipped again, and no onSwipeToCard fires for it.
    val syncState = remember(pagerState, count) { CarouselSyncState() }
    // The collector reads the latest callback through this state, so a new onSwipeToCard is used
    // without restarting the collection.
    val currentOnSwipeToCard by rememberUpdatedState(onSwipeToCard)

    LaunchedEffect(initialIndex, count) {
        val actualPage = actualCurrentIndex() ?: 0
        if (initialIndex in 0..<count &&
            actualPage != initialIndex &&
            count > 0
        ) {
            // The scroll is relative to the current pager page so infinite mode stays in its
            // cycle. For example, if page 503 shows card 2 of 3, an initialIndex of 0 gives diff
            // -2 and a scroll to page 501.
            val diff = initialIndex - actualPage
            try {
                // While this flag is set the collector still stores the new index but does not
                // report it as a swipe.
                syncState.isProgrammaticScroll = true
                pagerState.animateScrollToPage(pagerState.currentPage + diff)
            } finally {
                // Runs even if the effect is cancelled mid-animation, so later user swipes are
                // still reported.
                syncState.isProgrammaticScroll = false
            }
        }
    }

    LaunchedEffect(pagerState, count) {
        // Each distinct currentPage value is passed to CarouselPageCollector, which writes it back
        // into carouselIndex.
        snapshotFlow { pagerState.currentPage }
            .collect(
                CarouselPageCollector(
                    count = count,
                    onUpdateInitialIndex = onUpdateInitialIndex,
                    syncState = syncState,
                    onSwipeToCard = { page -> currentOnSwipeToCard?.invoke(page) }
                )
            )
    }
}

@Composable
private fun CarouselPagerWithOverlay(
    modifier: Modifier = Modifier,
    bottomPadding: Dp,
    shape: Shape?,
    isNestedScrollDisabled: Boolean,
    nestedScrollConnection: NestedScrollConnection,
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    pageCount: Int,
    pageContent: @Composable (Int) -> Unit,
    overlayContent: (@Composable BoxScope.() -> Unit)?
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Nested scroll handling is attached only when isNestedScrollDisabled is false. The clip
        // applies only when a shape is given.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(bottom = bottomPadding)
                .then(if (shape != null) Modifier.clip(shape) else Modifier)
                .then(if (!isNestedScrollDisabled) Modifier.nestedScroll(nestedScrollConnection) else Modifier),
            userScrollEnabled = userScrollEnabled,
            key = { it }
        ) { page ->
            safeFloorMod(page, pageCount)?.let { pageContent(it) }
        }

        // The overlay is added after the pager in the same Box, so it draws over it, centred
        // unless it sets its own alignment.
        overlayContent?.invoke(this)
    }
}

// Overload with the basic parameters; the others keep their defaults
@Composable
fun LumiBannerCardCarouselView(
    modifier: Modifier = Modifier,
    isInfinite: Boolean = true,
    onSwipeToCard: ((currentPage: Int) -> Unit)? = null,
    shape: Shape? = null,
    contentBuilder: LumiBannerCardCarouselViewScope.() -> Unit
) = LumiBannerCardCarouselView(
    modifier = modifier,
    isInfinite = isInfinite,
    onSwipeToCard = onSwipeToCard,
    shape = shape,
    isFromFullPagePrompt = false,
    contentBuilder = contentBuilder
)

private fun getStartOffsetForInfinite(count: Int) = if (count == 0) {
    0
} else {
    // The value is rounded up to a multiple of count at or above 500. For example, 3 cards give
    // ceil(166.67) = 167, then 501, for 1002 pager pages, and 7 cards give 72 * 7 = 504.
    ceil(500.0 / count).toInt() * count
}

private fun calculateBottomPadding(isFromFullPagePrompt: Boolean, actualItemCount: Int): Dp {
    // A full-page prompt reserves 48.dp under the pager when the indicator is shown and 60.dp when
    // there is one card or none. Other layouts add no padding.
    return if (isFromFullPagePrompt) {
        when {
            actualItemCount > 1 -> 48.dp
            else -> 60.dp
        }
    } else {
        0.dp
    }
}

@Composable
private fun rememberCarouselNestedScrollConnection(pagerState: PagerState): NestedScrollConnection {
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = layoutDirection == LayoutDirection.Rtl

    // Keyed on isRtl so a layout direction change rebuilds the connection with the right sign
    // test.
    return remember(pagerState, isRtl) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val isScrollingByMenu = if (isRtl) {
                    // RTL "Next" is Left (Negative X)
                    available.x < 0
                } else {
                    // LTR "Next" is Right (Positive X)
                    available.x > 0
                }

                // Returning the whole x delta marks it consumed before nested content inside the
                // pages scrolls. That content then gets none of a drag in this direction, while
                // drags the other way, vertical deltas and non-drag sources pass through.
                return if (isScrollingByMenu && source == NestedScrollSource.Drag) {
                    // Consume the horizontal part of the drag
                    Offset(available.x, 0f)
                } else {
                    Offset.Zero
                }
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset = super.onPostScroll(consumed, available, source)

            override suspend fun onPreFling(available: Velocity): Velocity =
                super.onPreFling(available)

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
                super.onPostFling(consumed, available)
        }
    }
}

// Warning: This is for previewing and prototyping. Please consider testing with other devices
@Preview
@Composable
private fun MyPreview() {
    val scope = rememberCoroutineScope()
    val eventText = remember { mutableStateOf("nothing") }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A finite carousel of 5 cards whose swipe callback writes the reported card index into
        // eventText, shown by the Text below, which reads "nothing" until the first reported
        // swipe.
        LumiBannerCardCarouselView(
            isInfinite = false,
            onSwipeToCard = {
                eventText.value = it.toString()
            }
        ) {
            cards(5) {
                renderBannerCard(index = it)
            }
        }

        Button(
            onClick = {
                scope.launch {
                }
            }
        ) {
            renderBannerTag()
        }

        Text(eventText.value)
    }
}
