/*
 * Backs a form for editing the home mailing address, its local-language lines, a contact phone and
 * a fax, on top of a base class that supplies the country list, rule sets and error-message
 * bookkeeping. loadCountryList seeds a working HomeMailingAddressData from the flow data. The text
 * and dropdown listeners then write each edit into it by reflection, using the view's tag as the
 * property name. Losing focus validates one field and pushes an int state and a message into that
 * field's LiveData pair. submitAddress reruns every check, then either sends a request built from
 * the working data and writes copies back to the flow on success, or reports the collected error
 * messages.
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
import app.event.ConsumableEvent
import app.form.RequestIdProvider
import app.form.StatusMessage2
import app.lrp.profile.AddressType
import app.lrp.profile.NameLanguage
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.routeOf
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.CustomerAddress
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
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MailingAddressViewModel2.MailingRule
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings
import java.util.Locale
import java.util.logging.Level
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * Each form view's tag is the name of a HomeMailingAddressData property. That one string links the
 * view, the reflective getter and setter, the rule choice in validateField and the LiveData picked
 * in resetFieldState, so a rename must be made in all of them at once.
 */
class MailingAddressViewModel(application: Application) : MailingAddressViewModel2(application) {

    /**
     * Base list of always-required home address fields. mandatoryFields adds to a fresh copy on
     * each read, so this list itself is never changed.
     */
    private val homeAddressMandatoryFields: List<String> = listOf("addressCountryCode", "addressLine1", "cityTown")

    /**
     * Toggle value as loaded in loadCountryList. Once it is true, onHomeMailingToggleChanged
     * reverts every later tap.
     */
    private var mHomeMailingToggle = false

    /**
     * Toggle the view exposes and the request sends as "Y" or "N". It starts equal to
     * mHomeMailingToggle and changes only through onHomeMailingToggleChanged.
     */
    var homeMailingToggle = false
        private set

    /**
     * Working copy of the flow's indicator. onSubmitSuccess may set its default to HOME, passes it
     * to acceptConsent and stores a copy back in the flow.
     */
    private var mailingInd = MailingAddressIndicator()

    /**
     * Working form data that every listener reads and writes. loadCountryList replaces it with a
     * copy of the flow data, so that call must come before the listeners fire.
     */
    var homeMailingData: HomeMailingAddressData = HomeMailingAddressData()
        private set
    /**
     * Read only by the toggle check, where a non-empty business address lets the toggle change.
     */
    private var bizMailingData: BizMailingAddressData = BizMailingAddressData()

    /**
     * True while the update request is in flight. Both submit callbacks set it back to false.
     */
    val showCtaLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set at load time and, for local language, again when a country pick hides those fields.
     */
    val hasLocalLanguageData: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasContactDetailData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A StateFlow rather than LiveData, so onCountryNameSelected can read the new value right
     * after setting it.
     */
    val isShowLocalLanguage: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Every *State LiveData holds a field state for its view: validateField sets 2 on a failed
     * check and resetFieldState sets 0.
     */
    val addressCountryCodeState: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Each *ErrMsg is written only together with its state on a failed check. resetFieldState does
     * not clear it, so it keeps the last message until the next failure.
     */
    val addressLine1State: MutableLiveData<Int> = MutableLiveData(0)
    val addressLine1ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val addressLine2State: MutableLiveData<Int> = MutableLiveData(0)
    val addressLine2ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val addressLine3State: MutableLiveData<Int> = MutableLiveData(0)
    val addressLine3ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val cityTownState: MutableLiveData<Int> = MutableLiveData(0)
    val cityTownErrMsg: MutableLiveData<String> = MutableLiveData("")
    val stateProvinceState: MutableLiveData<Int> = MutableLiveData(0)
    val stateProvinceErrMsg: MutableLiveData<String> = MutableLiveData("")
    val postalCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val postalCodeErrMsg: MutableLiveData<String> = MutableLiveData("")

