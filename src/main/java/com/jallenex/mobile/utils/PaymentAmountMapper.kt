package com.jallenex.mobile.utils

import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import flight.booking2.Price2

/**
 * Maps a [Price2] to a [PaymentAmount].
 */
fun Price2.toPaymentAmount(): PaymentAmount = PaymentAmount(
    value,
    code,
    rawValue,
)
