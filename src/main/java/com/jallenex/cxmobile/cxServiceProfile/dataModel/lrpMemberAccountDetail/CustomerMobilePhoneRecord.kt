/*
 * Holds one customer mobile phone entry, filled by Gson from the JSON keys named in each
 * annotation. Every field is nullable, so callers must handle null for any value the response
 * leaves out. It is Java-serializable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerMobilePhoneRecord(
    @SerializedName("invalidIndicator")
    val invalidIndicator: Boolean?,
    @SerializedName("loginMobileIndicator")
    val loginMobileIndicator: Boolean?,
    @SerializedName("mobileMessagePreference")
    val mobileMessagePreference: String?,
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String?,
    @SerializedName("mobileType")
    val mobileType: String?,
    @SerializedName("verifiedIndicator")
    val verifiedIndicator: Boolean?,
    @SerializedName("wapUserIndicator")
    val wapUserIndicator: String?,
    @SerializedName("pureCountryCode")
    val pureCountryCode: String?,
    @SerializedName("pureAreaCode")
    val pureAreaCode: String?,
    @SerializedName("purePhoneNumber")
    val purePhoneNumber: String?
):Serializable {
    companion object  {
        /**
         * Fixed version for Java serialization; changing it makes earlier serialized instances
         * fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID: Long = 8842580275670702204L
    }

}
