/*
 * Describes one boarding pass: the barcode text, pass code, TSA check flag, security number,
 * group, did, and boarding time with group, each read by Gson from its key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class is open and fully defaulted, so it can be subclassed and built with no arguments.
 */
open class BoardingPass(
        @SerializedName("barCodeString")
        var barCodeString: String = "",
        @SerializedName("boardingPassCode")
        var boardingPassCode: String = "",
        @SerializedName("tsaCheck")
        var tsaCheck: Boolean = false,
        @SerializedName("securityNumber")
        var securityNumber: String = "",
        @SerializedName("group")
        var group: String = "",
        @SerializedName("did")
        var did: String = "",
        @SerializedName("boardingTimeAndGroup")
        var boardingTimeAndGroup: String = "") : Serializable{
	companion object {
		private const val serialVersionUID = 4814770858816505733L
	}
}
