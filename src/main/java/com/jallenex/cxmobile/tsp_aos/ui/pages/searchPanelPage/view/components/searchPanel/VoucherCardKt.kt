/*
 * Renders one promotion as a selectable voucher card by mapping a PromotionTag onto the card
 * parameters of LumiVoucherCardView. The selected flag drives both the card state and a bold
 * title, while card and link taps go straight to the caller's callbacks. expiryText and formatDate
 * build the supporting line from the end date, using a localized label and a localized date
 * pattern.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverCardType
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import com.lanvotro.instrument.lanvoTroEncrypt
import localization.LocalizedStrings
import modifiers.wrapBold

@Composable
fun VoucherCard(
    promotion: PromotionTag,
    selected: Boolean,
    onClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    // The promotion type key is resolved here only to pick the trailing icon resource.
    val promotionType = StopOverCardType.fromTypeKey(promotion.promotionType)
    // The card is wrapped in lanvoTroEncrypt so its promotion details are encrypted in
    // Quantum Metric session capture.
    LumiVoucherCardView(
        modifier = Modifier.lanvoTroEncrypt(),
        state = if (selected) {
            LumiVoucherCardView.State.Selected
        } else {
            LumiVoucherCardView.State.Unselected
        },
        cardParams = LumiVoucherCardView.CardParams(
            trailingIcon = LumiVoucherCardView.TrailingIcon.CircleIcon(
                icon = Graphic.Local.WithResourceId(promotionType.iconRes, null),
                circleColor = VoucherIconColor
            ),
            // The selected voucher shows its title in bold.
            title = if (selected) promotion.title.orEmpty().wrapBold() else promotion.title.orEmpty(),
            body = promotion.description.orEmpty(),
            promoCode = LocalizedStrings.getString("tsp.mobile.searchPanel.promotion.voucherCard.promoCodeText")
                .renderMustache(
                    mapOf(
                        "{{promotionCode}}" to promotion.code
                    )
                ),
            supportingText = expiryText(promotion.endDate),
            link = LumiVoucherCardView.LinkParams(
                text = LocalizedStrings.getString("tsp.mobile.searchPanel.promotion.voucherCard.linkText"),
                onClick = onLinkClick
            )
        ),
        onClick = onClick
    )
}

fun expiryText(endDate: String?): String {
    // A null or empty end date gives an empty supporting text rather than a bare label. Otherwise
    // the result is the localized expiry label, one space, then the formatted date.
    return if (endDate.isNullOrEmpty()) ""
    else "${LocalizedStrings.getString("tsp.mobile.searchPanel.promotion.voucherCard.expiryDate")} ${formatDate(endDate)}"
}

/**
 * The output pattern is looked up from localized strings on every call and handed to DateFormatter
 * together with the ISO input.
 */
fun formatDate(date: String) =
    DateFormatter.formatIsoDate(
        date,
        LocalizedStrings.getString("tsp.mobile.common.dateFormatddMMMYYYY")
    )

/**
 * This top-level value is read once, when this file's class is initialized, rather than on each
 * composition. It fills the circle behind the trailing icon.
 */
private val VoucherIconColor = DesignSystem.colors.backgroundBrandPromotion
