/*
 * Models one bus station, its operating company and its price.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

/**
 * Only id may be null; the text fields default to empty strings.
 */
data class BusStation(
    val id: String? = null,
    val secondId: String = "",
    val city: String = "",
    val address: String = "",
    val region: String = "",
    val name: String = "",
    val companyName: String = "",
    val companyCode: String = "",
    val price: PriceState = PriceState.Free,
)
