/*
 * Holds the optional header pieces of a search result screen: a hero header, the selected
 * departure summary, a redirect banner and three banners of one promotion type. Every field
 * defaults to null.
 */
package app.searchresult.state

import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import app.search.result.SearchResultHeroHeaderState
import ui.selectedflightinfobar.SelectedFlightInfoBarState

data class SearchResultHeaderState(
    val heroHeader: SearchResultHeroHeaderState? = null,
    val selectedDepartureSummary: SelectedFlightInfoBarState? = null,
    val promotionBanner: TspPromotionBannerUiState? = null,
    val voucherBanner: TspPromotionBannerUiState? = null,
    val redirectBanner: RedirectBanner? = null,
    val evlarexBanner: TspPromotionBannerUiState? = null
){
    companion object {
        /**
         * Only the hero header and departure summary get their own INIT values here, so all
         * banners start absent.
         */
        private val INIT = SearchResultHeaderState(
            heroHeader = SearchResultHeroHeaderState.INIT,
            selectedDepartureSummary = SelectedFlightInfoBarState.INIT
        )

        /**
         * Each read returns this same INIT instance.
         */
        val initial: SearchResultHeaderState
            get() = INIT
    }
}
