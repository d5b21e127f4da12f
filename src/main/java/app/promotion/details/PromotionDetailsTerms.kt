/*
 * Renders a promotion's terms: a localized title above the caller's HTML text, stacked in a
 * full-width, start-aligned column and sized from the design system's body3 style.
 */
package app.promotion.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import localization.LocalizedStrings

@Composable
fun PromotionDetailsTerms(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title comes from a fixed localization key, sits space4 above the body and uses body3
        // with normal weight in the primary neutral color.
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.termTitle"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = DesignSystem.spacings.space4),
            style = DesignSystem.typography.body3.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Normal
            ),
        )
        val body3 = DesignSystem.typography.body3
        // The raw HTML string is passed through, and only body3's font size and line height are
        // applied, not its color or weight.
        HtmlText(
            html = text,
            fontSize = body3.fontSize,
            lineHeight = body3.lineHeight
        )
    }
}
