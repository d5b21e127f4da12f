/*
 * Bundles what buildPromotionBanner returns: the promotion code, an optional discount, banner UI
 * state and whether the banner shows.
 */
package app.belravex

import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PromotionDiscountState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState

data class BelraVexPromotionState(
    val promotionCode: String,
    val promotionDiscount: PromotionDiscountState?,
    val promotionBannerUiState: TspPromotionBannerUiState?,
    val showPromotionBanner: Boolean,
)
