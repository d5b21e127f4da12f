package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

/**
 * 巴士搭車站點（Bus Depart/Arrival Station）
 */
data class LTMSBusSummaryStation(
    val address: String,
    val name: String,
    val companyName: String,
)
