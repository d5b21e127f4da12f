/*
 * Immutable values for one seat passenger card. Seat and price text default to empty strings and
 * the flags default to false, so only the ids, names, infant data and status label are required.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import app.booking.passenger.PassengerType

data class SeatPaxCardState(
    val paxIndex: String,
    val paxRefId: String,
    val paxType: PassengerType = PassengerType.ADULT,
    val memberTierResId: Int? = null,
    val paxName: String,
    val hasInfant: Boolean,
    val infantName: String,
    val selectedSeatNumber: String = "",
    val extraSeatPriceCurrency: String = "",
    val extraSeatPrice: String = "",
    val statusLabel: String,
    val isSelected: Boolean = false,
    val isPriceLoading: Boolean = false
)
