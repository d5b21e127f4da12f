package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

/**
 * 基礎車次資訊
 */
data class BusSummaryBound(
    val origin: LTMSBusSummaryStation,
    val destination: LTMSBusSummaryStation,
    val date: String,
    val departureTime: String,
    val arrivalTime: String,
    val arrivalTimeDayDiff: String,
    val passengers: List<BusSummaryPassenger>,
)
