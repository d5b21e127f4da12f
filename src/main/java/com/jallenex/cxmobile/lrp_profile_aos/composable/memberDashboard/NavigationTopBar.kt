/*
 * Draws a full-width top bar with a white background faded by alpha, tall enough for the top inset
 * plus one row. Below the inset it shows the given items as a right-aligned row of icon-sized
 * tappable boxes. Each item supplies its own content and click handler.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppConstants

@Composable
fun NavigationTopBar(
    topInset: Int,
    rowPadding: Dp,
    alpha: Float,
    items: List<TopNavigationBoxState>
) {
    val padding40 = AppConstants.padding40

    // The height is topInset taken as dp plus rowPadding, so 24 and 56.dp give an 80.dp bar. An
    // alpha of 0 leaves it transparent.
    Box(
        modifier = Modifier.fillMaxWidth().height(topInset.dp + rowPadding).background(Color.White.copy(alpha = alpha)),
        contentAlignment = Alignment.TopStart,
    ) {
        // With no items, only the background is drawn.
        if(items.isEmpty().not())
            // The top padding keeps the row below the inset, and its height of rowPadding fills
            // the bottom strip.
            Row(
                modifier = Modifier.padding(
                    top = topInset.dp, end = padding40
                ).height(rowPadding).align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items keep list order, spaced 4.dp apart.
                items.forEach { item ->
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(AppConstants.iconSize)
                            // No ripple indication on the navigation items
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { item.onClick() }
                            )
                    ) {
                        item.content()
                    }
                }
            }
    }
}
