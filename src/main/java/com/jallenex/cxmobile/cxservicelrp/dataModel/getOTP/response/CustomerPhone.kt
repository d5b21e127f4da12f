/*
 * Describes one customer phone read from a response: country, area and number parts, plus an
 * invalid indicator and a verification status, all held as strings.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * There are no defaults here, so all five values must be given. The field target puts each JSON
 * name on the backing field.
 */
data class CustomerPhone(
    @field:SerializedName("countryCode") val countryCode: String,
    @field:SerializedName("areaCode") val areaCode: String,
    @field:SerializedName("phoneNumber") val phoneNumber: String,
    @field:SerializedName("invalidIndicator") val invalidIndicator: String,
    @field:SerializedName("verifStatus") val verifStatus: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -4050979825138294099L
    }
}
