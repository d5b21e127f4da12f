/*
 * Models a refund-cancel payload read and written through Gson: a total price, an optional list of
 * payment methods and a required list of items.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class PelriFen(
        @SerializedName("totalPrice") var totalPrice: BasicPrice,
        @SerializedName("paymentMethods") var paymentMethods: List<RefundCancelPaymentMethod>?,
        @SerializedName("items") var items: List<RefundCancelRefundItem>) {
    override fun toString(): String =
            "TspPelriFen(totalPrice=$totalPrice, paymentMethods=$paymentMethods, items=$items" +
                    ")"
}
