/*
 * Provides the seat selection page's top bar by delegating to CustomTopBar. The title is a
 * localized string looked up by key, the test tag and label are fixed, and the navigation
 * controller and back action come from the caller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import localization.LocalizedStrings

@Composable
fun SeatMapTopBar(
    navController: NavHostController,
    onBackClick: () -> Unit = {},
) {
    // onBackClick defaults to an empty lambda, so a caller that omits it supplies no back handling
    // of its own.
    CustomTopBar(
        title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.headerTitle"),
        modifier = Modifier.semantics {
            testTag = "SeatSelectionPageTab"
        },
        onBackButton = onBackClick,
        label = "SeatSelectionPage",
        navController = navController,
    )
}
