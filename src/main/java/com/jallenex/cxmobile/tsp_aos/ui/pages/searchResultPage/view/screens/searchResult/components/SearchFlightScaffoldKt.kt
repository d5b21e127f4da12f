/*
 * Lays out the flight search result screen as a column: a weighted box stacks a lazy list under an
 * overlay top bar, and an optional bottom bar sits beneath it. The list holds an expanded header,
 * a sticky date bar, and then either the result items or a single error block. The heights of the
 * header, the date bar and the bottom bar go back to the caller through callbacks, so the caller
 * owns that layout state. Every user action leaves through one onEvent callback as a
 * SearchFlightEvent. One translation value from uiState shifts the body items and the sticky bar
 * together.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import searchflight.bottombar.SearchFlightBottomBar
import searchresult.error.SearchFlightErrorBlock
import app.search.flightheader.SearchFlightExpandedHeader
import app.search.overlay.SearchFlightOverlayTopBar
import app.ui.stickydatebar.SearchFlightStickyDateBar
import app.searchresult.flightresults.FlightResultsHeader
import app.searchresult.flightresults.FlightResultsHeaderUiState
import app.searchresult.flightresults.SearchFlightCardItem
import app.searchresult.flightresults.SearchFlightSkeletonCardItem
import calsato.FlightCardReminderSection
import calsato.CalsaToGroupUiState

/**
 * The overlay top bar is declared after the list in the same Box, so it draws above the list
 * content. The back button there and the one in the expanded header send the same BackClicked
 * event.
 */
@Composable
internal fun SearchFlightScaffold(
    listState: LazyListState,
    uiState: SearchFlightScaffoldUiState,
    onEvent: (SearchFlightEvent) -> Unit,
    onExpandedHeaderHeightChanged: (Int) -> Unit,
    onStickyDateBarHeightChanged: (Int) -> Unit,
    onBottomBarHeightChanged: (Int) -> Unit,
) {
    // Holds the last height sent to the caller, so the bottom bar callback fires only when the
    // height changes. It starts at 0, so a bottom bar that never appears never triggers a call.
    var lastBottomBarHeight by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(uiState.backgroundColorRes)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box whatever height is left after the bottom bar is measured, so
        // the list shrinks instead of running under the bar.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) {
            SearchFlightLazyContent(
                listState = listState,
                uiState = uiState,
                onEvent = onEvent,
                onExpandedHeaderHeightChanged = onExpandedHeaderHeightChanged,
                onStickyDateBarHeightChanged = onStickyDateBarHeightChanged,
            )
            SearchFlightOverlayTopBar(
                uiState = uiState.overlayTopBar,
                onBackClick = { onEvent(SearchFlightEvent.BackClicked) },
            )
        }
        // The let block ends in a Unit-returning composable call, so its result is never null and
        // the run branch executes only when bottomBar is null.
        uiState.bottomBar?.let { bottomBarState ->
            SearchFlightBottomBar(
                state = bottomBarState,
                modifier = Modifier.onGloballyPositioned {
                    val height = it.size.height
                    // Example: the bar first measures 180 px, which differs from 0, so 180 is
                    // stored and reported. Later passes at 180 px report nothing.
                    if (height != lastBottomBarHeight) {
                        lastBottomBarHeight = height
                        onBottomBarHeightChanged(height)
                    }
                },
            )
        } ?: run {
            // No bottom bar any more: report its height back as zero once.
            if (lastBottomBarHeight != 0) {
                lastBottomBarHeight = 0
                onBottomBarHeightChanged(0)
            }
        }
    }
}

