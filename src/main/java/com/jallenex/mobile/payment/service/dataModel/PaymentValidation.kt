/*
 * Holds a payment validation result: error fields inherited from ErrorResponse, the annotated
 * order-change responses and success flag, and unannotated fee fields that default to no fee.
 */
package com.jallenex.mobile.payment.service.dataModel

import app.api3.ErrorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentValidation : ErrorResponse(), Serializable {

    @SerializedName("ancillaryOrderChangeRsp")
    var ancillaryOrderChangeRsp: AncillaryOrderChangeResponse? = null
    @SerializedName("orderChangeRsp")
    var orderChangeRsp: NdcOrderChangeResponse? = null
    @SerializedName("success")
    var success: Boolean? = null

    var payWithFee: Boolean = false

    var finalAmount: String? = null
    var feeAmount: String? = null

    companion object {
        private const val serialVersionUID = -2728318853267008877L
    }
}
