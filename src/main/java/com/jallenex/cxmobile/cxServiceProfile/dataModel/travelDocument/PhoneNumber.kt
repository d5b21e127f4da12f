/*
 * Holds a phone number as country code, ISO code and number, and each of these may be null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("iso") val iso: String?,
    @SerializedName("number") val number: String?,
    )
