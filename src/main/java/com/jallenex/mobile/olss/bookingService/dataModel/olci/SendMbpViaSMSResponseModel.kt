/*
 * A Gson-read reply to a send-via-SMS call, with a default value for each of its four fields.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults.
 */
data class SendMbpViaSMSResponseModel(
    @SerializedName("invokeCarrierConnectFailed")
    var invokeCarrierConnectFailed: String = "",
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("uniqueCustomerIds")
    var uniqueCustomerIds: List<String> = emptyList(),
    @SerializedName("bookingToken")
    var bookingToken: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -4948752148379897902L
    }
}
