/*
 * Lays out the search panel's selection rows in a fixed top-to-bottom order: origin/destination,
 * dates, cabin and passengers, and optionally a promotion code. Thin divider lines separate the
 * rows. Every row reads the same shared state object, and each user action is forwarded to the
 * matching optional callback.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import color.resolve

import app.search.dateselection.DateSelection
import app.search.dateselection.ODSelection
import app.search.dateselection.PromotionCodeSelection
import app.search.dateselection.CabinPaxSelection

import theme.Theme

@Composable
fun SearchPanelSelectionBox(
    state: State<SearchPanelSelectionBoxState>,
    onOriginClick: (() -> Unit)? = null,
    onSwapClick: (() -> Unit)? = null,
    onDestinationClick: (() -> Unit)? = null,
    onDateClick: (() -> Unit)? = null,
    onCabinPaxClick: (() -> Unit)? = null,
    onPromotionCodeChange: ((String) -> Unit)? = null,
    showPromotionCode: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Theme.colors.backgroundPrimary.resolve()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The origin and destination callbacks are wrapped in lambdas so a null callback becomes a
        // no-op. The swap callback is passed through as it is, null included.
        ODSelection(
            searchPanelSelectionBoxState = state,
            onSwapOrigDest = onSwapClick,
            onDestinationClick = { onDestinationClick?.invoke() },
            onOriginClick = { onOriginClick?.invoke() }
        )
        SearchPanelSpacer()
        DateSelection(data = state, onBoxSelected = onDateClick)
        SearchPanelSpacer()
        CabinPaxSelection(cabinPaxSummary = state, onCabinPaxSelected = onCabinPaxClick)
        // When shown, the promotion code row gets a divider above and below. When hidden, the
        // panel ends at the cabin and passenger row with no trailing divider.
        if (showPromotionCode) {
            SearchPanelSpacer()
            PromotionCodeSelection(promotionCodeSelectionBoxState = state, handlePromotionCodeChanged = onPromotionCodeChange)
            SearchPanelSpacer()
        }
    }
}

@Composable
fun SearchPanelSpacer() {
    // Draws a 1dp line across the full width. Because padding comes before background in the
    // modifier chain, the visible line is inset 24dp from each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 24.dp)
            .background(Theme.colors.linePrimary.resolve())
    )
}
