/*
 * Builds the state objects behind the flight search results screen and renders
 * SearchFlightScaffold with them. Viewport state is created first, chrome state is built from it,
 * and the scaffold UI state is built from the chrome state. Height changes reported by the
 * scaffold are fed back into the viewport state, closing the loop.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.searchresult.state.SearchResultContentState
import app.fare.model.TravelDirection
import app.fare.model.TripType
import searchflight.scrollhost.rememberSearchFlightChromeState
import searchflight.scrollhost.rememberSearchFlightViewportState

@Composable
fun SearchFlightContentHost(
    state: SearchResultContentState,
    travelDirection: TravelDirection,
    tripType: TripType,
    sizeIndex: Int,
    widthIndex: Int,
    onAction: (SearchFlightEvent) -> Unit,
    stickyDateBarKey: () -> String,
    scrollKey: Int,
    onVisibleItemChanged: (Int) -> Unit = {},
) {
    // This must come before chromeState, which takes the viewport as an input.
    val viewportState = rememberSearchFlightViewportState()
    val chromeState = rememberSearchFlightChromeState(
        boundType = travelDirection,
        viewport = viewportState,
    )
    // sizeIndex is passed as segmentIndex, widthIndex as totalSegments, and stickyDateBarKey as
    // uuidProvider.
    val contentUiState = rememberSearchFlightScaffoldUiState(
        contentState = state,
        boundType = travelDirection,
        tripType = tripType,
        segmentIndex = sizeIndex,
        totalSegments = widthIndex,
        chromeState = chromeState,
        uuidProvider = stickyDateBarKey,
    )

    // The effect runs on first composition and again each time scrollKey changes. Each run jumps
    // the list to its first item without animation.
    LaunchedEffect(scrollKey) {
        viewportState.listState.scrollToItem(0)
    }

    // The expanded header height is reported together with the list's current first visible index
    // and scroll offset. Bottom bar height changes go straight to onVisibleItemChanged.
    SearchFlightScaffold(
        listState = viewportState.listState,
        uiState = contentUiState,
        onEvent = onAction,
        onExpandedHeaderHeightChanged = { index ->
            viewportState.updateViewport(
                index,
                viewportState.listState.firstVisibleItemIndex,
                viewportState.listState.firstVisibleItemScrollOffset
            )
        },
        onStickyDateBarHeightChanged = { viewportState.updateStickyHeaderHeight(it) },
        onBottomBarHeightChanged = onVisibleItemChanged,
    )
}
