/*
 * Holds a refund-cancel record that Gson reads from or writes to JSON. Each property is bound to
 * the key in its SerializedName, so renaming a Kotlin property leaves the wire format unchanged,
 * while editing the annotation string changes it. The record nests traveler, bound, refund-group
 * and travel-extras types.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

/**
 * Only officeId, disclaimerMessageKey and travelExtras have nullable types, and every flag is a
 * non-null Boolean.
 */
data class TspRefundCancelResponse(
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("officeId")
    val officeId: String?,
    @SerializedName("isEligibleSplit")
    val isEligibleSplit: Boolean,
    @SerializedName("isAsr")
    val isAsr: Boolean,
    @SerializedName("isWcmpCoupon")
    val isWcmpCoupon: Boolean,
    @SerializedName("isDynamicWaiver")
    val isDynamicWaiver: Boolean,
    @SerializedName("isCreditCardSurcharge")
    val isCreditCardSurcharge: Boolean,
    @SerializedName("isWechatpay")
    val isWechatpay: Boolean,
    @SerializedName("travelers")
    val travelers: List<RefundCancelTraveler>,
    @SerializedName("bounds")
    val bounds: List<RefundCancelBound>,
    @SerializedName("numberOfFlownSegment")
    val numberOfFlownSegment: Int,
    @SerializedName("pelriFen")
    val pelriFen: PelriFen,
    @SerializedName("refundGroup")
    val refundGroup: List<RefundCancelRefundGroup>,
    @SerializedName("disclaimerMessage")
    val disclaimerMessage: List<String>,
    @SerializedName("disclaimerMessageKey")
    val disclaimerMessageKey: List<String>?,
    @SerializedName("travelExtras")
    val travelExtras: TspRefundCancelTravelExtras?
)
