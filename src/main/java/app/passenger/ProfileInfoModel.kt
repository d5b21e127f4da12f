/*
 * Immutable passenger profile: names, contact details, and optional identity document and loyalty
 * records.
 */
package app.passenger

import phone.IdentityDocs
import phone.Loyalty

/**
 * Every parameter defaults, so ProfileInfoModel() builds an empty non-member profile.
 */
data class ProfileInfoModel(
    val isMember: Boolean = false,
    val title: String = "",
    val givenName: String = "",
    val familyName: String = "",
    val gender: String = "",
    val dateOfBirth: String = "",
    val countryCode: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val travelerDocument: IdentityDocs? = null,
    val loyalty: Loyalty? = null
)
