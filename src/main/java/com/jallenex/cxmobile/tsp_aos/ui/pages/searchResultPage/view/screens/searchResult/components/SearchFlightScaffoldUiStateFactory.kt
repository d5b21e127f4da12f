/*
 * Builds the scaffold UI state for one bound of the flight search result screen by running the
 * content state through separate mappers for the overlay top bar, expanded header, sticky date
 * bar, body and bottom bar. Scroll-driven values such as alphas, stickiness and content offset
 * come from `chromeState`. The composable wrapper resolves the theme colour and footer padding
 * during composition. It then memoizes the pure builder, so the state is rebuilt only when one of
 * its keyed inputs changes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.searchresult.state.SearchResultContentState
import searchflight.scrollhost.SearchFlightHeaderChromeUiState
import theme.Theme
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import app.search.flightheader.SearchFlightHeaderMapper
import app.searchresult.flightresults.FlightResultsHeaderMapper
import app.search.overlay.toOverlayTopBarState
import app.ui.stickydatebar.toDateBarState
import calsato.createUiState
import searchflight.bottombar.toUiState
import searchresult.error.mapSearchFlightErrorUiState

internal fun createSearchFlightScaffoldUiState(
    contentState: SearchResultContentState,
    boundType: TravelDirection,
    tripType: TripType,
    segmentIndex: Int,
    totalSegments: Int,
    chromeState: SearchFlightHeaderChromeUiState,
    backgroundColorRes: Int,
    bodyFooterPadding: Dp,
    uuidProvider: () -> String,
): SearchFlightScaffoldUiState {
    // Only the alpha, stickiness, visibility and translation values come from `chromeState`. Every
    // other piece is derived from `contentState` plus the bound and trip parameters.
    return SearchFlightScaffoldUiState(
        backgroundColorRes = backgroundColorRes,
        overlayTopBar = contentState.toOverlayTopBarState(
            boundType = boundType,
            tripType = tripType,
            segmentIndex = segmentIndex,
            totalSegments = totalSegments,
            overlayTopBarAlpha = chromeState.overlayTopBarAlpha,
            isSticky = chromeState.isSticky
        ),
        expandedHeader = SearchFlightHeaderMapper.createUiState(
            state = contentState,
            boundType = boundType,
            isOverlayTopBarVisible = chromeState.isVisible,
            expandedHeaderAlpha = chromeState.expandedHeaderAlpha
        ),
        stickyDateBar = contentState.toDateBarState(),
        stickyDateBarKey = boundType.toDateBarKey(),
        body = contentState.createBodyState(
            tripType = tripType,
            uuidProvider = uuidProvider
        ),
        bottomBar = contentState.toUiState(boundType = boundType),
        contentTranslationYPx = chromeState.contentTranslationYPx,
        bodyFooterPadding = bodyFooterPadding,
        isUserScrollEnabled = contentState.isSeatLayerHidden()
    )
}

/**
 * True only when both the page skeleton and the flight card skeleton are `HideAction`. The
 * scaffold uses this as `isUserScrollEnabled`, so scrolling stays off while either skeleton holds
 * any other action.
 */
internal fun SearchResultContentState.isSeatLayerHidden(): Boolean {
    return loading.pageSkeleton == SeatLayerAction.HideAction &&
        loading.flightCardSkeleton == SeatLayerAction.HideAction
}

@Composable
internal fun rememberSearchFlightScaffoldUiState(
    contentState: SearchResultContentState,
    boundType: TravelDirection,
    tripType: TripType,
    segmentIndex: Int,
    totalSegments: Int,
    chromeState: SearchFlightHeaderChromeUiState,
    uuidProvider: () -> String
): SearchFlightScaffoldUiState {
    // A non-null `errorType` switches the screen background to the alert colour. Without an error,
    // the secondary background is used.
    val hasError = contentState.results.errorType != null
    val backgroundColorRes = if (hasError) {
        Theme.colors.backgroundAlert
    } else {
        Theme.colors.backgroundSecondary
    }
    // The departing bound takes its bottom padding from `UiUtils.getAdaptiveBottomPadding()`.
    // Every other direction uses a fixed 24 dp.
    val bodyFooterPadding = if (boundType == TravelDirection.DEPARTING) {
        UiUtils.getAdaptiveBottomPadding()
    } else {
        24.dp
    }

    // `uuidProvider` is not a key, so a new provider lambda alone does not trigger a rebuild. The
    // remembered state keeps whatever the provider produced when the last rebuild ran.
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
 * The departing bound gets its own date bar key. All other directions share `"sticky_date_bar"`.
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
    // Error mapping takes precedence, and `uuidProvider` is used only here. When the mapper
    // returns non-null, the body becomes `Error` and no header, calendar or flight card state is
    // built. Otherwise it becomes `Content`.
    val error = mapSearchFlightErrorUiState(uuidProvider = uuidProvider)
    return if (error != null) {
        SearchFlightBodyState.Error(error)
    } else {
        SearchFlightBodyState.Content(
            flightCardSection = FlightResultsHeaderMapper.toFlightResultsHeaderUiState(this),
            calsaTo = createUiState(
                tripType = tripType,
            ),
            flightCards = results.flightCardStateList
        )
    }
}
