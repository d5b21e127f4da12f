/*
 * Shows a full-screen error state. The caller's modifier fills the outer column, and its only
 * child is a box weighted to take all the remaining height. Inside the box, a half-page error view
 * sits 96dp below the top with the caller's title, body and button text.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView

@Composable
fun BenefitsMembershipLoadError(
    title: String,
    body: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all the height its parent column has left. It is the column's
        // only child, so that is the whole screen area.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 96.dp)
                    .padding(horizontal = DesignSystem.spacings.space16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // primaryEnabled is fixed to true, so the button is always clickable. Each press
                // calls onButtonClick.
                LumiHalfPageErrorView(
                    title = title,
                    body = body,
                    primaryButtonText = buttonText,
                    primaryEnabled = true,
                    primaryAction = onButtonClick,
                )
            }
        }
    }
}
