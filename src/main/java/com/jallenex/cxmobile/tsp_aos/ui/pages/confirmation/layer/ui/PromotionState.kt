/*
 * Bundles three nullable pieces of state: a promotion banner and a voucher banner sharing one
 * banner type, plus voucher details content.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import app.tsp.voucher.VoucherDetailsContentState

data class PromotionState(
    val promotionBannerState: TspPromotionBannerUiState?,
    val voucherBannerState: TspPromotionBannerUiState?,
    val voucherDetailsContentState: VoucherDetailsContentState?
)
