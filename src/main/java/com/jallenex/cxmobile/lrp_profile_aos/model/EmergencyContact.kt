/*
 * Mutable emergency contact name and phone, every field defaulting to an empty string.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class EmergencyContact(
    var fullName: String = "",
    var countryCode: String = "",
    var mobileNum: String = ""
)
