/*
 * Holds a success flag and a list of error objects parsed from JSON.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a response without these keys yields success false and an
 * empty error list.
 */
data class CancelDigitalVoucherUpgradeResponseModel(
        @SerializedName("success")
        var success: Boolean = false,
        @SerializedName("errors")
        var errors: List<OlssError> = emptyList()) : Serializable {
    companion object {
        private const val serialVersionUID = 5483228732735436893L
    }
}
