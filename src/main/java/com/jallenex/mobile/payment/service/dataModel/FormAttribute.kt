/*
 * Holds one flat set of payment form attributes that Gson maps to and from JSON. Each property
 * carries a SerializedName annotation that fixes its JSON key, so renaming a Kotlin property
 * leaves the key unchanged. Keys such as MD, PaReq and TermUrl keep their capitalised spelling on
 * the wire.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null, and
 * callers must null-check before use. Because this is a data class, equals, hashCode and copy
 * compare or carry every property. Int-typed fields such as timestamp accept only values that fit
 * in a 32-bit Int.
 */
data class FormAttribute(
    @SerializedName("timestamp")
    var timestamp: Int?,
    @SerializedName("cppSignature")
    var cppSignature: String?,
    @SerializedName("resultCode")
    var resultCode: String?,
    @SerializedName("pspReference")
    var pspReference: String?,
    @SerializedName("statusCode")
    var statusCode: Int?,
    @SerializedName("authCode")
    var authCode: String?,
    @SerializedName("tpAppRef")
    var tpAppRef: String?,
    @SerializedName("pspType")
    var pspType: String?,
    @SerializedName("merchantAccount")
    var merchantAccount: String?,
    @SerializedName("merchantReference")
    var merchantReference: String?,
    @SerializedName("selectedPaymentOption")
    var selectedPaymentOption: String?,
    @SerializedName("amadeusCardTypeCode")
    var amadeusCardTypeCode: String?,
    @SerializedName("cardHolderName")
    var cardHolderName: String?,
    @SerializedName("cardBin")
    var cardBin: String?,
    @SerializedName("cardSummary")
    var cardSummary: String?,
    @SerializedName("authAmount")
    var authAmount: Double?,
    @SerializedName("authCurrency")
    var authCurrency: String?,
    @SerializedName("fraudScore")
    var fraudScore: Int?,
    @SerializedName("fraudResultType")
    var fraudResultType: String?,
    @SerializedName("attemptCount")
    var attemptCount: Int?,
    @SerializedName("cppVersion")
    var cppVersion: String?,
    @SerializedName("traceId")
    var traceId: String?,
    @SerializedName("pspExpiryDate")
    var pspExpiryDate: String?,
    @SerializedName("pspThreeDOffered")
    var pspThreeDOffered: Boolean?,
    @SerializedName("pspThreeDAuthenticated")
    var pspThreeDAuthenticated: Boolean?,
    @SerializedName("pccRequired")
    var pccRequired: Boolean?,
    @SerializedName("pccStatus")
    var pccStatus: String?,
    @SerializedName("responseVersion")
    var responseVersion: String?,
    @SerializedName("MD")
    var MD: String?,
    @SerializedName("PaReq")
    var PaReq: String?,
    @SerializedName("TermUrl")
    var TermUrl: String?

)
