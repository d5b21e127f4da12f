package com.jallenex.mobile.payment.viewModel

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payment page's amount bar: the total to pay, and the miles used beside it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentAmountViewModelTest {

    private val bar = PaymentAmountViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun totalIsShownInBoldAfterTheCurrencyWithMilesWhenUsed() {
        bar.setCurrencyAndMiles("HKD", 1234.5, "12000")
        assertEquals("HKD<b>1,234.5</b>", bar.displayCurrencyAndAmount.value)
        assertEquals("<b>12,000</b>", bar.displayMiles.value)
        bar.setCurrencyAndMiles("HKD", 1234.5, "0")
        assertEquals("", bar.displayMiles.value)
    }

    @Test
    fun totalTextKeepsTwoDecimalsAndUnreadableTextShowsZero() {
        bar.setCurrencyAndAmountText("USD", "1,234.5")
        assertEquals("USD<b>1,234.50</b>", bar.displayCurrencyAndAmount.value)
        bar.setCurrencyAndAmountText("USD", "n/a")
        assertEquals("USD<b>0.00</b>", bar.displayCurrencyAndAmount.value)
    }
}
