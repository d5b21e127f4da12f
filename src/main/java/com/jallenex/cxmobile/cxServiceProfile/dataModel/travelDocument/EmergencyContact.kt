/*
 * Holds an emergency contact's name and phone number, and either one may be null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class EmergencyContact(
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumber?
)
