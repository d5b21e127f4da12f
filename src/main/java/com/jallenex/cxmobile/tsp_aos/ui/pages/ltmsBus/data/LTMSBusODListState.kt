/*
 * Holds the station sheet's target endpoint, the search query, and the origin and full station
 * lists.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class LTMSBusODListState(
    val stationSheetTarget: BusRouteEndpoint? = null,
    val query: String = "",
    val originStations: List<BusStation> = emptyList(),
    val stations: List<BusStation> = emptyList(),
)
