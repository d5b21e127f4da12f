/*
 * A date whose day and month may be unknown while the year is always set, compared field by field.
 */
package com.belritra.datacapture.id.data

class PartialDate internal constructor(
    val day: Int?,
    val month: Int?,
    val year: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PartialDate

        if (day != other.day) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    /**
     * A null day or month counts as 0; day null, month 3, year 2020 gives 3*31+2020 = 2113.
     */
    override fun hashCode(): Int {
        var result = day ?: 0
        result = 31 * result + (month ?: 0)
        result = 31 * result + year
        return result
    }
}
