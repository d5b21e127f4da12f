/*
 * Contract for binding payment options into a view. Implementations read the base total and
 * currency through the supplied lambdas. They report the surcharge and the CTA text back through
 * callbacks.
 */
package payment

import android.view.View
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails

interface PaymentOptionRenderer {

    fun bindOptions(
        optionDetails: PaymentOptionDetails,
        rootView: View,
        getBaseTotalAmount: () -> Double,
        getBaseCurrency: () -> String,
        onSurchargeCalculated: (PaymentAmount) -> Unit,
        updateCtaDisplay: (String, String) -> Unit,
        orderDetail: OrderDetail
    )

}
