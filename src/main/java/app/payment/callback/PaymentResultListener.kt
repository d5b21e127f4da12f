/*
 * Declares the callbacks that a payment flow reports to, each keyed by the PaymentOptionType
 * involved: authorisation success, error and completion, redirect results, validation, failure,
 * cancellation and card saving. Implementers must override every callback except onHandlingPayment
 * and onRequestStarted, which have empty default bodies and can be left out when a screen has no
 * use for them.
 */
package app.payment.callback

import android.net.Uri
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType

interface PaymentResultListener {
    fun onAuthoriseSuccess(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel)
    /**
     * The response is nullable here and in onAuthoriseComplete, unlike onAuthoriseSuccess, so
     * implementers must cope with an error that has no response body.
     */
    fun onAuthoriseError(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?)
    fun onRedirectResult(type: PaymentOptionType, uri: Uri, requestCode: Int, dataMobileUse: String)
    fun onPaymentAuthorised(paymentMethodType: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel)
    fun onValidationResult(type: PaymentOptionType, paymentValidationResponse: PaymentValidation)
    fun onAuthoriseComplete(type: PaymentOptionType, paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel?)
    fun onPaymentFailed(paymentMethodType: PaymentOptionType, failType: PaymentError)
    fun onPaymentCancelled(type: PaymentOptionType)
    fun onCardSaved(cardNum:String, isSuccess:Boolean)

    /** A payment of this type has started; the helper's state is already HANDLING_PAYMENT. */
    fun onHandlingPayment(type: PaymentOptionType) {}

    /** A request of this type (such as deleting a stored card) has been sent. */
    fun onRequestStarted(type: PaymentOptionType) {}
}
