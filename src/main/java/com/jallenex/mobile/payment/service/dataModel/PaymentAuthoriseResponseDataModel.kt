/*
 * Describes the JSON result of a payment authorisation, which Gson maps field by field through the
 * SerializedName keys. It includes an optional form redirect, made of an action, a target URL and
 * raw JsonObject attributes, and optional order-change responses.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PaymentAuthoriseResponseDataModel(
    @SerializedName("cppVersion")
    var cppVersion: String? = "",
    @SerializedName("statusCode")
    var statusCode: Int?,
    @SerializedName("resultCode")
    var resultCode: String? = "",
    @SerializedName("traceId")
    var traceId: String? = "",
    @SerializedName("formAction")
    var formAction: String? = "",
    @SerializedName("formTargetUrl")
    var formTargetUrl: String? = "",
    @SerializedName("formAttribute")
    var formAttribute: JsonObject? = null,
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("orderChangeRsp")
    var orderChangeRsp: NdcOrderChangeResponse? = null,
    @SerializedName("createOrderChangePollingRsp")
    var createOrderChangePollingRsp: NdcCreateOrderChangePollingResponse? = null,
    @SerializedName("ancillaryOrderChangeRsp")
    var ancillaryOrderChangeRsp: AncillaryOrderChangeResponse? = null,
    @SerializedName("payWithFee")
    var payWithFee: Boolean = false,
    @SerializedName("finalAmount")
    var finalAmount: String? = "",
    @SerializedName("feeAmount")
    var feeAmount: String? = ""
)
