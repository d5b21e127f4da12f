/*
 * Data class intent holding a code snapshot that may be null; equality is by that value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

data class RemoveAppliedPromoCode(
    val promotionCodeSnapshot: String?,
) : SearchPanelIntent
