/*
 * Validates a family name and an email address typed into two text fields, and copies both into a
 * shared FlowData. Each field has an ordered list of regex rules, filled in init. When a field
 * loses focus, its listener runs the matching validate method. That method tests every rule with a
 * full match and hands the failures to buildErrorMessage, which keeps one message per rule group
 * id. The listener then shows that message and raises the field's error flag, and any text edit
 * lowers the flag again. bindFlow must run before saveToFlowData, which does nothing until a
 * FlowData is held.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings
import java.util.regex.Pattern

class FamilyNameEmailViewModel(application: Application) : StatusMessageViewModel(application) {


    companion object {
        const val TAG = "DateOfBirthFragmentViewModel"

        /*Family Name*/
        const val FAMILY_NAME_LENGTH_LIMIT_RULE = "^.{1,40}\$"

        //General
        const val NAME_GENERAL_APOSTROPHE = "^(?!'|-)([a-zA-Z '-])+\$"
        /**
         * Passes only if the first character is not whitespace, no two spaces are adjacent, and
         * the last character is a word character, so "Lee " or "Ann-" fail while "Le Roy" passes.
         */
        const val NAME_GENERAL_SPACE = "^\\S(?!.*  .*).*\\b\$"

        /**
         * Rejects three back-to-back doubled characters that all differ, such as "aabbcc" inside
         * "Xaabbcc"; "aabbaa" passes because the third pair repeats the first.
         */
        const val NAME_SINGLE_CHARACTER_REPETITION_RULE =
            "^(?!.*([a-zA-Z '-])\\1(?!\\1)([a-zA-Z '-])\\2(?!\\1)(?!\\2)([a-zA-Z '-])\\3.*\$).+\$"
        /**
         * Rejects any letter repeated three times in a row except i or I, which the ranges skip:
         * "Looon" fails, "Liii" passes.
         */
        const val NAME_CHARACTERS_REPETITION_RULE =
            "^(?!.*([a-hj-zA-HJ-Z])\\1\\1.*\$).+\$"


        /*Email Address*/
        const val EMAIL_ADDRESS_LENGTH_LIMIT_RULE = "^.{0,50}\$"

        /**
         * Because the match is full, the whole address may hold only letters, digits and # @ . _
         * -, so a "+" anywhere fails it.
         */
        const val EMAIL_ADDRESS_SPECIAL_CHARACTERS_RULE = "[A-Za-z0-9#@._-]+"
        /**
         * Whatever the rule name says, this passes only when the address holds exactly one @.
         */
        const val EMAIL_ADDRESS_NOT_CONTAIN_AT_SYMBOL_RULE = "^[^@]*@[^@]*\$"
        const val EMAIL_ADDRESS_TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE =
            "((?!.*\\.\\.)(?=.*\\.[^\\.]{2,})(?!.*\\.\$)(?!.*\\..{1}\$)).+"
        /**
         * Fails whenever "@." appears, as in "a@.com".
         */
        const val EMAIL_ADDRESS_NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE = "(?!.*@\\.).+"
        /**
         * Fails on ".." or "@@" anywhere in the address.
         */
        const val EMAIL_ADDRESS_SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE = "((?!.*\\.\\.)((?!.*@@))).+"
        /**
         * Fails when the address starts or ends with @.
         */
        const val EMAIL_ADDRESS_SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE = "^((?!^@)(?!.*@\$)).+\$"
    }

    private var mFlowData: FlowData? = null

    /*Family Name*/
    enum class FamilyNameRule(
        val groupId: Int,
        val rule: String,
        val errorMessage: String
    ) : ValidationRule {

        /**
         * Every constant's error message is looked up once, when the enum class is initialized,
         * not on each validation. This pattern allows 1 to 40 characters, and it is the only
         * group-1 family-name rule, so its message gets its own line.
         */
        FAMILY_NAME_LENGTH_LIMIT(
            1,
            FAMILY_NAME_LENGTH_LIMIT_RULE,
            LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.lengthLimit")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        /**
         * Allows only letters, space, apostrophe and hyphen, and the name may not start with an
         * apostrophe or hyphen: "O'Neil" passes, "-Smith" and "Sm1th" fail.
         */
        VALID_FAMILY_NAME_APOSTROPHE(
            2,
            NAME_GENERAL_APOSTROPHE,
            LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.error")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },
        VALID_FAMILY_NAME_SINGLE_CHARACTER(
            2,
            NAME_SINGLE_CHARACTER_REPETITION_RULE,
            LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.error")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },
        VALID_FAMILY_NAME_CHARACTERS(
            2,
            NAME_CHARACTERS_REPETITION_RULE,
            LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.error")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        /**
         * This rule is added last in init and shares group 2, so when it fails its message
         * replaces any other group-2 message: "Sm1th " fails both the apostrophe and space rules
         * but reports only this one.
         */
        VALID_FAMILY_NAME_SPACE(
            2,
            NAME_GENERAL_SPACE,
            LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        }
    }

    private val mTitle = MutableLiveData<String>()
    private val mSubTitle = MutableLiveData<String>()
    private val mCtaButtonText = MutableLiveData<String>("")
    private val mShowFragmentTitle = MutableLiveData<Boolean>(true)
    private val mShowCtaLoading = MutableLiveData(false)
    private val mFamilyNameRules = mutableListOf<FamilyNameRule>()
    private val mFamilyName = MutableLiveData<String>("")
    private val mIsFamilyNameError = MutableLiveData<Boolean>(false)
    private val mFamilyNameErrorMessage = MutableLiveData<String>("")

    //UI
    val ctaButtonText: MutableLiveData<String>
        get() = mCtaButtonText
    val showFragmentTitle: MutableLiveData<Boolean>
        get() = mShowFragmentTitle
    val showCtaLoading: MutableLiveData<Boolean>
        get() = mShowCtaLoading
    val title: MutableLiveData<String>
        get() = mTitle
    val subTitle: MutableLiveData<String>
        get() = mSubTitle

    //Data
    val familyName: MutableLiveData<String>
        get() = mFamilyName
    val familyNameErrorMessage: MutableLiveData<String>
        get() = mFamilyNameErrorMessage
    /**
     * Makes the Java getter getIsFamilyNameError instead of Kotlin's default isFamilyNameError for
     * a property whose name starts with "is".
     */
    @get:JvmName("getIsFamilyNameError")
    val isFamilyNameError: MutableLiveData<Boolean>
        get() = mIsFamilyNameError

    private val mFamilyNameInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(
            textField: CXLrpTextField?,
            hasFocus: Boolean
        ) {
            // Validation runs only when the field loses focus; a passing result leaves the error
            // flag as afterTextChanged last set it.
            if (!hasFocus) {
                textField?.let {
                    val result = validateFamilyName(
                        true,
                        it.getTextFieldInputText()
                    )
                    if (!result.isMatch) {
                        it.setTextFieldNotifyMessage(result.errorMessage)
                        mIsFamilyNameError.setValue(true)
                    }
                }
            }

        }

        override fun afterTextChanged(
            textField: CXLrpTextField,
            editable: Editable?
        ) {
            // Every edit clears the error flag, so an error stays raised only until the user types
            // again.
            mIsFamilyNameError.setValue(false)
        }

        override fun onEndIconClick(
            textField: CXLrpTextField?,
            v: View?
        ) {
        }
    }
    val familyNameInputListener: TextFieldListener<CXLrpTextField>
        get() = mFamilyNameInputListener


    /*Email Address*/
    enum class EmailAddressRule(
        val groupId: Int,
        val rule: String,
        val errorMessage: String
    ) : ValidationRule {

        LENGTH_LIMIT(
            1,
            EMAIL_ADDRESS_LENGTH_LIMIT_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        SPECIAL_CHARACTERS(
            1,
            EMAIL_ADDRESS_SPECIAL_CHARACTERS_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        NOT_CONTAIN_AT_SYMBOL(
            1,
            EMAIL_ADDRESS_NOT_CONTAIN_AT_SYMBOL_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC(
            1,
            EMAIL_ADDRESS_NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },
        TWO_CHARACTERS_AFTER_DOC_SYMBOL(
            1,
            EMAIL_ADDRESS_TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT(
            1,
            EMAIL_ADDRESS_SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        },

        SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT(
            1,
            EMAIL_ADDRESS_SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE,
            LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        }
    }


    private val mEmailAddressRules = mutableListOf<EmailAddressRule>()
    private val mEmailAddress = MutableLiveData<String>("")
    private val mIsEmailAddressError = MutableLiveData<Boolean>(false)
    private val mEmailAddressErrorMessage = MutableLiveData<String>("")


    /**
     * List order decides which message wins inside a group, since buildErrorMessage overwrites by
     * id in this order.
     */
    init {
        mFamilyNameRules.add(FamilyNameRule.FAMILY_NAME_LENGTH_LIMIT)
        mFamilyNameRules.add(FamilyNameRule.VALID_FAMILY_NAME_APOSTROPHE)
        mFamilyNameRules.add(FamilyNameRule.VALID_FAMILY_NAME_SINGLE_CHARACTER)
        mFamilyNameRules.add(FamilyNameRule.VALID_FAMILY_NAME_CHARACTERS)
        mFamilyNameRules.add(FamilyNameRule.VALID_FAMILY_NAME_SPACE)

        mEmailAddressRules.add(EmailAddressRule.LENGTH_LIMIT)
        mEmailAddressRules.add(EmailAddressRule.SPECIAL_CHARACTERS)
        mEmailAddressRules.add(EmailAddressRule.NOT_CONTAIN_AT_SYMBOL)
        mEmailAddressRules.add(EmailAddressRule.TWO_CHARACTERS_AFTER_DOC_SYMBOL)
        mEmailAddressRules.add(EmailAddressRule.NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC)
        mEmailAddressRules.add(EmailAddressRule.SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT)
        mEmailAddressRules.add(EmailAddressRule.SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT)

    }

    /**
     * Must run before saveToFlowData, which writes only into the FlowData kept here.
     */
    fun bindFlow(flowViewModel: FlowViewModel) {
        this.mFlowData = flowViewModel.flowData
        mTitle.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.header"))
        mSubTitle.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.message"))
        mCtaButtonText.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.enterDOBCTA"))
    }

    fun validateFamilyName(
        isFamilyName: Boolean,
        name: String
    ): ValidationResult {
        // Empty input returns at once with its own message. isFamilyName only picks which of the
        // two empty messages is used; non-empty input always goes through mFamilyNameRules.
        if (name.isEmpty()) {
            val result = ValidationResult.CustomizedResult
            result.isMatch = false
            if (isFamilyName) {
                result.errorMessage =
                    LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName.null")
            } else {
                result.errorMessage =
                    LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.null")
            }

            return result
        }

        var invalidRules = mutableListOf<ValidationRule>()
        var isMatch = true
        // Every rule is tested without stopping at the first failure, so all failures reach
        // buildErrorMessage; matches() needs the whole name to fit the pattern.
        mFamilyNameRules.forEach {
            if (!Pattern.compile(it.rule).matcher(name).matches()) {
                invalidRules.add(it)
                isMatch = false
            }
        }
        // CustomizedResult is the only enum constant, so every call overwrites and returns the
        // same object; read isMatch and errorMessage before the next validation.
        val result = ValidationResult.CustomizedResult
        result.isMatch = isMatch
        if (!isMatch) {
            result.errorMessage = buildErrorMessage(invalidRules)
        }
        return result
    }

    fun validateEmailAddress(emailAddress: String): ValidationResult {
        // LENGTH_LIMIT accepts zero characters, so empty input is caught here and given the
        // invalid-address message directly.
        if (emailAddress.isEmpty()) {
            val result = ValidationResult.CustomizedResult
            result.isMatch = false
            result.errorMessage =
                LocalizedStrings.getLocalizedString("NewSignIn.email.emailInvalidError")

            return result
        }

        var invalidRules = mutableListOf<FamilyNameEmailViewModel.ValidationRule>()
        var isMatch = true
        // All email rules share group 1, so however many fail, buildErrorMessage yields that one
        // message.
        mEmailAddressRules.forEach {
            if (!Pattern.compile(it.rule).matcher(emailAddress).matches()) {
                invalidRules.add(it)
                isMatch = false
            }
        }
        val result = ValidationResult.CustomizedResult
        result.isMatch = isMatch
        if (!isMatch) {
            result.errorMessage = buildErrorMessage(invalidRules)
        }
        return result
    }


    /**
     * id groups rules, so failures that share an id produce one message.
     */
    interface ValidationRule {
        val id: Int;
        val message: String
    }

    /**
     * Collapses failures to one message per id, keeping the last one seen, then joins the
     * remaining messages with newlines in HashMap iteration order. For example, failing the length
     * rule (id 1) and the apostrophe rule (id 2) gives two lines, while failing three id-2 rules
     * gives one.
     */
    fun buildErrorMessage(invalidRules: List<ValidationRule>): String {
        var errorMessage = StringBuilder("")
        var errorMap = HashMap<Int, String>()
        invalidRules.forEach {
            errorMap[it.id] = it.message
        }
        val errorIterator = errorMap.iterator()
        while (errorIterator.hasNext()) {
            val messageToPass = errorIterator.next().value
            if (errorMessage.isEmpty()) {
                errorMessage.append(messageToPass)
            } else {
                errorMessage.append("\n")
                errorMessage.append(messageToPass)
            }
        }
        return errorMessage.toString()
    }


    enum class ValidationResult(
        var isMatch: Boolean,
        var errorMessage: String
    ) {
        CustomizedResult(true, "");
    }

    //Data
    val emailAddress: MutableLiveData<String>
        get() = mEmailAddress
    val emailAddressErrorMessage: MutableLiveData<String>
        get() = mEmailAddressErrorMessage
    @get:JvmName("getIsEmailAddressError")
    val isEmailAddressError: MutableLiveData<Boolean>
        get() = mIsEmailAddressError

    private val mEmailAddressInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(
            textField: CXLrpTextField?,
            hasFocus: Boolean
        ) {
            // Same focus-loss handling as the family-name listener, but it uses
            // validateEmailAddress.
            if (!hasFocus) {
                textField?.let {
                    val result = validateEmailAddress(it.getTextFieldInputText())
                    if (!result.isMatch) {
                        it.setTextFieldNotifyMessage(result.errorMessage)
                        mIsEmailAddressError.setValue(true)
                    }
                }
            }

        }

        override fun afterTextChanged(
            textField: CXLrpTextField,
            editable: Editable?
        ) {
            mIsEmailAddressError.setValue(false)

        }

        override fun onEndIconClick(
            textField: CXLrpTextField?,
            v: View?
        ) {
        }
    }
    val emailAddressInputListener: TextFieldListener<CXLrpTextField>
        get() = mEmailAddressInputListener


    /**
     * Copies the current LiveData values without validating them; nothing is written if bindFlow
     * has not run.
     */
    fun saveToFlowData() {
        mFlowData?.let {
            it.familyName = familyName.value
            it.email = emailAddress.value
        }
    }
}
