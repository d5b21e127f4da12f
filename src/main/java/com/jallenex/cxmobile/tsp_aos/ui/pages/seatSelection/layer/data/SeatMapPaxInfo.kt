/*
 * Holds one passenger's index, reference id, names and chosen seat details. The seat fields
 * default to empty strings, and only infantName can be reassigned.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

data class SeatMapPaxInfo(
    val paxIndex: Int,
    val paxRefId: String,
    val paxName: String,
    var infantName: String,
    val selectedSeatPrice: String = "",
    val selectedSeatCurrency: String = "",
    val selectedSeatNumber: String = "",
    val ffpTierLevel: String? = null,
)
