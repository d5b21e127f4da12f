/*
 * Mutable request body carrying one nullable jwe string, null by default.
 */
package com.jallenex.mobile.payment.service.dataModel

data class QueryOrderChangePollingRequestDataModel (
    var jwe: String?= null
)
