/*
 * Groups the texts one insurance offer shows, read from JSON by Gson, where four entries are
 * structured TspInsuranceMessage objects and the rest are plain strings.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable, so a missing JSON key leaves that message null and readers
 * must check before use.
 */
data class InsuranceDisplayMessages(
    @SerializedName("mileEarnMessage")
    var mileEarnMessage: TspInsuranceMessage?,
    @SerializedName("medicalCoverageMessage")
    var medicalCoverageMessage: TspInsuranceMessage?,
    @SerializedName("accidentCoverageMessage")
    var accidentCoverageMessage: TspInsuranceMessage?,
    @SerializedName("tripCancellationMessage")
    var tripCancellationMessage: TspInsuranceMessage?,
    @SerializedName("upfrontTermAndConditionsMessage")
    var upfrontTermAndConditionsMessage: String?,
    @SerializedName("fullTermAndConditionsMessage")
    var fullTermAndConditionsMessage: String?,
    @SerializedName("companyNameMessage")
    var companyNameMessage: String?,
    @SerializedName("positiveOptionMessage")
    var positiveOptionMessage: String?,
    @SerializedName("priceDescriptionLabel")
    var priceDescriptionLabel: String?,
    @SerializedName("includeLevyLabel")
    var includeLevyLabel: String?
)
