/*
 * Holds one calendar day's price text, date, lowest-price flag and currency.
 */
package travel.dates

import java.time.LocalDate

data class DatePrice(
    val abvPrice: String? = null,
    val displayPrice: String? = null,
    val date: LocalDate? = null,
    val isLowest: Boolean = false,
    val currency: String = ""
)
