package com.jallenex.cxmobile.tsp_aos.utils

import app.booking3.ContactValidator

/**
 * Checks of the contact fields held on the booking (phone region code and e-mail) before the trip
 * summary marks them as verified.
 */
object InputValidator {
    /** A region code counts as valid when one is present. */
    fun isValidRegionCode(regionCode: String?): Boolean = !regionCode.isNullOrBlank()

    /** The e-mail must be present and look like an address. */
    fun isValidEmail(email: String?): Boolean = ContactValidator.isValidEmail(email?.trim())
}
