package app.payment.ui

import org.junit.Assert.assertEquals
import org.junit.Test

/** The card form: the expiry date typed as MM/YY, and the searched bank or card name shown in bold. */
class PaymentViewUtilsTest {

    @Test
    fun expiryDigitsAreShownAsMonthSlashTwoDigitYear() {
        assertEquals("12/25", PaymentViewUtils.formatExpiryDate("1225"))
        assertEquals("12/2", PaymentViewUtils.formatExpiryDate("12/2"))
        assertEquals("12", PaymentViewUtils.formatExpiryDate("12"))
        assertEquals("12/20", PaymentViewUtils.formatExpiryDate("122025"))
        assertEquals("", PaymentViewUtils.formatExpiryDate(null))
    }

    @Test
    fun searchTextIsBoldedOnlyAtTheStartOfAWord() {
        assertEquals("<b>Visa</b> Debit", PaymentViewUtils.highlightMatch("visa", "Visa Debit"))
        assertEquals("Bank (<b>HSBC</b>)", PaymentViewUtils.highlightMatch("hsbc", "Bank (HSBC)"))
        assertEquals("Debit Visa", PaymentViewUtils.highlightMatch("isa", "Debit Visa"))
    }
}
