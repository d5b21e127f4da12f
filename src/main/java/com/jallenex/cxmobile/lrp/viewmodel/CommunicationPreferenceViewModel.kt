package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.y_2
import app.flow3.FlowData
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import localization.LocalizedStrings

class CommunicationPreferenceViewModel(application: Application) :AndroidViewModel(application), y_2 {
    private var flowData : FlowData? = null
    val showFragmentTitle = j0_2(true)
    val emailToggleOn = j0_2(false)
    val smsToggleOn = j0_2(false)

    val emailAddress = j0_2("")
    val emailOffersChecked = j0_2(false)
    val emailSurveyChecked = j0_2(false)
    val emailEventsChecked = j0_2(false)
    val isMaskingEmailAddress = j0_2(true)

    val smsOffersChecked = j0_2(false)
    val smsSurveyChecked = j0_2(false)
    val isMaskingSMS = j0_2(true)
    val showEmailUncheckReminder = j0_2(false)
    val showSmsUncheckReminder = j0_2(false)
    val smsPhoneNumberWithCountryCode = j0_2("")

    val fragmentTitle = j0_2(LocalizedStrings.getLocalizedString("newSignUp.cpc.header"))
    val communicationPreferenceDetails = LocalizedStrings.getLocalizedString("newSignUp.cpc.details")
    val onChangeEmailOptionsInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, status: Boolean) {
            // The reminder shows only while email is toggled on and all three email options are
            // unchecked.
            showEmailUncheckReminder.r((emailEventsChecked.f() == false && emailOffersChecked.f() == false && emailSurveyChecked.f() == false) && emailToggleOn.f() == true)
        }
    }
    val onChangeSmsOptionsInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, status: Boolean) {
            // Same rule as email, with the two SMS options.
            showSmsUncheckReminder.r((smsOffersChecked.f() == false && smsSurveyChecked.f() == false) && smsToggleOn.f() == true)
        }
    }

    /**
     * Keeps the flow data so preferences can later be written back; null leaves the displayed
     * contact details unchanged.
     */
    fun bindFlowData(flowData : FlowData?) {
        this.flowData = flowData
        flowData?.apply {
            // Formats as a plus sign, country code, space, number, for example "+852 12345678".
            smsPhoneNumberWithCountryCode.r("+$countryCode $phoneNumber")
            emailAddress.r(email)
        }
    }

    /**
     * Turning email on ticks every email option; turning it off clears them and hides the
     * reminder, which would otherwise stay stale.
     */
    fun onEmailToggleChanged(view : View) {
        if (emailToggleOn.f() == true) {
            emailOffersChecked.r(true)
            emailSurveyChecked.r(true)
            emailEventsChecked.r(true)
        } else {
            showEmailUncheckReminder.r(false)
            emailOffersChecked.r(false)
            emailSurveyChecked.r(false)
            emailEventsChecked.r(false)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun openUrl(url: String, @Suppress("UNUSED_PARAMETER") dataMobileUse: String?, highlightText: String){
        LrpUrlHandler.handleUrl(CoreMultiDexApplication.getInstance(), false, url, highlightText)
    }

    /**
     * Mirrors the email toggle for the SMS options.
     */
    fun onSmsToggleChanged(view: View) {
        if (smsToggleOn.f() == true) {
            smsOffersChecked.r(true)
            smsSurveyChecked.r(true)
        } else {
            showSmsUncheckReminder.r(false)
            smsOffersChecked.r(false)
            smsSurveyChecked.r(false)
        }
    }

    /**
     * Values that were never set count as false; nothing is written when no flow data is bound.
     */
    fun applyPreferencesToFlowData() {
        flowData?.contactViaEmailOffers = emailOffersChecked.f() ?: false
        flowData?.contactViaEmailSurvey = emailSurveyChecked.f() ?: false
        flowData?.contactViaEmailEvents = emailEventsChecked.f() ?: false
        flowData?.contactViaSMSOffers = smsOffersChecked.f() ?: false
        flowData?.contactViaSMSSurvey = smsSurveyChecked.f() ?: false
    }

    companion object {
        const val TAG = "CommunicationPreferenceFragmentViewModel"
    }
}
