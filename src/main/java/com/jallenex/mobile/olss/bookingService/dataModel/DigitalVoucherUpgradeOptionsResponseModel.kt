/*
 * Pairs the overall upgrade eligibility with a list of per-option eligibility entries from one
 * JSON response. Both stay null when their keys are absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DigitalVoucherUpgradeOptionsResponseModel (
    @SerializedName("digitalVoucherUpgradeEligibility")
    var digitalVoucherUpgradeEligibility: DigitalVoucherUpgradeEligibility? = null,
    @SerializedName("options")
    var options: List<UpgradeOptionEligibility>? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = -7413521745335893468L
    }
}
