/*
 * Names the three identifier kinds the selection panel switches between.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

enum class IdentifierMethod {
    PhoneNumber,
    EmailAddress,
    MembershipNumber,
}
