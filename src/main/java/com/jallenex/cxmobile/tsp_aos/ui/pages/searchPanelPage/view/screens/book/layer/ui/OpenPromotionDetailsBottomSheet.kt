package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag

/**
 * Open a bottom sheet that shows the details of a promotion card.
 *
 * @property tag The tag of the promotion card.
 */
data class OpenPromotionDetailsBottomSheet(
    val tag: PromotionTag,
) : SearchPanelIntent
