/*
 * Gson-mapped request carrying a trace ID, application code and order ID.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and starts null, so unset values stay null.
 */
data class MemberAndMilesInfoRequestDataModel(
        @SerializedName("traceId")
        var traceId: String? = null,
        @SerializedName("applicationCode")
        var applicationCode: String? = null,
        @SerializedName("orderId")
        var orderId: String? = null
)
