package formatting

import app.pricing.BasicPrice

/** Wraps the text in an HTML bold tag. */
fun String.wrapBold(): String = "<b>$this</b>"

/** A price as currency code and amount, e.g. "HKD 1,234". */
fun BasicPrice.formatPrice(): String = "$code $value"

/** Passenger names as the booking screens show them: first name, then last name. */
object NameFormatter {
    fun formatName(firstName: String, lastName: String): String =
        listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
