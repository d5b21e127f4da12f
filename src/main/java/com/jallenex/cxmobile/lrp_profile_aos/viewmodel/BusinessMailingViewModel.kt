/*
 * Backs a form for editing a business mailing address, with optional local-language address,
 * contact numbers and business background selectors. loadCountryList copies business, home and
 * indicator data from the flow data into this view model, and every edit is then written into
 * bizMailingData by reflection, matching a view's tag to a property name. The text field and
 * dropdown listeners send focus loss to validateFieldErrors, which picks rules per tag, asks
 * buildBusinessMandatoryFields what is required and sets per-field state values (2 marks an error,
 * 0 clears it) plus message LiveData. Dropdown clicks open dialogs whose selections also go
 * through setFieldValue. saveBusinessMailingAddress revalidates every property and sends the
 * update request, and only a successful save copies the edited data back into the flow data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.CustomerAddress
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.CustomerLifestyles
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.Fax
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.LocalLanguageCustomerAddress
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.Telephone
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateMailingAddressRequest
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp_profile_aos.model.BizMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.HomeMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.MailingAddressIndicator
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.MailingAddressUpdater
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.event.ConsumableEvent
import app.form.RequestIdProvider
import app.form.StatusMessage2
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings
import app.pages.TealiumUtils
import app.lrp.profile.AddressType
import app.lrp.profile.CodePage
import app.lrp.profile.NameLanguage
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.ProfileAttribute
import app.lrp.profile.routeOf
import retrofit2.Response
import app.travel.model.SelectorModel
import java.util.logging.Level
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * Reads countryList, consentList, the rule lists, checkRules, addErrorMessage, errorMessageList
 * and isShowConsent without declaring them here, so changes to those members change validation and
 * dialogs in this class too.
 */
