/*
 * Holds the mutable state of a profile update flow and fills its contact and OTP fields from
 * values kept in LrpJourneyHelper. Strings default to empty and the mailing address and indicator
 * objects to fresh instances, so they can be read without null checks, while the optional sections
 * stay null until set. syncCCSIStepUpData first replaces otpData, then copies the phone and then
 * the email, each only when nonempty, and that order decides which masked value the OTP carries.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import app.travel.model.MetadataCountryCodeModel
import app.lrp.profile.UpdateFlow
import app.form.OtpType
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter

/**
 * Every field is a var, so one instance is mutated as the flow advances; copy() is shallow and
 * shares the nested objects.
 */
data class ProfileFlowData(
    var metaDataCountryCodeModel: MetadataCountryCodeModel? = null,
    var memberIdOrUsername: String = "",
    var phoneNum: String = "",
    var emailAddress: String = "",
    var dob: String = "",
    var title: String = "",
    var familyName: String = "",
    var givenName: String = "",
    var regionOfOtherName: String = "",
    var custUsername: String = "",
    var regionOfResidence: String = "",
    var solleBexList: List<SolleBex>? = null,
    var maskedEmailAddress: String = "",
    var maskedPhoneNum: String = "",
    var password: String? = null,
    var flow: UpdateFlow? = null,
    var otpData: OtpData? = null,
    var mailingAddressIndicator: MailingAddressIndicator = MailingAddressIndicator(),
    var homeMailingData: HomeMailingAddressData = HomeMailingAddressData(),
    var bizMailingData: BizMailingAddressData = BizMailingAddressData(),
    var solleBexData: SolleBex? = null,
    var emergencyContact: EmergencyContact? = null,
    var usSecureFlight: USSecureFlight? = null,
    var needReloadSolleBex: Boolean = false
)

/**
 * Only VerifyMobile selects SMS; every other step-up type gets an email OTP. An empty helper phone
 * or email leaves the earlier profile fields unchanged.
 */
fun ProfileFlowData.syncCCSIStepUpData(type: StepUpJourney.StepUpType) {
    /**
     * A new OtpData on each call, so contact details set on the previous otpData are not carried
     * over.
     */
    otpData = OtpData(
        loginIndicator = LrpJourneyHelper.loginIndicator,
        otpType = if (type == StepUpJourney.StepUpType.VerifyMobile) OtpType.OTP_TYPE_SMS else OtpType.OTP_TYPE_EMAIL
    )

    /**
     * phoneNum stores the formatted number, while otpData keeps the raw phone and the country code
     * as separate values.
     */
    LrpJourneyHelper.phoneNumber.takeIf { it.isNotEmpty() }?.let { phone ->
        val formattedMobileNumber =
            PersonalDataFormatter.formatMobileNumber(LrpJourneyHelper.countryCode, phone)
        val maskedPhoneNumber = PersonalDataFormatter.maskPhone(formattedMobileNumber)
        phoneNum = formattedMobileNumber
        maskedPhoneNum = maskedPhoneNumber
        otpData?.apply {
            countryCode = LrpJourneyHelper.countryCode
            phoneNumber = phone
            maskedContactString = maskedPhoneNumber
        }
    }

    // Runs after the phone block; for a mobile step-up the masked phone stays as
    // maskedContactString.
    LrpJourneyHelper.emailAddress.takeIf { it.isNotEmpty() }?.let { email ->
        val maskedEmail = PersonalDataFormatter.maskEmail(email)
        emailAddress = email
        maskedEmailAddress = maskedEmail
        otpData?.apply {
            emailAddress = email
            if (type != StepUpJourney.StepUpType.VerifyMobile) maskedContactString = maskedEmail
        }
    }
}
