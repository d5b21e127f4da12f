package com.jallenex.cxmobile.lrp_profile_aos.model

import app.travel.model.MetadataCountryCodeModel
import app.lrp.profile.UpdateFlow

/**
 * Mutable state carried across the profile update screens; every field has a default, so an
 * instance can be built empty. Strings default to "" rather than null, while password, flow, OTP
 * data and travel document stay null until set.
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
