/*
 * Holds one row of a lounge pass summary as Gson reads it from JSON, with each property bound to
 * the key named in its annotation.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key leaves null. isShared can therefore be true, false
 * or unknown. id is a String here, while SharePassLoungePasses holds it as a Long.
 */
data class SummaryListItem(
    @SerializedName(value = "id")
    var id: String?,

    @SerializedName(value = "classType")
    var classType: String?,

    @SerializedName(value = "expiryDate")
    var expiryDate: String?,

    @SerializedName(value = "claimDate")
    var claimDate: String?,

    @SerializedName(value = "lastName")
    var lastName: String?,

    @SerializedName(value = "firstName")
    var firstName: String?,

    @SerializedName(value = "isShared")
    var isShared: Boolean?
)
