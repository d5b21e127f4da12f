/*
 * Renders a full-width card using two nested columns. The outer column draws the card decoration
 * and an 8dp rounded themed background. The inner column applies the caller's padding and vertical
 * arrangement to the supplied content.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import color.resolveColor
import modifiers.cardDecoration
import theme.Theme

/**
 * TSP Card
 *
 * @param modifier
 * @param padding Padding surrounding the content.
 * @param verticalArrangement Vertical arrangement of the content.
 * @param content A composable expression passed as the content of this card.
 */
@Composable
fun TSPCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit
) {
    // The outer column always uses Arrangement.Top; verticalArrangement only reaches the inner
    // column. The caller's modifier comes first in the chain, so it applies outside the
    // decoration.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardDecoration()
            .background(
                shape = RoundedCornerShape(8.dp),
                color = resolveColor(Theme.colors.backgroundPrimary)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Padding sits on this inner column so the background fills the card to its edges while
        // the content is inset, by 16dp on every side by default.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            verticalArrangement = verticalArrangement,
            content = content
        )
    }
}
