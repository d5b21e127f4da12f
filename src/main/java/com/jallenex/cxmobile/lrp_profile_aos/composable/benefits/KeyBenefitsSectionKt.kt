/*
 * Draws a rounded card with a gradient background that lists key benefits. KeyBenefitsSection
 * builds the card, shows an optional gold title, then adds one KeyBenefitRow per item in list
 * order. Each row places the item's icon next to its text, which may wrap to any number of lines.
 * The accessible description of that text is the text with HTML tags removed by stripHtmlTags.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.jallenex.cxmobile.lrp_profile_aos.extension.stripHtmlTags
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import rewards.voucher.KeyBenefitItem2

@Composable
fun KeyBenefitsSection(
    items: List<KeyBenefitItem2>,
    title: String,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing, not even the title or the card background.
    if (items.isEmpty()) return
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    // Modifier order matters here. The first horizontal padding (space16) sits outside the
    // background, so the card is inset from the screen edges. The second padding (space16 on the
    // sides, space12 top and bottom) insets the content inside the gradient.
    val cardModifier = modifier
        .padding(horizontal = DesignSystem.spacings.space16)
        .fillMaxWidth()
        .background(
            brush = DesignSystem.gradients.pillarMemberDark.horizontal,
            shape = shape,
        )
        .padding(
            start = DesignSystem.spacings.space16,
            top = DesignSystem.spacings.space12,
            end = DesignSystem.spacings.space16,
            bottom = DesignSystem.spacings.space12,
        )
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty or whitespace-only title is skipped. The space8 gap then falls only between
        // rows.
        if (title.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = title,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentBrandGold,
                ),
                style = DesignSystem.typography.title1,
            )
        }
        items.forEach { item ->
            KeyBenefitRow(item = item)
        }
    }
}

@Composable
fun KeyBenefitRow(item: KeyBenefitItem2) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative. Its size of 16 by 24 reuses the
        // spacing tokens as dimensions.
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(
                width = DesignSystem.spacings.space16,
                height = DesignSystem.spacings.space24,
            ),
        )
        // The semantics modifier sets the description to item.text with tags stripped, so any HTML
        // tags in it are not part of the description. The constraints allow unlimited lines with
        // visible overflow, and auto-size is off. Long text therefore wraps at the body2 size and
        // is never cut off or shrunk.
        LumiTextView.BasicFormatted(
            modifier = Modifier.semantics { contentDescription = item.text.stripHtmlTags() },
            text = item.text,
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            style = DesignSystem.typography.body2,
            constraints = TextConstraints(
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Visible,
            ),
            autoSize = TextAutoSize.Disabled,
        )
    }
}