@Composable
private fun SearchFlightLazyContent(
    listState: LazyListState,
    uiState: SearchFlightScaffoldUiState,
    onEvent: (SearchFlightEvent) -> Unit,
    onExpandedHeaderHeightChanged: (Int) -> Unit,
    onStickyDateBarHeightChanged: (Int) -> Unit,
) {
    // A graphicsLayer is added only for a positive translation; zero or a negative value leaves
    // the body unshifted. The sticky date bar applies the value without this check.
    val contentModifier = if (uiState.contentTranslationYPx > 0f) {
        Modifier.graphicsLayer {
            translationY = uiState.contentTranslationYPx
        }
    } else {
        Modifier
    }
    // userScrollEnabled blocks only user gestures. Programmatic scrolling through listState still
    // works when it is false.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxWidth(),
        userScrollEnabled = uiState.isUserScrollEnabled,
    ) {
        // The fixed key keeps the header's identity across recompositions. Its height is reported
        // on every global positioning pass, including repeats of the same value, so the callback
        // must accept duplicates.
        item(key = "expanded_header") {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .onGloballyPositioned { onExpandedHeaderHeightChanged(it.size.height) },
            ) {
                SearchFlightExpandedHeader(
                    modifier = Modifier
                        .fillMaxHeight(),
                    uiState = uiState.expandedHeader,
                    onBack = { onEvent(SearchFlightEvent.BackClicked) },
                    onEdit = { onEvent(SearchFlightEvent.EditClicked) },
                    onDismiss = { onEvent(SearchFlightEvent.SelectedFlightsSummaryClicked) },
                    onBannerClick = { onEvent(SearchFlightEvent.PromotionBannerClicked) },
                    onEvlarexClick = { onEvent(SearchFlightEvent.EvlarexBannerClicked) },
                )
            }
        }
        // The key comes from uiState, so changing stickyDateBarKey makes the list treat the bar as
        // a new item. Translation happens in the graphics layer after layout, so the reported
        // height never includes the shift.
        stickyHeader(key = uiState.stickyDateBarKey) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .onGloballyPositioned { onStickyDateBarHeightChanged(it.size.height) }
                    .graphicsLayer {
                        translationY = uiState.contentTranslationYPx
                    },
            ) {
                SearchFlightStickyDateBar(
                    dateBarState = uiState.stickyDateBar,
                    onSelect = { onEvent(SearchFlightEvent.DateTabClicked(it)) },
                    modifier = Modifier
                        .fillMaxHeight(),
                )
            }
        }

        // The when covers both body states. In the error case, one item replaces the whole result
        // section, including the footer.
        when (val bodyState = uiState.body) {
            is SearchFlightBodyState.Content -> searchFlightBodyItems(
                flightCardStateList = bodyState.flightCards,
                flightCardSectionState = bodyState.flightCardSection,
                calsaToState = bodyState.calsaTo,
                bodyModifier = contentModifier,
                bodyFooterPadding = uiState.bodyFooterPadding,
                onAction = onEvent,
            )

            is SearchFlightBodyState.Error -> item(key = "body_error") {
                // Wrapping the error block in contentModifier makes it shift with the translation
                // in the same way as the result items.
                Box(modifier = contentModifier) {
                    SearchFlightErrorBlock(
                        state = bodyState.error,
                        onAction = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Emits the body in order: the section header, then skeleton or flight cards, then the reminder
 * footer. While loading this is 1 + 10 + 1 = 12 items; otherwise it is 1 + n + 1 for n cards.
 */
private fun LazyListScope.searchFlightBodyItems(
    flightCardStateList: List<FlightCardState>,
    flightCardSectionState: FlightResultsHeaderUiState,
    calsaToState: CalsaToGroupUiState,
    bodyModifier: Modifier,
    bodyFooterPadding: Dp,
    onAction: (SearchFlightEvent) -> Unit,
) {
    val horizontalPaddingModifier = Modifier.padding(horizontal = 24.dp)
    // The bottom padding is chained after the horizontal padding, so footer content gets 24 dp on
    // each side plus bodyFooterPadding below.
    val footerModifier = horizontalPaddingModifier.padding(bottom = bodyFooterPadding)

    item(key = "body_section") {
        Box(modifier = bodyModifier) {
            FlightResultsHeader(
                modifier = horizontalPaddingModifier,
                uiState = flightCardSectionState,
                onBannerClick = { onAction(SearchFlightEvent.UORedirectClicked) },
                onSortClick = { onAction(SearchFlightEvent.FilterSortClicked) },
                onTabSelected = { onAction(SearchFlightEvent.CabinTabClicked(it)) },
            )
        }
    }

    // While loading, flightCardStateList is ignored and a fixed set of placeholders is shown
    // instead.
    if (flightCardSectionState.isLoading) {
        items(
            count = SEARCH_RESULT_SKELETON_CARD_COUNT,
            key = { "body_skeleton_card_$it" },
        ) { index ->
            // The last skeleton card also carries the footer padding.
            Box(modifier = bodyModifier) {
                // With a count of 10, only index 9 gets footerModifier; indices 0 to 8 get
                // horizontal padding only.
                SearchFlightSkeletonCardItem(modifier = if (index == SEARCH_RESULT_SKELETON_CARD_COUNT - 1) footerModifier else horizontalPaddingModifier)
            }
        }
    } else {
        itemsIndexed(
            items = flightCardStateList,
            key = { index, _ -> "body_flight_card_$index" },
        ) { index, flightCardState ->
            Box(modifier = bodyModifier) {
                SearchFlightCardItem(
                    modifier = horizontalPaddingModifier,
                    flightCardState = flightCardState,
                    index = index,
                    onCardClick = { onAction(SearchFlightEvent.FlightCardClicked(it)) },
                    onViewDetailsClick = { onAction(SearchFlightEvent.FlightCardDetailsClicked(it)) },
                )
            }
        }
    }
    // The footer is emitted in both the loading and the loaded case, even when the card list is
    // empty.
    item(key = "body_footer") {
        Box(modifier = bodyModifier) {
            FlightCardReminderSection(
                modifier = footerModifier,
                uiState = calsaToState,
            )
        }
    }
}

/**
 * Fixed number of skeleton rows. The last-card check at the skeleton items depends on this value.
 */
private const val SEARCH_RESULT_SKELETON_CARD_COUNT = 10
