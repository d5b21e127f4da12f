/*
 * Holds the text for the OTP delivery confirmation screen. Defaults come from localized strings at
 * construction, and applyOtpOption replaces the title and contact line using the option that
 * matches the flow's chosen OTP type. An email option shows its address, and every other delivery
 * type shows a formatted mobile number built from country code and number.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import app.form.OtpType
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import localization.LocalizedStrings.getLocalizedString

class OtpDeliveryViewModel (application: Application) : AndroidViewModel(application), LifecycleObserver {
    val showFragmentTitle = MutableLiveData(true)
    val fragmentTitle = MutableLiveData(getLocalizedString("newSignUp.verified.description"))
    val linkContent = MutableLiveData(getLocalizedString("newSignIn.forgotPassword.changeVerificationMethod"))

    val contactDetails = MutableLiveData("")
    @get:JvmName("getIsLoading")
    val isLoading = MutableLiveData<Boolean>()

    fun applyOtpOption(data: FlowData?) {
        // The delivery type is matched to data.otpType ignoring case. With no flow data, no
        // options or no match, the method returns and nothing changes.
        val option = data?.otpOptions?.firstOrNull { it.deliveryType.equals(data.otpType, true) } ?: return
        if (option.deliveryType.equals(OtpType.OTP_TYPE_EMAIL.typeStr, ignoreCase = true)) {
            fragmentTitle.value = getLocalizedString("newSignIn.forgotPassword.emailVerified")
            contactDetails.value = option.emailAddress
        }
        else {
            fragmentTitle.value = getLocalizedString("newSignIn.forgotPassword.mobileVerified")
            contactDetails.value = PersonalDataFormatter.formatMobileNumber(option.mobilePhoneCountryCode, option.mobilePhoneNumber)
        }
    }
}
