/*
 * Draws a bottom bar with a divider line above a full-width primary call-to-action button labelled
 * actionTitle. Tapping the button calls gotoWebView directly, with no state or checks in between.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton

@Composable
fun TripPlanningInsuranceStickyBottom(actionTitle: String, gotoWebView: () -> Unit) {
    // navigationBarsPadding on the outer Column lifts both the divider and the button above the
    // system navigation bar. Because of this, the Surface below does not paint the inset area
    // itself.
    Column(modifier = Modifier.navigationBarsPadding()) {
        Divider(color = DesignSystem.colors.dividerSecondary)
        Surface(
            color = DesignSystem.colors.backgroundNeutralWhite
        ) {
            PrimaryCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DesignSystem.spacings.space24,
                        vertical = DesignSystem.spacings.space16
                    ),
                text = actionTitle,
                onClick = gotoWebView
            )
        }
    }
}
