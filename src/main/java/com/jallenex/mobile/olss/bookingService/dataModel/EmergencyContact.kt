/*
 * Holds an emergency contact's read-only name and phone number from JSON, and each is null when
 * its key is absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmergencyContact(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: PhoneNumber? = null
): Serializable {

    companion object {
        private const val serialVersionUID = -8587034648372015352L
    }
}
