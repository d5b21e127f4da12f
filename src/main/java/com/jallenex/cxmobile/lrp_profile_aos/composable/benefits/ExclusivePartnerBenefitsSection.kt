package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.ExclusivePartnerItem
import rewards.voucher.ExclusivePartnersSection

/**
 * Renders the exclusive partner benefits as an optional header followed by one
 * [LumiVoucherCardView] per partner.
 *
 * @param section      The partner-benefit section to render (header + partners).
 * @param onLinkClick  Invoked with the partner's link and banner id when a card's link is tapped.
 * @param modifier     Optional [Modifier].
 */
@Suppress("UnusedPrivateMember")
@Composable
fun ExclusivePartnerBenefitsSection(
    section: ExclusivePartnersSection,
    onLinkClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start,
    ) {
        // A blank or whitespace-only header is skipped entirely, so no empty text row or extra
        // spacing appears above the cards.
        if (section.header.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = section.header,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                style = DesignSystem.typography.header3,
            )
        }
        // Cards appear in the order of section.partners; an empty list leaves only the header, if
        // any.
        section.partners.forEach { partner ->
            PartnerCard(
                item = partner,
                onSelect = { bannerId -> onLinkClick(bannerId, partner.bannerID) },
            )
        }
    }
}

/**
 * Single exclusive partner, rendered as a [LumiVoucherCardView]. Tapping the link passes the
 * partner's learn-more URL to [onSelect].
 */
@Suppress("UnusedPrivateMember")
@Composable
fun PartnerCard(
    item: ExclusivePartnerItem,
    onSelect: (String) -> Unit,
) {
    // A missing image URL becomes an empty string rather than null, so the graphic is always
    // built.
    val cardParams = LumiVoucherCardView.CardParams(
        trailingIcon = LumiVoucherCardView.TrailingIcon.Graphic(
            graphic = Graphic(item.imageUrl.orEmpty(), null),
        ),
        title = item.title,
        body = item.description,
        promoCode = item.promoCode,
        link = LumiVoucherCardView.LinkParams(
            text = item.learnMoreLabel,
            onClick = { onSelect(item.learnMoreUrl) },
        ),
    )
    LumiVoucherCardView(cardParams = cardParams)
}
