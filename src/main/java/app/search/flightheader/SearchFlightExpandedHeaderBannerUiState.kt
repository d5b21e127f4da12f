/*
 * Holds one promotion banner's state together with the fade alpha and outer padding the expanded
 * header applies around it.
 */
package app.search.flightheader

import androidx.compose.foundation.layout.PaddingValues
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState

data class SearchFlightExpandedHeaderBannerUiState(
    val uiState: TspPromotionBannerUiState,
    val alpha: Float,
    val containerPadding: PaddingValues,
)