    /**
     * Hint title for the postal code field, refreshed from getPostalCodeHint after every text
     * change and every country pick.
     */
    val postalCodeTitle: MutableLiveData<String> = MutableLiveData(
        LocalizedStrings.getLocalizedString("profile.common.form.postalCode.optional")
    )

    /**
     * The local-language lines use the same message keys and orders 2, 3, 4 and 7 as the main
     * address lines and postal code.
     */
    val llAddress1State: MutableLiveData<Int> = MutableLiveData(0)
    val llAddress1ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val llAddress2State: MutableLiveData<Int> = MutableLiveData(0)
    val llAddress2ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val llAddress3State: MutableLiveData<Int> = MutableLiveData(0)
    val llAddress3ErrMsg: MutableLiveData<String> = MutableLiveData("")
    val llPostalCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val llPostalCodeErrMsg: MutableLiveData<String> = MutableLiveData("")

    /**
     * The phone and fax country-code fields have no message LiveData, so an error changes only
     * their state.
     */
    val contactNumCountryCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val contactPhoneNumberAreaCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val contactPhoneNumberAreaCodeErrMsg: MutableLiveData<String> = MutableLiveData("")
    val contactPhoneNumberState: MutableLiveData<Int> = MutableLiveData(0)
    val contactPhoneNumberErrMsg: MutableLiveData<String> = MutableLiveData("")

    val contactFaxCountryCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val contactFaxAreaCodeState: MutableLiveData<Int> = MutableLiveData(0)
    val contactFaxAreaCodeErrMsg: MutableLiveData<String> = MutableLiveData("")
    val contactFaxState: MutableLiveData<Int> = MutableLiveData(0)
    val contactFaxErrMsg: MutableLiveData<String> = MutableLiveData("")

    /**
     * Routes typed text into homeMailingData. Views without a String tag are ignored.
     */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(view: CXLrpTextField, editable: Editable?) {
            val tag = view?.tag as? String ?: return
            // Text is stored as a String. If the tag names no mutable property,
            // setHomeMailingField only logs.
            setHomeMailingField(tag, editable.toString())
            // Recomputed on every keystroke in any field, not only the country field.
            postalCodeTitle.value = getPostalCodeHint(homeMailingData.addressCountryCode).first
        }

        override fun onEndIconClick(textField: CXLrpTextField?, endIcon: View?) {
            super.onEndIconClick(textField, endIcon)
        }

