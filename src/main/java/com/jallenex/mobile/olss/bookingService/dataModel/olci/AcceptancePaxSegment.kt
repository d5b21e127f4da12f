/*
 * Holds one passenger's acceptance data for one segment, read from and written to JSON by Gson
 * under the keys named in each @SerializedName. The class is Serializable so instances can also go
 * through Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON therefore leave "" or false, while errors stays null rather than
 * empty.
 */
data class AcceptancePaxSegment (
    @SerializedName("passengerId")
    var passengerId: String = "",
    @SerializedName("cprUniqueCustomerId")
    var cprUniqueCustomerId: String = "",
    @SerializedName("segmentId")
    var segmentId: String = "",
    @SerializedName("cprProductIdentifierDID")
    var cprProductIdentifierDID: String = "",
    @SerializedName("checkedIn")
    var checkedIn: Boolean = false,
    @SerializedName("seatNumber")
    var seatNumber: String = "",
    @SerializedName("checkInStandBy")
    var checkInStandBy: Boolean = false,
    @SerializedName("securityNumber")
    var securityNumber: String = "",
    @SerializedName("originalSeatNumber")
    var originalSeatNumber: String = "",
    @SerializedName("seatAutoAssigned")
    var seatAutoAssigned: Boolean = false,
    @SerializedName("applePassNumber")
    var applePassNumber: String = "",
    @SerializedName("boardingPassCode")
    var boardingPassCode: String = "",
    @SerializedName("selectedCabinClassPreference")
    var selectedCabinClassPreference: String = "",
    @SerializedName("inhibitBP")
    var inhibitBP: Boolean = false,
    @SerializedName("allowMBP")
    var allowMBP: Boolean = false,
    @SerializedName("allowSPBP")
    var allowSPBP: Boolean = false,
    @SerializedName("errors")
    var errors: List<OlssError>? = null
): Serializable {
    companion object {
        /**
         * Java serialization compares this value when reading an instance back. Changing it makes
         * objects serialized earlier fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = 8525622236947133256L
    }
}
