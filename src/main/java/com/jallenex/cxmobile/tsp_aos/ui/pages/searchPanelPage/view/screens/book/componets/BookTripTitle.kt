/*
 * Shows the localized "book a trip" heading for the search panel, in the theme's bold title style
 * with its primary text colour.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import colors.ColorResolver
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

@Composable
fun SearchPanelTitle() {
    // The text is a fixed 40dp high and has 24dp of horizontal padding. At the default font scale,
    // its 40sp line height matches that height, so a single line fills it.
    Text(
        text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.bookATrip"),
        modifier = Modifier
            .height(40.dp)
            .padding(start = 24.dp, end = 24.dp)
            .semantics(mergeDescendants = false) {
                // This marks the text as a heading, so accessibility services can jump to it when
                // moving between headings.
                heading()
            },
        style = AppTheme.textStyles.title.copy(
            color = ColorResolver.resolve(Theme.colors.textPrimary),
            fontWeight = FontWeight.Bold,
            lineHeight = 40.sp
        )
    )
}
