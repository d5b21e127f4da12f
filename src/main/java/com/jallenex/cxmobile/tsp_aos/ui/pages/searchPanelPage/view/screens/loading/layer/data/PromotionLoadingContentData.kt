package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data

/**
 * A single promo text entry shown on the loading screen.
 */
data class PromotionLoadingContentData(
    val description: String,
    val secondaryText: String?
)
