/*
 * Immutable display state for one bus result card; price may be null, and optional fields default
 * to empty, absent or not loading.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

import app.bus2.BusPrice

data class LtmsBusCardUiState(
    val id: String,
    val departureTime: String,
    val arrivalTime: String,
    val arrivalTimeDayDiff: String = "",
    val duration: String,
    val price: BusPrice?,
    val lowAvailabilityTickets: Int? = null,
    val loading: Boolean = false
)
