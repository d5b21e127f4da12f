/*
 * Stateless helpers that format amount strings, mask the middle of text and wrap text in bold
 * tags.
 */
package app.payment.ui

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Money/number formatting helpers for amount display.
 */
object AmountUtils {

    fun formatAmount(amount: String?): String {
        if (amount.isNullOrBlank()) return ""

        val clean = amount.replace(",", "")
        // Input that is not a number after removing commas comes back unchanged, commas included.
        val value = clean.toDoubleOrNull() ?: return amount

        val dfs = DecimalFormatSymbols(Locale.US)
        val df = DecimalFormat("#,###.##", dfs)
        df.groupingSize = 3

        val after = clean.substringAfter(".", missingDelimiterValue = "")
        // Exactly two decimals keep two places, so "1234.50" gives "1,234.50"; otherwise trailing
        // zeros drop, so "1234.5" gives "1,234.5".
        if (!clean.contains(".") || after.length != 2) {
            // Show up to 10 decimal places
            df.minimumFractionDigits = 0
            df.maximumFractionDigits = 10
        } else {
            df.minimumFractionDigits = 2
            df.maximumFractionDigits = 2
        }
        return df.format(value)
    }

    fun maskMiddle(text: String?, keep: Int = 3): String? {
        if (text == null) return null
        // Short text stays whole; with keep 3, "1234567" becomes "123*567".
        if (text.length <= keep * 2) return text
        val first = text.take(keep)
        val last = text.takeLast(keep)
        val hidden = "*".repeat(text.length - keep * 2)
        return first + hidden + last
    }

    fun wrapBold(text: String): String = "<b>$text</b>"
}
