/*
 * Backs the add, edit and remove form for one travel document, keeping the edited record in
 * editedSolleBexData and a state and error-message LiveData pair for each field. Text, dropdown
 * and checkbox listeners use each view's tag as a property name and write into the record by
 * reflection. A change to type or permitNumber then reapplies the mainland-permit defaults for
 * region and nationality. Fields are checked against SolleBexRule regex lists when they lose
 * focus, and again all together on save, which also builds an error summary. loadFlowData must run
 * first to seed the record; validateAndSave then sends one request through the SolleBexRepository
 * call chosen by the record's action, and navigates back to the travel documents page.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ApiUrls
import app.dependencies.AppDependencies
import app.event.ConsumableEvent
import app.form.StatusMessage2
import app.lrp.profile.DocumentType
import app.lrp.profile.ExpiryStatus
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import app.login.SessionStore
import app.travel.model.SelectorModel
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentResponse
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.LrpSnackbarPresenter
import com.jallenex.cxmobile.lrp.utils.TrackingHelper
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.SolleBex
import com.jallenex.cxmobile.lrp_profile_aos.model.SolleBexAction
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * View model for adding, editing and removing a travel document.
 */
class SolleBexViewModel2(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: SolleBexViewModel2.SolleBexRepository
) : BaseProfileViewModel(application) {

    private val logger = Logger.getLogger(SolleBexViewModel2::class.java.name)

    /**
     * Each form field has a state Int and an error-message LiveData pair. The set*Validation
     * methods write 0 on a pass, or 2 plus the message on a failure. resetFieldState writes 0 when
     * the field gains focus, and applyPermitDefaults writes 3 to region and nationality when it
     * fills them itself.
     */
    val solleBexNumberState = MutableLiveData<Int>(0)
    val solleBexNumberErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val permitNumberState = MutableLiveData<Int>(0)
    val permitNumberErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val issuingSequenceNumberState = MutableLiveData<Int>(0)
    val issuingSequenceNumberErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val familyNameState = MutableLiveData<Int>(0)
    val familyNameErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val givenNamesState = MutableLiveData<Int>(0)
    val givenNamesErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val nationalityState = MutableLiveData<Int>(0)
    val nationalityErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val regionOfIssuanceState = MutableLiveData<Int>(0)
    val regionOfIssuanceErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    val expiryDateState = MutableLiveData<Int>(0)
    val expiryDateErrMsg: MutableLiveData<String> = MutableLiveData<String>("")
    private val mBirthdayState = MutableLiveData<Int>(0)
    /**
     * Filled by loadFlowData from ExpiryStatus: the expired or expiring-soon text, or empty for
     * any other status.
     */
    val validityReminderMessage = MutableLiveData<String>("")
    /**
     * True when the loaded record already has a family name; loadFlowData uses this as its test
     * for an existing document.
     */
    val hasRemoveBtn = MutableLiveData<Boolean>(false)
    /**
     * Document type the form shows. It selects the field set in fieldsToValidate, and is updated
     * both on load and when the type dropdown's text changes.
     */
    val solleBexForm = MutableLiveData<DocumentType>(DocumentType.OTHERS)

    /**
     * One overlay session for the life of the view model; validateAndSave starts and stops loading
     * on it around each request.
     */
    private val loadingSession = dependencies.loadingOverlayController.startSession()

    /**
     * Drives the remove confirmation dialog: showConfirmRemove sets it, and cancelRemove and
     * removeSolleBex clear it.
     */
    private val _showConfirmDialog = MutableStateFlow(false)
    val showConfirmDialog = _showConfirmDialog.asStateFlow()

    /**
     * Page tagging context for click and page-view tracking; the save-success conversion uses a
     * separate context built from configureSaveTagging instead.
     */
    private val taggingContext: TaggingContext = dependencies.baseTaggingContext.mergeWithConfig {
        configureSolleBexTagging(this)
    }

    /**
     * Summary entries for the save error callback, each a message and its position in the form.
     * Every failed validateField appends here, including those run on focus loss, so
     * validateAndSave clears and reseeds the list before validating.
     */
    private val errorMessageList: ArrayList<Pair<String, Int>> = ArrayList()

    /**
     * The record being edited. Listeners write its properties by name through setFieldValue, and
     * validateField reads them back the same way, so its property names must match the view tags.
     */
    var editedSolleBexData by mutableStateOf(SolleBex())

    /**
     * Type choices in dropdown order. Both the index from the type dialog and the label typed into
     * the dropdown are resolved against this list.
     */
    private val solleBexTypeList: List<SelectorModel> by lazy {
        val countryArr = LocalizedStrings
            .getEntries("profile.solleBexType.travelDocument")
        return@lazy countryArr
    }

    /**
     * Country choices for nationality and region. chinaLabel looks up the CHN entry here, and
     * availableCountries filters this list.
     */
    private val countryOfRezList: List<SelectorModel> by lazy {
        LocalizedStrings.getEntries("profile.regionResidence.countryOfRez")
    }

    /**
     * Codes removed from the country choices, and cleared from nationality, once a permit number
     * matches isValidPermitNumber.
     */
    private val excludedCountriesForNonChinese: Set<String> = setOf("CHN", "HKG", "MAC")

    /**
     * While isLockDefaultOn is true, the default checkbox is forced on and the record's isDefault
     * stays true; isLockDefaultOff would force both off.
     */
    private var isLockDefaultOff = false
    private var isLockDefaultOn = false

    /* Track if datepicker is showing or not */
    private var isExpiryDatePickerShowing = false

    /* Track date picker selection */
    private var previouslySelectedYear = 0
    private var previouslySelectedMonth = 0
    private var previouslySelectedDay = 0

    /**
     * Assigns a SolleBex property by its name through reflection. fieldName comes from a view
     * tag, so a tag that doesn't match a mutable property is only logged and the value is dropped.
     * The value's runtime type must match the property, or setter.call throws.
     */
    private fun setFieldValue(fieldName: String, value: Any) {
        // Looks the property up on the runtime class by exact name, so a tag with a different case
        // or spelling finds nothing.
        val property = editedSolleBexData::class.memberProperties.firstOrNull { it.name == fieldName }

        if (property is KMutableProperty<*>) {
            property.setter.call(editedSolleBexData, value)
            // Only these two fields can change whether the record is a mainland permit or whether
            // its permit number matches, so only they rerun the permit defaults.
            if (fieldName == "type" || fieldName == "permitNumber") {
                applyPermitDefaults()
            }
        } else {
            // A name with no mutable property, including one that is read-only, leaves the record
            // unchanged.
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /* Text field attachments */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(
            textField: CXLrpTextField,
            editable: Editable?
        ) {
            // Views without a String tag are ignored; the tag is the SolleBex property name that
            // receives the text.
            val fieldName = textField?.tag as? String ?: return
            setFieldValue(fieldName, editable.toString())
        }

        override fun onEndIconClick(
            textField: CXLrpTextField?,
            view: View?
        ) {
            super.onEndIconClick(textField, view)
        }

        override fun onFocusChange(
            textField: CXLrpTextField?,
            hasFocus: Boolean
        ) {
            // Gaining focus sets the field's state back to 0, so an earlier error is hidden while
            // the user edits.
            if (hasFocus) {
                resetFieldState(textField?.tag as? String)
            } else {
                // On focus loss, the three number fields are trimmed and upper-cased with the root
                // locale before validation runs; for example " ab12 " becomes "AB12".
                if ((textField?.tag as? String) in listOf(
                        "solleBexNumber",
                        "permitNumber",
                        "issuingSequenceNumber"
                    )
                ) {
                    textField?.textFieldInputText = textField?.textFieldInputText?.trim().toString()
                        .uppercase(Locale.ROOT)
                }
                // Names are only trimmed; their case is kept.
                if ((textField?.tag as? String) in listOf("familyName", "givenNames")) {
                    textField?.textFieldInputText = textField?.textFieldInputText?.trim().toString()
                }
                // Validation runs after the normalisation above, and adds a summary entry to
                // errorMessageList on failure.
                validateField((textField?.tag as? String) ?: "")
            }
        }
    }

    /* Dropdown field attachments */
    var solleBexDropdownListener = object : DropdownListener<CxLrpDropDown> {
        override fun afterTextChanged(
            dropdownField: CxLrpDropDown?,
            editable: Editable?
        ) {
            // Only the type dropdown reacts to text changes. The label shown is mapped back to its
            // code through solleBexTypeList.
            val fieldName = dropdownField?.tag ?: return
            when (fieldName) {
                "type" -> {
                    val selectedType = solleBexTypeList.find { it.displayLabel == editable.toString() }
                    val code = selectedType?.selectedValue.orEmpty()
                    // A label with no matching entry gives an empty code, which is passed to
                    // DocumentType.fromDocumentType as is.
                    val docType = DocumentType.fromDocumentType(code)
                    // Runs only when the type really changes. Any change to a type other than the
                    // permit resets nationality and region state to 0, which clears the 3 that
                    // applyPermitDefaults set.
                    if (solleBexForm.value != docType) {
                        solleBexForm.value = docType
                        if (solleBexForm.value != DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT) {
                            nationalityState.value = 0
                            regionOfIssuanceState.value = 0
                        }
                    }
                }
            }
        }

        override fun onDropdownClick(dropdownField: CxLrpDropDown?) {
            // Each tag opens its own chooser. Nationality shows the plain label and region shows
            // "code - label", the same formats applyPermitDefaults writes into the display fields.
            when (dropdownField?.tag as? String) {
                "type" -> showTypeDropdown(dropdownField)
                "nationality" -> showLabelDropdown(dropdownField) { label, _ -> label }
                "regionOfIssuance" -> showLabelDropdown(dropdownField) { label, code -> "$code - $label" }
                "expiryDateString" -> showExpiryDatePicker(dropdownField)
            }
        }

        override fun onEndIconClick(
            editText: CxLrpDropDown?,
            view: View?
        ) {
            super.onEndIconClick(editText, view)
        }

        override fun onFocusChange(
            dropdownField: CxLrpDropDown?,
            hasFocus: Boolean
        ) {
            // Dropdowns are not validated on focus loss here; only the reset on focus gain
            // applies.
            if (hasFocus) {
                resetFieldState(dropdownField?.tag as? String)
            }
        }
    }

    /**
     * Handles a pick from the type dialog by index. An index outside the list gives null entries,
     * so empty strings are stored.
     */
    private fun onSolleBexTypeSelected(dropdownField: CxLrpDropDown, index: Int) {
        val type = solleBexTypeList.getOrNull(index)
        val displayLabel = type?.displayLabel
        val selectedValue = type?.selectedValue
        dropdownField.setTextFieldInputText(displayLabel)
        val fieldName = dropdownField.tag as? String

        // displayType is written before type. Writing type goes through setFieldValue, so it
        // triggers applyPermitDefaults.
        if (fieldName != null) {
            setFieldValue("displayType", displayLabel.orEmpty())
            setFieldValue(fieldName, selectedValue.orEmpty())
        }
        // Clearing focus ends the dropdown's focused state once the pick is made.
        dropdownField.clearFocus()
    }

    /**
     * Attached to the default-document checkbox; onCheckBoxChanged holds the lock rules.
     */
    val checkBoxChangeListener = CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
        onCheckBoxChanged(checkBox, isChecked)
    }

    /* Track selected expiry date broken down to respective values */
    private fun onExpiryDateSelected(dropdownField: CxLrpDropDown, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Stored in DatePicker form, with a zero-based month, so showExpiryDatePicker can reopen
        // at the same date.
        previouslySelectedYear = year
        previouslySelectedMonth = monthOfYear
        previouslySelectedDay = dayOfMonth

        // Builds dd/MM/yyyy with zero padding. Example: year 2030, monthOfYear 0 and dayOfMonth 5
        // give "05/01/2030".
        val day = dayOfMonth.toString()
        val dayString = if (day.length == 1) {"0" + day} else {day}
        val month = (monthOfYear + 1).toString() /* added 1 to match the actual calendar month*/
        val monthString = if (month.length == 1) {"0" + month} else {month}
        val docExpiryDateString = "$dayString/$monthString/$year"
        dropdownField.setTextFieldInputText(docExpiryDateString)
        val fieldName = dropdownField.tag as? String ?: return

        // The text form goes to the tagged field. The same string is then parsed back with the
        // matching pattern into the expiryDate property.
        setFieldValue(fieldName, docExpiryDateString)
        if (docExpiryDateString.isNotEmpty()) {
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            val docExpiryDate = LocalDate.parse(docExpiryDateString, formatter)
            setFieldValue("expiryDate", docExpiryDate)
        }
    }

    /**
     * Page context for this form: pillar MEMBER and a name with an EDIT suffix.
     */
    private fun configureSolleBexTagging(builder: TaggingContext.Builder) {
        builder.setPillar("MEMBER")
        builder.setName("EDIT_PROFILE/TRAVEL_DOCS", "EDIT")
    }

    /**
     * Lock-on wins over lock-off. In either locked case the checkbox is set back and the user's
     * toggle is discarded; otherwise the record simply follows the checkbox.
     */
    private fun onCheckBoxChanged(checkBox: CompoundButton, isChecked: Boolean) {
        if(isLockDefaultOn) {
            checkBox.isChecked = true
            editedSolleBexData.isDefault = true
            return
        }
        if (isLockDefaultOff) {
            checkBox.isChecked = false
            editedSolleBexData.isDefault = false
            return
        }
        editedSolleBexData.isDefault = isChecked
    }

    /**
     * Handles a pick from the nationality or region dialog. labels must be the same list the
     * dialog was built from, so that the index points at the entry shown.
     */
    private fun onLabelSelected(
        labels: List<SelectorModel>,
        displayLabelFormatter: (String, String) -> String,
        dropdownField: CxLrpDropDown,
        index: Int
    ) {
        val selectedEntries = labels.getOrNull(index)
        val displayLabelName = selectedEntries?.displayLabel.orEmpty()
        val selectedValue = selectedEntries?.selectedValue.orEmpty()
        // Example for region: label L with code CHN becomes "CHN - L". For nationality the
        // formatter returns L alone.
        val nationalityWithCode = displayLabelFormatter(displayLabelName, selectedValue)

        dropdownField.setTextFieldInputText(nationalityWithCode)
        val fieldName = dropdownField.tag as? String
        if (fieldName != null) {
            // The formatted text goes to the display property, while the bare code goes to the
            // tagged field itself.
            when (fieldName) {
                "nationality" -> {
                    setFieldValue("displayNationality", nationalityWithCode)
                }
                "regionOfIssuance" -> {
                    setFieldValue("displayRegionOfIssuance", nationalityWithCode)
                }
            }
            setFieldValue(fieldName, selectedEntries?.selectedValue.orEmpty())
        }
        dropdownField.clearFocus()
    }

    private fun onDatePickerDismissed() {
        isExpiryDatePickerShowing = false
    }

    /**
     * Position 0 holds the summary header, so it sorts ahead of every field message, which use
     * positions 1 to 7.
     */
    private fun resetErrorMessages() {
        errorMessageList.clear()
        errorMessageList.add(
            Pair(LocalizedStrings.getLocalizedString("profile.common.form.inputErrorList"), 0)
        )
    }

    /**
     * Sets the matching state back to 0 and leaves the error text as it is. Unknown or null tags
     * do nothing.
     */
    private fun resetFieldState(fieldName: String?) {
        when (fieldName) {
            "solleBexNumber" -> solleBexNumberState.value = 0
            "permitNumber" -> permitNumberState.value = 0
            "issuingSequenceNumber" -> issuingSequenceNumberState.value = 0
            "familyName" -> familyNameState.value = 0
            "givenNames" -> givenNamesState.value = 0
            "nationality" -> nationalityState.value = 0
            "regionOfIssuance" -> regionOfIssuanceState.value = 0
            "expiryDateString" -> expiryDateState.value = 0
        }
    }

    /**
     * New documents have no server id yet, so Add sends type, display nationality and number
     * joined by underscores; for example, type T, nationality N and number 123 give "T_N_123".
     * Edit and Remove send the stored travelDocumentId.
     */
    private fun solleBexKey(): String {
        return if (editedSolleBexData.solleBexAction == SolleBexAction.Add) {
            "${editedSolleBexData.type}_${editedSolleBexData.displayNationality}_${editedSolleBexData.solleBexNumber}"
        } else {
            editedSolleBexData.travelDocumentId
        }
    }

    /**
     * A mainland permit has no single number field, so the permit number and issuing sequence
     * number are concatenated; a sequence of "03" becomes the last two characters. Other types
     * send solleBexNumber.
     */
    private fun documentNumber(): String {
        return if (
            DocumentType.fromDocumentType(editedSolleBexData.type) ==
            DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT
        ) {
            "${editedSolleBexData.permitNumber}${editedSolleBexData.issuingSequenceNumber}"
        } else {
            editedSolleBexData.solleBexNumber
        }
    }

    /**
     * "Y" only for a passport marked as default; every other case sends an empty indicator.
     */
    private fun passportDefaultValue(): String {
        return if (
            DocumentType.fromDocumentType(editedSolleBexData.type) ==
            DocumentType.PASSPORT && editedSolleBexData.isDefault
        ) {
            "Y"
        } else {
            ""
        }
    }

    private fun chinaLabel(): String {
        // Empty when the country list has no CHN entry.
        return countryOfRezList.firstOrNull { it.selectedValue == "CHN" }?.displayLabel.orEmpty()
    }

    private fun availableCountries(): List<SelectorModel> {
        // The Chinese, Hong Kong and Macau codes are dropped only for a permit whose number
        // matches; otherwise the full list is offered. The comparison upper-cases the code first.
        if (
            DocumentType.fromDocumentType(editedSolleBexData.type) ==
            DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT && isValidPermitNumber(editedSolleBexData.permitNumber)
        ) {
            return countryOfRezList.filter {
                it.selectedValue.uppercase(Locale.ROOT) !in excludedCountriesForNonChinese
            }
        }
        return countryOfRezList
    }

    private fun isValidPermitNumber(permitNumber: String): Boolean {
        // With no allowed prefixes, no number can match, so this returns false rather than
        // building a pattern with an empty group.
        if (getAllowedPrefixes().isEmpty()) return false
        // Matches one allowed prefix followed by exactly seven digits, over the whole trimmed,
        // upper-cased input. With prefixes P and Q the pattern is ^(P|Q)[0-9]{7}$, so "p1234567"
        // matches and "P123456" does not.
        val regex =
            Regex("^(${getAllowedPrefixes().joinToString("|")})[0-9]{7}$")
        return regex.matches(permitNumber.trim().uppercase())
    }

    /**
     * Keeps the permit form consistent on load and whenever type or permitNumber changes; it does
     * nothing for other document types.
     */
    private fun applyPermitDefaults() {
        if (
            DocumentType.fromDocumentType(editedSolleBexData.type) !=
            DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT
        ) {
            return
        }
        //auto-populate region of issuance field with China
        if (editedSolleBexData.regionOfIssuance != "CHN") {
            val label = chinaLabel()
            editedSolleBexData.displayRegionOfIssuance = "CHN - $label"
            editedSolleBexData.regionOfIssuance = "CHN"
        }
        // Region is always filled by the code for a permit, so its state is set to 3 even when the
        // value was already CHN.
        regionOfIssuanceState.value = 3

        //nationality must be selected for a matching permit number, else it is set to China
        val valid = isValidPermitNumber(editedSolleBexData.permitNumber.trim().uppercase())
        // When the number matches, a preset Chinese, Hong Kong or Macau nationality is cleared,
        // since availableCountries no longer offers those codes. The state then goes to 0, and
        // fieldsToValidate then checks nationality as required.
        if (valid) {
            if (editedSolleBexData.nationality.uppercase() in excludedCountriesForNonChinese) {
                editedSolleBexData.displayNationality = ""
                editedSolleBexData.nationality = ""
            }
            nationalityState.value = 0
        } else {
            val label = chinaLabel()
            editedSolleBexData.displayNationality = label
            editedSolleBexData.nationality = "CHN"
            nationalityState.value = 3
        }
        // Any earlier nationality error text is dropped, because the value was just reset or
        // fixed.
        nationalityErrMsg.value =""
    }

    private fun addErrorMessage(localizedKey: String, position: Int) {
        // Each field message is prefixed with a bullet; the position orders it in the summary.
        errorMessageList.add(Pair("\u2022 " + LocalizedStrings.getLocalizedString(localizedKey), position))
    }

    /**
     * Keeps one message per groupId, so a later failed rule overwrites an earlier one in the same
     * group, then joins the kept messages with newlines. Example: a family name of 31 letters
     * fails only the length rule, giving just the length message.
     */
    private fun combineErrorMessages(errorRules: ArrayList<SolleBexRule>): String {
        var combinedErrorMsg = StringBuilder("")
        val listOfArray = HashMap<Int, String>()
        errorRules.forEach { listOfArray[it.groupId] = it.errorMessage }
        listOfArray.values.forEach { errorMessage ->
            if (combinedErrorMsg.isEmpty()) {
                combinedErrorMsg.append(errorMessage)
            } else {
                combinedErrorMsg.append("\n")
                combinedErrorMsg.append(errorMessage)
            }
        }
        return combinedErrorMsg.toString()
    }

    /**
     * Every rule must match the whole value, with null treated as empty. A failed NOT_EMPTY_RULE
     * stops the loop, so an empty value reports only the required message. Null rules give a pass
     * with an empty message.
     */
    private fun validateAgainstRules(
        textValue: String?,
        rules: List<SolleBexRule>?
    ): Pair<Boolean, String> {
        var combinedIsValid = true
        var errCombinedMsg: String
        val errorRules = ArrayList<SolleBexRule>()
        if (rules != null) {
            for (rule in rules) {
                val patternRule = Pattern.compile(rule.rule)
                if (!(patternRule.matcher(textValue ?: "")).matches()) {
                    errorRules.add(rule)
                    combinedIsValid = false
                    if (rule == SolleBexRule.NOT_EMPTY_RULE) {
                        break
                    }
                }
            }
        }
        errCombinedMsg = combineErrorMessages(errorRules)
        return Pair(combinedIsValid, errCombinedMsg)
    }

    /**
     * Reads the tagged property by reflection; a property that is missing or not a String is
     * validated as empty. Unknown field names get no rules and return true without touching any
     * state.
     */
    fun validateField(fieldName: String): Boolean {
        val property = editedSolleBexData::class.memberProperties.firstOrNull { it.name == fieldName }
        val fieldValue = property?.getter?.call(editedSolleBexData) as? String

        val rules: List<SolleBexRule>? = when (fieldName) {
            "solleBexNumber" -> listOf(
                SolleBexRule.NOT_EMPTY_RULE,
                SolleBexRule.TWENTY_CHARACTER_LIMIT,
                SolleBexRule.VALID_TRAVEL_DOC_NUMBER_RULE
            )
            "permitNumber" -> listOf(
                SolleBexRule.NOT_EMPTY_RULE,
                SolleBexRule.NINE_CHARACTER_LIMIT,
                SolleBexRule.VALID_PERMIT_NUMBER_RULE
            )
            "issuingSequenceNumber" -> listOf(
                SolleBexRule.NOT_EMPTY_RULE,
                SolleBexRule.TWO_CHARACTER_LIMIT,
                SolleBexRule.VALID_NUMERIC_RULE
            )
            "familyName" -> listOf(
                SolleBexRule.NOT_EMPTY_RULE,
                SolleBexRule.THIRTY_CHARACTER_LIMIT,
                SolleBexRule.VALID_NO_SPECIAL_CHARACTER_RULE
            )
            "givenNames" -> listOf(
                SolleBexRule.THIRTY_CHARACTER_LIMIT_NULLABLE,
                SolleBexRule.VALID_NO_SPECIAL_CHARACTER_RULE
            )
            "nationality" -> listOf(SolleBexRule.NOT_EMPTY_RULE)
            "regionOfIssuance" -> listOf(SolleBexRule.NOT_EMPTY_RULE)
            "expiryDateString" -> listOf(SolleBexRule.NOT_EMPTY_RULE)
            else -> null
        }

        // Validation runs on the trimmed value, but the stored value is not changed here. Example:
        // givenNames left empty passes, since both of its rules accept an empty string.
        val trimmedValue = fieldValue?.trim()
        val (isValid, combinedErrMsg) = validateAgainstRules(trimmedValue, rules)

        // The set*Validation call updates that field's state and message, and on failure adds the
        // field's summary line to errorMessageList.
        return when (fieldName) {
            "solleBexNumber" -> {
                setSolleBexNumberValidation(isValid, combinedErrMsg)
                isValid
            }
            "permitNumber" -> {
                setPermitNumberValidation(isValid, combinedErrMsg)
                isValid
            }
            "issuingSequenceNumber" -> {
                setIssuingSequenceValidation(isValid, combinedErrMsg)
                isValid
            }
            "familyName" -> {
                setFamilyNameValidation(isValid, combinedErrMsg)
                isValid
            }
            "givenNames" -> {
                setGivenNamesValidation(isValid, combinedErrMsg)
                isValid
            }
            "nationality" -> {
                setNationalityValidation(isValid, combinedErrMsg)
                isValid
            }
            "regionOfIssuance" -> {
                setRegionValidation(isValid, combinedErrMsg)
                isValid
            }
            "expiryDateString" -> {
                setExpiryDateValidation(isValid, combinedErrMsg)
                isValid
            }
            else -> isValid
        }
    }

    /**
     * The setters below follow the same pattern. A pass sets the state to 0 and leaves the last
     * message in place; a failure sets 2, the combined message and a summary entry, here at
     * position 4.
     */
    fun setGivenNamesValidation(givenNamesValid: Boolean, combinedErrMsg: String) {
        if (givenNamesValid) {
            givenNamesState.value = 0
        } else {
            givenNamesState.value = 2
            givenNamesErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.givenName.optional", 4)
        }
    }
    fun setIssuingSequenceValidation(issuingSequenceValid: Boolean, combinedErrMsg: String) {
        if (issuingSequenceValid) {
            issuingSequenceNumberState.value = 0
        } else {
            issuingSequenceNumberState.value = 2
            issuingSequenceNumberErrMsg.value = combinedErrMsg
            addErrorMessage("profile.travelDocuments.issueSeqNumber", 2)
        }
    }
    fun setNationalityValidation(nationalityValid: Boolean, combinedErrMsg: String) {
        if (nationalityValid) {
            nationalityState.value = 0
        } else {
            nationalityState.value = 2
            nationalityErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.documentNationality", 5)
        }
    }
    fun setPermitNumberValidation(permitNumberValid: Boolean, combinedErrMsg: String) {
        if (permitNumberValid) {
            permitNumberState.value = 0
        } else {
            permitNumberState.value = 2
            permitNumberErrMsg.value = combinedErrMsg
            addErrorMessage("profile.travelDocuments.permitNumber", 1)
        }
    }
    fun setExpiryDateValidation(expiryDateValid: Boolean, combinedErrMsg: String) {
        if (expiryDateValid) {
            expiryDateState.value = 0
        } else {
            expiryDateState.value = 2
            expiryDateErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.expiryDate", 7)
        }
    }
    fun setRegionValidation(regionValid: Boolean, combinedErrMsg: String) {
        if (regionValid) {
            regionOfIssuanceState.value = 0
        } else {
            regionOfIssuanceState.value = 2
            regionOfIssuanceErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.regionIssuance", 6)
        }
    }
    fun setFamilyNameValidation(familyNameValid: Boolean, combinedErrMsg: String) {
        if (familyNameValid) {
            familyNameState.value = 0
        } else {
            familyNameState.value = 2
            familyNameErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.familyName", 3)
        }
    }
    fun setSolleBexNumberValidation(solleBexNumberValid: Boolean, combinedErrMsg: String) {
        if (solleBexNumberValid) {
            solleBexNumberState.value = 0
        } else {
            solleBexNumberState.value = 2
            solleBexNumberErrMsg.value = combinedErrMsg
            addErrorMessage("profile.common.form.solleBexNum", 1)
        }
    }


    /**
     * Permit documents skip solleBexNumber and regionOfIssuance, since region is forced to China.
     * Nationality is checked only when the permit number matches, because otherwise it is fixed to
     * China.
     */
    private fun fieldsToValidate(): List<String> {
        return if (solleBexForm.value == DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT) {
            val permitFields = mutableListOf<String>()
            permitFields.add("permitNumber")
            permitFields.add("issuingSequenceNumber")
            permitFields.add("familyName")
            permitFields.add("givenNames")
            if (isValidPermitNumber(editedSolleBexData.permitNumber)) {
                permitFields.add("nationality")
            }
            permitFields.add("expiryDateString")
            permitFields
        } else {
            listOf("solleBexNumber", "familyName", "givenNames", "nationality", "regionOfIssuance", "expiryDateString")
        }
    }

    /**
     * Validates every listed field without stopping early, so each failing field gets its state,
     * message and summary entry in one pass.
     */
    private fun validateAllFields(): Boolean {
        var formValid = true
        fieldsToValidate().forEach { fieldName ->
            if (!validateField(fieldName)) {
                formValid = false
            }
        }
        return formValid
    }

    /**
     * Must run before the form is used: it seeds the edited record and all derived flags from the
     * flow data. A missing record starts from an empty SolleBex.
     */
    fun loadFlowData(travelDocumentFlowData: ProfileFlowData) {
        editedSolleBexData = travelDocumentFlowData.solleBexData?.copy() ?: SolleBex()
        // LocalDate months run from 1 to 12 while DatePicker months start at 0, so March becomes
        // 2. With no expiry date the year stays 0, which showExpiryDatePicker treats as no
        // previous selection.
        previouslySelectedYear = editedSolleBexData.expiryDate?.year ?: 0
        previouslySelectedMonth = editedSolleBexData.expiryDate?.monthValue?.minus(1) ?: 0
        previouslySelectedDay = editedSolleBexData.expiryDate?.dayOfMonth ?: 0
        hasRemoveBtn.value = editedSolleBexData.familyName.isNotEmpty()
        validityReminderMessage.value = when (ExpiryStatus.fromExpiryDate(editedSolleBexData.expiryDate)) {
            ExpiryStatus.EXPIRED -> LocalizedStrings.getLocalizedString("profile.travelDocuments.expired")
            ExpiryStatus.EXPIRING -> LocalizedStrings.getLocalizedString("profile.travelDocuments.expiringSoon")
            else -> ""
        }
        // The default checkbox is locked on when no listed document is default yet (including when
        // the list is missing), or when this document is already the default.
        val defaultCount = travelDocumentFlowData.solleBexList?.count { it.isDefault } ?: 0
        isLockDefaultOn = (defaultCount < 1) ||  (editedSolleBexData.isDefault)
        solleBexForm.value = DocumentType.fromDocumentType(editedSolleBexData.type)
        // Runs after solleBexForm is set, so a loaded permit gets its region and nationality
        // defaults before display.
        if (solleBexForm.value == DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT) {
            applyPermitDefaults()
        }
        // Brings isDefault in line with the lock, so the saved request matches what the locked
        // checkbox shows.
        if (isLockDefaultOn) {
            editedSolleBexData.isDefault = true
        } else if (isLockDefaultOff) {
            editedSolleBexData.isDefault = false
        }
    }

    private fun showLabelDropdown(
        dropdownField: CxLrpDropDown?,
        displayLabelFormatter: (String, String) -> String
    ) {
        // The list is computed once per opening and passed to onLabelSelected, so the picked index
        // refers to exactly the entries shown.
        dropdownField?.let { field ->
            val labels = availableCountries()
            val adapter = ArrayAdapter(
                field.context,
                R.layout.item_title_spinner_dropdown,
                labels.map { displayLabelFormatter(it.displayLabel, it.selectedValue) }
            )
            val dropdownBuilder = AlertDialog.Builder(field.context)
                .setAdapter(adapter) { _, i ->
                    onLabelSelected(labels, displayLabelFormatter, field, i)
                }
            dropdownBuilder.create()
            dropdownBuilder.show()
        }
    }

    private fun showExpiryDatePicker(dropdownField: CxLrpDropDown?) {
        // The flag stops a second dialog from opening while one is showing. It is set just before
        // show and cleared by the dismiss listener.
        if (!isExpiryDatePickerShowing) {
            mBirthdayState.value = 0
            dropdownField?.let { field ->
                val currentCal = GregorianCalendar()
                // Today at midnight serves as both the initial date and minDate, so no earlier day
                // can be picked.
                currentCal[Calendar.HOUR_OF_DAY] = 0
                currentCal[Calendar.MINUTE] = 0
                currentCal[Calendar.SECOND] = 0
                val datePickerDialog = DatePickerDialog(
                    field.context,
                    AlertDialog.THEME_HOLO_LIGHT,
                    { view, year, monthOfYear, dayOfMonth ->
                        onExpiryDateSelected(field, view, year, monthOfYear, dayOfMonth)
                    },
                    currentCal[Calendar.YEAR],
                    currentCal[Calendar.MONTH],
                    currentCal[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog.datePicker.minDate = currentCal.timeInMillis
                // Reopens at the last chosen or loaded date; a year of 0 means nothing was chosen
                // yet.
                if (previouslySelectedYear > 0) {
                    datePickerDialog.updateDate(previouslySelectedYear, previouslySelectedMonth, previouslySelectedDay)
                }
                datePickerDialog.setOnDismissListener {
                    onDatePickerDismissed()
                }
                isExpiryDatePickerShowing = true
                datePickerDialog.show()
            }
        }
    }

    private fun showTypeDropdown(dropdownField: CxLrpDropDown?) {
        // Labels are listed in solleBexTypeList order, which onSolleBexTypeSelected relies on to
        // map the index back.
        dropdownField?.let { field ->
            val adapter =
                ArrayAdapter(field.context, R.layout.item_title_spinner_dropdown, solleBexTypeList.map { it.displayLabel })
            val dropdownBuilder = AlertDialog.Builder(field.context)
                .setAdapter(adapter) { _, i -> onSolleBexTypeSelected(field, i) }
            dropdownBuilder.create()
            dropdownBuilder.show()
        }
    }

    /**
     * Validates the fields for the current type and, only if all pass, sends one request in
     * viewModelScope. A failed validation sends nothing and passes the summary to errCallback
     * instead.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun validateAndSave(
        solleBex: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>,
        errCallback: ((msg: String) -> Unit)? = null
    ) {
        // Clears summary entries left by focus-loss validation, so the summary reflects only this
        // save.
        resetErrorMessages()

        val formValid = validateAllFields()
        if (formValid) {
            // The request runs asynchronously; this method returns as soon as the coroutine is
            // launched.
            viewModelScope.launch {
                //Track users clicking on save details button if they are not removing travel docs
                if(!editedSolleBexData.isRemoved) {
                    TrackingHelper.trackClickVarargs(
                        dependencies.tagger,
                        taggingContext,
                        "TRAVEL_DOC",
                        "SAVEDETAILS_BTN"
                    )
                }
                // Loading starts before the request is built, and the finally block below stops it
                // whatever the outcome.
                loadingSession.startLoading()
                // Expiry dates drop their slashes, so "05/01/2030" is sent as "05012030". The
                // document id and number come from solleBexKey and documentNumber.
                val editTravelDocumentRequest = EditTravelDocumentRequest(
                    applicationName = "ACME-Mobile",
                    correlationId = ApiUrls.getPushApiUrl(getApplication<Application>()),
                    memberIdOrUsername = SessionStore.getMemberId(getApplication<Application>()),
                    travelDocumentId = solleBexKey(),
                    travelDocumentType = editedSolleBexData.type,
                    familyName = editedSolleBexData.familyName,
                    givenName = editedSolleBexData.givenNames,
                    nationality = editedSolleBexData.nationality,
                    countryOfIssue = editedSolleBexData.regionOfIssuance,
                    travelDocumentNo = documentNumber(),
                    expiryDate = editedSolleBexData.expiryDateString.replace("/", ""),
                    preferredTravelDocumentIndicator = passportDefaultValue(),
                    locale = AppLocaleUtils.getLocale(getApplication<Application>())
                )
                try {
                // The record's action picks the repository call; removeSolleBex sets Remove before
                // calling this method.
                when (val response = when (editedSolleBexData.solleBexAction) {
                    SolleBexAction.Add -> delegate.add(editTravelDocumentRequest)
                    SolleBexAction.Edit -> delegate.edit(editTravelDocumentRequest)
                    SolleBexAction.Remove -> delegate.remove(editTravelDocumentRequest)
                }) {
                    is ErrResult -> {
                        // show snack bar error
                        val errorModel = response.error.coreRetrofitErrorModel
                        // Uses the first server error's message, and falls back to the message
                        // CxJourneyHandler gives for its code when there is none.
                        val errorResponse = errorModel?.errors?.getOrNull(0)
                        val apiErrMsg = errorResponse?.message ?:
                        CxJourneyHandler.getErrorMessage(getApplication<Application>(), errorResponse?.code)
                        dependencies.alertController.showSnackbar(
                            message = apiErrMsg,
                            statusType = StatusMessageType.ERROR
                        )
                        // On failure the flow still navigates back to the travel documents page
                        // after the snackbar; errCallback is not called for API errors.
                        nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                        TrackingHelper.trackConversionVarargs(
                            dependencies.tagger,
                            taggingContext,
                            "EDIT_TRAVEL_DOC::FAILURE"
                        )
                    }

                    is Ok -> {
                        // Success first navigates and shows the snackbar, then tracks the
                        // conversion with the save tagging context.
                        onSaveSuccess(nextDestination)
                        val trackingContextBuilder = dependencies.baseTaggingContext.mergeWithConfig {
                            configureSaveTagging(this)
                        }
                        TrackingHelper.trackConversionVarargs(
                            dependencies.tagger,
                            trackingContextBuilder,
                            "EDIT_TRAVEL_DOC::SUCCESS"
                        )
                    }
                }
                } finally {
                    // Runs after both the error branch and the success branch, and also when a
                    // repository call throws or the coroutine is cancelled.
                    loadingSession.stopLoading()
                }
            }
        } else {
            // Starts with an empty entry, which the filter below removes.
            val combinedErrMsg = mutableListOf("")
            val errorGroups =  errorMessageList.map { it.second }
            // Positions 1 to 7 order the summary by form layout. solleBexNumber and permitNumber
            // share position 1 because only one of them is validated for a given document type.
            errorGroups.distinct().sorted().forEach { groupIndex ->
                val errorMsg = errorMessageList.find { it.second == groupIndex }
                combinedErrMsg.add(errorMsg?.first ?: "")
            }
            // Example: with family name (3) and expiry date (7) failing, the header at 0 and those
            // two bullet lines are joined with </br> in that order.
            val errMsg = combinedErrMsg.filter { it.isNotEmpty() }.joinToString("</br>")
            errCallback?.invoke(errMsg)
        }
    }

    /**
     * Differs from configureSolleBexTagging only in the name, which has no EDIT suffix.
     */
    private fun configureSaveTagging(builder: TaggingContext.Builder) {
        builder.setPillar("MEMBER")
        builder.setName("EDIT_PROFILE/TRAVEL_DOCS")
    }

    fun removeSolleBex(
        solleBexFlowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Removal sends the same request built from the edited data, so the full form is still
        // validated first. Invalid fields block the removal, and errCallback then restores the
        // previous action.
        val previousAction = editedSolleBexData.solleBexAction
        val previousRemoved = editedSolleBexData.isRemoved
        editedSolleBexData.isRemoved = true
        editedSolleBexData.solleBexAction = SolleBexAction.Remove
        //track removetravel doc when users select to remove travel docs.
        TrackingHelper.trackClickVarargs(dependencies.tagger, taggingContext, "TRAVEL_DOC", "CONFIRMREMOVE_BTN")
        validateAndSave(solleBexFlowData, showStatusEvent, nextDestination) {
            editedSolleBexData.isRemoved = previousRemoved
            editedSolleBexData.solleBexAction = previousAction
        }
        // The dialog closes right away, whether validation failed or the request is still running.
        _showConfirmDialog.value = false
    }

    fun trackRemoveButton() {
        TrackingHelper.trackClickVarargs(dependencies.tagger, taggingContext, "TRAVEL_DOC", "REMOVE_BTN")
    }

    fun showConfirmRemove() {
        _showConfirmDialog.value = true
    }

    fun cancelRemove() {
        TrackingHelper.trackClickVarargs(dependencies.tagger, taggingContext, "TRAVEL_DOC", "CANCELREMOVE_BTN")
        _showConfirmDialog.value = false
    }

    fun trackPageView() {
        TrackingHelper.trackPageView(dependencies.tagger, taggingContext)
    }

    /**
     * Used on the success path: navigates back to the travel documents page and shows the default
     * success snackbar.
     */
    private fun onSaveSuccess(nextDestination: MutableLiveData<String?>) {
        nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
        dependencies.alertController.showSnackbar(
            message = LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess"),
            statusType = StatusMessageType.SUCCESS,
        )
    }

    /**
     * Backend calls for the three actions, all taking the same request type; validateAndSave picks
     * one by the record's solleBexAction.
     */
    interface SolleBexRepository {
        suspend fun add(editTravelDocumentRequest: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure>
        suspend fun remove(removeSolleBexRequest: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure>
        suspend fun edit(editTravelDocumentInput: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure>
    }

    class SolleBexViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: SolleBexRepository,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(SolleBexViewModel2::class.java) -> {
                SolleBexViewModel2(
                    application = application,
                    dependencies = dependencies,
                    delegate = delegate
                ) as T
            }

            else -> error("Unknown ViewModel class")
        }
    }


    /**
     * Each rule is a regex that must match the whole trimmed value. groupId 1 covers presence and
     * length and 2 covers allowed characters, and combineErrorMessages keeps one message per
     * group. The messages are read once, when the enum class initializes, so a later locale change
     * does not update them.
     */
    enum class SolleBexRule(
        val groupId: Int,
        val rule: String,
        val errorMessage: String,
    ) {
        VALID_TRAVEL_DOC_NUMBER_RULE(
            groupId = 2,
            rule = "^[A-Za-z0-9]*$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.solleBex.inputError")
        ),
        VALID_NO_SPECIAL_CHARACTER_RULE(
            groupId = 2,
            rule = "^[A-Za-z ]*$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.alphabeticOnly.inputError")
        ),
        /**
         * The pattern comes from getDocumentNumberPattern, called once when the enum initializes.
         */
        VALID_PERMIT_NUMBER_RULE(
            groupId = 2,
            rule = getDocumentNumberPattern(),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.permitNumber.inputError")
        ),
        VALID_NUMERIC_RULE(
            groupId = 2,
            rule = "^[0-9]+$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.numericOnly.inputError")
        ),
        /**
         * Replacing the placeholder with nothing gives ^.{1,}$, which only requires at least one
         * character.
         */
        NOT_EMPTY_RULE(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", ""),
            errorMessage = LocalizedStrings.getLocalizedString(
                "profile.common.form.requiredField"
            )
        ),
        /**
         * Gives ^.{1,2}$ and a message with the placeholder set to 2. The other limit rules follow
         * the same pattern with 9, 20 and 30.
         */
        TWO_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace(
                "{{inputLength}}",
                "2"
            ),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}",
                    "2")
        ),
        NINE_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace(
                "{{inputLength}}",
                "9"
            ),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}",
                    "9")
        ),
        TWENTY_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace(
                "{{inputLength}}",
                "20"
            ),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}",
                    "20")
        ),
        THIRTY_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace(
                "{{inputLength}}",
                "30"
            ),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}",
                    "30")
        ),
        /**
         * Uses {0,30}, so unlike the other limits it also accepts an empty value.
         */
        THIRTY_CHARACTER_LIMIT_NULLABLE(
            groupId = 1,
            rule = "^.{0,{{inputLength}}}$".replace(
                "{{inputLength}}",
                "30"
            ),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}",
                    "30")
        )
        ;
    }
}
