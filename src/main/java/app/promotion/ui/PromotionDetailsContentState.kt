/*
 * Builds the UI state for a promotion's details screen from a nullable Promotion. fromPromotion
 * picks one of three layouts: a multi-offer list when the details carry vouchers, a single offer
 * from the display code, or a single offer showing only the raw promotion code. buildOffer fills
 * offers through PromotionKeyProvider lookups, and every path starts at selectedOfferIndex 0.
 */
package app.promotion.ui

import app.pricing.Promotion
import app.pricing.PromotionDetailVoucher
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import localization.LocalizedStrings

data class PromotionDetailsContentState(
    val multipleOffer: Boolean = false,
    val selectedOfferIndex: Int = 0,
    val offers: List<PromotionOfferState> = emptyList()
) {
    companion object {
        private val INIT = PromotionDetailsContentState()

        fun empty(): PromotionDetailsContentState = INIT

        fun fromPromotion(promotion: Promotion?): PromotionDetailsContentState {
            val details = promotion?.details
            val vouchers = details?.voucher
            return when {
                // Checked first: any non-empty voucher list makes the state multi-offer, even when
                // buildOffers returns one offer or none because display codes are null.
                details != null && !vouchers.isNullOrEmpty() -> PromotionDetailsContentState(
                    multipleOffer = true,
                    selectedOfferIndex = 0,
                    offers = buildOffers(
                        promotionDisplayCode = promotion?.displayCode,
                        vouchers = vouchers
                    )
                )
                // Reached when details exist but have no vouchers; the display code drives a
                // single non-voucher offer that is never marked sold out.
                promotion != null && promotion.details != null && promotion.displayCode != null -> PromotionDetailsContentState(
                    multipleOffer = false,
                    selectedOfferIndex = 0,
                    offers = listOf(
                        buildOffer(promotion.displayCode!!, false, false)
                    )
                )
                // Fallback for a promotion that lacks details or a display code but still has a
                // raw code.
                promotion != null && promotion.code != null -> PromotionDetailsContentState(
                    multipleOffer = false,
                    selectedOfferIndex = 0,
                    offers = listOf(
                        fromPromotionCode(promotion)
                    )
                )
                else -> empty()
            }
        }

        fun fromPromotionCode(promotion: Promotion): PromotionOfferState {
            // From fromPromotion the code is never null here; the code becomes the value of the
            // single table row and the name when no display code exists.
            val code: String = promotion.code ?: ""
            return PromotionOfferState(
                offerName = promotion.displayCode ?: code,
                description = "",
                detailsTableRow = listOf(
                    PromotionTableRowState(
                        label = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.details.table.promotionCode"),
                        value = code
                    )
                ),
                termsAndConditions = "",
                showSoldOutMessage = false,
                showStickyBottom = false
            )
        }

        fun buildOffers(
            promotionDisplayCode: String?,
            vouchers: List<PromotionDetailVoucher>
        ): List<PromotionOfferState> {
            val promotionOffer = promotionDisplayCode?.let {
                buildOffer(it, false, false)
            }

            // Vouchers without a display code are skipped, and each kept voucher takes its
            // sold-out flag from its own status.
            val voucherOffers: List<PromotionOfferState> = vouchers.mapNotNull { v ->
                v.displayCode?.let {
                    buildOffer(it, true, PromotionKeyProvider.isStatusSoldOut(v.status))
                }
            }

            // Example: display code A with vouchers V1, null, V2 gives offers A, V1, V2, so index
            // 0 is the promotion itself when present.
            return listOfNotNull(promotionOffer) + voucherOffers
        }

        /**
         * Each text field comes from PromotionKeyProvider keyed by displayCode and isVoucher, so
         * one code can yield different text as a voucher than as a promotion.
         */
        fun buildOffer(displayCode: String, isVoucher: Boolean, soldOut: Boolean): PromotionOfferState {
            return PromotionOfferState(
                offerName = PromotionKeyProvider.getTitle(displayCode, isVoucher),
                description = PromotionKeyProvider.getDescription(displayCode, isVoucher),
                detailsTableRow = PromotionKeyProvider.getPromotionInfoList(displayCode, isVoucher)
                    .map { promotionInfo ->
                        PromotionTableRowState(
                            label = promotionInfo.displayLabel,
                            value = promotionInfo.selectedValue
                        )
                    },
                termsAndConditions = PromotionKeyProvider.getTermsAndConditions(displayCode, isVoucher),
                showSoldOutMessage = soldOut,
                showStickyBottom = false
            )
        }
    }
}
