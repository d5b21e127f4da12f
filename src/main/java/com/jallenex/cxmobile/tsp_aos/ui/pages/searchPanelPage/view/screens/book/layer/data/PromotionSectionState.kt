/*
 * Holds the promotion tags on offer and the selected one; getInit hands back one shared empty
 * default instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

data class PromotionSectionState(
    val promotions: List<PromotionTag> = emptyList(),
    val selectedTag: PromotionTag? = null,
) {
    companion object {
        private val INIT = PromotionSectionState()

        fun getInit() = INIT
    }
}
