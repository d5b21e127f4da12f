package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import bookmark.BookmarkFlightListState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import modifiers.noRippleClickable

/**
 * The bar under the search panel that opens the bookmarked (favourite) flights: the list title
 * with the number of available bookmarked flights. A tap anywhere on the bar calls
 * [flightOnCLickListener].
 */
@Composable
fun BookTripBookmarkBar(
    flightListState: BookmarkFlightListState,
    flightOnCLickListener: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space24, vertical = DesignSystem.spacings.space16)
            .noRippleClickable(onClick = { flightOnCLickListener() })
            .semantics { testTag = "BookmarkBar" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.bookmarkFlight.favoriteFlightList.title"),
            modifier = Modifier.weight(1f),
            style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentBrandJadeDefault),
        )
        // The count is left out until the list has loaded at least one available flight.
        if (flightListState.flightCount > 0) {
            Text(
                text = flightListState.flightCount.toString(),
                style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentBrandJadeDefault),
            )
        }
    }
}
