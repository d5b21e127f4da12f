/*
 * Backs a sign-up personal-info form: title, family and given name, date of birth, email and an
 * email-contact checkbox, all exposed as LiveData for the views to bind to. Dropdown and
 * text-field listeners open the title and date dialogs and check fields when focus leaves them.
 * Name checks run each input against a list of NameRule regexes and merge the messages by group;
 * email checks run ordered literal tests, then a set of regexes. loadFlowData must run first to
 * attach a FlowData, which saveToFlowData later writes the field values back into.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.flow.FlowManager
import app.flow3.FlowData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.DateUtils
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.orhanobut.logger.Logger
import localization.LocalizedStrings
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern

class PersonalInfoViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    val showFragmentTitle = MutableLiveData<Boolean>(true)
    /**
     * Both the header and the details text are picked once, at construction: an empty or null
     * LrpInfoManager.entryPointPNR selects the plain sign-up strings, anything else the
     * priorityOLCI ones.
     */
    val fragmentTitle = MutableLiveData<String?>(
            if (LrpInfoManager.entryPointPNR.isNullOrEmpty()) {
                LocalizedStrings.getLocalizedString("newSignUp.personalInfo.header")
            } else {
                LocalizedStrings.getLocalizedString("newSignUp.personalInfo.priorityOLCI.header")
            })
    val personalInfoDetails = if (LrpInfoManager.entryPointPNR.isNullOrEmpty()) {
        LocalizedStrings.getLocalizedString("newSignUp.personalInfo.details")
    } else {
        LocalizedStrings.getLocalizedString("newSignUp.personalInfo.priorityOLCI.details")
    }
    val givenNameTips = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.tooltip")
    val title = MutableLiveData<String>("")
    val displayTitle = MutableLiveData<String>("")
    /**
     * Set to 0 each time the title dropdown is opened; it is written nowhere else in this class.
     */
    val titleState = MutableLiveData<Int>(0)
    val familyName = MutableLiveData<String>("")
    val familyNameError = MutableLiveData<Boolean>(false)
    val familyNameErrorMessage = MutableLiveData<String>("")

    val givenName = MutableLiveData<String>("")
    val givenNameError = MutableLiveData<Boolean>(false)
    val givenNameErrorMessage = MutableLiveData<String>("")

    val birthday = MutableLiveData<String>("")
    val birthdayState = MutableLiveData<Int>(0)
    val email = MutableLiveData<String>("")
    /**
     * Flipped by onEmailCheckedClick and copied to FlowData.contactViaEmail, with null saved as
     * false.
     */
    val mEmailChecked = MutableLiveData<Boolean>(false)
    val isShowCheckBox = MutableLiveData<Boolean>(false)
    val isDobDisplay = MutableLiveData<Boolean>(true)
    /**
     * Set when a date is picked and again in loadFlowData: true when yearsSince returns
     * DOB_DEFAULT_VALUE (18) or more.
     */
    var isDOBOver18 = false
    var goNextStep = false

    /**
     * Filled in init; the order matters because buildErrorMessage keeps only the last failing
     * rule's message within each groupId.
     */
    private val familyNameRules = ArrayList<NameRule>()
    private val givenNameRules = ArrayList<NameRule>()

    val showCtaLoading = MutableLiveData<Boolean>(false)

    /**
     * Holds the last picked date with a zero-based month, as the DatePicker gives it; a year of 0
     * means nothing has been picked yet.
     */
    private var previouslySelectedDay: Int = 0
    private var previouslySelectedMonth: Int = 0
    private var previouslySelectedYear: Int = 0
    private var isDatePickerShowing = false

    /**
     * Only loadFlowData assigns it; until then saveToFlowData writes nothing.
     */
    var flowData: FlowData? = null
        private set

    val isGDPR = MutableLiveData<Boolean>(false)

    val mIsEmailTipsShow = MutableLiveData<Boolean>(false)

    init {
        familyNameRules.add(NameRule.FAMILY_NAME_LENGTH_LIMIT)
        familyNameRules.add(NameRule.VALID_FAMILY_NAME_APOSTROPHE)
        familyNameRules.add(NameRule.VALID_FAMILY_NAME_SINGLE_CHARACTER)
        familyNameRules.add(NameRule.VALID_FAMILY_NAME_CHARACTERS)
        familyNameRules.add(NameRule.VALID_FAMILY_GIVEN_NAME_SPACE)
        givenNameRules.add(NameRule.GIVEN_NAME_LENGTH_LIMIT)
        givenNameRules.add(NameRule.VALID_GIVEN_NAME_APOSTROPHE)
        givenNameRules.add(NameRule.VALID_GIVEN_NAME_SINGLE_CHARACTER)
        givenNameRules.add(NameRule.VALID_GIVEN_NAME_CHARACTERS)
        givenNameRules.add(NameRule.VALID_FAMILY_GIVEN_NAME_SPACE)
        // The checkbox is shown only when FlowManager reports comms preferences as disabled.
        isShowCheckBox.value = !FlowManager.isCommsPrefEnabled()
    }

    /**
     * Opens a list dialog of localized titles. displayTitle gets the label shown, and title gets
     * what findLabelByValue returns for that label, so the shown and stored values can differ.
     */
    val titleListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdown: CxLrpDropDown?) {
            titleState.value = 0
            dropdown?.let {
                val labels = LocalizedStrings.getEntryValueList("newSignUp.personalInfo.dropdownTitle")
                val adapter = ArrayAdapter<String>(it.context, R.layout.item_title_spinner_dropdown, labels)
                val builder = AlertDialog.Builder(it.context)
                builder.setAdapter(adapter) { dialog, which ->
                    val selectedTitle = labels[which]
                    val selectedTitleValue = LocalizedStrings.findLabelByValue("newSignUp.personalInfo.dropdownTitle", selectedTitle)
                    displayTitle.value = selectedTitle
                    title.value = selectedTitleValue
                }
                builder.create()
                builder.show()
            }
        }
    }

    /**
     * Opens a date-of-birth picker limited to the range from 1900-01-01 up to two years before
     * today.
     */
    val dateListener : DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdown: CxLrpDropDown?) {
            // Guards against a second dialog opening on a repeated tap; the flag is cleared by the
            // dismiss listener or when the dropdown leaves its window.
            if (isDatePickerShowing) {
                return
            }
            birthdayState.value = 0
            dropdown?.let {
                var maxCalendar: Calendar = GregorianCalendar()
                maxCalendar.add(Calendar.YEAR, -CALENDAR_2)
                // Latest selectable date: two years ago, up to the end of that day.
                maxCalendar.set(Calendar.HOUR_OF_DAY, CALENDAR_23)
                maxCalendar.set(Calendar.MINUTE, CALENDAR_59)
                maxCalendar.set(Calendar.SECOND, CALENDAR_59)
                // Calendar months are zero-based, so MIN_DATE_MONTH 0 gives January.
                val minCalendar: Calendar = GregorianCalendar(MIN_DATE_YEAR, MIN_DATE_MONTH, MIN_DATE_DAY)
                val listener: DatePickerDialog.OnDateSetListener =
                        DatePickerDialog.OnDateSetListener { _, year, month, day ->
                            previouslySelectedYear = year
                            previouslySelectedMonth = month
                            previouslySelectedDay = day
                            // DatePicker months are zero-based
                            val dob = DateUtils.formatDate(year = year, monthOfYear = month + 1, dayOfMonth = day,
                                    outputFormat = DateFormatPattern.DATE_FORMAT_SLASH_FULL_DATE.format)

                            birthday.value = dob
                            // The age is measured in the "UTC+8" zone. For example, a date picked
                            // exactly 18 years ago gives 18, so isDOBOver18 becomes true.
                            val yearsBetween = DateUtils.yearsSince(dob, "UTC+8", DateFormatPattern.DATE_FORMAT_SLASH_FULL_DATE.format)
                            Logger.t(TAG).i("Years between  $yearsBetween")
                            isDOBOver18 = (yearsBetween >= DOB_DEFAULT_VALUE)

                        }
                // With no earlier pick, the dialog opens on the latest allowed date.
                val dialog = DatePickerDialog(it.context, AlertDialog.THEME_HOLO_LIGHT, listener, maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH))
                dialog.datePicker.setMaxDate(maxCalendar.timeInMillis)
                dialog.datePicker.setMinDate(minCalendar.timeInMillis)
                // Brings back the last pick; the month is already zero-based, which is what
                // updateDate expects.
                if (previouslySelectedYear > 0) {
                    dialog.updateDate(previouslySelectedYear, previouslySelectedMonth, previouslySelectedDay)
                }
                val dropdownView = it
                // Clears the flag if the dropdown leaves its window without the dialog being
                // dismissed. It removes itself, so it fires at most once.
                val detachListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        isDatePickerShowing = false
                        v.removeOnAttachStateChangeListener(this)
                    }
                }
                dropdownView.addOnAttachStateChangeListener(detachListener)
                // Removes the detach listener so it does not stay on the dropdown once this dialog
                // is gone.
                dialog.setOnDismissListener {
                    isDatePickerShowing = false
                    dropdownView.removeOnAttachStateChangeListener(detachListener)
                }
                isDatePickerShowing = true
                dialog.show()
            }
        }
    }

    /**
     * Validates the family name when the field loses focus and shows the merged rule message on
     * failure; any edit clears familyNameError.
     */
    val familyNameListener : TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {

        override fun onFocusChange(textField: CXLrpTextField?, gainFocus: Boolean) {
            if (!gainFocus) {
                textField?.let {
                    var familyNameValidationResult: ValidationResult = validateName(true,it.getTextFieldInputText())
                    if (!familyNameValidationResult.isMatch) {
                        it.setTextFieldNotifyMessage(familyNameValidationResult.errorMessage)
                        familyNameError.value = true
                    }
                }
            }
        }

        override fun afterTextChanged(textField: CXLrpTextField, s: Editable?) {
            familyNameError.value = false
        }
    }

    /**
     * Same flow as familyNameListener, but with the given-name rules and givenNameError.
     */
    val givenNameListener : TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, gainFocus: Boolean) {
            if (!gainFocus) {
                textField?.let {
                    var givenNameValidationResult: ValidationResult = validateName(false,textField.getTextFieldInputText())
                    if (!givenNameValidationResult.isMatch) {
                        it.setTextFieldNotifyMessage(givenNameValidationResult.errorMessage)
                        givenNameError.value = true
                    }
                }
            }
        }

        override fun afterTextChanged(textField: CXLrpTextField, s: Editable?) {
            givenNameError.value = false
        }
    }




    /**
     * Only a zero-length string counts as blank. Whitespace-only input goes through the rules,
     * where NAME_GENERAL_SPACE rejects it because it must start with a non-space character.
     */
    fun validateName(isFamilyName: Boolean, name: String): ValidationResult{
        if(name.isEmpty()){
            return createBlankNameResult(isFamilyName)
        }
        return validateNameRules(isFamilyName, name)
    }


    /**
     * Writes into the single shared ValidationResult instance and returns it.
     */
    fun createBlankNameResult(isFamilyName: Boolean): ValidationResult {
        val validationResult: ValidationResult = ValidationResult.CustomizedResult
        validationResult.isMatch = false
        if(isFamilyName)
            validationResult.errorMessage = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.null")
        else
            validationResult.errorMessage = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.null")
        return validationResult
    }


    /**
     * Every rule is checked, with no early exit, so all failures are collected. For example,
     * family name "Ab1" passes length but fails NAME_GENERAL_APOSTROPHE because of the digit, so
     * the message is that rule's text alone.
     */
    fun validateNameRules(isFamilyName: Boolean, name: String): ValidationResult{
        var isMatch = true
        var validationResult: ValidationResult = ValidationResult.CustomizedResult
        var errorRules = ArrayList<NameRule>()
        var rules = if (isFamilyName) familyNameRules else givenNameRules
        for (nameRule in rules){
            // Each pattern is compiled again on every call; each one must match the whole name.
            val pattern = Pattern.compile(nameRule.rule)
            if(!pattern.matcher(name).matches()){
                isMatch = false
                errorRules.add(nameRule)
            }
        }
        validationResult.isMatch = isMatch
        if(!isMatch){
            // errorMessage is only written on failure, so it keeps an earlier message after a
            // pass; callers read it only when isMatch is false.
            validationResult.errorMessage = buildErrorMessage(errorRules)
        }
        return validationResult
    }


     /**
      * Has one constant with mutable fields, so every validation returns the same object, and a
      * later call changes what an earlier caller holds.
      */
     enum class ValidationResult(var isMatch: Boolean, var errorMessage:String ){
         CustomizedResult(true,"")
    }

    /**
     * Defaults to a passing result with an empty message.
     */
    data class EmailError(var isMatch:Boolean = true, var errorMessage:String = "")

    fun validateEmail(email:String?): EmailError{
        var  emailError: EmailError = EmailError()

        val isNotValidated = validateEmailBasic(email)
        if (isNotValidated != null) return isNotValidated

        val patterns = arrayOf("^.{0,50}$", "[A-Za-z0-9#@._-]+",
                "^[^@]*@[^@]*\$", "((?!.*\\.\\.)(?=.*\\.[^\\.]{2,})(?!.*\\.\$)(?!.*\\..{1}\$)).+",
                "(?!.*@\\.).+", "((?!.*\\.\\.)((?!.*@@))).+",
                "^((?!^@)(?!.*@\$)).+$")
        /**
         * Stops at the first pattern that does not match; every pattern failure gives the same
         * invalidFormat message.
         */
        repeat(patterns.size) {
            val p = patterns[it]
           if (!Pattern.compile(p).matcher(email).matches()) {
                emailError.isMatch = false
                emailError.errorMessage = EmailErrorCode.SPECIAL_CHARACTERS_ERROR.message
                return emailError
            }
        }

        return emailError
    }



    // Returns null when all basic checks pass
    fun validateEmailBasic(email: String?): EmailError? {
        var  emailError: EmailError = EmailError()
        if (email.isNullOrEmpty()) {
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.REQUIRED_FIELD_ERROR.message
            return emailError
        }

        if (email.count() > 50) {
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.FIFTY_CHARACTER_ERROR.message
            return emailError
        }

        if (!email.contains("@")){
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.NOT_CONTAIN_AT_SYMBOL_ERROR.message
            return emailError
        }

        // Comes before the first/last-character check, so a trailing dot always reports
        // DOT_AFTER_AT_ERROR.
        if (email.last() == '.'){
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.DOT_AFTER_AT_ERROR.message
            return emailError
        }

        if (email.contains("@.")){
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_ERROR.message
            return emailError
        }

        if (email.contains("@") && email.contains("#")){
            // Only reached when both '@' and '#' are present. Every character class uses \s to
            // exclude whitespace.
            if (!Pattern.compile("^[^@#\\s]*?(?:#[^@\\s]*?)*?@[^@#\\s]+(?:\\.[^@#\\s]+)*\$").matcher(email).matches()) {
                emailError.isMatch = false
                emailError.errorMessage = EmailErrorCode.NOT_CONTAIN_POUND_IN_DOMAIN_NAME_ERROR.message
                return emailError
            }
        }

        // "a@@b" stops here, since it has @ and ends with a letter.
        if (email.contains("@@") || email.contains("--") || email.contains("..") || email.contains("##")){
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_ERROR.message
            return emailError
        }

        if ( email.first() == '-' || email.first() == '.' || email.first() == '@'|| email.first() == '#'||
            email.last() == '-' || email.last() == '.' ||  email.last() == '@' ||email.last() == '#'){
            emailError.isMatch = false
            emailError.errorMessage = EmailErrorCode.NOT_CONTAIN_SPECIAL_CHARACTERS_IN_FIRST_LAST_ERROR.message
            return emailError
        }
        return null
    }

    /**
     * Each message is looked up once, when the enum class is first used, and is not refreshed on
     * later calls.
     */
    enum class EmailErrorCode(val index: Int, var message:String){
        REQUIRED_FIELD_ERROR (index = 1, message = LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputBlank") ),
        FIFTY_CHARACTER_ERROR (index = 2, message = LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputFieldEmailLength")),
        SPECIAL_CHARACTERS_ERROR (index = 3, message =LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.invalidFormat")),
        NOT_CONTAIN_AT_SYMBOL_ERROR (index = 4,message = LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputAtSign")),
        DOT_AFTER_AT_ERROR (index = 5, message = LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputLastDot")),
        NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_ERROR (index = 5, message =LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputAtSignPlusDot")),
        SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_ERROR (index = 6, message =LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputConsecutive")),
        NOT_CONTAIN_SPECIAL_CHARACTERS_IN_FIRST_LAST_ERROR (index = 8, message =LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputSpecialChar")),
        NOT_CONTAIN_POUND_IN_DOMAIN_NAME_ERROR (index = 9, message =LocalizedStrings.getLocalizedString("lrp.common.form.emailAddress.error.inputPoundDomain"))


    }

    /**
     * Collapses the failures to one message per groupId, so there are at most two lines: one for
     * length and one for the group-2 rules.
     */
    fun buildErrorMessage(errorRules: List<NameRule>): String{
        var errorMessage = StringBuilder("")
        val errorMessageMap = HashMap<Int, String>()
        for (nameRule in errorRules){
            // put overwrites, so the last failing rule in a group wins. For "Smith1 ", both the
            // apostrophe rule (digit) and the space rule (trailing space) fail, and the space
            // rule's message is kept.
            errorMessageMap.put(nameRule.groupId, nameRule.errorMessage)
        }
        for(value in errorMessageMap){
            if(errorMessage.isEmpty()){
                errorMessage.append(value.value)
            }else{
                errorMessage.append("\n").append(value.value)
            }
        }
        return errorMessage.toString()
    }


    /**
     * mIsEmailTipsShow follows focus. On blur, the result sets the field's error state both ways;
     * the notify message is only set on failure.
     */
    val emailListener : TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, gainFocus: Boolean) {
            mIsEmailTipsShow.value = gainFocus
            if (!gainFocus) {
                // A null field gives null here, which validateEmail reports as
                // REQUIRED_FIELD_ERROR; the safe calls below then do nothing.
                val emailResult: EmailError = validateEmail(textField?.getTextFieldInputText())
                if(emailResult.isMatch){
                    textField?.setTextFieldIsError(false)
                }else{
                    textField?.setTextFieldNotifyMessage(emailResult.errorMessage)
                    textField?.setTextFieldIsError(true)
                }

            }
        }
    }



    fun onEmailCheckedClick(view: View) {
        hideKeyboard(view)
        // A null value counts as false, so the first click sets true.
        mEmailChecked.value = !(mEmailChecked.value== true)
    }

    fun hideKeyboard(view: View) {
        // as? yields null if the service is not an InputMethodManager, and the hide call is then
        // skipped.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Every safe call is skipped while flowData is null.
     */
    fun saveToFlowData() {
        flowData?.title = title.value
        flowData?.familyName = familyName.value
        flowData?.givenName = givenName.value
        flowData?.dateOfBirth = birthday.value
        flowData?.email = email.value
        flowData?.contactViaEmail = mEmailChecked.value ?: false
    }

    /**
     * The reference is stored even when null. Only non-empty fields overwrite the LiveData, so
     * values already in the form are kept for empty ones.
     */
    fun loadFlowData(data: FlowData?) {
        flowData = data
        data?.let {
            if(!data.title.isNullOrEmpty()){
                title.value = data.title
            }
            if(!data.familyName.isNullOrEmpty()){
                 familyName.value = data.familyName
            }
            if(!data.givenName.isNullOrEmpty()){
                 givenName.value = data.givenName
            }
            if(!data.dateOfBirth.isNullOrEmpty()){
                 birthday.value = data.dateOfBirth
                // Recomputes the 18+ flag from the stored date without the "UTC+8" zone argument
                // that the picker uses.
                isDOBOver18 = (DateUtils.yearsSince(data.dateOfBirth ?: "", dateFormat = DateFormatPattern.DATE_FORMAT_SLASH_FULL_DATE.format)>=DOB_DEFAULT_VALUE)
            }
            if(!data.email.isNullOrEmpty()){
                 email.value = data.email
            }
            isGDPR.value = flowData?.isGDPRCountry
        }
    }


    companion object{
        const val TAG = "Information"
        /**
         * Age threshold compared against DateUtils.yearsSince.
         */
        const val DOB_DEFAULT_VALUE = 18
        const val CALENDAR_100 = 100
        const val CALENDAR_23 = 23
        const val CALENDAR_59 = 59
        const val CALENDAR_2 = 2
        // Earliest selectable date: 1900-01-01
        const val MIN_DATE_YEAR = 1900
        const val MIN_DATE_MONTH = 0
        const val MIN_DATE_DAY = 1
        const val GIVEN_NAME_LENGTH_LIMIT_RULE     = "^.{1,25}$"
        const val FAMILY_NAME_LENGTH_LIMIT_RULE    = "^.{1,40}$"
        /**
         * Rejects three identical letters in a row. The class skips i and I, so "Leee" fails but
         * "iii" passes.
         */
        const val NAME_CHARACTERS_REPETITION_RULE  = "^(?!.*([a-hj-zA-HJ-Z])\\1\\1.*\$).+$"
        /**
         * Rejects three consecutive doubled characters that are each different from the others,
         * such as "aabbcc"; space, apostrophe and hyphen count too.
         */
        const val NAME_SINGLE_CHARACTER_REPETITION_RULE = "^(?!.*([a-zA-Z '-])\\1(?!\\1)([a-zA-Z '-])\\2(?!\\1)(?!\\2)([a-zA-Z '-])\\3.*\$).+\$"
        /**
         * The whole name must be letters, space, apostrophe or hyphen, and must not begin with an
         * apostrophe or hyphen.
         */
        const val NAME_GENERAL_APOSTROPHE          = "^(?!'|-)([a-zA-Z '-])+\$"
        /**
         * The name must start with a non-space character, contain no double space after that, and
         * end on a word character, so a trailing hyphen, apostrophe or space fails.
         */
        const val NAME_GENERAL_SPACE = "^\\S(?!.*  .*).*\\b\$"
    }



    /**
     * groupId 1 marks the length rules and 2 all the others; buildErrorMessage groups messages by
     * it. Messages are looked up once, when the enum class is first used.
     */
    enum class NameRule(val groupId: Int, val rule: String, val errorMessage: String) {
        FAMILY_NAME_LENGTH_LIMIT(1,FAMILY_NAME_LENGTH_LIMIT_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.lengthLimit")),
        GIVEN_NAME_LENGTH_LIMIT(1, GIVEN_NAME_LENGTH_LIMIT_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.lengthLimit")),
        VALID_FAMILY_NAME_APOSTROPHE(2, NAME_GENERAL_APOSTROPHE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")),
        VALID_GIVEN_NAME_APOSTROPHE(2, NAME_GENERAL_APOSTROPHE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")),

        VALID_FAMILY_NAME_SINGLE_CHARACTER(2, NAME_SINGLE_CHARACTER_REPETITION_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.error")),
        VALID_GIVEN_NAME_SINGLE_CHARACTER(2, NAME_SINGLE_CHARACTER_REPETITION_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.error")),
        VALID_FAMILY_NAME_CHARACTERS(2, NAME_CHARACTERS_REPETITION_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.error")),
        VALID_GIVEN_NAME_CHARACTERS(2, NAME_CHARACTERS_REPETITION_RULE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.error")),
        VALID_FAMILY_GIVEN_NAME_SPACE(2, NAME_GENERAL_SPACE, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")),
    }
}
