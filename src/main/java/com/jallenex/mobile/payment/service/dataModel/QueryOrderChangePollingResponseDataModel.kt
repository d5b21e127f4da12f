/*
 * Polling reply holding a status string, order-change data and an error, each nullable.
 */
package com.jallenex.mobile.payment.service.dataModel

data class QueryOrderChangePollingResponseDataModel (
    var pollingStatus : String?= null,
    var data : NdcOrderChangeResponse? = null,
    var error: NdcErrorResponse? = null
)
