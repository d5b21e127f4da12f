/*
 * Holds one shared lounge pass as Gson reads it from JSON, with each property bound to the key
 * named in its annotation.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, unlike SummaryListItem. The two dates stay raw strings, so whatever
 * format the JSON sends reaches callers unchanged.
 */
data class SharePassLoungePasses(
    @SerializedName(value = "id")
    var id: Long,

    @SerializedName(value = "classType")
    var classType: String,

    @SerializedName(value = "beneficiaryLastName")
    var beneficiaryLastName: String,

    @SerializedName(value = "beneficiaryFirstName")
    var beneficiaryFirstName: String,

    @SerializedName(value = "expiryDate")
    var expiryDate: String,

    @SerializedName(value = "claimDate")
    var claimDate: String
)
