/*
 * Holds a booking status and a nullable error list, and skips null entries whenever errors are
 * read.
 */
package app.booking.model

import java.io.Serializable

open class BookingCheckResponse: Serializable {
    var bookingStatus: String? = null
    var errors: List<ErrorModel?>? = null

    /**
     * Both empty checks are true when errors is null, empty or only nulls.
     */
    fun isFirstErrorEmpty(): Boolean {
        return errors?.all { it == null } ?: true
    }

    fun isErrorsEmpty(): Boolean {
        return errors?.all { it == null } ?: true
    }

    /**
     * Returns an empty string when no non-null error or code exists.
     */
    fun getFirstErrorCode(): String {
        return errors?.firstOrNull { it != null }?.code ?: ""
    }

    fun getFirstErrorMessage(): Map<String, String?>? {
        return errors?.firstOrNull { it != null }?.message
    }

    companion object {
        private const val serialVersionUID = -5873240912345678901L
    }
}
