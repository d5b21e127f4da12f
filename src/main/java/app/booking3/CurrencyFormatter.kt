package app.booking3

import app.booking.model.LocaleProvider
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.math.roundToLong

object CurrencyFormatter {
  private const val MAX_DP = 2

  fun formatCurrency(amount: Double, currency: String): String {
    // Decimal places come from the value itself, up to two: 5.0 gives 0, 1.5 gives 1, 1.239 gives
    // 2.
    val decimals = when {
      amount % 1 == 0.0 -> 0
      else -> {
        // use BigDecimal to get scale count from string representation
        val bd = BigDecimal(amount.toString())
        bd.scale().coerceAtLeast(0)
      }
    }.coerceAtMost(MAX_DP)   // enforce max 2 dp
    // the number format locale depends on the currency
    val locale = if (currency == "EUR") LocaleProvider.getGermanLocale() else LocaleProvider.getUsLocale()

    // round first, then display without trailing zeros
    val factor = Math.pow(10.0, decimals.toDouble()).toLong().toDouble()
    // With two decimals, 1.239 × 100 rounds to 124 and becomes 1.24.
    val rounded = (amount * factor).roundToLong() / factor

    val formatter = NumberFormat.getNumberInstance(locale)
    // 1.5 shows as "1.5", not "1.50"; for EUR the German locale gives "1,5".
    formatter.minimumFractionDigits = 0 // do NOT force trailing zeros
    formatter.maximumFractionDigits = decimals

    return formatter.format(rounded)
  }
}
