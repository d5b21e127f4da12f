/*
 * Implements PaymentOptionRenderer by passing the option details, root view and order detail
 * straight to PaymentSurchargeCalculator.calculateSurcharge. The calculator reports its result as
 * a Price2, which is converted to a PaymentAmount with toPaymentAmount before the caller's
 * onSurchargeCalculated is invoked.
 */
package com.jallenex.mobile.utils

import android.view.View
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import payment.PaymentOptionRenderer
import flight.booking2.Price2

/**
 * [PaymentOptionRenderer] adapter that delegates to [PaymentSurchargeCalculator],
 * converting its [Price2] result into a [PaymentAmount].
 */
class SurchargeCalculatorAdapter : PaymentOptionRenderer {
    override fun bindOptions(
        optionDetails: PaymentOptionDetails,
        rootView: View,
        getBaseTotalAmount: () -> Double,
        getBaseCurrency: () -> String,
        onSurchargeCalculated: (PaymentAmount) -> Unit,
        updateCtaDisplay: (String, String) -> Unit,
        orderDetail: OrderDetail,
    ) {
        // Nothing is returned or stored here, so the result reaches the caller only through the
        // wrapped callback.
        PaymentSurchargeCalculator.calculateSurcharge(
            optionDetails = optionDetails,
            rootView = rootView,
            onSurchargeCalculated = { price: Price2 ->
                onSurchargeCalculated(price.toPaymentAmount())
            },
            orderDetail = orderDetail,
        )
    }
}
