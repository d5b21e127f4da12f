/*
 * Holds a single immutable snapshot of everything the scaffold draws: background color resource,
 * overlay top bar, expanded header, sticky date bar and its key, body, optional bottom bar, and
 * layout values.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import androidx.compose.ui.unit.Dp
import app.search.flightheader.SearchFlightExpandedHeaderUiState
import app.search.overlay.SearchFlightOverlayTopBarUiState
import app.ui.stickydatebar.DateBarState
import searchflight.bottombar.SearchFlightBottomBarUiState

/**
 * A null bottomBar means no bottom bar state is supplied. contentTranslationYPx is in pixels,
 * while bodyFooterPadding is in Dp.
 */
data class SearchFlightScaffoldUiState(
    val backgroundColorRes: Int,
    val overlayTopBar: SearchFlightOverlayTopBarUiState,
    val expandedHeader: SearchFlightExpandedHeaderUiState,
    val stickyDateBar: DateBarState,
    val stickyDateBarKey: String,
    val body: SearchFlightBodyState,
    val bottomBar: SearchFlightBottomBarUiState?,
    val contentTranslationYPx: Float,
    val bodyFooterPadding: Dp,
    val isUserScrollEnabled: Boolean,
)
