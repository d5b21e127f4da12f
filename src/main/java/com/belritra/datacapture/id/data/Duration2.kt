package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDuration

/**
 * Represents a duration between two moments in time.
 */
data class Duration2(

    /**
     * The number of days between the two relevant moments in time.
     */
    val days: Int,

    /**
     * The number of months between the two relevant moments in time.
     */
    val months: Int,

    /**
     * The number of years between the two relevant moments in time.
     */
    val years: Int
) {

    /**
     * Each field is printed under its own name, but the class name shown is "Duration" rather than
     * "Duration2".
     */
    override fun toString(): String =
        "Duration(days=$days, months=$months, years=$years)"

    companion object {

        /**
         * Copies the three native fields one for one, with no checks or normalization, so negative
         * or overflowing values pass through unchanged.
         */
        internal fun fromNative(nativeImpl: NativeDuration) = Duration2(
            days = nativeImpl.days,
            months = nativeImpl.months,
            years = nativeImpl.years
        )
    }
}
