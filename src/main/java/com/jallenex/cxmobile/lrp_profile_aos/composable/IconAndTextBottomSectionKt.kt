/*
 * Draws a full-width strip with a white star icon followed by a text label, centred on a gradient
 * background. The caller may pass a gradient; otherwise the tier supplies it. Only the bottom
 * corners of the background are rounded. The text's spoken label is set through
 * AccessibilityUtility instead of the raw string.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.accessibility.AccessibilityUtility
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize

import app.lrp.profile.TierType

import app.ui.theme.AppConstants

@Composable
fun IconAndTextBottomSection(tier: TierType, text: String, gradient: Brush? = null) {
    // A caller-supplied gradient wins. The tier's gradient is used only when gradient is null, so
    // tier must be passed even when it goes unused.
    val tierGradient = gradient ?: tier.getYTDBottomSectionGradient()

    // The background comes before padding in the modifier chain, so the gradient also covers the
    // vertical padding area.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = tierGradient,
                shape = RoundedCornerShape(0.dp, 0.dp, AppConstants.padding8, AppConstants.padding8),
            )
            .padding(vertical = AppConstants.padding4),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = AppConstants.padding8),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_stars),
                contentDescription = null,
                modifier = Modifier.size(AppConstants.padding16),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(AppConstants.padding4))
            LumiTextView.BasicFormatted(
                text, modifier = Modifier.semantics {
                    // This replaces the spoken text with the label getLabel returns for it.
                    // Auto-sizing is disabled, so the text keeps the subtitle2 size.
                    contentDescription = AccessibilityUtility.getInstance().getLabel(text)
                }, autoSize = TextAutoSize.Disabled, style = DesignSystem.typography.subtitle2
            )
        }
    }
}
