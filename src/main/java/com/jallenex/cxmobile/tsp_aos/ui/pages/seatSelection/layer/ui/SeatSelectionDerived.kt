/*
 * Pairs a seat action with one traveler's display strings for seat number, price, currency, name
 * and infant name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatAction

data class SeatSelectionDerived(
    val operation: SeatAction,
    val travelerPriceSeatNumber: String,
    val travelerPriceValue: String,
    val travelerPriceCurrency: String,
    val travelerName: String,
    val travelerInfantName: String
)
