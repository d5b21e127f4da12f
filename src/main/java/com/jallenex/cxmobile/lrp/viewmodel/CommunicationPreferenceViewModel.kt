/*
 * Holds the state of a communication preference screen as LiveData for data binding: the email and
 * SMS toggles, their topic checkboxes and the reminders shown when a channel is on with nothing
 * ticked. bindFlowData stores the shared FlowData and fills in the email and phone shown. Turning
 * a toggle on ticks all of that channel's topics, and turning it off clears them and hides the
 * reminder. applyPreferencesToFlowData copies the checkbox values back into the stored FlowData,
 * so it has an effect only after bindFlowData has received a non-null value.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.flow3.FlowData
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import localization.LocalizedStrings

class CommunicationPreferenceViewModel(application: Application) :AndroidViewModel(application), LifecycleObserver {
    private var flowData : FlowData? = null
    val showFragmentTitle = MutableLiveData(true)
    val emailToggleOn = MutableLiveData(false)
    val smsToggleOn = MutableLiveData(false)

    val emailAddress = MutableLiveData("")
    val emailOffersChecked = MutableLiveData(false)
    val emailSurveyChecked = MutableLiveData(false)
    val emailEventsChecked = MutableLiveData(false)
    val isMaskingEmailAddress = MutableLiveData(true)

    val smsOffersChecked = MutableLiveData(false)
    val smsSurveyChecked = MutableLiveData(false)
    val isMaskingSMS = MutableLiveData(true)
    val showEmailUncheckReminder = MutableLiveData(false)
    val showSmsUncheckReminder = MutableLiveData(false)
    val smsPhoneNumberWithCountryCode = MutableLiveData("")

    val fragmentTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.cpc.header"))
    val communicationPreferenceDetails = LocalizedStrings.getLocalizedString("newSignUp.cpc.details")
    val onChangeEmailOptionsInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, status: Boolean) {
            // With the email toggle on and offers, survey and events all false, this gives true,
            // and any single ticked box gives false. A null value is not equal to false, so it
            // counts as ticked.
            showEmailUncheckReminder.setValue((emailEventsChecked.getValue() == false && emailOffersChecked.getValue() == false && emailSurveyChecked.getValue() == false) && emailToggleOn.getValue() == true)
        }
    }
    val onChangeSmsOptionsInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, status: Boolean) {
            // This follows the same rule for SMS, but there are only two topics and no events
            // option.
            showSmsUncheckReminder.setValue((smsOffersChecked.getValue() == false && smsSurveyChecked.getValue() == false) && smsToggleOn.getValue() == true)
        }
    }

    fun bindFlowData(flowData : FlowData?) {
        this.flowData = flowData
        flowData?.apply {
            // The phone number is shown as a plus sign, the country code, a space and the number,
            // so countryCode 44 and phoneNumber 7000 give "+44 7000".
            smsPhoneNumberWithCountryCode.setValue("+$countryCode $phoneNumber")
            emailAddress.setValue(email)
        }
    }

    /**
     * This acts on the value already held in emailToggleOn, so the toggle's binding must store the
     * new state before this handler runs.
     */
    fun onEmailToggleChanged(view : View) {
        if (emailToggleOn.getValue() == true) {
            emailOffersChecked.setValue(true)
            emailSurveyChecked.setValue(true)
            emailEventsChecked.setValue(true)
        } else {
            showEmailUncheckReminder.setValue(false)
            emailOffersChecked.setValue(false)
            emailSurveyChecked.setValue(false)
            emailEventsChecked.setValue(false)
        }
    }

    /**
     * Only url and highlightText are used, and the application instance is passed as the context.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openUrl(url: String, @Suppress("UNUSED_PARAMETER") dataMobileUse: String?, highlightText: String){
        LrpUrlHandler.openInAppBrowser(CoreMultiDexApplication.getInstance(), false, url, highlightText)
    }

    /**
     * This mirrors onEmailToggleChanged, without the events box.
     */
    fun onSmsToggleChanged(view: View) {
        if (smsToggleOn.getValue() == true) {
            smsOffersChecked.setValue(true)
            smsSurveyChecked.setValue(true)
        } else {
            showSmsUncheckReminder.setValue(false)
            smsOffersChecked.setValue(false)
            smsSurveyChecked.setValue(false)
        }
    }

    fun applyPreferencesToFlowData() {
        // Null checkbox values are written as false, and nothing is written when no FlowData is
        // bound.
        flowData?.contactViaEmailOffers = emailOffersChecked.getValue() ?: false
        flowData?.contactViaEmailSurvey = emailSurveyChecked.getValue() ?: false
        flowData?.contactViaEmailEvents = emailEventsChecked.getValue() ?: false
        flowData?.contactViaSMSOffers = smsOffersChecked.getValue() ?: false
        flowData?.contactViaSMSSurvey = smsSurveyChecked.getValue() ?: false
    }

    companion object {
        const val TAG = "CommunicationPreferenceFragmentViewModel"
    }
}
