/*
 * Wraps an order, its cart and a payment validation; the payment choices are set afterwards, and
 * getPaymentMethodName turns them into a label.
 */
package ancillary

import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncillaryOrderCreateResponse
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.jallenex.mobile.payment.service.helper.PaymentOptionType

data class BaggageTransactionModel(
    val order: AncillaryOrderCreateResponse,
    val cartInfo: ANCCartResponseModel,
    val validationResult: PaymentValidation){
    var paymentMethodType : PaymentOptionType? = null
    var isPayWithNewCreditCard : Boolean = false
    var isPayWithStoredCard : Boolean = false

    fun getPaymentMethodName(): String {
        if (paymentMethodType == null){
            return ""
        }
        else if (paymentMethodType == PaymentOptionType.CREDIT_CARD){
            return "ADYEN"
        }
        // The !! cannot throw here, because the null case has already returned.
        return paymentMethodType!!.name
    }

    /**
     * Only the constructor values are printed; the three payment vars are left out.
     */
    override fun toString(): String {
        return "MMbAncillaryBaggageTransactionTaggingModel(" +
                "order=$order, " +
                "cartInfo=$cartInfo, " +
                "validationResult=$validationResult" +
                ")"
    }
}
