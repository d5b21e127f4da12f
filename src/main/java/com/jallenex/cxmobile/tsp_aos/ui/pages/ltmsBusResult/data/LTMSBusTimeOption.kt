/*
 * Pairs a departure-time bucket with a flag saying whether it can be chosen.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

data class BusTimeOption(val bucket: DepartureTimeBucket, val enabled: Boolean)
