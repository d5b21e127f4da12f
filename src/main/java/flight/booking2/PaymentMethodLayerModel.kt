/*
 * Bundles the payment-method layer's total, given as a currency code and a preformatted display
 * string, with an optional free-cancellation message, the order detail and optional promotion
 * payment rules.
 */
package flight.booking2

import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import java.io.Serializable

data class PaymentMethodLayerModel(
    val totalAmountCode: String,//TWD
    val totalAmountValue: String,//9,595
    val freeCancelMessage: String?,
    val orderDetail: OrderDetail,
    val promotionPaymentRules: PromotionPaymentRules? = null
) :Serializable {
    /**
     * Lists fields by hand under its own label, so it must be kept in step with the constructor.
     */
    override fun toString(): String =
        "MOBPaymentMethodLayerModel(totalAmountCode=$totalAmountCode, totalAmountValue=$totalAmountValue, " +
            "freeCancelMessage=$freeCancelMessage, orderDetail=$orderDetail, " +
            "promotionPaymentRules=$promotionPaymentRules)"
}
