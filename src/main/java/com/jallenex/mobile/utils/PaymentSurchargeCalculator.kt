package com.jallenex.mobile.utils

import android.view.View
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import flight.booking2.Price2
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Computes a card-payment surcharge as a percentage of the order total, rounded and capped at the
 * fee's maxCharge.
 */
object PaymentSurchargeCalculator {

    private const val ROUNDING_UP = "UP"
    private const val ROUNDING_DOWN = "DOWN"
    private const val ROUNDING_OFF = "OFF"

    fun calculateSurcharge(
        optionDetails: PaymentOptionDetails,
        rootView: View,
        onSurchargeCalculated: (Price2) -> Unit,
        orderDetail: OrderDetail?
    ) {
        val content = MessageHandler.getMessage("paymentpage.surcharge.toastMessage")
        val snackbar = CxLrpSnackbar.make(rootView, content, CxLrpSnackbar.LENGTH_LONG)
        snackbar.setPromptThemBackground(StatusMessageType.REMINDER)
        snackbar.show()

        // The amount goes through its string form so the BigDecimal keeps the decimal digits as
        // written; a null order gives a zero total and so a zero surcharge.
        val totalAmount = orderDetail?.let { BigDecimal(it.amount.toString()) } ?: BigDecimal.ZERO
        val fee = optionDetails.fee
        // A missing fee gives a zero percentage, which makes the surcharge zero.
        val pctValue = fee?.pctValue ?: BigDecimal.ZERO
        val decimalPlace = fee?.decimalPlace ?: 0
        // A fee with no maxCharge (zero, the model's default) applies no cap. Example: total 1000,
        // pctValue 2.5, decimalPlace 0, cap 15 gives 25 rounded, then 15.
        val maxCharge = fee?.maxCharge
        val roundingMethod = fee?.roundingMethod

        // Calculate the surcharge and apply rounding method
        val calculatedSurcharge =
            totalAmount.multiply(pctValue.divide(BigDecimal("100"))).roundByMethod(
                decimalPlace,
                roundingMethod
            )

        // Ensure the surcharge does not exceed maxCharge
        val finalSurcharge =
            if (maxCharge != null && maxCharge > BigDecimal.ZERO && calculatedSurcharge > maxCharge) maxCharge else calculatedSurcharge

        // Pass the calculated surcharge to the callback as a Price2 object
        onSurchargeCalculated(
            Price2(
                code = orderDetail?.currency ?: "",
                rawValue = finalSurcharge.toDouble(),
                value = finalSurcharge.toString()
            )
        )
    }

    /**
     * An unknown or null method rounds UP (away from zero), so the surcharge is never
     * under-collected. Example at scale 1: 2.51 gives 2.6 with UP, 2.5 with DOWN and 2.5 with OFF.
     */
    fun BigDecimal.roundByMethod(scale: Int, method: String?): BigDecimal {
        // Round the value according to the specified method and decimal precision
        return when (method?.uppercase(Locale.ROOT)) {
            ROUNDING_UP -> setScale(scale, RoundingMode.UP)
            ROUNDING_DOWN -> setScale(scale, RoundingMode.DOWN)
            ROUNDING_OFF -> setScale(scale, RoundingMode.HALF_UP)
            else -> setScale(
                scale,
                RoundingMode.UP
            ) // Default to rounding up if no known method is specified
        }
    }
}
