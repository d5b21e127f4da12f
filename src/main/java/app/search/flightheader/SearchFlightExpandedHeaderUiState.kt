/*
 * Holds the expanded search-flight header's top section, optional selected-flight summary, banner
 * list and optional evlarex banner.
 */
package app.search.flightheader

import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.utils.iataCodePrefix
import ui.selectedflightinfobar.SelectedFlightInfoBarState

data class SearchFlightExpandedHeaderUiState(
    val topSection: ExpandedHeaderState,
    val selectedFlightSummary: SelectedFlightInfoBarState?,
    val banners: List<SearchFlightExpandedHeaderBannerUiState>,
    val evlarexBanner: TspPromotionBannerUiState?,
) {
    /**
     * Recomputed on each read: a copy of the summary with both codes passed through
     * iataCodePrefix, or null when no summary is set.
     */
    val formattedFlightSummary: SelectedFlightInfoBarState?
        get() = selectedFlightSummary?.copy(
            originCode = selectedFlightSummary.originCode.iataCodePrefix(),
            destinationCode = selectedFlightSummary.destinationCode.iataCodePrefix(),
        )
}
