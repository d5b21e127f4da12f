/*
 * A member's customer profile, which Gson builds from JSON. Each @SerializedName key selects the
 * property it fills. Three properties are named differently from their keys:
 * telemarketingPtreference, tierCode and milaNex2026. The class is Serializable, and
 * serialVersionUID fixes its stream identity, so it can pass through Java serialization. Most
 * fields are nullable because any key may be missing from the response.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * joinDate is the only property declared non-nullable. Equality, hashCode and copy cover every
 * constructor property, including promptTransition. Calling copy with new indicator values does
 * not recompute promptTransition; it keeps the old value unless you pass a new one.
 */
data class CustomerRecord(
    @SerializedName(value = "account") val account: Account?,
    @SerializedName(value = "amexCard") val amexCard: AmexCard?,
    @SerializedName(value = "birthDate") val birthDate: String?,
    @SerializedName(value = "birthdayIndicator") val birthdayIndicator: Boolean?,
    @SerializedName(value = "cobrandCardHoldIef") val cobrandCardHoldIef: Boolean?,
    @SerializedName(value = "countryCode") val countryCode: String?,
    @SerializedName(value = "currentMembershipStatus") val currentMembershipStatus: String?,
    @SerializedName(value = "currentTierPeriod") val currentTierPeriod: CurrentTierPeriod?,
    @SerializedName(value = "custUsername") val custUsername: String?,
    @SerializedName(value = "customerGuardian") val customerGuardian: CustomerGuardian?,
    @SerializedName(value = "disallowInternetAddrUpdate") val disallowInternetAddrUpdate: Boolean?,
    @SerializedName(value = "disallowRedemptionInd") val disallowRedemptionInd: Boolean?,
    @SerializedName(value = "eSummaryInd") val eSummaryInd: String?,
    @SerializedName(value = "enrollmentDate") val enrollmentDate: String?,
    @SerializedName(value = "lifetimeAsiaMiles") val lifetimeAsiaMiles: String?,
    @SerializedName(value = "lifetimeMilaNex") val lifetimeMilaNex: String?,
    @SerializedName(value = "gender") val gender: String?,
    @SerializedName(value = "hvmIndicator") val hvmIndicator: String?,
    @SerializedName(value = "is12YrsOld") val is12YrsOld: Boolean?,
    @SerializedName(value = "isAdult") val isAdult: Boolean?,
    @SerializedName(value = "joinDate") val joinDate: String,
    @SerializedName(value = "lifestyleNationality") val lifestyleNationality: String?,
    @SerializedName(value = "lifetimeIndicator") val lifetimeIndicator: String?,
    @SerializedName(value = "loginIdSetupSkipCount") val loginIdSetupSkipCount: String?,
    @SerializedName(value = "memberHoliday") val memberHoliday: MemberHoliday?,
    @SerializedName(value = "memberName") val memberName: MemberName?,
    @SerializedName(value = "memberNumber") val memberNumber: String?,
    @SerializedName(value = "missingLoginEmailIndicator") val missingLoginEmailIndicator: Boolean?,
    @SerializedName(value = "missingLoginMobileIndicator") val missingLoginMobileIndicator: Boolean?,
    @SerializedName(value = "preferredCommunicationChannel") val preferredCommunicationChannel: String?,
    @SerializedName(value = "preferredSpokenLanguage") val preferredSpokenLanguage: String?,
    @SerializedName(value = "preferredWrittenLanguage") val preferredWrittenLanguage: String?,
    @SerializedName(value = "previousTierCode") val previousTierCode: String?,
    @SerializedName(value = "promoMailInd") val promoMailInd: String?,
    @SerializedName(value = "qualifyingPeriodEndDate") val qualifyingPeriodEndDate: String?,
    @SerializedName(value = "qualifyingPeriodStartDate") val qualifyingPeriodStartDate: String?,
    @SerializedName(value = "statusCode") val statusCode: String?,
    @SerializedName(value = "telemarketingPreference") val telemarketingPtreference: String?,
    @SerializedName(value = "rawTierCode") val rawTierCode: String?,
    @SerializedName(value = "currentTierCode") val tierCode: String?,
    @SerializedName(value = "nextTierCode") val nextTierCode: String?,
    @SerializedName(value = "top100Status") val top100Status: String?,
    @SerializedName(value = "youngMpoIndicator") val youngMpoIndicator: Boolean?,
    @SerializedName(value = "tierName") val tierName: String?,
    @SerializedName(value = "membershipCardTierName") val membershipCardTierName: String?,
    @SerializedName(value = "hasActiveCobrandCard") val hasActiveCobrandCard: Boolean?,
    @SerializedName(value = "qrCode") val qrCode: String?,
    @SerializedName(value = "autoRenewMembershipRemarks") val autoRenewMembershipRemarks: String?,
    @SerializedName(value = "yearsOfDiamond") val yearsOfDiamond: Double?,
    @SerializedName(value = "statusPoints2026") val milaNex2026: Int?,
    @SerializedName(value = "complimentaryDMPts") val complimentaryDMPts: Int?,
    val promptTransition: Boolean? = missingLoginEmailIndicator == true && missingLoginMobileIndicator == true
) : Serializable {
    // A private const in a companion object compiles to a static field on CustomerRecord itself.
    // Java serialization looks for serialVersionUID there, as a static final long.
    companion object {
        /**
         * Changing this value makes streams written with the old value fail to deserialize with
         * InvalidClassException. Leaving it unchanged lets streams written before a field was
         * added or removed still load, provided the field changes are compatible.
         */
        private const val serialVersionUID: Long = 2538191159133695047
    }
}
