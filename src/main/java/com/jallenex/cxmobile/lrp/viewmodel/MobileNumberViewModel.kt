/*
 * Backs the mobile-number step of sign-up: it holds the chosen dialling code and the typed number
 * as LiveData, checks the number against a digit pattern, and on continue either runs a duplicate
 * check through the enrolment API or saves straight away. Country choices come from the metadata
 * in flowData, loaded eagerly by loadSelectedCountry or lazily when the dropdown first opens.
 * flowData and mValidationCheckingInterface must be set before onContinueClick. If the interface
 * is null the click only records tracking. If flowData is null nothing is saved, yet the success
 * event still fires.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.travel.model.Country
import api.account.EnrolmentApi
import app.event.ConsumableEvent
import app.flow3.FlowData
import localization.LocalizedStrings
import app.form.RequestIdProvider
import retrofit2.Response
import app.api3.NetworkCallback
import java.util.regex.Pattern

class MobileNumberViewModel(@field:SuppressLint("StaticFieldLeak") private val mContext: Application) : StatusMessageViewModel(mContext) {
    var flowData: FlowData? = null
    var mValidationCheckingInterface: ValidationCheckingInterface? = null

    var showFragmentTitle: MutableLiveData<Boolean> = MutableLiveData(true)
    var fragmentTitle: MutableLiveData<String> = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.header"))

    val countryList: MutableList<Country> = ArrayList()
    var selectedCountry: Country? = null
    var selectedCountryCode: MutableLiveData<String> = MutableLiveData("")
    var selectedCountryValue: MutableLiveData<String> = MutableLiveData("")
    /**
     * Written as 0 when the dropdown gains focus; no other value is written here.
     */
    var countryCodeFieldState: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Written as 0 on focus and as 2 when blur validation fails; no other values are written here.
     */
    var mobileNumFieldState: MutableLiveData<Int> = MutableLiveData(0)
    var mobileNumber: MutableLiveData<String> = MutableLiveData()
    var emptyMessage: MutableLiveData<String> = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.inputFieldCountryValidation"))
    var mobileErrorMessage: MutableLiveData<String> = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.inputFieldMobileValidation"))
    var onVerifySuccessEvent: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isResetCounterAttempts: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set from dropdown picks, and true only when both the code and the label differ from the
     * previous ones.
     */
    var isCountryCodeChanged: MutableLiveData<Boolean> = MutableLiveData()
    var isMobileNumberChanged: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fallback used by loadSelectedCountry when the locale country is not in the list;
     * selectedCountry stays null in that case.
     */
    private val hkCountryCodeValue = "852"
    private val hkCountryCode = "Hong Kong SAR (China) (+$hkCountryCodeValue)"

    companion object {
        const val PHONE_NUMBER_MAX_LENGTH = 13

        /**
         * A non-zero first digit followed by 3 to 11 digits, so 4 to 12 digits in all: "91234567"
         * matches, "0123" fails on the leading zero and "123" fails as too short.
         */
        const val PHONE_PATTERN = "^[1-9][0-9]{3,11}$"
    }

    /**
     * The hasChange value is forwarded to saveFlowAndNotifySuccess as shouldUpdateTimer;
     * onContinueClick only builds this callback when hasChange is true.
     */
    private class DuplicateCheckCallback(
            private val viewModel: MobileNumberViewModel,
            private val hasChange: Boolean) : NetworkCallback.ResultListener<DuplicateCheckResponse> {
        override fun hideLoading() {}
        override fun onSuccess(response: Response<DuplicateCheckResponse>) {
            viewModel.isLoading.value = false
            viewModel.saveFlowAndNotifySuccess(hasChange)
        }

        /**
         * Loading is always cleared, but a status message appears only when the first error
         * carries a non-null message; an empty message is swapped for the generic localized error.
         */
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            viewModel.isLoading.value = false
            val coreRetrofitErrorModel = serviceFailedModel.coreRetrofitErrorModel
            val firstError = coreRetrofitErrorModel?.errors?.firstOrNull()
            if (firstError?.message != null) {
                var message = firstError.message
                message = if (message != null) {
                    if (message.isEmpty()) LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage") else message
                } else null
                viewModel.showStatusMessage(message, StatusMessageType.ERROR)
            }
        }
    }

    val countryListListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            if (hasFocus)
                countryCodeFieldState.value = 0
            else
                dropdownView?.setTextFieldIsError(dropdownView.getTextFieldInputText().isBlank())
        }

        override fun afterTextChanged(dropdownView: CxLrpDropDown?, editable: Editable?) {
            // no-op
        }

        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropdownView?.let {
                // The list is filled only when empty, so a list already loaded by
                // loadSelectedCountry is not appended to again.
                if (countryList.isEmpty()) {
                    flowData?.metaDataCountryCodeModel?.let { metaDataModel ->
                        countryList.addAll(metaDataModel.frequentlyUsedCountries)
                        countryList.addAll(metaDataModel.countries)
                    }
                }
                // Labels use the same "Name (+code)" format as loadSelectedCountry, so
                // selectedCountryCode compares the same way whichever path set it.
                val countryNameList = countryList.map { "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})" }
                val arrayAdapter = ArrayAdapter(it.context, R.layout.item_title_spinner_dropdown, countryNameList)
                val alertDialogCountries = android.app.AlertDialog.Builder(it.context)
                alertDialogCountries.setAdapter(arrayAdapter) { _, index ->
                    val countryName = countryNameList.getOrNull(index)
                    selectedCountry = countryList.getOrNull(index)
                    // Strips the plus sign, so "+852" is stored as "852" to match the plain digits
                    // sent in the duplicate check.
                    val countryCode = selectedCountry?.countryDetails?.countryIDDCode?.replace("+", "")
                    // Computed before the two values below are overwritten, so it compares against
                    // the previous pick. Picking another country that shares the same code gives
                    // false, because the codes are equal.
                    isCountryCodeChanged.value = selectedCountryValue.value != countryCode && selectedCountryCode.value != countryName
                    selectedCountryValue.value = countryCode
                    selectedCountryCode.value = countryName
                }
                alertDialogCountries.create()
                alertDialogCountries.show()
            }
        }

        override fun onEndIconClick(dropdownView: CxLrpDropDown?, view: View?) {
            // no-op
        }
    }

    val listener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            // The branches are checked in order: focus resets the state, then a blank field and
            // then a pattern mismatch each set an error message. A valid number on blur changes
            // nothing.
            when {
                hasFocus -> {
                    mobileNumFieldState.value = 0
                }
                textField?.getTextFieldInputText().isNullOrBlank() -> {
                    textField?.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.inputFieldMobileValidation"))
                    mobileNumFieldState.value = 2
                }
                !isValidPhoneNumber(textField?.getTextFieldInputText()) -> {
                    textField?.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.inputFieldMobileMaxlengthValidation"))
                    mobileNumFieldState.value  = 2
                }
            }
        }

        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            // Compared before mobileNumber is overwritten, so the flag reflects whether this edit
            // differs from the last stored text.
            isMobileNumberChanged.value = mobileNumber.value != editable.toString()
            mobileNumber.value = editable.toString()
        }
    }

    /**
     * Validates the last text stored by afterTextChanged, not the live field contents.
     */
    fun isMobileNumberValid(): Boolean {
        return isValidPhoneNumber(mobileNumber.value)
    }

    fun loadSelectedCountry() {
        flowData?.metaDataCountryCodeModel?.let { metaDataModel ->
            countryList.addAll(metaDataModel.frequentlyUsedCountries)
            countryList.addAll(metaDataModel.countries)
        }

        // Matches on the country code returned by AppLocaleUtils.getCountry for this application;
        // the first match wins, so a country listed among the frequently used ones is taken from
        // there.
        val country = countryList.firstOrNull { it.countryCode == AppLocaleUtils.getCountry(getApplication()) }

        if (country != null) {
            selectedCountry = country
            selectedCountryValue.value = country.countryDetails.countryIDDCode.replace("+", "")
            selectedCountryCode.value = "${country.countryDetails.countryName} (${country.countryDetails.countryIDDCode})"
        } else {
            selectedCountryValue.value = hkCountryCodeValue
            selectedCountryCode.value = hkCountryCode
        }
    }

    fun saveFlowAndNotifySuccess(shouldUpdateTimer: Boolean) {
        flowData?.countryCode = selectedCountryValue.value
        // False whenever no country object is selected, as in the Hong Kong fallback from
        // loadSelectedCountry.
        flowData?.isGDPRCountry = selectedCountry?.countryDetails?.isGDPRCountry == true
        flowData?.phoneNumber = mobileNumber.value
        flowData?.shouldUpdateTimer = shouldUpdateTimer
        // The phone number doubles as the autofill username for later steps.
        flowData?.autofillUsername = mobileNumber.value
        flowData?.countryCodeInCharacter = selectedCountry?.countryCode
        // Fires only after all fields are written, so an observer reading flowData sees the new
        // values.
        onVerifySuccessEvent.value = ConsumableEvent(true)
    }

    /**
     * User-interaction event for tealium
     */
    fun onContinueClick(view: View) {
        // Tracking runs before validation, so every click is recorded, including ones that fail
        // validation.
        val pageName = String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.instance.appId, "ENT_MOBILE")
        val eventCategory = String.format("USER-INTERACTIONS::%s::MEMBER", TealiumUtils.instance.appId)
        val eventAction = String.format("%s::%s::CLICK", pageName, "CONTINUE_BTN")
        TealiumUtils.instance.trackEvent(eventCategory, eventAction, "CONTINUE", "1")
        // onValidate is called before isValid so the view can refresh its field errors before the
        // result is read.
        mValidationCheckingInterface?.onValidate()
        if (mValidationCheckingInterface?.isValid() == true) {
            dismissStatusMessage()
            // Compares against values already saved in flowData. Re-submitting the same number and
            // code gives false, which skips the network call and resets no counters.
            val hasChange = mobileNumber.value != flowData?.phoneNumber || selectedCountryValue.value != flowData?.countryCode
            flowData?.changedPhoneNumberToReceiveOtp = hasChange
            isResetCounterAttempts.value = hasChange
            if (hasChange) {
                val context = view.context
                LrpNetworkUtils.callServiceWithNetworkChecking(context, false, false, RequestIdProvider.cxTheme, null, null) {
                    isLoading.value = true
                    // Null values are sent as empty strings.
                    val request = DuplicateCheckRequest(selectedCountryValue.value ?: "", mobileNumber.value ?: "")
                    EnrolmentApi.checkDuplicate(mContext, request, "v1", "", DuplicateCheckCallback(this, hasChange))
                }
            } else {
                saveFlowAndNotifySuccess(hasChange)
            }
        }
    }

    /**
     * Implemented by the hosting view. onValidate is always called before isValid within a single
     * continue click.
     */
    interface ValidationCheckingInterface {

        fun onValidate()

        fun isValid(): Boolean
    }

    /**
     * Blank or null input fails before the regex runs. The pattern is compiled on each call and
     * must match the whole string.
     */
    private fun isValidPhoneNumber(phoneNumber: String?): Boolean {
        return if (phoneNumber.isNullOrBlank()) {
            false
        } else {
            val pattern = Pattern.compile(PHONE_PATTERN)
            pattern.matcher(phoneNumber).matches()
        }
    }
}