        // Validation runs only on focus loss. On gaining focus the field just goes back to state
        // 0.
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                if (view?.tag == "stateProvince") {
                    // State or province text is forced to upper case with the root locale, so the
                    // result does not depend on the device language.
                    view.textFieldInputText = view.textFieldInputText.uppercase(Locale.ROOT)
                }
                // isEmpty holds validateField's error flag. The list holds every field key
                // checkRules reported on, which may include fields other than this one.
                val (isEmpty, fieldsToReset) = validateField(view?.tag as? String ?: "")
                if (isEmpty) {
                    // On failure the view gets state 2 and the method returns, skipping the resets
                    // below so the error stays visible.
                    view?.setTextFieldState(2)
                    return
                } else {
                    // On success every reported field is reset, so errors on any other field
                    // reported with this one are cleared too.
                    fieldsToReset.forEach { resetFieldState(it) }
                }
            }
            // Reached both after a passing check and when focus is gained.
            view?.setTextFieldState(0)
            resetFieldState(view?.tag as? String)
        }
    }

    /**
     * Validates one field of homeMailingData by name and returns (hasError, field keys checked).
     * It reads the value by reflection, picks a rule list by tag and passes the field's current
     * mandatory status to checkRules. For each failed result it sets that field's state to 2,
     * stores its message and records an error message with an order number. A non-String property
     * value is read as null.
     */
    private fun validateField(tag: String): Pair<Boolean, List<String>> {
        val prop =
            homeMailingData::class.memberProperties.find { it.name == tag }
        val text = prop?.getter?.call(homeMailingData) as? String

        // Null and the else branch both end as an empty rule list. Country-code fields and unknown
        // tags therefore get no format rules, only their mandatory flag.
        val rules = when (tag) {
            "addressCountryCode" -> null
            "addressLine1" -> addressRules
            "addressLine2" -> addressRules
            "addressLine3" -> addressRules
            "cityTown" -> cityRules
            "stateProvince" -> stateProvinceRules
            "postalCode" -> homePostalCodeRules
            "localLanguageAddressLine1" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
            "localLanguageAddressLine2" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
            "localLanguageAddressLine3" -> arrayListOf(MailingRule.FORTY_CHARACTER_LIMIT)
            "localLanguagePostalCode" -> arrayListOf(MailingRule.TEN_CHARACTER_LIMIT)
            "contactCountryCode" -> null
            "contactAreaCode" -> arrayListOf(MailingRule.THREE_CHARACTER_LIMIT)
            "contactPhoneNumber" -> arrayListOf(MailingRule.PHONE_CUSTOM_RULE)
            "contactFaxCountryCode" -> null
            "contactFaxAreaCode" -> arrayListOf(MailingRule.THREE_CHARACTER_LIMIT)
            "contactFax" -> arrayListOf(MailingRule.PHONE_CUSTOM_RULE)
            else -> arrayListOf()
        }
        // Each result is destructured below as (isValid, errMsg, fieldKey).
        val fieldChecks = checkRules(
            fieldId = tag,
            value = text,
            isMandatory = mandatoryFields.contains(tag),
            rules = rules ?: arrayListOf(),
            homeMailingData = homeMailingData
        )

        var hasError = false
        val fieldsToReset = mutableListOf<String>()

        for ((isValid, errMsg, fieldKey) in fieldChecks) {
            // Every reported key is collected, valid or not, so a caller with no error can reset
            // all of them.
            fieldsToReset.add(fieldKey)

            if (!isValid) {
                // mapping fieldKey -> LiveData states
                when (fieldKey) {
                    "addressCountryCode" -> {
                        // Country-code failures set only the state, since there is no message
                        // LiveData for them.
                        addressCountryCodeState.value = 2
                        // The number is the order submitAddress uses to sort and merge messages.
                        // Equal numbers share one slot, so when addressLine1 and
                        // localLanguageAddressLine1 both fail (both order 2), only the one
                        // recorded first is shown.
                        addErrorMessage("profile.common.form.regionCode", 1)
                    }
                    "addressLine1" -> {
                        addressLine1State.value = 2
                        addressLine1ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine1", 2)
                    }
                    "addressLine2" -> {
                        addressLine2State.value = 2
                        addressLine2ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine2", 3)
                    }
                    "addressLine3" -> {
                        addressLine3State.value = 2
                        addressLine3ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine3", 4)
                    }
                    "cityTown" -> {
                        cityTownState.value = 2
                        cityTownErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.cityTown", 5)
                    }
                    "stateProvince" -> {
                        stateProvinceState.value = 2
                        stateProvinceErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.stateProvince.optional", 6)
                    }
                    "postalCode" -> {
                        postalCodeState.value = 2
                        postalCodeErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.postalCode", 7)
                    }
                    "localLanguageAddressLine1" -> {
                        llAddress1State.value = 2
                        llAddress1ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine1", 2)
                    }
                    "localLanguageAddressLine2" -> {
                        llAddress2State.value = 2
                        llAddress2ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine2", 3)
                    }
                    "localLanguageAddressLine3" -> {
                        llAddress3State.value = 2
                        llAddress3ErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.addressLine3", 4)
                    }
                    "localLanguagePostalCode" -> {
                        llPostalCodeState.value = 2
                        llPostalCodeErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.postalCode", 7)
                    }
                    "contactCountryCode" -> {
                        contactNumCountryCodeState.value = 2
                        addErrorMessage("profile.common.form.regionCode", 1)
                    }
                    "contactAreaCode" -> {
                        contactPhoneNumberAreaCodeState.value = 2
                        contactPhoneNumberAreaCodeErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.areaCode", 8)
                    }
                    "contactPhoneNumber" -> {
                        contactPhoneNumberState.value = 2
                        contactPhoneNumberErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.phoneNumber", 9)
                    }
                    "contactFaxCountryCode" -> {
                        contactFaxCountryCodeState.value = 2
                        addErrorMessage("profile.common.form.regionCode", 1)
                    }
                    "contactFaxAreaCode" -> {
                        contactFaxAreaCodeState.value = 2
                        contactFaxAreaCodeErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.areaCode", 8)
                    }
                    "contactFax" -> {
                        contactFaxState.value = 2
                        contactFaxErrMsg.value = errMsg
                        addErrorMessage("profile.common.form.fax", 10)
                    }
                }
                // Any single failure marks the whole call as failed, but the loop goes on so every
                // reported field gets its state.
                hasError = true
            }
        }
        return Pair(hasError, fieldsToReset)
    }

    /**
     * Recomputed from homeMailingData on every read. Example: a country in both
     * specialPostalCodeList and specialLocalLangList, with only localLanguageAddressLine2 filled,
     * gives addressCountryCode, addressLine1, cityTown, postalCode, localLanguageAddressLine1 and
     * localLanguagePostalCode. Area codes are never added, even when a phone or fax is entered.
     */
    private val mandatoryFields: List<String>
        get() {
            val result: MutableList<String> = homeAddressMandatoryFields.toMutableList()
            // If country is in special postal code zone, PostalCode is mandatory
            if (specialPostalCodeList.contains(homeMailingData.addressCountryCode)
            ) {
                result.add("postalCode")
            }

            // If country is in special Local Language zone and user has entered
            // any local language, it'll be mandatory
            if (specialLocalLangList.contains(homeMailingData.addressCountryCode) && hasLocalLanguageDetails(
                    homeMailingData
                )
            ) {
                result.add("localLanguageAddressLine1")
                // If country is in special postal code zone, local language postal code is mandatory
                if (specialPostalCodeList.contains(homeMailingData.addressCountryCode)) {
                    result.add("localLanguagePostalCode")
                }
            }

            // Contact number
            if (!homeMailingData.contactCountryCode.isNullOrEmpty() || !homeMailingData.contactAreaCode.isNullOrEmpty() || !homeMailingData.contactPhoneNumber.isNullOrEmpty()) {
                result.add("contactCountryCode")
                result.add("contactPhoneNumber")
            }

            // Fax
            if ( !homeMailingData.contactFaxCountryCode.isNullOrEmpty() ||
                !homeMailingData.contactFaxAreaCode.isNullOrEmpty() ||
                !homeMailingData.contactFax.isNullOrEmpty()) {
                result.add("contactFaxCountryCode")
                result.add("contactFax")
            }

            return result
        }

    /**
     * True when any of the four local-language fields holds non-blank text. Null, empty and
     * whitespace-only values all count as absent.
     */
    fun hasLocalLanguageDetails(data: HomeMailingAddressData): Boolean {
        if (data.localLanguageAddressLine1.isNullOrBlank() && data.localLanguageAddressLine2.isNullOrBlank() && data.localLanguageAddressLine3.isNullOrBlank() && data.localLanguagePostalCode.isNullOrBlank()) {
            return false
        }
        return true
    }

    /**
     * Same test over the six phone and fax fields. It drives hasContactDetailData at load time.
     */
    fun hasContactDetails(data: HomeMailingAddressData): Boolean {
        if (data.contactCountryCode.isNullOrBlank() && data.contactAreaCode.isNullOrBlank() && data.contactPhoneNumber.isNullOrBlank() &&
            data.contactFaxCountryCode.isNullOrBlank() && data.contactFaxAreaCode.isNullOrBlank() && data.contactFax.isNullOrBlank()) {
            return false
        }
        return true
    }

    /**
     * Writes value to the homeMailingData property named by tag. A name with no property, or a
     * read-only property, is only logged. A value whose type does not fit the property makes the
     * reflective call throw.
     */
    private fun setHomeMailingField(tag: String, value: Any?) {
        val prop =
            homeMailingData::class.memberProperties.find { it.name == tag }
        if (prop is KMutableProperty<*>) {
            prop.setter.call(homeMailingData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /**
     * Sets the named field's state back to 0. Null or unknown tags do nothing, and messages are
     * left as they are.
     */
    private fun resetFieldState(tag: String?) {
        when (tag) {
            "addressCountryCode" -> addressCountryCodeState.value = 0
            "stateProvince" -> stateProvinceState.value = 0
            "addressLine1" -> addressLine1State.value = 0
            "addressLine2" -> addressLine2State.value = 0
            "addressLine3" -> addressLine3State.value = 0
            "postalCode" -> postalCodeState.value = 0
            "cityTown" -> cityTownState.value = 0
            "contactCountryCode" -> contactNumCountryCodeState.value = 0
            "contactPhoneNumber" -> contactPhoneNumberState.value = 0
            "contactFaxCountryCode" -> contactFaxCountryCodeState.value = 0
            "contactFax" -> contactFaxState.value = 0
            "contactAreaCode" -> contactPhoneNumberAreaCodeState.value = 0
            "contactFaxAreaCode" -> contactFaxAreaCodeState.value = 0
            "localLanguageAddressLine1" -> llAddress1State.value = 0
            "localLanguageAddressLine2" -> llAddress2State.value = 0
            "localLanguageAddressLine3" -> llAddress3State.value = 0
            "localLanguagePostalCode" -> llPostalCodeState.value = 0
        }
    }

    /**
     * Sets empty strings, so hasLocalLanguageDetails then returns false and the local-language
     * fields drop out of mandatoryFields.
     */
    private fun clearLocalLanguageFields() {
        homeMailingData.localLanguageAddressLine1 = ""
        homeMailingData.localLanguageAddressLine2 = ""
        homeMailingData.localLanguageAddressLine3 = ""
        homeMailingData.localLanguagePostalCode = ""
    }

    val checkBoxChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, enabled: Boolean ->
            onHomeMailingToggleChanged(
                compoundButton,
                enabled
            )
        }

    /**
     * Keeps the new checked value only if the loaded toggle was off, no invalid-mailing flag is
     * set, and either the home address is empty or a business address exists; otherwise the box is
     * flipped back. Example: loaded off, no flag, home address "X" and business address "" fail
     * the last test, so the tap is undone.
     */
    private fun onHomeMailingToggleChanged(
        compoundButton: CompoundButton,
        enabled: Boolean
    ) {
        if (!mHomeMailingToggle && invalidMailingAddress.value != true && (homeMailingData.homeAddress.length <= 0 || bizMailingData.bizAddress.length != 0)) {
            homeMailingToggle = enabled
        } else {
            compoundButton.isChecked = !enabled
        }
    }

    /**
     * Country dropdowns open a picker dialog on click. Which dialog opens depends on the tag, and
     * other tags do nothing.
     */
    val countryCodeDropdownListener =
        object : DropdownListener<CxLrpDropDown> {
            override fun afterTextChanged(
                view: CxLrpDropDown?,
                editable: Editable?
            ) {
                super.afterTextChanged(view, editable)
            }

            override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
                when (dropdownView?.tag) {
                    "addressCountryCode" -> showCountryNameDialog(dropdownView)
                    "contactCountryCode" -> showCountryCodeDialog(dropdownView)
                    "contactFaxCountryCode" -> showCountryCodeDialog(dropdownView)
                }
            }

            override fun onEndIconClick(
                textField: CxLrpDropDown?,
                endIcon: View?
            ) {
                super.onEndIconClick(textField, endIcon)
            }

            // Gaining focus, or losing it with text present, clears the state. Losing focus while
            // blank sets state 2 only if the tag is mandatory right now, so an empty
            // contactCountryCode gets state 2 only when another phone part has been entered.
            override fun onFocusChange(
                dropdownView: CxLrpDropDown?,
                hasFocus: Boolean
            ) {
                if (hasFocus) {
                    resetFieldState(dropdownView?.tag as? String)
                    return
                } else if (!dropdownView?.getTextFieldInputText().isNullOrBlank()) {
                    resetFieldState(dropdownView?.tag as? String)
                    return
                } else if (mandatoryFields.contains(dropdownView?.tag) == true) {
                    dropdownView?.setTextFieldState(2)
                }
            }
        }

    /**
     * Lists country names in countryList order, so the dialog index selects the same entry in
     * countryList in onCountryNameSelected.
     */
    private fun showCountryNameDialog(dropdownView: CxLrpDropDown?) {
        val countryNameList = countryList.map { it.countryDetails.countryName }
        dropdownView?.let{
            val adapter = ArrayAdapter(it.context, R.layout.item_title_spinner_dropdown, countryNameList)
            val builder = AlertDialog.Builder(it.context)
            builder.setAdapter(adapter) { dialog, which: Int ->
                onCountryNameSelected(countryNameList, it, dialog, which)
            }
            builder.create()
            builder.show()
        }
    }

    private fun showCountryCodeDialog(dropdownView: CxLrpDropDown?) {
        // Entries read "name (IDD)" and keep countryList order, so the dialog index also indexes
        // countryList.
        val countryNameList = countryList.map { "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})" }
        dropdownView?.let{
            val adapter = ArrayAdapter(it.context, R.layout.item_title_spinner_dropdown, countryNameList)
            val builder = AlertDialog.Builder(it.context)
            builder.setAdapter(adapter) { dialog, which: Int ->
                onCountryCodeSelected(it, dialog, which)
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Shows the IDD code with its "+" but stores it without it: "+12" is displayed and "12" is
     * written to the tagged field. An out-of-range index displays null and stores an empty string.
     */
    private fun onCountryCodeSelected(
        dropdownView: CxLrpDropDown,
        dialog: DialogInterface,
        which: Int
    ) {
        val data = countryList.getOrNull(which)
        val countryIddCode = data?.countryDetails?.countryIDDCode
        val iddCode = data?.countryDetails?.countryIDDCode?.replace("+", "")
        dropdownView.setTextFieldInputText(countryIddCode)
        (dropdownView.tag as? String)?.let {
            setHomeMailingField(it, iddCode?:"")
        }
    }

    /**
     * Does nothing when the chosen name equals the current text. Otherwise it stores the country
     * code, not the name, then refreshes the postal code title and state, local-language
     * visibility and consent.
     */
    private fun onCountryNameSelected(
        countryNameList: List<String?>,
        dropdownView: CxLrpDropDown,
        dialog: DialogInterface,
        which: Int
    ) {
        // Update the text in the dropdown view
        val selectedCountryName = countryNameList.getOrNull(which)
        if (selectedCountryName != dropdownView.getTextFieldInputText()) {
            dropdownView.setTextFieldInputText(selectedCountryName)
            dropdownView.tag.let { it as? String }?.let { fieldKey ->
                val selectedCountry = countryList.getOrNull(which)
                val countryCode = selectedCountry?.countryCode
                setHomeMailingField(fieldKey, countryCode ?: "")
                postalCodeTitle.value = getPostalCodeHint(homeMailingData.addressCountryCode).first
                // The hint pair's second value goes straight into the postal code state, so a new
                // country can change that field's state without validation.
                postalCodeState.value = getPostalCodeHint(homeMailingData.addressCountryCode).second
                isShowLocalLanguage.value = isSpecialLocalLang(homeMailingData.addressCountryCode)
                // When the new country hides local language, that data is wiped so it is neither
                // sent nor required.
                if (!isShowLocalLanguage.value) {
                    clearLocalLanguageFields()
                    hasLocalLanguageData.value = hasLocalLanguageDetails(homeMailingData)
                }
                // Consent is reset before isConsentMissing decides whether it must be shown for
                // the new country.
                resetConsent()
                isShowConsent.value = isConsentMissing(countryCode, mailingInd)
            }
        }
    }

    private fun ignoreResult() {}

    /**
     * Maps the working data into the update request. Nullable optional fields become empty strings
     * and the mailing indicator is "Y" only when the toggle is on. The address type is always
     * HOME, with English as the preferred mailing language. countryConsentIndicator is always "Y";
     * validateAll blocks submission while any consent item is unaccepted.
     */
    private fun buildUpdateRequest(profileData: ProfileFlowData): UpdateMailingAddressRequest {
        val mailingAddressInd = when {
            homeMailingToggle -> "Y"
            else -> "N"
        }

        return UpdateMailingAddressRequest(
            applicationName = RequestIdProvider.requestId(),
            memberNumber = profileData.memberIdOrUsername,
            token = "",
            addressType = AddressType.HOME.value,
            preferredMailingAddressIndicator = mailingAddressInd,
            preferredLanguageMailingIndicator = NameLanguage.ENG.value,
            countryName = getCountryName(homeMailingData.addressCountryCode),
            countryCode = homeMailingData.addressCountryCode,
            countryConsentIndicator = "Y",
            customerAddress = CustomerAddress(
                addressLine1 = homeMailingData.addressLine1,
                addressLine2 = homeMailingData.addressLine2 ?: "",
                addressLine3 = homeMailingData.addressLine3 ?: "",
                city = homeMailingData.cityTown,
                postalCode = homeMailingData.postalCode ?: "",
                state = homeMailingData.stateProvince ?: ""
            ),
            localLanguageCustomerAddress = LocalLanguageCustomerAddress(
                llAddressLine1 = homeMailingData.localLanguageAddressLine1 ?: "",
                llAddressLine2 = homeMailingData.localLanguageAddressLine2 ?: "",
                llAddressLine3 = homeMailingData.localLanguageAddressLine3 ?: "",
                llPostalCode = homeMailingData.localLanguagePostalCode ?: ""
            ),
            telephone = Telephone(
                countryNumber = homeMailingData.contactCountryCode ?: "",
                areaCode = homeMailingData.contactAreaCode ?: "",
                number = homeMailingData.contactPhoneNumber ?: ""
            ),
            fax = Fax(
                countryCode = homeMailingData.contactFaxCountryCode ?: "",
                areaCode = homeMailingData.contactFaxAreaCode ?: "",
                number = homeMailingData.contactFax ?: ""
            ),
            null
        )
    }

    /**
     * Blank or unknown codes give an empty string rather than null.
     */
    fun getCountryName(countryCode: String?) = when {
        countryCode.isNullOrBlank() -> ""
        else -> countryList.find { it.countryCode == countryCode }?.countryDetails?.countryName ?: ""
    }

    /**
     * Stops the loading indicator and posts an error status. The status uses the first server
     * error's message, passed through ErrorMessageHelper.withDefaultMessage, which also handles a
     * null message.
     */
    private fun ApiServiceFailure.onSubmitError(
        showLrpStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>
    ) {
        showCtaLoading.value = false
        val error = coreRetrofitErrorModel?.errors?.getOrNull(0)
        showLrpStatusEvent.value = ConsumableEvent(
            StatusMessage2(
                ErrorMessageHelper.withDefaultMessage(error?.message),
                StatusMessageType.ERROR
            )
        )
    }

    /**
     * Clears loading and marks HOME as the default mailing address only when the toggle is on. It
     * records consent for the country and writes copies of the working data and indicator back
     * into the flow, with the invalid-address flag cleared. Then it navigates to the personal info
     * page and posts a success status.
     */
    private fun onSubmitSuccess(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
        showLrpStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>
    ) {
        showCtaLoading.value = false
        if (homeMailingToggle) mailingInd.defaultMailingAddressInd = AddressType.HOME.value
        acceptConsent(homeMailingData.addressCountryCode, mailingInd)
        flowData.homeMailingData = homeMailingData.copy()
        // The flag is cleared on the object stored in the flow, after copying.
        flowData.homeMailingData.homeAddressInvalidInd = ""
        flowData.mailingAddressIndicator = mailingInd.copy()
        nextDestination.value = PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf()
        showLrpStatusEvent.value = ConsumableEvent(
            StatusMessage2(
                LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess") ?: "",
                StatusMessageType.SUCCESS
            )
        )
    }

    /**
     * Returns true when anything fails, so true means "do not submit". It clears earlier messages
     * first so errorMessageList holds only this run's. Every property of homeMailingData goes
     * through validateField, including ones with no rules. Each unaccepted consent item is flagged
     * instead of stopping at the first error.
     */
    fun validateAll(): Boolean {
        resetErrorMessages()
        var hasError = false
        // Every field is validated so that all errors are shown at once
        homeMailingData::class.memberProperties.forEach {
            if (validateField(it.name).first) {
                hasError = true
            }
        }
        consentList.forEach { consentItem ->
            if (!consentItem.isConsentAccepted) {
                consentItem.showError.value = true
                hasError = true
            }
        }
        return hasError
    }

    fun submitAddress(
        flowData: ProfileFlowData,
        showLrpStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>,
        onErrorCallBack: ((String) -> Unit)?
    ) {
        // Sends the request only when validateAll reports no error.
        if (validateAll().not()) {
            showCtaLoading.value = true
            MailingAddressUpdater.requestMailingAddressUpdate(
                context = getApplication(),
                requestBody = buildUpdateRequest(flowData),
                onBeforeServiceCall = ::ignoreResult,
                onServiceCallSuccess = { onSubmitSuccess(flowData, nextDestination, showLrpStatusEvent) },
                onServiceCallFail = { it.onSubmitError(showLrpStatusEvent) }
            )
        } else {
            // One message per error order, taken from the first field reporting it
            val errorMessages = errorMessageList.map { it.second }.distinct().sorted().map { field ->
                errorMessageList.find { it.second == field }?.first ?: ""
            }
            // Example: entries ("A",2), ("C",7) and ("B",2) give orders 2 and 7, so the messages
            // are "A" and "C". The callback runs only when there is more than one message, counted
            // before empty ones are dropped. Messages are joined with "</br>".
            if (errorMessages.size > 1 && onErrorCallBack != null) {
                onErrorCallBack(errorMessages.filter { it.isNotEmpty() }.joinToString("</br>"))
            }
        }
    }

    /**
     * Must run before the form is used. After the base class work, it replaces the working data
     * with copies from the flow. From those copies it derives the toggle, the local-language and
     * contact flags, local-language visibility, the postal code title and consent visibility.
     */
    override fun loadCountryList(flowData: ProfileFlowData) {
        super.loadCountryList(flowData)
        homeMailingData = flowData.homeMailingData.copy()
        bizMailingData = flowData.bizMailingData.copy()
        mailingInd = flowData.mailingAddressIndicator.copy()
        // The toggle starts on only when HOME is the default and the home invalid flag is empty or
        // equals addressInvalid. BUSINESS and every other case start off.
        mHomeMailingToggle = when {
            mailingInd.defaultMailingAddressInd == AddressType.HOME.value && flowData.homeMailingData.homeAddressInvalidInd == "" -> true
            mailingInd.defaultMailingAddressInd == AddressType.HOME.value && flowData.homeMailingData.homeAddressInvalidInd == addressInvalid -> true
            mailingInd.defaultMailingAddressInd == AddressType.BUSINESS.value -> false
            else -> false
        }
        homeMailingToggle = mHomeMailingToggle
        hasLocalLanguageData.value = hasLocalLanguageDetails(homeMailingData)
        hasContactDetailData.value = hasContactDetails(homeMailingData)
        // Do not show local language if country does not need it
        isShowLocalLanguage.value = isSpecialLocalLang(homeMailingData.addressCountryCode)
        postalCodeTitle.value = getPostalCodeHint(homeMailingData.addressCountryCode).first
        // Reads the country from flowData rather than from the working copy made above.
        isShowConsent.value = isConsentMissing(flowData.homeMailingData.addressCountryCode, mailingInd)
    }

}
