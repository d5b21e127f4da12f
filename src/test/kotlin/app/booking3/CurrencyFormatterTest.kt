package app.booking3

import org.junit.Assert.assertEquals
import org.junit.Test

/** Fare amounts as the offer and seat screens show them next to the currency code. */
class CurrencyFormatterTest {

    @Test
    fun showsUpToTwoDecimalsWithoutTrailingZeros() {
        assertEquals("1,200", CurrencyFormatter.formatCurrency(1200.0, "HKD"))
        assertEquals("1.5", CurrencyFormatter.formatCurrency(1.5, "USD"))
        assertEquals("1.24", CurrencyFormatter.formatCurrency(1.239, "USD"))
    }

    @Test
    fun euroAmountsUseGermanSeparators() {
        assertEquals("1.234,5", CurrencyFormatter.formatCurrency(1234.5, "EUR"))
    }
}
