package payment.state

import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import tsp.ordercreate.TspOrderCreateResponseModel

/**
 * Transaction Model for TSP
 *
 * @property paymentGateWay the payment gate way
 * @property isPayWithNewCreditCard the payment with new credit card
 * @property isPayWithStoredCard the payment with stored card
 * @property order the order create response
 * @property validationResult the payment validation result
 *
 */
class TransactionTaggingModel(
    private var order: TspOrderCreateResponseModel,
    private var validationResult: PaymentValidation
) {
    /**
     * Gateway and card flags stay outside equals, hashCode and toString, so two models differing
     * only in them compare equal.
     */
    private var paymentGateWay: String = ""
    private var isPayWithNewCreditCard: Boolean = false
    private var isPayWithStoredCard: Boolean = false

    fun setPayWithNewCreditCard(isPayWithNewCreditCard: Boolean) {
        this.isPayWithNewCreditCard = isPayWithNewCreditCard
    }
    fun setPayWithStoredCard(isPayWithStoredCard: Boolean) {
        this.isPayWithStoredCard = isPayWithStoredCard
    }

    fun setPaymentGateWay(paymentGateWay: String) {
        this.paymentGateWay = paymentGateWay
    }

    /**
     * Equality uses only order and validationResult; a later setter call never changes equality or
     * the hash, so instances stay stable as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransactionTaggingModel) return false

        if (order != other.order) return false
        if (validationResult != other.validationResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + validationResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspTransactionTaggingModel(order=$order, validationResult=$validationResult)"
    }
}
