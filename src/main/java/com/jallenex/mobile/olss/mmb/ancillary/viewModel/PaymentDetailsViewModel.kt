/*
 * Turns an order change response into the card details shown on the ancillary confirmation page:
 * holder name, card number, expiry, brand icon and a flag that hides the holder name.
 * updatePaymentDetails reads the response's payment option code twice. It converts the code to a
 * type string for the hide rule and maps it to an icon resource, then the getters expose the
 * LiveData to the layout.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import payment.card.CardBrandRegistry
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.payment.service.dataModel.AncillaryOrderChangeResponse
import com.jallenex.mobile.payment.service.helper.PaymentOptionHelper
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class PaymentDetailsViewModel(application: Application) :
    BasePageItemViewModel(application, R.layout.layout_ancillary_confirmation_payment_details),
    y_2 {

    private val cardHolderName = MutableLiveData("")
    private val cardNumber = MutableLiveData("")
    private val cardExpiryDate = MutableLiveData("")
    /**
     * Starts at 0, so no icon resource is set until a response is applied.
     */
    private val cardIconResId = MutableLiveData(0)
    private val hideHolderName = MutableLiveData(false)

    fun updatePaymentDetails(response: AncillaryOrderChangeResponse?) {
        // A null response leaves every value as it was before the call.
        response?.let {
            val paymentOption = PaymentOptionHelper.getAdyenTypeByCppCode(it.paymentOption)
            cardHolderName.value = it.cardHolderName
            // Hide the holder name when it is empty, for Google Pay, or for an empty payment option
            hideHolderName.value = it.cardHolderName.isEmpty()
                    || paymentOption == "paywithgoogle"
                    || paymentOption == ""
            cardNumber.value = it.cardNumber
            cardExpiryDate.value = it.cardExpiry
            // The icon is looked up from the raw payment option code, not from the converted type
            // used for the hide rule.
            cardIconResId.value = CardBrandRegistry.getIconResIdByCppCode(it.paymentOption)
        }
    }

    fun getCardHolderName(): MutableLiveData<String> {
        return cardHolderName
    }

    fun getCardIconResId(): MutableLiveData<Int> {
        return cardIconResId
    }

    fun getCardNumber(): MutableLiveData<String> {
        return cardNumber
    }

    fun getHideHolderName(): MutableLiveData<Boolean> {
        return hideHolderName
    }

}
