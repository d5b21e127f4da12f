/*
 * Holds an identifier as one of three closed variants; the phone variant carries a region code
 * alongside the number.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

sealed interface IdentifierInput {
    data class PhoneNumber(
        val regionCode: String,
        val phoneNumber: String,
    ) : IdentifierInput

    data class EmailAddress(
        val emailAddress: String,
    ) : IdentifierInput

    data class MembershipNumber(
        val membershipNumber: String,
    ) : IdentifierInput
}
