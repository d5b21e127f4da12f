/*
 * Describes one extra-baggage offer: its type and unit, priced ProductValue entries, and nested
 * eligibility.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ExtraBaggageProduct (
    @SerializedName("productType")
    var productType: String = "",

    @SerializedName("unit")
    var unit: String = "",

    @SerializedName("productValues")
    var productValues: java.util.ArrayList<ProductValue> = ArrayList(),

    @SerializedName("extraBaggageEligibility")
    var extraBaggageEligibility: ExtraBaggageEligibility = ExtraBaggageEligibility()
) : Serializable {
    companion object {
        private const val serialVersionUID = 4226614810612292092L
    }
}
