/*
 * Carries a single cancellation result flag parsed from JSON.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The only parameter has a default, so a response without the key leaves cancelled false.
 */
data class CancelBelneLorResponseModel(
        @SerializedName("cancelled")
        var cancelled: Boolean = false) : Serializable {
    companion object {
        private const val serialVersionUID = -2812333826811587419L
    }
}
