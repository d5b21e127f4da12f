/*
 * Builds profile form fields and a list of OTP delivery choices from the cached member account
 * detail. populateProfileData copies the member number, the reformatted birth date, the name, and
 * the first phone and email (plain and masked) into a ProfileFlowData. buildOtpOptions reads the
 * login session type and calls the mobile helper and then the email helper. Each helper appends
 * one view state and its matching OtpData in step, and the result replaces otpDataList.
 * findOtpDataByType can then return the OtpData behind a chosen option, but it only sees what the
 * latest buildOtpOptions call stored.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import app.auth.flow.LoginSessionType
import app.form.OtpType
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.cxmobile.lrp_profile_aos.model.OtpData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.DateFormatUtils
import localization.LocalizedStrings
import rewards.voucher.SignInIdItemViewState

class OtpContactViewModel(application: Application) : BaseProfileViewModel(application) {

    /**
     * Written only by buildOtpOptions. It stays empty until the first call, so findOtpDataByType
     * returns null before then.
     */
    private var otpDataList: List<OtpData> = emptyList()

    fun populateProfileData(profileData: ProfileFlowData) {
        val profileResponse = LrpMemberAccountDetailProvider.getData(
            CoreMultiDexApplication.applicationContext
        )
        val profile = profileResponse?.profile

        // A missing profile or record yields empty strings instead of nulls, so these name and id
        // fields are overwritten on every call.
        profileData.memberIdOrUsername = profile?.customerRecord?.memberNumber ?: ""

        // Reorders the stored date for the form, for example "1990-05-21" becomes "21051990". An
        // empty string is passed when no birth date exists.
        profileData.dob =
            DateFormatUtils.convertDateFormat(
                profile?.customerRecord?.birthDate ?: "",
                "yyyy-MM-dd",
                "ddMMyyyy"
            )

        profileData.title = profile?.customerRecord?.memberName?.title ?: ""
        profileData.familyName = profile?.customerRecord?.memberName?.familyName ?: ""
        profileData.givenName = profile?.customerRecord?.memberName?.givenName ?: ""

        // Only the first phone record is read. mobilePhoneNumber serves only as the gate, and the
        // text comes from pureCountryCode and purePhoneNumber. When the gate fails, phoneNum and
        // maskedPhoneNum keep their previous values.
        profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()?.let { mobilePhoneRecord ->
            if (!mobilePhoneRecord.mobilePhoneNumber.isNullOrEmpty()) {
                val countryCode = mobilePhoneRecord.pureCountryCode ?: ""
                val phoneNumber = mobilePhoneRecord.purePhoneNumber ?: ""
                profileData.phoneNum =
                    PersonalDataFormatter.formatMobileNumber(countryCode, phoneNumber)
                // Only the number part is masked, and the country code is formatted as it is.
                profileData.maskedPhoneNum = PersonalDataFormatter.formatMobileNumber(
                    countryCode,
                    PersonalDataFormatter.maskPhone(phoneNumber)
                )
            }
        }

        // Same rule as the phone block: the first email record is used, and an empty address
        // leaves both email fields untouched.
        profile?.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()?.let { emailRecord ->
            if (!emailRecord.emailAddress.isNullOrEmpty()) {
                profileData.emailAddress = emailRecord.emailAddress ?: ""
                profileData.maskedEmailAddress = PersonalDataFormatter.maskEmail(emailRecord.emailAddress)
            }
        }
    }

    /**
     * result and otpDataListLocal grow in lockstep, mobile first, so index i in one matches index
     * i in the other. Each channel adds at most one entry, so 0 to 2 options come back.
     */
    fun buildOtpOptions(currentOtpData: OtpData?): List<SignInIdItemViewState> {
        val result = ArrayList<SignInIdItemViewState>()
        val otpDataListLocal = ArrayList<OtpData>()

        val onePassUserProfile = LrpMemberAccountDetailProvider.getData(
            CoreMultiDexApplication.applicationContext
        )
        val profile = onePassUserProfile?.profile

        // A missing session type counts as 1FA, so contacts are shown masked by default.
        val loginSessionType =
            LoginSessionPrefs.getInstance().getLoginSessionType(CoreMultiDexApplication.applicationContext)
                ?: LoginSessionType.OneFA
        val is1FA = loginSessionType == LoginSessionType.OneFA

        addMobileOtpOptions(currentOtpData, result, otpDataListLocal, is1FA, profile)
        addEmailOtpOptions(currentOtpData, result, otpDataListLocal, is1FA, profile)

        // otpDataList is replaced only after both helpers finish, so a lookup never sees a
        // half-built list.
        otpDataList = otpDataListLocal
        return result
    }

    /**
     * If the caller's current choice is SMS, that OtpData is reused, and the profile number is not
     * checked for emptiness. Otherwise the option comes from the profile's first phone record and
     * is skipped when that record's number is empty. In both branches the enabled flag is the
     * inverse of the record's invalidIndicator.
     */
    fun addMobileOtpOptions(
        currentOtpData: OtpData?,
        result: MutableList<SignInIdItemViewState>,
        otpDataListLocal: MutableList<OtpData>,
        is1FA: Boolean,
        profile: Profile?
    ) {
        if (currentOtpData?.otpType == OtpType.OTP_TYPE_SMS) {
            val title = LocalizedStrings.getLocalizedString("profile.common.form.mobileNumber")
            // The stored login indicator fills the same constructor slot that loginMobileIndicator
            // fills in the profile branch.
            val isInvalid = currentOtpData.loginIndicator
            // With no phone record this falls back to false, so the option is shown enabled.
            val isDisabled = profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()?.invalidIndicator ?: false

            val displayContact =
                if (is1FA) {
                    // The caller's saved masked string is reused instead of masking again. This
                    // keeps the text identical to what was shown when the OtpData was first built.
                    currentOtpData.maskedContactString ?: ""
                } else {
                    PersonalDataFormatter.formatMobileNumber(
                        currentOtpData.countryCode ?: "",
                        currentOtpData.phoneNumber ?: ""
                    )
                }

            result.add(
                SignInIdItemViewState(
                    title,
                    isInvalid,
                    !isDisabled,
                    displayContact,
                    OtpType.OTP_TYPE_SMS
                )
            )
            // The caller's own instance is stored, so findOtpDataByType returns that same object.
            otpDataListLocal.add(currentOtpData)
        } else {
            // Add the mobile option from the profile
            profile
                ?.customerMobilePhoneInfo
                ?.customerMobilePhoneRecord
                ?.firstOrNull()
                ?.let { mobileRecord ->
                    if (!mobileRecord.mobilePhoneNumber.isNullOrEmpty()) {
                        val countryCode = mobileRecord.pureCountryCode ?: ""
                        val phoneNumber = mobileRecord.purePhoneNumber ?: ""

                        val item =
                            SignInIdItemViewState(
                                LocalizedStrings.getLocalizedString("profile.common.form.mobileNumber"),
                                mobileRecord.loginMobileIndicator ?: false,
                                !(mobileRecord.invalidIndicator ?: false),
                                if (is1FA) {
                                    PersonalDataFormatter.formatMobileNumber(
                                        countryCode,
                                        PersonalDataFormatter.maskPhone(phoneNumber)
                                    )

                                } else {
                                    PersonalDataFormatter.formatMobileNumber(countryCode, phoneNumber)

                                },
                                OtpType.OTP_TYPE_SMS
                            )
                        result.add(item)

                        // maskedContactString stores exactly the displayed text. In 1FA that is
                        // the masked number, and in other sessions it is the full formatted
                        // number.
                        otpDataListLocal.add(
                            OtpData(
                                maskedContactString = item.displayContact,
                                otpType = OtpType.OTP_TYPE_SMS,
                                countryCode = countryCode,
                                phoneNumber = phoneNumber,
                                loginIndicator = mobileRecord.loginMobileIndicator ?: false
                            )
                        )
                    }
                }
        }
    }

    fun addEmailOtpOptions(
        currentOtpData: OtpData?,
        result: MutableList<SignInIdItemViewState>,
        otpDataListLocal: MutableList<OtpData>,
        is1FA: Boolean,
        profile: Profile?
    ) {
        if (currentOtpData?.otpType == OtpType.OTP_TYPE_EMAIL) {
            val title = LocalizedStrings.getLocalizedString("profile.common.form.emailAddress")
            val isInvalid = currentOtpData.loginIndicator
            val isDisabled = profile?.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()?.invalidIndicator ?: false

            val displayContact =
                if (is1FA) {
                    currentOtpData.maskedContactString ?: ""
                } else {
                    // An SMS-only OtpData has no emailAddress, so this falls back to an empty
                    // display string.
                    currentOtpData.emailAddress?.lowercase() ?: ""
                }

            result.add(
                SignInIdItemViewState(
                    title,
                    isInvalid,
                    !isDisabled,
                    displayContact,
                    OtpType.OTP_TYPE_EMAIL
                )
            )
            otpDataListLocal.add(currentOtpData)
        } else {
            profile
                ?.customerEmailAddressInfo
                ?.customerEmailAddressRecord
                ?.firstOrNull()
                ?.let { emailRecord ->
                    if (!emailRecord.emailAddress.isNullOrEmpty()) {
                        val item =
                            SignInIdItemViewState(
                                LocalizedStrings.getLocalizedString("profile.common.form.emailAddress"),
                                emailRecord.loginEmailIndicator ?: false,
                                !(emailRecord.invalidIndicator ?: false),
                                if (is1FA) {
                                    // maskEmail receives the address as stored, with no
                                    // lowercasing.
                                    PersonalDataFormatter.maskEmail(emailRecord.emailAddress)
                                } else {
                                    emailRecord.emailAddress?.lowercase() ?: ""
                                },
                                OtpType.OTP_TYPE_EMAIL
                            )
                        result.add(item)

                        // emailAddress keeps the original casing, while maskedContactString keeps
                        // the masked or lowercased text the user saw.
                        otpDataListLocal.add(
                            OtpData(
                                emailAddress = emailRecord.emailAddress,
                                maskedContactString = item.displayContact,
                                otpType = OtpType.OTP_TYPE_EMAIL,
                                loginIndicator = emailRecord.loginEmailIndicator ?: false
                            )
                        )
                    }
                }
        }
    }

    /**
     * Matches on typeStr rather than on the enum value itself. Each type is added at most once per
     * build, so the first match is the only one. It returns null when that channel produced no
     * option.
     */
    fun findOtpDataByType(type: OtpType): OtpData? =
        otpDataList.find { it.otpType.typeStr == type.typeStr }
}
