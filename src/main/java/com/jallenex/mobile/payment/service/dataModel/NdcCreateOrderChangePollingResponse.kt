/*
 * Holds a polling type and an encrypted inbound request as strings, each mapped by Gson to a key
 * of the same name.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class NdcCreateOrderChangePollingResponse(
    @SerializedName(value = "pollingType")
    var pollingType: String,
    @SerializedName(value = "encryptedInboundRequest")
    var encryptedInboundRequest: String,
)
