/*
 * Draws a screen's top bar, with a back icon placed below the status bar and an optional divider
 * at the bottom. The bar reserves the status bar inset, so its content always gets a 40dp strip.
 * The back icon sits 24dp from the start edge, is centred vertically, and calls onBack when
 * tapped. The divider is drawn in the theme's divider colour across the full width when
 * showDivider is true.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.TravelUIComponentTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import com.jallenex.mobile.uicomponent.R
import extensions.clickableNoEffect

@Composable
fun EInvoiceTopBar(
    showDivider: Boolean = false,
    onBack: () -> Unit = {},
) {
    // Reading the inset inside the composable keeps the bar sized to the device's status bar
    // height.
    val stateBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The height adds the inset and the top padding removes it again. For example, a 24dp status
    // bar gives a 64dp box whose content area is 40dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp + stateBarHeight)
            .padding(top = stateBarHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(24.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoEffect(
                        onClick = { onBack() },
                    ),
                tint = colorResource(TravelUIComponentTheme.colors.iconTint),
            )
        }

        // Aligned to the bottom of the Box, so the line sits under the 40dp strip and not under
        // the status bar.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = colorResource(TravelUIComponentTheme.colors.divider),
            )
        }
    }
}
