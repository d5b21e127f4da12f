/*
 * Holds bus search input as an optional outbound leg and an optional inbound leg, each with
 * stations, airport codes, a schedule and dates.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import java.time.LocalDate

data class BusSearchParam(
  val outbound: Bound? = null,
  val inbound: Bound? = null,
) {
  /**
   * Unset text fields default to empty strings, not null, while stations and busDate default to
   * null.
   */
  data class Bound(
    val boundId: String = "",
    val origin: Station? = null,
    val destination: Station? = null,
    val originAirportCode: String = "",
    val destinationAirportCode: String = "",
    val scheduleId: String = "",
    val flightDate: String = "",
    val busDate: LocalDate? = null,
  )

  data class Station(
    val id: String?,
    val city: String,
    val name: String,
  )
}
