/*
 * Lists the stopover card kinds, each with its icon and the text key that selects it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import com.jallenex.tsp.R

internal enum class StopOverCardType(
    val iconRes: Int,
    val typeKey: String
) {
    GENERIC(
        iconRes = R.drawable.ic_white_price_tag,
        typeKey = ""
    ),
    EARN_MILES(
        iconRes = R.drawable.ic_earn_miles,
        typeKey = "earn miles"
    ),
    VOUCHER(
        iconRes = R.drawable.ic_white_gift_card,
        typeKey = "voucher"
    ),
    DISCOUNT(
        iconRes = R.drawable.ic_voucher_card_promotion,
        typeKey = "discount"
    );

    companion object {
        /**
         * Unknown or null keys fall back to GENERIC, so a null type and an unmatched type such as
         * "gift" both give the price-tag icon.
         */
        fun fromTypeKey(type: String?): StopOverCardType =
            entries.firstOrNull { it.typeKey == type } ?: GENERIC
    }
}
