/*
 * Draws a small rounded badge showing the localized flight-card label text, filled with the
 * theme's primary fill color and captioned in the label color.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

/**
 * The position string is prepended to the test tag, so "top" yields "topValteTixLabel".
 */
@Composable
fun ValteTixLabel(position: String = "") {
    // Padding comes before background, so the 4 dp end and bottom gap stays outside the colored
    // shape.
    Box(
        modifier = Modifier
            .padding(end = 4.dp, bottom = 4.dp)
            .background(
                color = colorResource(Theme.colors.fillPrimary),
                shape = RoundedCornerShape(4.dp)
            )
            .semantics { testTag = "${position}ValteTixLabel" },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.padding(5.dp),
            text = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.flightCard.valteTix"),
            style = AppTheme.textStyles.caption.copy(color = colorResource(Theme.colors.backgroundLabelPrimary)),

            )
    }
}
