/*
 * Holds one passenger's digital voucher record as Gson reads it from the JSON keys named on each
 * property. It nests a Voucher and a DigitalVoucherContactInfo and supports Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and missing JSON
 * keys keep false, empty strings or null. When voucher or contactInfo is set, its type must also
 * be Serializable.
 */
open class DigitalVoucherInfo (
    @SerializedName("canCancel")
    var canCancel: Boolean = false,
    @SerializedName("ineligibleCancelReminder")
    var ineligibleCancelReminder: String? = "",
    @SerializedName("firstName")
    var firstName: String? = "",
    @SerializedName("lastName")
    var lastName: String? = "",
    @SerializedName("originalCabinClass")
    var originalCabinClass: String? = "",
    @SerializedName("passengerId")
    var passengerId: String? = "",
    @SerializedName("segmentId")
    var segmentId: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("upgradeCabinClass")
    var upgradeCabinClass: String? = "",
    @SerializedName("displayName")
    var displayName: String? = "",
    @SerializedName("voucher")
    var voucher: Voucher? = null,
    @SerializedName("contactInfo")
    var contactInfo: DigitalVoucherContactInfo? = null

): Serializable {
    companion object {
        private const val serialVersionUID = -3624824218309601844L
    }
}
