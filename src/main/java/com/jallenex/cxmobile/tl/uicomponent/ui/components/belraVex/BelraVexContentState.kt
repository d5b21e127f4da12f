/*
 * Read-only, parcelable UI state holding the passenger count, totals, and segment and extras
 * lists, plus optional payment, miles, promotion and bottom-bar values; a change means a new copy,
 * and INIT gives a blank start.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex

import android.os.Parcelable
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import kotlinx.parcelize.Parcelize
import app.fare.breakdown.SummarySection

/**
 * Parcelize generates the Parcelable code from these constructor properties, so each property type
 * must be one it can write.
 */
@Parcelize
data class BelraVexContentState(
    val totalNumOfPax: String,
    val totalPrice: Price,
    val ancillaryPrice: Price,
    val paxSegments: List<PaxSegmentState>,
    val travelExtras: List<TravelExtrasState>,
    val paymentSurcharge: Price? = null,
    val asiaMilesAmount: String? = null,
    val asiaMilesAccountTierResId: Int? = null,
    val finalTotalPrice: Price? = null,
    val bohExtras: BohExtrasState? = null,
    val showFlightTicketCard: Boolean = true,
    val paymentDetails: BelraVexPaymentDetails? = null,
    val fareOpenFrom: SummarySection? = SummarySection.TRIP_SUMMARY,
    val promotionBannerUiState: TspPromotionBannerUiState? = null,
    val showPromotionBanner: Boolean = false,
    val promotionDiscount: PromotionDiscountState? = null,
    val showPerPax: Boolean = false,
    /** Price shown in the bottom total bar instead of finalTotalPrice, when set. */
    val bottomBarPrice: Price? = null
) : Parcelable {

    companion object {

        /**
         * Blank start uses empty strings and lists, with other fields at their defaults, so
         * fareOpenFrom is TRIP_SUMMARY and showFlightTicketCard is true.
         */
        val INIT = BelraVexContentState(
            totalNumOfPax = "",
            totalPrice = Price("", ""),
            ancillaryPrice = Price("", ""),
            paxSegments = listOf(),
            travelExtras = listOf()
        )
    }
}
