/*
 * Builds two Compose pieces for a banner screen: a back-arrow image that runs a click handler, and
 * a centered column that shows an optional title above an optional subtitle. Header takes its
 * start and end padding from the shared contentPadding value, resolved for the current layout
 * direction so they swap in right-to-left layouts. The vertical part of contentPadding is not used
 * here.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.Header3

object BannerScaffold {

    @Composable
    fun BackButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        Image(
            painterResource(R.drawable.ic_nav_back),
            contentDescription = null,
            // Clickable without a ripple indication
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        )
    }

    @Composable
    fun Header(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
    ) {
        val layoutDirection = LocalLayoutDirection.current
        Column(
            modifier = modifier.padding(
                start = contentPadding.calculateStartPadding(layoutDirection),
                end = contentPadding.calculateEndPadding(layoutDirection)
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp * 2),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title or subtitle is skipped, so with both null the column is empty.
            title?.let {
                Header3(
                    text = it,
                )
            }
            subtitle?.let {
                Body2(
                    text = it,
                )
            }
        }
    }

    /**
     * This works out to 24.dp at start and end and 32.dp at top and bottom.
     */
    val contentPadding = PaddingValues(horizontal = 8.dp * 3, vertical = 8.dp * 4)
}
