/*
 * Backs an emergency contact edit screen: it holds a working copy of the contact, checks its full
 * name, country code and mobile number against regex rules, and saves it through the injected
 * ContactUpdater. The text field and dropdown listeners use each view's String tag as the key, and
 * that tag must equal a property name of EmergencyContact, because values are read and written by
 * reflection. populateFromFlowData must run first, since it loads the working copy and the country
 * list that dropdown indexes point into. Submitting validates every property and then saves in a
 * coroutine, while removing blanks the three fields and saves without validation.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.text.Editable
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateEmergencyContactResponse
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.beginLoadingSession
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackClickVarargs
import com.jallenex.cxmobile.lrp.utils.trackConversionVarargs
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Err
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import app.event.ConsumableEvent
import app.form.StatusMessage2
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.travel.model.Country
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf

class EmergencyContactViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: ContactUpdater
) : BaseProfileViewModel(application) {

    /**
     * The save step calls this and expects an Ok or Err result, which decides between the success
     * and failure snackbars.
     */
    interface ContactUpdater {
        suspend fun updateContact(
            emergencyContact: EmergencyContact
        ): Result2<UpdateEmergencyContactResponse, ApiServiceFailure>
    }

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: ContactUpdater
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom lets a request for this class or one of its supertypes be served;
            // any other class is rejected with an exception.
            if (modelClass.isAssignableFrom(EmergencyContactViewModel::class.java)) {
                return EmergencyContactViewModel(
                    application,
                    dependencies,
                    delegate
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val logger = Logger.getLogger(EmergencyContactViewModel::class.java.name)

    private var countryList: List<Country> = emptyList()

    /**
     * This shared context is used for the page view, the click tags and the failure conversion;
     * the success conversion builds its own context instead.
     */
    private val taggingContext: TaggingContext = dependencies.baseTaggingContext.mergeWithConfig {
        setPillar("MEMBER")
        setName("EDIT_PROFILE/TRAVEL_DOCS", "EMERGENCY_CONTACT")
    }

    /**
     * This is a working copy that the listeners change through reflection. The copy in the flow
     * data is replaced only after a successful save.
     */
    var emergencyContactData: EmergencyContact = EmergencyContact()
        private set

    // Field states: 0 while the input is valid, 2 when it fails validation
    val fullNameState = MutableLiveData(0)
    val fullNameErrMsg = MutableLiveData("")

    val countryCodeState = MutableLiveData(0)
    val countryCodeErrMsg = MutableLiveData("")

    val mobileNumState = MutableLiveData(0)
    val mobileNumErrMsg = MutableLiveData("")

    /**
     * This is true only when the loaded contact already has a non-empty full name.
     */
    val hasRemoveBtn = MutableLiveData(false)

    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        // The view's tag is used as the property name, so a view without a String tag is ignored.
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            (textField?.tag as? String)?.let { key ->
                setContactField(key, editable.toString())
            }
        }

        // Gaining focus clears the error state, and losing focus validates the field. A missing
        // tag becomes "", which has no rules and so always passes.
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            val key = textField?.tag as? String
            when (hasFocus) {
                true -> resetFieldState(key)
                else -> validateField(key ?: "")
            }
        }
    }

    val dropdownListener = object: DropdownListener<CxLrpDropDown>{
        override fun onFocusChange(
            dropdownView: CxLrpDropDown?,
            hasFocus: Boolean
        ) {
            // This runs on both gaining and losing focus and only clears the state. The country
            // code is validated only when the whole form is checked.
            resetFieldState(dropdownView?.tag as? String)
        }

        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            showCountryDropdown(dropdownView)
        }
    }

    @Suppress("unused")
    enum class ValidationRule(
        val groupId: Int,
        val rule: String,
        val errorMessage: String
    ) {
        /**
         * After the empty replacement the pattern is "^.{1,}$", which requires at least one
         * character. In validateValue, failing this rule stops the checks that follow.
         */
        NOT_EMPTY_RULE(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", ""),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.requiredField")
        ),
        /**
         * The pattern becomes "^.{1,64}$", so a 65-character value fails. This rule shares group 1
         * with NOT_EMPTY_RULE.
         */
        SIXTY_FOUR_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "64"),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "64")
        ),
        VALID_FULL_NAME_RULE(
            groupId = 2,
            rule = "^[A-Za-z ]*$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.alphabeticOnly.inputError")
        ),
        /**
         * The first digit must be 1 to 9, followed by 3 to 12 more digits, so 4 to 13 digits in
         * total. For example, "0123" fails and "1234" passes.
         */
        VALID_PHONE_NUM_RULE(
            groupId = 2,
            rule = "^[1-9][0-9]{3,12}$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.mobileNumber.inputFieldMobileMaxlengthValidation")
        )
    }

    /**
     * The property is read by name through reflection. A key with no matching String property
     * gives a null value, and it is checked against an empty string.
     */
    private fun validateField(key: String): Boolean {
        val field = emergencyContactData::class.memberProperties.find { it.name == key }
        val value = field?.getter?.call(emergencyContactData) as? String

        // Keys not listed here get null rules, so they always validate as true and leave every
        // LiveData untouched.
        val rules = when (key) {
            "fullName" -> listOf(
                ValidationRule.NOT_EMPTY_RULE,
                ValidationRule.SIXTY_FOUR_CHARACTER_LIMIT,
                ValidationRule.VALID_FULL_NAME_RULE
            )

            "mobileNum" -> listOf(
                ValidationRule.NOT_EMPTY_RULE,
                ValidationRule.VALID_PHONE_NUM_RULE
            )

            "countryCode" -> listOf(ValidationRule.NOT_EMPTY_RULE)
            else -> null
        }

        // The value is trimmed only for checking; the stored value keeps its spaces. For example,
        // "  " fails NOT_EMPTY_RULE once trimmed.
        val (isValid, errorMessage) = validateValue(value?.trim(), rules)

        when (key) {
            "fullName" -> setValidity(isValid, errorMessage, fullNameState, fullNameErrMsg)
            "mobileNum" -> setValidity(isValid, errorMessage, mobileNumState, mobileNumErrMsg)
            "countryCode" -> setValidity(isValid, errorMessage, countryCodeState, countryCodeErrMsg)
        }

        return isValid
    }

    private fun validateValue(value: String?, rules: List<ValidationRule>?): Pair<Boolean, String> {
        val errorRules = ArrayList<ValidationRule>()
        var isValid = true

        // Null rules become an empty list, so the result is (true, "").
        for (rule in rules.orEmpty()) {
            val pattern = Pattern.compile(rule.rule)
            val matcher = pattern.matcher(value ?: "")
            if (!matcher.matches()) {
                isValid = false
                errorRules.add(rule)
                // An empty value would also fail every later rule, so stopping here shows only the
                // required-field message.
                if (rule == ValidationRule.NOT_EMPTY_RULE) break
            }
        }

        val errorMsg = buildErrorMessage(errorRules)

        return Pair(isValid, errorMsg)
    }

    private fun setValidity(
        isValid: Boolean,
        errMsg: String,
        fieldState: MutableLiveData<Int>,
        fieldErr: MutableLiveData<String>
    ) {
        if (isValid) {
            fieldState.value = 0
        } else {
            fieldState.value = 2
            fieldErr.value = errMsg
        }
    }

    /**
     * Only one message is kept per groupId, and a later failing rule in the same group overwrites
     * an earlier one. For example, a 70-character name containing digits fails the 64-character
     * rule (group 1) and the alphabetic rule (group 2), giving two messages joined by a newline.
     */
    private fun buildErrorMessage(errRules: ArrayList<ValidationRule>): String {
        val uniqueRuleKeywords = HashMap<Int, String>()

        errRules.forEach { rule ->
            uniqueRuleKeywords[rule.groupId] = rule.errorMessage
        }
        return uniqueRuleKeywords.values.joinToString(separator = "\n")
    }

    private fun resetFieldState(field: String?) {
        when (field) {
            "fullName" -> fullNameState.value = 0
            "mobileNum" -> mobileNumState.value = 0
            "countryCode" -> countryCodeState.value = 0
        }
    }

    /**
     * The setter is called by reflection, so the value must match the property's type. A key that
     * is missing or read-only is only logged.
     */
    private fun setContactField(key: String, value: Any?) {
        val field = emergencyContactData::class.memberProperties.find { it.name == key }
        if (field is KMutableProperty<*>) {
            field.setter.call(emergencyContactData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    private fun areAllFieldsValid(): Boolean {
        // Every field is validated so that each one shows its own error state
        var allValid = true
        // Every property of the contact is validated, not just the three with rules. Those without
        // rules pass, so only fullName, mobileNum and countryCode can fail.
        emergencyContactData::class.memberProperties.forEach { prop ->
            if (!validateField(prop.name)) {
                allValid = false
            }
        }
        return allValid
    }

    fun populateFromFlowData(flowData: ProfileFlowData) {
        // The contact is copied so that edits do not reach the flow data before a successful save.
        // When there is no contact, an empty one is used.
        emergencyContactData = flowData.emergencyContact?.copy() ?: EmergencyContact()
        // Frequently used countries come first, then the full list. The dialog's item index is an
        // index into this combined list, so the order here must match the order of the dialog
        // items.
        countryList = buildList {
            flowData.metaDataCountryCodeModel?.frequentlyUsedCountries?.let { addAll(it) }
            flowData.metaDataCountryCodeModel?.countries?.let { addAll(it) }
        }

        hasRemoveBtn.value = emergencyContactData.fullName.isNotEmpty()
    }

    fun showCountryDropdown(dropdownView: CxLrpDropDown?) {
        // These labels are built from countryList in the same order, which keeps the clicked index
        // aligned with onCountrySelected.
        val listItems = countryList.map {
            "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})"
        }
        if (dropdownView != null) {
            val listAdapter = ArrayAdapter(
                dropdownView.context,
                R.layout.item_title_spinner_dropdown,
                listItems
            )
            AlertDialog.Builder(
                dropdownView.context
            )
                .setAdapter(listAdapter) { dialog, item ->
                    onCountrySelected(dropdownView, dialog, item)
                }
                .apply {
                    create()
                    show()
                }
        }
    }

    private fun onCountrySelected(
        dropdown: CxLrpDropDown,
        dialog: DialogInterface,
        index: Int
    ) {
        val selectedItem = countryList.getOrNull(index)
        val displayText =
            "${selectedItem?.countryDetails?.countryName} (${selectedItem?.countryDetails?.countryIDDCode})"
        // The view shows the label and the same "Name (code)" text is stored under the dropdown's
        // tag. For example, a country "X" with IDD code "+1" stores "X (+1)".
        dropdown.setTextFieldInputText(displayText)
        (dropdown.tag as? String)?.let { key ->
            setContactField(key, displayText)
        }
    }

    fun trackPageView() {
        dependencies.tagger.trackPageView(
            taggingContext = taggingContext
        )
    }

    fun removeEmergencyContact(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // The fields are blanked and saved without calling areAllFieldsValid, because blank values
        // would fail NOT_EMPTY_RULE.
        setContactField("fullName", "")
        setContactField("countryCode", "")
        setContactField("mobileNum", "")
        viewModelScope.launch {
            saveEmergencyContact(flowData, nextDestination)
        }

        // This click tag is sent right after the coroutine is launched, before the save result is
        // known.
        dependencies.tagger.trackClickVarargs(
            taggingContext,
            "EMERGENCY_CONTACT",
            "REMOVE_BTN"
        )
    }

    fun submitEmergencyContact(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // When validation fails, every field has already shown its error state, so the method
        // returns without tagging or saving.
        if (!areAllFieldsValid())
            return
        dependencies.tagger.trackClickVarargs(
            taggingContext,
            "EMERGENCY_CONTACT",
            "SAVEDETAILS_BTN"
        )
        viewModelScope.launch {
            saveEmergencyContact(flowData, nextDestination)
        }
    }

    suspend fun saveEmergencyContact(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>
    ) {
        // The loading session is released in finally, so the overlay ends on success, on failure,
        // or if the coroutine is cancelled.
        val handle = dependencies.loadingOverlayController.beginLoadingSession()
        try {
        when (val result = delegate.updateContact(emergencyContactData)) {
            is Err -> {
                // Only the first error code is passed on. A missing error model gives a null code,
                // which is still handed to getErrorMessage.
                val errorPayload = result.error.coreRetrofitErrorModel?.errors?.getOrNull(0)
                dependencies.alertController.showSnackbar(
                    message = CxJourneyHandler.getErrorMessage(
                        getApplication(),
                        errorPayload?.code
                    ),
                    statusType = StatusMessageType.ERROR
                )
                // Both outcomes navigate back to the travel documents page, and only the snackbar
                // and the tag differ.
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()

                dependencies.tagger.trackConversionVarargs(
                    taggingContext,
                    "EDIT_EMERGENCY_CONTACT::FAILURE"
                )
            }

            is Ok -> {
                // A copy is stored so that later edits to the working copy do not change the saved
                // flow data.
                flowData.emergencyContact = emergencyContactData.copy()
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                dependencies.alertController.showSnackbar(
                    message = LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess"),
                    statusType = StatusMessageType.SUCCESS
                )

                // The success conversion uses a context named without the "EMERGENCY_CONTACT"
                // part, unlike the shared context used for the failure conversion.
                val tagContext = dependencies.baseTaggingContext.mergeWithConfig {
                    setPillar("MEMBER")
                    setName("EDIT_PROFILE/TRAVEL_DOCS")
                }
                dependencies.tagger.trackConversionVarargs(
                    tagContext,
                    "EDIT_EMERGENCY_CONTACT::SUCCESS"
                )
            }
        }
        } finally {
            handle.release()
        }
    }
}