class BusinessMailingViewModel(application: Application) :
    MailingAddressViewModel2(application) {

    /**
     * Holds the user's choice of making the business address the default. Only
     * onBizMailingToggleChanged and loadCountryList change it, and buildUpdateRequest and
     * saveBusinessMailingAddress read it.
     */
    var bizMailingToggle = false
        private set
    /**
     * Baseline taken from the loaded indicator. While it is true, onBizMailingToggleChanged
     * reverts every checkbox change, so the toggle stays locked at its loaded value.
     */
    private var mBizMailingToggle = false

    /**
     * Set to true just before the update request is sent. Both onSaveSuccess and onSaveError set
     * it back to false.
     */
    val showCtaLoading = MutableLiveData(false)
    /**
     * This flag and the next two say whether a section already has data. loadCountryList sets all
     * three, and this one is recomputed after a country change wipes the local-language fields.
     */
    val hasLocalLanguageData = MutableLiveData(false)
    val hasContactDetailData = MutableLiveData(false)
    val hasBusinessBackgroundData = MutableLiveData(false)
    /**
     * Starts true and is recomputed from isSpecialLocalLang on load and on every address country
     * selection.
     */
    val isShowLocalLanguage = MutableStateFlow(true)

    /**
     * Each State value uses 0 for normal and 2 for error. Each paired ErrMsg holds the message
     * returned by checkRules. The three country-code states have no message field, so failures on
     * them only change the state.
     */
    val addressCountryCodeState = MutableLiveData(0)
    val companyNameState = MutableLiveData(0)
    val companyNameErrMsg = MutableLiveData("")
    val titleState = MutableLiveData(0)
    val titleErrMsg = MutableLiveData("")
    val addressLine1State = MutableLiveData(0)
    val addressLine1ErrMsg = MutableLiveData("")
    val addressLine2State = MutableLiveData(0)
    val addressLine2ErrMsg = MutableLiveData("")
    val addressLine3State = MutableLiveData(0)
    val addressLine3ErrMsg = MutableLiveData("")
    val cityTownState = MutableLiveData(0)
    val cityTownErrMsg = MutableLiveData("")
    val stateProvinceState = MutableLiveData(0)
    val stateProvinceErrMsg = MutableLiveData("")
    val postalCodeState = MutableLiveData(0)
    val postalCodeErrMsg = MutableLiveData("")
    /**
     * Starts with the optional postal-code label. It is replaced by the first part of
     * getPostalCodeHint on load, on every text change and on each address country selection.
     */
    val postalCodeTitle =
        MutableLiveData(
            LocalizedStrings.getLocalizedString("profile.common.form.postalCode.optional")
        )
    val llCompanyNameState = MutableLiveData(0)
    val llCompanyNameErrMsg = MutableLiveData("")
    val llTitleState = MutableLiveData(0)
    val llTitleErrMsg = MutableLiveData("")
    val llAddress1State = MutableLiveData(0)
    val llAddress1ErrMsg = MutableLiveData("")
    val llAddress2State = MutableLiveData(0)
    val llAddress2ErrMsg = MutableLiveData("")
    val llAddress3State = MutableLiveData(0)
    val llAddress3ErrMsg = MutableLiveData("")
    /**
     * Besides error handling, onAddressCountrySelected also writes the second part of
     * getPostalCodeHint into this state.
     */
    val llPostalCodeState = MutableLiveData(0)
    val llPostalCodeErrMsg = MutableLiveData("")
    val contactNumCountryCodeState = MutableLiveData(0)
    val contactPhoneNumberAreaCodeState = MutableLiveData(0)
    val contactPhoneNumberAreaCodeErrMsg = MutableLiveData("")
    val contactPhoneNumberState = MutableLiveData(0)
    val contactPhoneNumberErrMsg = MutableLiveData("")
    val contactFaxCountryCodeState = MutableLiveData(0)
    val contactFaxAreaCodState = MutableLiveData(0)
    val contactFaxAreaCodErrMsg = MutableLiveData("")
    val contactFaxState = MutableLiveData(0)
    val contactFaxErrMsg = MutableLiveData("")

    /**
     * Fields required in every case. The tags equal property names of BizMailingAddressData.
     * buildBusinessMandatoryFields copies this list before appending conditional entries, so the
     * list itself never grows.
     */
    private val businessAddressMandatoryFields: List<String> = listOf(
        "addressCountryCode",
        "companyName",
        "title",
        "addressLine1",
        "cityTown"
    )

    /**
     * The six selector lists are read once at construction. Each dialog shows displayLabel and
     * stores selectedValue, and resolveDropdownLabel maps a stored value back to its label.
     */
    private val occupationList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.occupationSelector")
    private val industryTypeList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.industryTypeSelector")
    private val seniorityList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.companyPositionSelector")
    private val companyOwnershipList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.companyOwnershipSelector")
    private val companySizeList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.companySizeSelector")
    private val companyStatusList: List<SelectorModel> =
        LocalizedStrings.getEntries("profile.addBizBackground.companyStatusSelector")

    /**
     * Working copy of the flow data's indicator. A successful save may change its default to
     * business and runs acceptConsent on it before it is copied back.
     */
    private var mailingInd: MailingAddressIndicator = MailingAddressIndicator()
    /**
     * Working copy of the business address that receives every edit. The flow data's instance is
     * untouched until onSaveSuccess copies this one back.
     */
    var bizMailingData: BizMailingAddressData = BizMailingAddressData()
        private set
    /**
     * Read only by the toggle lock check, which asks whether a home address exists.
     */
    private var homeMailingData: HomeMailingAddressData = HomeMailingAddressData()

    val checkBoxChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onBizMailingToggleChanged(buttonView, isChecked)
        }

    /**
     * Each text field's tag must equal a BizMailingAddressData property name. Both setFieldValue
     * and validateFieldErrors look up the property by that tag.
     */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                // On focus loss the state/province text is uppercased in the view before
                // validation runs.
                if (textField != null && textField.tag == "stateProvince") {
                    textField.setTextFieldInputText(textField.textFieldInputText.uppercase())
                }
                val tag = textField?.tag as? String ?: ""
                // A failing field gets error state 2, and the early return skips the reset below.
                // Each result from checkRules names a tag, which can differ from this field. When
                // nothing failed, all of those tags have their state reset.
                val result = validateFieldErrors(tag)

                if (result.first) {
                    textField?.setTextFieldState(2)
                    return
                }
                result.second.forEach { resetFieldState(it) }
            }
            // Also reached when focus is gained, so the error look is cleared while the user
            // edits.
            textField?.setTextFieldState(0)
            resetFieldState(textField?.tag as? String)
        }

        override fun afterTextChanged(textField: CXLrpTextField, s: Editable?) {
            val tag = textField?.tag
            if (tag is String) {
                // Writes the raw text into the matching property on every change. The postal-code
                // title is then recomputed from whatever country code is currently stored.
                setFieldValue(tag, s.toString())
                postalCodeTitle.value =
                    getPostalCodeHint(bizMailingData.addressCountryCode).first
            }
        }

        override fun onEndIconClick(textField: CXLrpTextField?, view: View?) {
            super.onEndIconClick(textField, view)
        }
    }

    /**
     * Dispatches on the dropdown's tag, and unknown tags do nothing. The phone and fax country
     * code dropdowns share one dialog, because onContactCountrySelected writes into the property
     * named by the dropdown's own tag.
     */
    val countryCodeDropdownListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            when (dropdownView?.tag) {
                "addressCountryCode" -> showAddressCountryDialog(dropdownView)
                "contactCountryCode" -> showContactCountryDialog(dropdownView)
                "contactFaxCountryCode" -> showContactCountryDialog(dropdownView)
                "occupation" -> showItemDialog(dropdownView, occupationList)
                "industryType" -> showItemDialog(dropdownView, industryTypeList)
                "seniority" -> showItemDialog(dropdownView, seniorityList)
                "companyOwnership" -> showItemDialog(dropdownView, companyOwnershipList)
                "companySize" -> showItemDialog(dropdownView, companySizeList)
                "companyStatus" -> showItemDialog(dropdownView, companyStatusList)
            }
        }

        // Gaining focus clears the state, and losing focus with any text clears it too. Losing
        // focus while empty marks the field with state 2 only if it is currently mandatory. No
        // error message is recorded here; that only happens in validateFieldErrors.
        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            if (hasFocus) {
                resetFieldState(dropdownView?.tag as? String)
                return
            }
            if (!dropdownView?.getTextFieldInputText().isNullOrBlank()) {
                resetFieldState(dropdownView?.tag as? String)
                return
            }
            val tag = dropdownView?.tag as? String
            if (dropdownView != null && tag != null && buildBusinessMandatoryFields().contains(
                    tag
                )
            ) {
                dropdownView.setTextFieldState(2)
            }
        }

        override fun onEndIconClick(dropdownView: CxLrpDropDown?, view: View?) {
            super.onEndIconClick(dropdownView, view)
        }

        override fun afterTextChanged(dropdownView: CxLrpDropDown?, s: Editable?) {
            super.afterTextChanged(dropdownView, s)
        }
    }

    /**
     * The index which is used both in countryNames and in countryList. This only works because
     * showAddressCountryDialog builds the names from countryList in the same order. Example: which
     * = 3 shows countryNames[3] and stores countryList[3].countryCode. An out-of-range index shows
     * null and stores "".
     */
    private fun onAddressCountrySelected(
        countryNames: List<String>,
        dropdownView: CxLrpDropDown,
        dialog: DialogInterface,
        which: Int
    ) {
        val selectedName = countryNames.getOrNull(which)
        // Picking the country already shown returns early, so consent and the local-language
        // fields are kept.
        if (selectedName == dropdownView.getTextFieldInputText()) return
        dropdownView.setTextFieldInputText(selectedName)

        val tag = dropdownView.tag as? String ?: return
        val selectedCode =
            countryList.getOrNull(which)?.countryCode
        // The property receives the country code, not the displayed name.
        setFieldValue(tag, selectedCode ?: "")
        postalCodeTitle.value =
            getPostalCodeHint(bizMailingData.addressCountryCode).first
        llPostalCodeState.value =
            getPostalCodeHint(bizMailingData.addressCountryCode).second
        isShowLocalLanguage.value = isSpecialLocalLang(bizMailingData.addressCountryCode)
        // Local language fields are dropped when the selected country does not support them
        if (!isShowLocalLanguage.value) {
            clearLocalLanguageData()
            hasLocalLanguageData.value = hasLocalLanguageInput(bizMailingData)
        }
        // Consent is reset on every real country change, then shown again only if isConsentMissing
        // reports it for the new code.
        resetConsent()
        isShowConsent.value = isConsentMissing(selectedCode, mailingInd)
    }

    /**
     * Displays the IDD code as given but stores it without plus signs; for example "+44" is shown
     * and "44" is stored. Unlike the address dialog, reselecting the same entry still rewrites the
     * value.
     */
    private fun onContactCountrySelected(
        dropdownView: CxLrpDropDown,
        dialog: DialogInterface,
        which: Int
    ) {
        val selectedCountry = countryList.getOrNull(which)
            ?.countryDetails
        val iddCode =
            selectedCountry
                ?.countryIDDCode
        val formattedCode =
            iddCode?.replace("+", "")
        dropdownView.setTextFieldInputText(iddCode)

        val tag = dropdownView.tag as? String ?: return
        setFieldValue(tag, formattedCode ?: "")
    }

    /**
     * Serves every business background selector, not only titles. The label goes into the view and
     * selectedValue into the property. An out-of-range index shows null and stores "".
     */
    private fun onTitleSelected(
        list: List<SelectorModel>,
        dropdownView: CxLrpDropDown,
        d: DialogInterface,
        n: Int
    ) {
        val selectedItem = list.getOrNull(n)
        val item =
            selectedItem

        dropdownView.setTextFieldInputText(item?.displayLabel)
        val tag = dropdownView.tag as? String ?: return
        setFieldValue(tag, item?.selectedValue ?: "")
    }

    /**
     * The change is undone in the view, leaving bizMailingToggle as it was, in any of three cases:
     * the loaded baseline locks the toggle, invalidMailingAddress is true, or a business address
     * exists while the home address is empty.
     */
    private fun onBizMailingToggleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (mBizMailingToggle || invalidMailingAddress.value == true ||
            (bizMailingData.bizAddress.isNotEmpty() && homeMailingData.homeAddress.isEmpty())
        ) {
            buttonView.isChecked = !isChecked
        } else {
            bizMailingToggle = isChecked
        }
    }

    fun buildBusinessMandatoryFields(): List<String> {
        val mandatoryList = businessAddressMandatoryFields.toMutableList()

        if (specialPostalCodeList.contains(bizMailingData.addressCountryCode)) {
            mandatoryList.add("postalCode")
        }
        if (specialLocalLangList.contains(bizMailingData.addressCountryCode) &&
            hasLocalLanguageInput(bizMailingData)
        ) {
            mandatoryList.add("localLanguageCompanyName")
            mandatoryList.add("localLanguageTitle")
            mandatoryList.add("localLanguageAddressLine1")
            if (specialPostalCodeList.contains(bizMailingData.addressCountryCode)) {
                mandatoryList.add("localLanguagePostalCode")
            }
        }
        // Taken together, the three branches add contactCountryCode and contactPhoneNumber
        // whenever any of phone country code, area code or number is non-empty. For example, an
        // area code of "123" alone makes both required. contactAreaCode itself is never added.
        if (bizMailingData.contactCountryCode.isNullOrEmpty() &&
            bizMailingData.contactAreaCode.isNullOrEmpty() &&
            !bizMailingData.contactPhoneNumber.isNullOrEmpty()
        ) {
            mandatoryList.add("contactCountryCode")
            mandatoryList.add("contactPhoneNumber")
        } else if (bizMailingData.contactCountryCode.isNullOrEmpty() &&
            bizMailingData.contactAreaCode.isNullOrEmpty().not()
        ) {
            mandatoryList.add("contactCountryCode")
            mandatoryList.add("contactPhoneNumber")
        } else {
            if (bizMailingData.contactCountryCode.isNullOrEmpty()
                    .not() || bizMailingData.contactPhoneNumber.isNullOrEmpty()
                    .not()
            ) {
                mandatoryList.add("contactCountryCode")
                mandatoryList.add("contactPhoneNumber")
            }
        }

        // With every fax part empty the list is returned as is. Otherwise both branches add the
        // same two tags, so any fax input makes the fax country code and fax number required.
        if (bizMailingData.contactFaxCountryCode.isNullOrEmpty() &&
            bizMailingData.contactFaxAreaCode.isNullOrEmpty() &&
            bizMailingData.contactFax.isNullOrEmpty()
        ) {
            return mandatoryList
        } else if (bizMailingData.contactFaxCountryCode.isNullOrEmpty()) {
            mandatoryList.add("contactFaxCountryCode")
            mandatoryList.add("contactFax")
        } else {
            mandatoryList.add("contactFaxCountryCode")
            mandatoryList.add("contactFax")
        }
        return mandatoryList
    }

    /**
     * Maps the working copy into the update request, with address type BUSINESS and English as the
     * mailing language.
     */
    fun buildUpdateRequest(profileData: ProfileFlowData): UpdateMailingAddressRequest {
        val bizMailingFields =
            listOf(
                Pair(ProfileAttribute.OCCUPATION.code, "occupation"),
                Pair(ProfileAttribute.INDUSTRY_TYPE.code, "industryType"),
                Pair(ProfileAttribute.SENIORITY.code, "seniority"),
                Pair(ProfileAttribute.COMPANY_OWNERSHIP.code, "companyOwnership"),
                Pair(ProfileAttribute.COMPANY_SIZE.code, "companySize"),
                Pair(ProfileAttribute.COMPANY_STATUS.code, "companyStatus")
            )

        val lifestyles = mutableListOf<CustomerLifestyles>()

        // A field is only sent when its property exists, holds a non-null value and is a var. For
        // example, with only occupation set, lifestyles holds a single entry under the OCCUPATION
        // code.
        for ((code, field) in bizMailingFields) {
            val prop =
                bizMailingData::class.memberProperties
                    .firstOrNull { it.name == field && it.getter.call(bizMailingData) != null }
            if (prop is KMutableProperty<*>) {
                val value = prop.getter.call(bizMailingData) as? String ?: ""
                lifestyles.add(CustomerLifestyles(code, value))
            }
        }

        // When the toggle is on, the save sets mailingInd's default to business once it succeeds.
        // onSaveSuccess copies that mailingInd back into the flow data, so the change persists
        // only after a successful save.
        val invalidInd =
            if (bizMailingToggle) {
                "Y"
            } else {
                "N"
            }

        // Optional nulls become "". The code page is looked up from the address country, or "" if
        // there is none. countryConsentIndicator is always "Y"; the save path only reaches here
        // after hasInvalidFields has found every consent item accepted.
        return UpdateMailingAddressRequest(
            customerAddress =
                CustomerAddress(
                    companyName = bizMailingData.companyName,
                    businessTitle = bizMailingData.title,
                    addressLine1 = bizMailingData.addressLine1,
                    addressLine2 = bizMailingData.addressLine2 ?: "",
                    addressLine3 = bizMailingData.addressLine3 ?: "",
                    city = bizMailingData.cityTown,
                    postalCode = bizMailingData.postalCode ?: "",
                    state = bizMailingData.stateProvince ?: ""
                ),
            localLanguageCustomerAddress =
                LocalLanguageCustomerAddress(
                    llCompanyName = bizMailingData.localLanguageCompanyName ?: "",
                    llBusinessTitle = bizMailingData.localLanguageTitle ?: "",
                    llAddressLine1 = bizMailingData.localLanguageAddressLine1 ?: "",
                    llAddressLine2 = bizMailingData.localLanguageAddressLine2 ?: "",
                    llAddressLine3 = bizMailingData.localLanguageAddressLine3 ?: "",
                    llPostalCode = bizMailingData.localLanguagePostalCode ?: "",
                    llCodepage = CodePage.forCountryCode(bizMailingData.addressCountryCode)?.codePage
                        ?: ""
                ),
            telephone =
                Telephone(
                    countryNumber = bizMailingData.contactCountryCode ?: "",
                    areaCode = bizMailingData.contactAreaCode ?: "",
                    number = bizMailingData.contactPhoneNumber ?: ""
                ),
            fax =
                Fax(
                    countryCode = bizMailingData.contactFaxCountryCode ?: "",
                    areaCode = bizMailingData.contactFaxAreaCode ?: "",
                    number = bizMailingData.contactFax ?: ""
                ),
            customerLifestyles = lifestyles,
            applicationName = RequestIdProvider.getRequestId(),
            memberNumber = profileData.memberIdOrUsername,
            token = "",
            addressType = AddressType.BUSINESS.value,
            preferredMailingAddressIndicator = invalidInd,
            preferredLanguageMailingIndicator = NameLanguage.ENG.value,
            countryName = getCountryName(bizMailingData.addressCountryCode),
            countryCode = bizMailingData.addressCountryCode,
            countryConsentIndicator = "Y"
        )
    }

    /**
     * Starts by clearing collected error messages, then validates every property of the working
     * copy by name without stopping at the first failure. This marks each failing field and
     * records each message before the consent items are checked.
     */
    fun hasInvalidFields(): Boolean {
        resetErrorMessages()
        var isError = false
        for (prop in bizMailingData::class.memberProperties) {
            if (validateFieldErrors(prop.name).first) {
                isError = true
            }
        }
        // Any consent item not accepted shows its own error and fails validation.
        for (item in consentList) {
            if (!item.isConsentAccepted) {
                item.showError.value = true
                isError = true
            }
        }
        return isError
    }

    /**
     * Either sends the update, or leaves the fields marked by hasInvalidFields and reports the
     * collected messages through onErrorCallBack.
     */
    fun saveBusinessMailingAddress(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2?>?>,
        nextDestination: MutableLiveData<String?>,
        onErrorCallBack: ((String) -> Unit)?
    ) {
        if (!hasInvalidFields()) {
            showCtaLoading.value = true
            // Captured at submit time, so the success callback uses the choice made when Save was
            // pressed, even if the toggle changes while the request runs.
            val makeBizDefault = bizMailingToggle
            MailingAddressUpdater.requestMailingAddressUpdate(
                getApplication<Application>(),
                buildUpdateRequest(flowData),
                { },
                { response ->
                    if (makeBizDefault) {
                        mailingInd.defaultMailingAddressInd = AddressType.BUSINESS.value
                    }
                    onSaveSuccess(flowData, nextDestination, showStatusEvent, response)
                },
                { failure -> onSaveError(showStatusEvent, failure) }
            )
            return
        }
        // One message per error order, in ascending order
        val messages = ArrayList<String>()
        // Example: entries (a, 2), (b, 4), (c, 2) give orders 2 and 4 and messages [a, b]. Both
        // country-code tags of the contact rows share order 1 with the address country code, so
        // several missing country codes produce one message.
        val orders = errorMessageList.map { it.second }
        for (order in orders.distinct().sorted()) {
            val message = errorMessageList.firstOrNull { it.second == order }?.first ?: ""
            messages.add(message)
        }
        // The callback runs only when more than one order is present. Empty messages are dropped
        // and the rest joined with "</br>".
        if (messages.size > 1 && onErrorCallBack != null) {
            onErrorCallBack(messages.filter { it.isNotEmpty() }.joinToString("</br>"))
        }
    }

    /**
     * acceptConsent runs before the indicator is copied back, so the flow data carries the consent
     * for the saved country. Copies are stored so that later edits in this view model do not alter
     * the flow data. The view then navigates to the personal info page and posts a one-time
     * success message.
     */
    private fun onSaveSuccess(
        profileData: ProfileFlowData,
        navDestination: MutableLiveData<String?>,
        showStatusMessage: MutableLiveData<ConsumableEvent<StatusMessage2?>?>,
        response: Response<*>
    ) {
        showCtaLoading.value = false
        acceptConsent(bizMailingData.addressCountryCode, mailingInd)
        profileData.bizMailingData = bizMailingData.copy()
        profileData.mailingAddressIndicator = mailingInd.copy()
        navDestination.value = PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf()
        showStatusMessage.value =
            ConsumableEvent(
                StatusMessage2(
                    LocalizedStrings.getLocalizedString(
                        "profile.common.form.snackbar.defaultSuccess"
                    ) ?: "",
                    StatusMessageType.SUCCESS
                )
            )
    }

    /**
     * Uses the first error from the failure, or the helper's default message when the error list
     * is null or empty. All errors are also passed to Tealium error tracking.
     */
    private fun onSaveError(
        showStatusMessage: MutableLiveData<ConsumableEvent<StatusMessage2?>?>,
        apiFailure: ApiServiceFailure
    ) {
        showCtaLoading.value = false

        val errors = apiFailure.coreRetrofitErrorModel?.errors
        val error =
            errors?.getOrElse(0) { null }
        val message = ErrorMessageHelper.withDefaultMessage(error?.message)

        showStatusMessage.value =
            ConsumableEvent(StatusMessage2(message, StatusMessageType.ERROR))

        TealiumUtils.getInstance()
            .trackErrors(apiFailure.coreRetrofitErrorModel?.errors)
    }

    /**
     * Reads the current value by reflection. A missing or non-String property gives null. Returns
     * whether any result failed, plus the tag of every result, whether it passed or failed.
     */
    fun validateFieldErrors(tag: String): Pair<Boolean, List<String>> {
        var isError = false
        val prop =
            bizMailingData::class.memberProperties.firstOrNull { it.name == tag }
        val current = prop?.getter?.call(bizMailingData) as? String
        // The three country-code tags map to null, and unknown tags map to an empty list; both
        // become an empty rule list below, so checkRules gets no format rules for them and only
        // the mandatory flag applies.
        val rules =
            when (tag) {
                "title" -> bizTitleRules
                "companyName" -> addressRules
                "addressLine1" -> addressRules
                "addressLine2" -> addressRules
                "addressLine3" -> addressRules
                "cityTown" -> cityRules
                "stateProvince" -> stateProvinceRules
                "postalCode" -> bizPostalCodeRules
                "contactPhoneNumber" -> arrayListOf(MailingRule.PHONE_CUSTOM_RULE)
                "contactFax" -> arrayListOf(MailingRule.PHONE_CUSTOM_RULE)
                "contactAreaCode" -> arrayListOf(MailingRule.THREE_CHARACTER_LIMIT)
                "contactFaxAreaCode" -> arrayListOf(MailingRule.THREE_CHARACTER_LIMIT)
                "localLanguageCompanyName" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
                "localLanguageTitle" -> arrayListOf(MailingRule.THIRTY_CHARACTER_LIMIT)
                "localLanguageAddressLine1" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
                "localLanguageAddressLine2" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
                "localLanguageAddressLine3" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
                "localLanguagePostalCode" -> arrayListOf(MailingRule.TEN_CHARACTER_LIMIT)
                "addressCountryCode" -> null
                "contactCountryCode" -> null
                "contactFaxCountryCode" -> null
                else -> arrayListOf()
            }
        // Recomputed on every call; for example, once an area code is typed, validating
        // contactPhoneNumber treats it as required.
        val isMandatory = buildBusinessMandatoryFields().contains(tag)
        val results =
            checkRules(
                fieldId = tag,
                value = current,
                isMandatory = isMandatory,
                rules = rules ?: arrayListOf(),
                bizMailingData = bizMailingData
            )
        val errorTags =
            results
                .map {
                    val isValid = it.first
                    val message = it.second
                    // This is the tag carried by the result, shadowing the parameter, and it
                    // decides which field's state and message are set.
                    val tag = it.third
                    if (!isValid) {
                        // Each failing tag sets its state to 2, stores its message, and records a
                        // message key with an order number. Local-language fields reuse their
                        // counterparts' keys and orders; for example, localLanguageCompanyName
                        // uses order 2 like companyName.
                        when (tag) {
                            "addressCountryCode" -> {
                                addressCountryCodeState.value = 2
                                addErrorMessage(
                                    "profile.common.form.regionCode",
                                    1
                                )
                            }

                            "companyName" -> {
                                companyNameState.value = 2
                                companyNameErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.companyName",
                                    2
                                )
                            }

                            "title" -> {
                                titleState.value = 2
                                titleErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.companyTitle",
                                    3
                                )
                            }

                            "addressLine1" -> {
                                addressLine1State.value = 2
                                addressLine1ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine1",
                                    4
                                )
                            }

                            "addressLine2" -> {
                                addressLine2State.value = 2
                                addressLine2ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine2",
                                    5
                                )
                            }

                            "addressLine3" -> {
                                addressLine3State.value = 2
                                addressLine3ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine3",
                                    6
                                )
                            }

                            "cityTown" -> {
                                cityTownState.value = 2
                                cityTownErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.cityTown",
                                    7
                                )
                            }

                            "stateProvince" -> {
                                stateProvinceState.value = 2
                                stateProvinceErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.stateProvince.optional",
                                    8
                                )
                            }

                            "postalCode" -> {
                                postalCodeState.value = 2
                                postalCodeErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.postalCode",
                                    9
                                )
                            }

                            "contactCountryCode" -> {
                                contactNumCountryCodeState.value = 2
                                addErrorMessage(
                                    "profile.common.form.regionCode",
                                    1
                                )
                            }

                            "contactAreaCode" -> {
                                contactPhoneNumberAreaCodeState.value = 2
                                contactPhoneNumberAreaCodeErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.areaCode",
                                    10
                                )
                            }

                            "contactPhoneNumber" -> {
                                contactPhoneNumberState.value = 2
                                contactPhoneNumberErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.phoneNumber",
                                    11
                                )
                            }

                            "contactFaxCountryCode" -> {
                                contactFaxCountryCodeState.value = 2
                                addErrorMessage(
                                    "profile.common.form.regionCode",
                                    1
                                )
                            }

                            "contactFaxAreaCode" -> {
                                contactFaxAreaCodState.value = 2
                                contactFaxAreaCodErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.areaCode",
                                    10
                                )
                            }

                            "contactFax" -> {
                                contactFaxState.value = 2
                                contactFaxErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.fax",
                                    12
                                )
                            }

                            "localLanguageCompanyName" -> {
                                llCompanyNameState.value = 2
                                llCompanyNameErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.companyName",
                                    2
                                )
                            }

                            "localLanguageTitle" -> {
                                llTitleState.value = 2
                                llTitleErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.companyTitle",
                                    3
                                )
                            }

                            "localLanguageAddressLine1" -> {
                                llAddress1State.value = 2
                                llAddress1ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine1",
                                    4
                                )
                            }

                            "localLanguageAddressLine2" -> {
                                llAddress2State.value = 2
                                llAddress2ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine2",
                                    5
                                )
                            }

                            "localLanguageAddressLine3" -> {
                                llAddress3State.value = 2
                                llAddress3ErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.addressLine3",
                                    6
                                )
                            }

                            "localLanguagePostalCode" -> {
                                llPostalCodeState.value = 2
                                llPostalCodeErrMsg.value = message
                                addErrorMessage(
                                    "profile.common.form.postalCode",
                                    9
                                )
                            }
                        }
                        isError = true
                    }
                    // Every result's tag is returned, not only failing ones; the text field
                    // listener resets all of them when nothing failed.
                    tag
                }
        return Pair(isError, errorTags)
    }

    /**
     * Sets the fields to "" rather than null. hasLocalLanguageInput treats blank and null the
     * same, so the section then counts as empty.
     */
    fun clearLocalLanguageData() {
        bizMailingData.localLanguageCompanyName = ""
        bizMailingData.localLanguageTitle = ""
        bizMailingData.localLanguageAddressLine1 = ""
        bizMailingData.localLanguageAddressLine2 = ""
        bizMailingData.localLanguageAddressLine3 = ""
        bizMailingData.localLanguagePostalCode = ""
    }

    /**
     * Calls the superclass first, then replaces the working copies with copies of the flow data,
     * so edits stay local until a successful save.
     */
    override fun loadCountryList(profileData: ProfileFlowData) {
        super.loadCountryList(profileData)
        bizMailingData = profileData.bizMailingData.copy()
        homeMailingData = profileData.homeMailingData.copy()
        mailingInd = profileData.mailingAddressIndicator.copy()
        // Locks the toggle when business is already the default, or when home is the default but
        // the home address is flagged as invalid.
        mBizMailingToggle =
            mailingInd.defaultMailingAddressInd == AddressType.BUSINESS.value ||
            (
                mailingInd.defaultMailingAddressInd == AddressType.HOME.value &&
                    profileData.homeMailingData.homeAddressInvalidInd == addressInvalid
                )
        bizMailingToggle = mBizMailingToggle

        hasLocalLanguageData.value = hasLocalLanguageInput(bizMailingData)
        hasContactDetailData.value = hasContactDetailInput(bizMailingData)
        hasBusinessBackgroundData.value = hasBusinessBackgroundInput(bizMailingData)
        isShowLocalLanguage.value =
            isSpecialLocalLang(bizMailingData.addressCountryCode)
        postalCodeTitle.value =
            getPostalCodeHint(bizMailingData.addressCountryCode).first

        // Reads the flow data's country code, which at this point is the same as the fresh copy's.
        isShowConsent.value =
            isConsentMissing(
                value = profileData.bizMailingData.addressCountryCode,
                model = mailingInd
            )
    }

    /**
     * Sets only the state back to 0; the ErrMsg values keep their last text. A null or unknown tag
     * changes nothing.
     */
    fun resetFieldState(tag: String?) {
        when (tag) {
            "addressCountryCode" -> addressCountryCodeState.value = 0
            "companyName" -> companyNameState.value = 0
            "title" -> titleState.value = 0
            "addressLine1" -> addressLine1State.value = 0
            "addressLine2" -> addressLine2State.value = 0
            "addressLine3" -> addressLine3State.value = 0
            "cityTown" -> cityTownState.value = 0
            "stateProvince" -> stateProvinceState.value = 0
            "postalCode" -> postalCodeState.value = 0
            "contactCountryCode" ->
                contactNumCountryCodeState.value = 0
            "contactAreaCode" ->
                contactPhoneNumberAreaCodeState.value = 0
            "contactPhoneNumber" ->
                contactPhoneNumberState.value = 0
            "contactFaxCountryCode" ->
                contactFaxCountryCodeState.value = 0
            "contactFaxAreaCode" ->
                contactFaxAreaCodState.value = 0
            "contactFax" -> contactFaxState.value = 0
            "localLanguageCompanyName" -> llCompanyNameState.value = 0
            "localLanguageTitle" -> llTitleState.value = 0
            "localLanguageAddressLine1" -> llAddress1State.value = 0
            "localLanguageAddressLine2" -> llAddress2State.value = 0
            "localLanguageAddressLine3" -> llAddress3State.value = 0
            "localLanguagePostalCode" -> llPostalCodeState.value = 0
        }
    }

    /**
     * Finds the property whose name equals the tag and calls its setter with the value as given,
     * so the value must suit the property's type. A tag with no matching var property is only
     * logged at INFO.
     */
    fun setFieldValue(tag: String, value: Any?) {
        val prop =
            bizMailingData::class.memberProperties.firstOrNull { it.name == tag }
        if (prop is KMutableProperty<*>) {
            prop.setter.call(bizMailingData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /**
     * True when any of the six selector values is non-blank; null and blank both count as empty.
     */
    fun hasBusinessBackgroundInput(bizMailingData: BizMailingAddressData): Boolean =
        !(
            bizMailingData.occupation.isNullOrBlank() &&
                bizMailingData.industryType.isNullOrBlank() &&
                bizMailingData.seniority.isNullOrBlank() &&
                bizMailingData.companySize.isNullOrBlank() &&
                bizMailingData.companyOwnership.isNullOrBlank() &&
                bizMailingData.companyStatus.isNullOrBlank()
            )

    /**
     * True when any of the six phone or fax parts is non-blank.
     */
    fun hasContactDetailInput(bizMailingData: BizMailingAddressData): Boolean =
        !(
            bizMailingData.contactCountryCode.isNullOrBlank() &&
                bizMailingData.contactAreaCode.isNullOrBlank() &&
                bizMailingData.contactPhoneNumber.isNullOrBlank() &&
                bizMailingData.contactFaxCountryCode.isNullOrBlank() &&
                bizMailingData.contactFaxAreaCode.isNullOrBlank() &&
                bizMailingData.contactFax.isNullOrBlank()
            )

    /**
     * True when any of the six local-language fields is non-blank. buildBusinessMandatoryFields
     * and the country-change path rely on it.
     */
    fun hasLocalLanguageInput(bizMailingData: BizMailingAddressData): Boolean =
        !(
            bizMailingData.localLanguageAddressLine1.isNullOrBlank() &&
                bizMailingData.localLanguageAddressLine2.isNullOrBlank() &&
                bizMailingData.localLanguageAddressLine3.isNullOrBlank() &&
                bizMailingData.localLanguageTitle.isNullOrBlank() &&
                bizMailingData.localLanguagePostalCode.isNullOrBlank() &&
                bizMailingData.localLanguageCompanyName.isNullOrBlank()
            )

    /**
     * Labels are built from countryList in its own order, so the clicked index maps straight back
     * into countryList in onAddressCountrySelected. A null dropdown shows nothing.
     */
    fun showAddressCountryDialog(dropdownView: CxLrpDropDown?) {
        val labels = countryList
            .map { it.countryDetails.countryName }
        if (dropdownView != null) {
            val adapter =
                ArrayAdapter(
                    dropdownView.context,
                    R.layout.item_title_spinner_dropdown,
                    labels
                )
            val builder = AlertDialog.Builder(dropdownView.context)
            builder.setAdapter(adapter) { dialog, which ->
                onAddressCountrySelected(labels, dropdownView, dialog, which)
            }
            builder.create()
            builder.show()
        }
    }

    fun showItemDialog(dropdownView: CxLrpDropDown?, titleItems: List<SelectorModel>) {
        if (dropdownView != null) {
            val adapter =
                ArrayAdapter(
                    dropdownView.context,
                    R.layout.item_title_spinner_dropdown,
                    titleItems.map { it.displayLabel }
                )
            val builder = AlertDialog.Builder(dropdownView.context)
            builder.setAdapter(adapter) { dialog, which ->
                onTitleSelected(titleItems, dropdownView, dialog, which)
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Each label reads "name (IDD code)". The labels are not handed to the selection handler,
     * which reads countryList by the same index.
     */
    fun showContactCountryDialog(dropdownView: CxLrpDropDown?) {
        val labels = ArrayList<String>()
        val iddCodes =
            countryList
                .map { it.countryDetails.countryName + " (" + it.countryDetails.countryIDDCode + ")" }
        labels.addAll(iddCodes)
        if (dropdownView != null) {
            val adapter =
                ArrayAdapter(
                    dropdownView.context,
                    R.layout.item_title_spinner_dropdown,
                    labels
                )
            val builder = AlertDialog.Builder(dropdownView.context)
            builder.setAdapter(adapter) { dialog, which ->
                onContactCountrySelected(dropdownView, dialog, which)
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Returns "" for a null or blank code, or for a code not found in countryList. The request
     * sends the result as countryName.
     */
    fun getCountryName(countryCode: String?): String {
        if (countryCode.isNullOrBlank()) return ""
        val countryItem =
            countryList.find { it.countryCode == countryCode }
        return countryItem?.countryDetails?.countryName ?: ""
    }

    /**
     * Reverse of the selector dialogs: turns a stored selectedValue into its displayLabel. Returns
     * "" for a tag outside the six selectors or for a value with no matching entry.
     */
    fun resolveDropdownLabel(tag: String, value: String): String {
        val list =
            when (tag) {
                "occupation" -> occupationList
                "industryType" -> industryTypeList
                "seniority" -> seniorityList
                "companyOwnership" -> companyOwnershipList
                "companySize" -> companySizeList
                "companyStatus" -> companyStatusList
                else -> return ""
            }
        return list.firstOrNull { it.selectedValue == value }?.displayLabel ?: ""
    }
}
