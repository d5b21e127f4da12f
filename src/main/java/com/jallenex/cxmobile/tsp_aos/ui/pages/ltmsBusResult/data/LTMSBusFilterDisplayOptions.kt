/*
 * Holds the departure and arrival time options offered for filtering, both empty by default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

data class LTMSBusFilterDisplayOptions(
    val departureBuckets: List<BusTimeOption> = emptyList(),
    val arrivalBuckets: List<BusTimeOption> = emptyList()
)
