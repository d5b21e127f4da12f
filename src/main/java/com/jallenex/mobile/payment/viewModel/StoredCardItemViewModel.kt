/*
 * Manages one saved-card row, building on CardPaymentViewModel's inherited inputCard, validators
 * and text-field listener fields. bindStoredCard stores the card, shows its expiry date and
 * decides from the card's format whether a security code field appears. The listeners installed at
 * construction copy the user's edits into inputCard. isFormValid and getAdyenInputDetails read
 * inputCard later, so edits must pass through those listeners to count. Taps on the card summary
 * select it unless it is marked unavailable, and taps on the delete icon are reported with the
 * clicked view.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.CardPaymentViewModel
import app.payment.card.TellaTroItem
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.helper.CreditCardFormatter
import listener.CreditCardItemClickListener
import app.ui.events.ExpiryDateEventListener
import app.ui.events.SecurityCodeEventListener
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.uicomponent.CXTextField

class StoredCardItemViewModel(application: Application) : CardPaymentViewModel(application), TellaTroItem, View.OnClickListener {

    /**
     * Sets the lifecycle owner and click listener. Without this constructor, clicks reach no
     * listener because of the safe calls in onClick.
     */
    constructor(application: Application, lifecycleOwner: LifecycleOwner, onCreditCardItemClickListener: CreditCardItemClickListener) : this(application) {
        this.lifecycleOwner = lifecycleOwner
        this.onCreditCardItemClickListener = onCreditCardItemClickListener
    }

    companion object {
        @LayoutRes
        private val layoutID: Int = R.layout.payment_layout_stored_card_item

        val layoutId: Int
            get() = layoutID

        const val TYPE_ITEM_UNAVAILABLE = 1000
        const val TYPE_ITEM_EXPIRED = 1001
    }

    override fun getLayoutID(): Int
        = Companion.layoutID

    val storedCard = MutableLiveData<PaymentStoredCard>()

    override val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    override val isItemSelected = MutableLiveData(false)

    private var itemPosition: Int = -1

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    val isStoredCardUnavailable = MutableLiveData<Boolean>(false)

    val isRemarkMsgDisplay = MutableLiveData<Boolean>(false)

    val isExpireDateValid = MutableLiveData(true)

    val remarkType = MutableLiveData<Int>(-1)

    val displaySecurityCode = MutableLiveData<String>("")
    val displayExpiryDate = MutableLiveData<String>("")

    private var onCreditCardItemClickListener: CreditCardItemClickListener ? = null

    var lifecycleOwner: LifecycleOwner ? = null
        private set

    /**
     * Runs after the superclass initialiser, so the inherited listener fields are replaced by the
     * ones built below.
     */
    init {
        setupTextFieldListeners()
    }

    private fun setupTextFieldListeners() {
        // Security code listener: text changes revalidate against the card's Amex status and
        // update inputCard, and losing focus validates the field text again.
        securityCodeEventListener = object : SecurityCodeEventListener() {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                super.afterTextChanged(textField, editable)
                // The code is validated and always copied into inputCard, so isFormValid checks
                // the code that is displayed.
                validateSecurityCode(editable.toString(), isStoredCardAmex())
                inputCard.securityCode = editable?.toString().orEmpty()
            }

            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                super.onFocusChange(textField, hasFocus)
                if (null != storedCard && !hasFocus) {
                    validateSecurityCode(textField?.getTextFieldInputText(), isStoredCardAmex())
                }
            }
        }
        // Each edit is reformatted by PaymentViewUtils.formatExpiryDate. The listener is detached
        // while the Editable is replaced, because the replace would otherwise call
        // afterTextChanged again and loop. It is reattached afterwards. inputCard receives the
        // formatted value, not the raw keystrokes.
        expiryDateEventListener = object : ExpiryDateEventListener() {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                super.afterTextChanged(textField, editable)
                val valueFormat =
                    PaymentViewUtils.formatExpiryDate(editable.toString())
                textField?.setTextFieldEventListener(null)
                editable?.replace(0, editable.length, valueFormat)
                inputCard.expiryDate = valueFormat
                textField?.setTextFieldEventListener(this)
            }

            // The expiry date is validated only when the field loses focus, not on every
            // keystroke.
            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                super.onFocusChange(textField, hasFocus)
                if (!hasFocus) {
                    validateExpiryDate(textField?.getTextFieldInputText())
                }
            }
        }
    }

    /**
     * True only when the card's payment option code maps to a format whose cardType is "AMX". A
     * missing card, a missing code or an unknown code all give false.
     */
    private fun isStoredCardAmex() : Boolean {
        return "AMX" == storedCard.value?.paymentOptionCode?.let { CreditCardFormatter.findFormatByCode(it) }?.cardType
    }

    /**
     * Clears both the shown text and inputCard, so a stale code is neither validated nor sent.
     */
    fun clearSecurityCode() {
        displaySecurityCode.value = ""
        inputCard.securityCode = ""
    }

    /**
     * Merges inputCard's entered expiry and security code with the stored card. The storedCard
     * value passed in may be null if bindStoredCard has not run.
     */
    fun getAdyenInputDetails(): AdyenInputDetails {
        return inputCard.copyFromStoredCard(storedCard.value)
    }

    /**
     * The non-short-circuit `and` runs both validators, so both fields update their error state at
     * once; with `&&`, a failed expiry check would skip the security code check.
     */
    fun isFormValid(): Boolean {
        return validateExpiryDate(inputCard.expiryDate) and validateSecurityCode(inputCard.securityCode, isStoredCardAmex())
    }

    /**
     * The expiry display comes straight from the response. If the payment option code has no known
     * format, the security code field is shown and securityCodeFixedDigit keeps its previous
     * value.
     */
    fun bindStoredCard(storedCardFromResponse: PaymentStoredCard) {
        storedCard.value = storedCardFromResponse
        displayExpiryDate.value = storedCardFromResponse.expireTime.date
        var cardFormat = storedCard.value?.paymentOptionCode?.let { CreditCardFormatter.findFormatByCode(it) }
        if (cardFormat != null) {
            securityCodeFixedDigit.value = cardFormat.securityCodeFixedDigit
            isDisplaySecurityCodeField.value = cardFormat.isSecurityCodeRequired
        } else {
            isDisplaySecurityCodeField.value = true
        }
    }

    /**
     * The `!= true` test treats a null unavailable flag as available, so selection goes ahead.
     * Delete is reported whatever the availability.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.clCardItemSummary) {
            if (isStoredCardUnavailable.value != true) {
                onCreditCardItemClickListener?.onCardSelected(itemPosition)
            }
        } else if (v?.id == R.id.ivCardDelete) {
            v.let {
                onCreditCardItemClickListener?.onDeleteCardClicked(it, itemPosition)
            }
        }
    }
}
