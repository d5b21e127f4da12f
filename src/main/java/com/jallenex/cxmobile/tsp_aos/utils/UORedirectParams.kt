/*
 * Carries the search that UoBookingRedirect turns into query parameters. A null returnDate or a
 * zero passenger count is left out.
 */
package com.jallenex.cxmobile.tsp_aos.utils

data class UORedirectParams(
    val originCode: String,
    val destinationCode: String,
    val departureDate: String,
    val returnDate: String?,
    val numOfAdult: Int,
    val numOfChild: Int,
    val numOfInfant: Int,
    val searchType: String,
)
