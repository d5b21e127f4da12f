/*
 * Gson wrapper whose single field maps the JSON object paymentCard.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class NdcOrderChangePaymentMethod(
    @SerializedName("paymentCard")
    var paymentCard: NdcOrderChangePaymentCard
)
