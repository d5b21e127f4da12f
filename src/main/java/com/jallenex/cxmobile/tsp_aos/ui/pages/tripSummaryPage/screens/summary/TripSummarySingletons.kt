/*
 * Holds one composable lambda, built once with the object, that shows the localized continue-sheet
 * description as body text in the theme's secondary color, padded 16 dp horizontally and 24 dp
 * vertically. Because it is a val in an object, every use gets the same lambda instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import color.ColorResolver
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

object TripSummarySingletons {
    val lambda: @Composable () -> Unit = {
        Text(
            LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.continueBottomSheet.description"),
            Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            style = AppTheme.textStyles.body
                .copy(color = ColorResolver.resolve(Theme.colors.textSecondary))
        )
    }
}
