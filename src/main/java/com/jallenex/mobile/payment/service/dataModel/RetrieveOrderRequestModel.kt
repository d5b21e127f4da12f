/*
 * Groups pnr, lastName and tspId for retrieving an order; includeCrossSellUpsellOptions stays null
 * unless set.
 */
package com.jallenex.mobile.payment.service.dataModel

data class RetrieveOrderRequestModel(
        val pnr: String,
        val lastName: String,
        val tspId: String,
        val includeCrossSellUpsellOptions: Boolean? = null
)
