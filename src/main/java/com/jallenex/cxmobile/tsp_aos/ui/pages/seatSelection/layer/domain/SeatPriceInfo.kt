package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

/**
 * Data class holding the price details of a seat for a passenger
 */
data class SeatPriceInfo(
    val price: String,
    val currency: String,
    val passengerName: String,
    val infantName: String
)
