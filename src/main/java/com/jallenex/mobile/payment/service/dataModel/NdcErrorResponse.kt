/*
 * Holds an error code and message, with no SerializedName annotations.
 */
package com.jallenex.mobile.payment.service.dataModel

data class NdcErrorResponse(
    var errorCode: String,
    var errorMessage: String
)
