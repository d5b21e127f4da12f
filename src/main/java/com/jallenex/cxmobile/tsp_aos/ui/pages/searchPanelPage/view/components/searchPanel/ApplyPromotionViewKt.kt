/*
 * ApplyPromotionView shows one of two promotion UIs for the search panel, chosen by isApplied.
 * When isApplied is false, it shows a row with a green tag icon and the text in the brand colour,
 * and the whole row is tappable. When it is true, it shows a grey rounded banner with a brown tag
 * icon, the text rendered through TextWithHTMLTags, and a localized button label at the trailing
 * edge, which is the only tappable part. Both paths receive the same text and onClick, and clicks
 * are attached through clickableWithoutEffect.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import modifiers.clickableWithoutEffect
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroEncrypt
import localization.LocalizedStrings

@Composable
fun ApplyPromotionRow(text: String, onClick: () -> Unit) {
    // Padding comes before clickableWithoutEffect, so the tappable area is the padded interior and
    // excludes the 24/4/24 outer margin.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space24,
                    top = DesignSystem.spacings.space4,
                    end = DesignSystem.spacings.space24,
                )
                .clickableWithoutEffect { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon out of accessibility output, so only the text
        // that follows carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_green_price_tag),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )

        Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))

        Text(
            text = text,
            color = DesignSystem.colors.contentBrandJadeDefault,
            style = DesignSystem.typography.subtitle1,
        )
    }
}

@Composable
fun PromotionAppliedBanner(text: String, onClick: () -> Unit) {
    // Modifier order matters here: the outer padding keeps the grey rounded fill inside a 24
    // margin on the sides and top, and the second padding insets the content 8 from the fill's
    // edge.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space24,
                    top = DesignSystem.spacings.space24,
                    end = DesignSystem.spacings.space24,
                    bottom = DesignSystem.spacings.space4,
                )
                .background(
                    DesignSystem.colors.backgroundNeutralMediumgray,
                    RoundedCornerShape(DesignSystem.spacings.space8),
                )
                .padding(
                    horizontal = DesignSystem.spacings.space8,
                    vertical = DesignSystem.spacings.space8,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this group only the width left after the unweighted button label is
        // measured, so long text wraps here and the label keeps its full width.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_brown_price_tag),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )

            Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))

            // lanvoTroEncrypt marks this text for encryption in Quantum Metric session
            // capture. The text is rendered through TextWithHTMLTags, so it may contain markup.
            TextWithHTMLTags(
                text = text,
                modifier = Modifier.lanvoTroEncrypt(),
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = DesignSystem.typography.subtitle1.fontSize,
            )
        }

        // The concatenated pieces form the single key
        // "tsp.mobile.searchPanel.promotion.banner.button.title". The start padding sits before
        // the click modifier, so the 8 gap is not tappable.
        Text(
            text =
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchPanel.promotion" + ".banner" + ".button" + ".title"
                ),
            modifier =
                Modifier.padding(start = DesignSystem.spacings.space8)
                    .clickableWithoutEffect { onClick() },
            color = DesignSystem.colors.contentBrandJadeDefault,
            style = DesignSystem.typography.subtitle1,
        )
    }
}

@Composable
fun ApplyPromotionView(text: String, isApplied: Boolean, onClick: () -> Unit) {
    // Both branches get the same onClick, so the caller must decide what a tap means in each
    // state.
    if (isApplied) {
        PromotionAppliedBanner(text, onClick)
    } else {
        ApplyPromotionRow(text, onClick)
    }
}
