package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.searchresult.state.SearchResultContentState
import searchflight.scrollhost.HeaderChromeUiState
import theme.Theme
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import app.search.flightheader.SearchFlightHeaderMapper
import app.searchresult.flightresults.FlightResultsHeaderMapper
import overlay.toOverlayTopBarState
import stickydatebar.toDateBarState
import calsato.createUiState
import bottombar.toUiState
import searcherror.toSearchFlightErrorUiState

/**
 * Builds the scaffold state with no Compose dependency; colour and padding are resolved by the
 * caller.
 */
internal fun createSearchFlightScaffoldUiState(
    contentState: SearchResultContentState,
    boundType: TravelDirection,
    tripType: TripType,
    segmentIndex: Int,
    totalSegments: Int,
    chromeState: HeaderChromeUiState,
    backgroundColorRes: Int,
    bodyFooterPadding: Dp,
    uuidProvider: () -> String,
): SearchFlightScaffoldUiState {
    return SearchFlightScaffoldUiState(
        backgroundColorRes = backgroundColorRes,
        overlayTopBar = contentState.toOverlayTopBarState(
            boundType = boundType,
            tripType = tripType,
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            topBarAlpha = chromeState.topBarAlpha,
            isSticky = chromeState.isSticky
        ),
        expandedHeader = SearchFlightHeaderMapper.createUiState(
            contentState = contentState,
            boundType = boundType,
            isVisible = chromeState.isVisible,
            headerAlpha = chromeState.headerAlpha
        ),
        dateBar = contentState.toDateBarState(),
        dateBarKey = boundType.toDateBarKey(),
        body = contentState.createBodyState(
            tripType = tripType,
            uuidProvider = uuidProvider
        ),
        bottomBar = contentState.toUiState(boundType = boundType),
        contentTranslationY = chromeState.contentTranslationY,
        bodyFooterPadding = bodyFooterPadding,
        isSeatLayerHidden = contentState.isSeatLayerHidden()
    )
}

/**
 * True only when both the primary and secondary actions are HideAction; one layer still shown
 * keeps the seat layer visible.
 */
internal fun SearchResultContentState.isSeatLayerHidden(): Boolean {
    return loading.primaryLayerAction == SeatLayerAction.HideAction &&
        loading.secondaryLayerAction == SeatLayerAction.HideAction
}

@Composable
internal fun rememberSearchFlightScaffoldUiState(
    contentState: SearchResultContentState,
    boundType: TravelDirection,
    tripType: TripType,
    segmentIndex: Int,
    totalSegments: Int,
    chromeState: HeaderChromeUiState,
    uuidProvider: () -> String
): SearchFlightScaffoldUiState {
    // Same rule as the body: any non-zero errorCode means an error, so background and body always
    // agree.
    val hasError = contentState.results.errorCode != 0
    val backgroundColorRes = if (hasError) {
        Theme.colors.backgroundAlert
    } else {
        Theme.colors.backgroundSecondary
    }
    // Departing uses the device-dependent bottom padding; every other direction gets a fixed
    // 24.dp.
    val bodyFooterPadding = if (boundType == TravelDirection.DEPARTING) {
        UiUtils.getAdaptiveBottomPadding()
    } else {
        24.dp
    }

    // Every value that feeds the state is a key, so any change in content, chrome, colour or
    // padding rebuilds it; uuidProvider is not a key, so a new lambda alone reuses the cached
    // state.
    return remember(
        contentState,
        boundType,
        tripType,
        segmentIndex,
        totalSegments,
        chromeState,
        backgroundColorRes,
        bodyFooterPadding
    ) {
        createSearchFlightScaffoldUiState(
            contentState = contentState,
            boundType = boundType,
            tripType = tripType,
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            chromeState = chromeState,
            backgroundColorRes = backgroundColorRes,
            bodyFooterPadding = bodyFooterPadding,
            uuidProvider = uuidProvider
        )
    }
}

/**
 * Departing gets its own key and every other direction shares "sticky_date_bar", so the date bar
 * is treated as a different item when switching from departing.
 */
internal fun TravelDirection.toDateBarKey(): String {
    return if (this == TravelDirection.DEPARTING) {
        "departing_date_bar"
    } else {
        "sticky_date_bar"
    }
}

internal fun SearchResultContentState.createBodyState(
    tripType: TripType,
    uuidProvider: () -> String
): SearchFlightBodyState {
    // Any non-zero errorCode selects the error body; zero is the only value that shows the flight
    // list.
    return if (results.errorCode != 0) {
        SearchFlightBodyState.Error(toSearchFlightErrorUiState(uuidProvider = uuidProvider))
    } else {
        SearchFlightBodyState.Content(
            header = FlightResultsHeaderMapper.toFlightResultsHeaderUiState(this),
            banner = createUiState(
                contentState = this,
                tripType = tripType,
            ),
            flights = results.flights
        )
    }
}
