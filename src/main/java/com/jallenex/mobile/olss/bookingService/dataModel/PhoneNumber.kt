/*
 * Immutable phone number with country code, ISO code and number, mapped to JSON by Gson; every
 * field may be null and defaults to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Keeps R8 or ProGuard from renaming or dropping the class, which Gson reflection needs.
 */
@Keep
data class PhoneNumber(
        @SerializedName("countryCode")
        val countryCode: String? = null,
        @SerializedName("iso")
        val iso: String? = null,
        @SerializedName("number")
        val number: String? = null
):Serializable {
        companion object {
                private const val serialVersionUID = 7904070302889427244L
        }
}
