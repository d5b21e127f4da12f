package com.jallenex.cxmobile.lrp_profile_aos.utils

import localization.LocalizedStrings
import app.api3.ErrorResponse

/**
 * Helper class to process error responses and fetch genericErrorMessage when needed
 */
object ErrorMessageHelper {

    /**
     * Only the first error is read; null or empty errors yield null.
     */
    fun ErrorResponse.getFirstErrorCode(): String? {
        return errors?.getOrNull(0)?.code
    }

    /**
     * Returns the message of the first error in this ErrorResponse, or null if there is none.
     */
    fun ErrorResponse.getFirstErrorMessage(): String? {
        return errors?.getOrNull(0)?.message
    }

    /**
     * Returns the given message, or the generic error message when it is null or blank.
     */
    fun withDefaultMessage(message: String?): String {
        // Blank messages count as missing; if the generic message is also absent, an empty string
        // is returned.
        return if (message.isNullOrBlank()) {
            LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage") ?: ""
        } else {
            message
        }
    }
}
