/*
 * Holds the display state for a payment amount panel (call-to-action label and loading flag, total
 * fare, amount, miles, remark, right icon and a Google Pay flag) as LiveData for the UI to
 * observe. The setters build display strings by prefixing the raw currency to an amount passed
 * through AmountUtils.wrapBold, so only the amount part is wrapped. Two paths feed the same amount
 * LiveData: setCurrencyAndAmount formats a Double with CurrencyFormatter, and
 * setCurrencyAndAmountText parses a text amount first.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleBindable
import app.booking3.CurrencyFormatter
import app.payment.ui.AmountUtils
import java.util.Locale

class PaymentAmountViewModel(application: Application) : AndroidViewModel(application), LifecycleBindable {

    lateinit var lifecycleOwner: LifecycleOwner

    companion object {
        /**
         * Starting value of rightIcon, set before any icon resource id is assigned.
         */
        const val DEFAULT_IMG_RES_ID = -1
    }

    val ctaLabel = MutableLiveData<String>()

    val isCTALoading = MutableLiveData<Boolean>(false)

    val totalFareLabel = MutableLiveData<String>()

    private val _displayCurrencyAndAmount = MutableLiveData<String>("")
    val displayCurrencyAndAmount: LiveData<String> = _displayCurrencyAndAmount

    private val _displayMiles = MutableLiveData<String>("")
    val displayMiles: LiveData<String> = _displayMiles

    /**
     * The currency string is prepended unchanged; only the CurrencyFormatter output goes through
     * wrapBold.
     */
    fun setCurrencyAndAmount(currency: String, amount: Double) {
        val amountStr = CurrencyFormatter.formatCurrency(amount, currency)
        _displayCurrencyAndAmount.value = currency + AmountUtils.wrapBold(amountStr)
    }

    /**
     * The amount is always refreshed first. The miles line is cleared when miles is empty or
     * exactly "0", so an earlier value does not linger; a string such as "0.0" is not equal to "0"
     * and still gets formatted.
     */
    fun setCurrencyAndMiles(currency: String, amount: Double, miles: String) {
        setCurrencyAndAmount(currency, amount)
        if (miles.isNotEmpty() && miles != "0") {
            _displayMiles.value = AmountUtils.wrapBold(AmountUtils.formatAmount(miles))
        } else {
            _displayMiles.value = ""
        }
    }
    /**
     * Commas are stripped before parsing, and unparsable text falls back to 0.0; for example
     * "1,234.5" becomes 1234.5, then "1234.50", and "abc" becomes "0.00". Locale.US keeps '.' as
     * the decimal separator whatever the device locale.
     */
    fun setCurrencyAndAmountText(currency: String, amount: String) {
        val amountValue: Double = amount.replace(",","" ).toDoubleOrNull() ?: 0.0
        val amountStr = String.format(Locale.US, "%.2f", amountValue)
        val displayValue = AmountUtils.formatAmount(amountStr)
        _displayCurrencyAndAmount.value = currency + AmountUtils.wrapBold(displayValue)
    }

    val remarkMsg = MutableLiveData<String>()

    val rightIcon = MutableLiveData<Int>(DEFAULT_IMG_RES_ID)

    val isGooglePayButton = MutableLiveData<Boolean>(false)

    /**
     * Both null and an empty string give false.
     */
    fun hasMessage(message: String?): Boolean {
        return (message?.isNotEmpty()) ?: false
    }
}
