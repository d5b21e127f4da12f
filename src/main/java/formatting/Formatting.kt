package formatting

import app.pricing.BasicPrice

/** A price as currency code and amount, e.g. "HKD 1,234". */
fun BasicPrice.formatPrice(): String = "$code $value"

/** Passenger names as the booking screens show them: first name, then last name. */
object NameFormatter {
    fun formatName(firstName: String, lastName: String): String =
        listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
