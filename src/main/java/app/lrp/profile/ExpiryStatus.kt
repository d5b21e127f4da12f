/*
 * Classifies an optional expiry date by the number of days between it and today's date.
 */
package app.lrp.profile

import java.time.LocalDate

enum class ExpiryStatus {
    INVALID,
    VALID,
    EXPIRED,
    EXPIRING;

    companion object {
        fun fromExpiryDate(expireDate: LocalDate?): ExpiryStatus {
            return expireDate
                ?.toEpochDay()
                ?.minus(LocalDate.now().toEpochDay())
                ?.let {
                    // Days left under 0 give EXPIRED, 0 to 210 give EXPIRING (a date 100 days
                    // ahead, for example), and more give VALID; a null date gives INVALID.
                    when {
                        it < 0 -> EXPIRED
                        it <= 210 -> EXPIRING
                        else -> VALID
                    }
                } ?: INVALID
        }
    }
}
