/*
 * Holds flags and texts for a flight-search error; every field has a default, so callers pass only
 * what applies, and Parcelize generates the Parcel code.
 */
package com.jallenex.cxmobile.tsp_aos.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFlightErrorModel(
    val isNoAvailableFlight: Boolean = false,
    val isPaymentGatewayBlocked: Boolean = false,
    val message: String = "",
    val favoriteFlightFlowErrorMessage: String = "",
    val popupTitle: String = "",
    val popupMessage: String = "",
    val isPromotionQuotaExceeded: Boolean = false
) : Parcelable
