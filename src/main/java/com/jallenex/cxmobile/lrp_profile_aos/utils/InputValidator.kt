package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.util.Patterns

/**
 * Checks the e-mail address typed into a form: it must be present and look like an address.
 */
object InputValidator {
    fun isValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
