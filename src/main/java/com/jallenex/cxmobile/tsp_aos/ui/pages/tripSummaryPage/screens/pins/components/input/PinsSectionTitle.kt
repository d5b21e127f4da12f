/*
 * Renders a section heading for the pins form as title-style text in the theme's primary text
 * colour, with 40dp of padding above it and a tag for UI tests.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import color.ColorResolver

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import theme.AppTheme
import theme.Theme

@Composable
fun PinsSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 40.dp)
            .semantics { this.setSectionHeaderTestTag() },
        style = AppTheme.textStyles
            .title.copy(
                color = ColorResolver.resolve(Theme.colors.textPrimary)
            )
    )
}

/**
 * Every heading gets the same tag, so a test lookup by it matches one node per section title on
 * screen.
 */
private fun SemanticsPropertyReceiver.setSectionHeaderTestTag() {
    testTag = "PinsPageSectionHeaderLabel"
}
