/*
 * Draws the heading block of the insurance card: a localized title above a localized subtitle,
 * stacked in a full-width column aligned to the top and start. The title uses the theme's heading
 * style with a fixed 30 sp line height. The subtitle uses the design system's body2 style. Both
 * are drawn in the primary neutral content color.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import androidx.compose.ui.unit.sp
import localization.localized
import theme.Theme

@Composable
internal fun InsuranceCardHeader(modifier: Modifier = Modifier) {
    // Only the column takes the caller's modifier, with fillMaxWidth added after it. The two texts
    // keep their default modifiers.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val theme = Theme
        LumiTextView.BasicFormatted(
            text = "tsp.mobile.tripSummaryPage.insuranceCard.title".localized(),
            style = theme.textStyles.heading.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                lineHeight = 30.sp
            ),
        )

        // The space8 spacing token sets a fixed gap between the title and the subtitle.
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))

        LumiTextView.BasicFormatted(
            text = "tsp.mobile.tripSummaryPage.insuranceCard.subtitle".localized(),
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
    }
}
