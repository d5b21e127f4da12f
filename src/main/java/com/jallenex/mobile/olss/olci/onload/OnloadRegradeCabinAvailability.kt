/*
 * Pairs a cabin code with its available seat count; neither field has a default.
 */
package com.jallenex.mobile.olss.olci.onload

data class OnloadRegradeCabinAvailability(
    val cabinCode: String,
    val availableSeats: Int,
)
