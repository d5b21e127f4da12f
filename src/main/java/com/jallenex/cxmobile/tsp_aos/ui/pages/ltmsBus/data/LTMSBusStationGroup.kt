/*
 * Pairs a region label with the bus stations listed under it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class BusStationGroup(
  val region: String,
  val stations: List<BusStation>
)
