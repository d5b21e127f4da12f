/*
 * Pairs an expiry date with the miles expiring then, both kept as nullable strings from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActivityBucketInfo(
    @SerializedName(value = "expiryDate")
    val expiryDate: String?,

    @SerializedName(value = "expiryMiles")
    val expiryMiles: String?
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID lets serialized copies still load after compatible class
         * changes.
         */
        private const val serialVersionUID = -226089466143056282L
    }
}
