/*
 * Describes one upsell card with its page code, icon resource, texts, link and an Int-taking click
 * callback.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

data class UpsellBannerState(
    val pageCode: ConfirmationPage,
    val iconResource: Int,
    val title: String,
    val subtitle: String,
    val onClickHandler: (Int) -> Unit,
    val ctaLink: String
)
