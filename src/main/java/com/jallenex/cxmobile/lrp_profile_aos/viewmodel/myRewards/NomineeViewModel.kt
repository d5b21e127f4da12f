/*
 * Backs a form where a member nominates someone by family name, given name and a ten-digit
 * membership number, keeping each value plus its error state and message in state flows for the
 * UI. The text field listener captures input as it changes, clears a field's error when it gains
 * focus and validates it on blur against the regex rules in NomineeRule. submitNomination
 * re-validates all three fields and then either hands the values straight to the delegate or first
 * awaits delegate.verifyNominee, passing on the returned reference id. Failures are shown as
 * snackbars and reported through the tagger.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackError
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings

/**
 * entitlementId is exposed unchanged as passID, signature is sent only to verifyNominee, and
 * statusEndDate is shown and submitted only in its formatted form.
 */
class NomineeViewModel(
    application: Application,
    val dependencies: AppDependencies,
    private val entitlementId: String,
    private val signature: String,
    private val statusEndDate: String,
    private val delegate: NomineeActions
) : BaseProfileViewModel(application) {

    /**
     * Two-stop horizontal gradient, exposed to the UI as landingTopTitleBackgroundGradient.
     */
    private val membershipGoldGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFF6F2EF),
            1f to Color(0xFFFFFFFF)
        ).horizontal
    )

    /**
     * Built on first use by trackPageView or an error report: the base context gets pillar and
     * name overridden, then the form name is merged on top.
     */
    private val taggingContext by lazy {
        dependencies.baseTaggingContext.overrideWithConfig {
            setPillar("MEMBER")
            setName("GO_COMPANION_MEMBERSHIP")
        }.mergeWithConfig {
            setName("NOMINATION_FORM")
        }
    }

    val landingPageTitle = LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.title")

    val landingTitleExpandColor = DesignSystem.colors.contentFunctionalReminder

    val landingTopTitleBackgroundGradient = membershipGoldGradientBackground

    /**
     * Holds the trimmed text from afterTextChanged, and is read by validateAllFields and by both
     * submit paths.
     */
    private val _familyName = MutableStateFlow("")
    val familyName: StateFlow<String> = _familyName.asStateFlow()

    /**
     * 0 means no error and 2 means the last validation failed; only resetFieldError and
     * updateFamilyNameState write it.
     */
    private val _familyNameErrorState = MutableStateFlow(0)
    val familyNameErrorState: StateFlow<Int> = _familyNameErrorState.asStateFlow()

    private val _familyNameErrorMsg = MutableStateFlow("")
    val familyNameErrorMsg: StateFlow<String> = _familyNameErrorMsg.asStateFlow()

    private val _givenName = MutableStateFlow("")
    val givenName: StateFlow<String> = _givenName.asStateFlow()

    private val _givenNameErrorState = MutableStateFlow(0)
    val givenNameErrorState: StateFlow<Int> = _givenNameErrorState.asStateFlow()

    private val _givenNameErrorMsg = MutableStateFlow("")
    val givenNameErrorMsg: StateFlow<String> = _givenNameErrorMsg.asStateFlow()

    /**
     * Holds digits only, because afterTextChanged strips every other character before storing.
     */
    private val _membershipNumber = MutableStateFlow("")
    val membershipNumber: StateFlow<String> = _membershipNumber.asStateFlow()

    private val _membershipNumberState = MutableStateFlow(0)
    val membershipNumberState: StateFlow<Int> = _membershipNumberState.asStateFlow()

    private val _membershipNumberErrMsg = MutableStateFlow("")
    val membershipNumberErrMsg: StateFlow<String> = _membershipNumberErrMsg.asStateFlow()

    /**
     * This formatted string is what both submit paths pass as complimentaryStatusEndDate.
     */
    val statusUntilDate = FormatUtils.formatDate(statusEndDate)
    val passID = entitlementId
    val signatureString = signature

    val upgradeToGoldStatusText = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.upgradeTo")

    val passIDLabel = LocalizedStrings.getLocalizedString("profile.rewards.common.passID.title")

    val newStatusUntilLabel = LocalizedStrings.getLocalizedString("profile.rewards.common.newStatusUntil.title")

    val nomineeDetailsTitle = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.title")

    val nomineeDetailsDesc = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.desc")

    val familyNameLabel = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.familyName")

    val givenNameLabel = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.givenName")

    val membershipNumberLabel = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.membershipNumber")

    val nextButtonText = LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.cta")

    /**
     * True only while the verifyNominee coroutine runs; submitNomination reads it to drop repeat
     * taps.
     */
    private val _isValidateLoading = MutableStateFlow(false)

    val isValidateLoading: StateFlow<Boolean> = _isValidateLoading.asStateFlow()

    fun trackPageView() {
        dependencies.tagger.trackPageView(taggingContext)
    }

    /**
     * Checks run in this order: a blank pass ID fails at once with a generic error, a submit
     * already in flight is ignored, then every field is validated. If validation passes, the
     * nomination-day-2 flag picks between handing the values on directly and verifying them on the
     * server first.
     */
    fun submitNomination() {
        if (passID.isBlank()) {
            dependencies.alertController.showSnackbar(
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                StatusMessageType.ERROR
            )
            return
        }

        if (_isValidateLoading.value) return

        // Runs every field's rules even after one fails, so the UI marks all the bad fields at
        // once.
        val isValidate = validateAllFields()

        if (isValidate) {
            // With the flag off there is no server check, so referenceId is always null on this
            // path.
            if (!LrpProfileUtils.isGoldNominationDay2Enabled()) {
                delegate.onNomineeSubmitted(
                    familyName = _familyName.value,
                    givenName = _givenName.value,
                    membershipNumber = _membershipNumber.value,
                    entitlementId = passID,
                    complimentaryStatusEndDate = statusUntilDate,
                    referenceId = null
                )
                return
            }

            // Set before launch so a second tap, which runs before the coroutine starts, already
            // sees the flag.
            _isValidateLoading.value = true
            viewModelScope.launch {
                try {
                    val result = delegate.verifyNominee(
                        passID,
                        signatureString,
                        _membershipNumber.value,
                        _familyName.value,
                        _givenName.value
                    )
                    // Result2 is either Ok carrying the reference id or ErrResult carrying a
                    // NomineeFailure; the field values are read again when onNomineeSubmitted is
                    // called.
                    when (result) {
                        is Ok -> {
                            delegate.onNomineeSubmitted(
                                familyName = _familyName.value,
                                givenName = _givenName.value,
                                membershipNumber = _membershipNumber.value,
                                entitlementId = passID,
                                complimentaryStatusEndDate = statusUntilDate,
                                result.value
                            )
                        }

                        is ErrResult -> {
                            // Shows and reports the failure; the form stays open for the member to
                            // correct it.
                            result.error.handleFailure()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception thrown by verifyNominee lands here: a generic message is shown
                    // and the throwable is wrapped as an ApiServiceFailure for tracking.
                    dependencies.alertController.showSnackbar(
                        LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                        StatusMessageType.ERROR
                    )
                    dependencies.tagger.trackApiError(taggingContext, ApiServiceFailure.fromThrowable(e))
                } finally {
                    // Runs on success, failure and exception alike, so the submit button never
                    // stays locked.
                    _isValidateLoading.value = false
                }
            }
        }
    }

    /**
     * Works out one snackbar message for either failure kind, reports the failure to the tagger,
     * then shows the message.
     */
    private fun NomineeFailure.handleFailure() {
        val uiMessage = when (this) {
            is NomineeFailure.Business -> {
                // A null or blank server message falls back to the generic text; code and message
                // are tracked as empty strings when null.
                val uiMessage = message?.takeIf { it.isNotBlank() }
                    ?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                dependencies.tagger.trackError(taggingContext, code ?: "", message ?: "")
                uiMessage
            }
            is NomineeFailure.Service -> {
                // Fallback order: the first server error's message, then the throwable's message,
                // then a message looked up from the first error's code, which may be null.
                val firstError = error.coreRetrofitErrorModel?.errors?.getOrNull(0)
                val uiMessage = firstError?.message?.takeIf {
                    it.isNotBlank()
                } ?: error.throwable?.message?.takeIf { it.isNotBlank() }
                ?: CxJourneyHandler.getErrorMessage(getApplication(), firstError?.code)
                dependencies.tagger.trackApiError(taggingContext, error)
                uiMessage
            }
        }
        dependencies.alertController.showSnackbar(uiMessage, StatusMessageType.ERROR)
    }

    fun dismiss() {
        this.delegate.onDismiss()
    }

    /**
     * The field tag, a String set on each CXLrpTextField, routes every event; views with no tag or
     * an unknown tag change no state.
     */
    val textFieldListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {

        override fun onFocusChange(v: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus) {
                // Gaining focus clears the error so the member does not keep seeing it while
                // typing.
                resetFieldError(tag = v?.tag as? String)
            } else {
                // A missing tag becomes "", which matches no rule list, so blur then counts as
                // valid and updates nothing.
                validateField(tag = v?.tag as? String ?: "", v)
            }
        }

        override fun onEndIconClick(v: CXLrpTextField?, iconView: View?) {
            super.onEndIconClick(v, iconView)
        }

        override fun afterTextChanged(v: CXLrpTextField, s: Editable?) {
            val tag = v?.tag as? String ?: return

            if (tag == "membershipNumber") {
                val raw = s?.toString().orEmpty()
                // For example, typing "12a3-4" leaves "1234", which later fails TEN_DIGIT_LIMIT.
                val digitsOnly = raw.filter { it.isDigit() }

                // The view is rewritten only when something was removed, so plain digit input is
                // never echoed back.
                if (digitsOnly != raw) {
                    v.setTextFieldInputText(digitsOnly)
                }

                _membershipNumber.value = digitsOnly
            } else {
                // Names are stored trimmed, so surrounding spaces never reach validation or
                // submission.
                val value = s?.toString().orEmpty().trim()
                setFieldValue(tag, value)
            }
        }
    }

    /**
     * An unknown or null tag matches no branch and leaves every error untouched.
     */
    private fun resetFieldError(tag: String?) {
        when (tag) {
            "familyName" -> {
                _familyNameErrorState.value = 0
                _familyNameErrorMsg.value = ""
            }
            "givenName" -> {
                _givenNameErrorState.value = 0
                _givenNameErrorMsg.value = ""
            }
            "membershipNumber" -> {
                _membershipNumberState.value = 0
                _membershipNumberErrMsg.value = ""
            }
        }
    }

    private fun setFieldValue(tag: String, value: String) {
        when (tag) {
            "familyName" -> _familyName.value = value
            "givenName" -> _givenName.value = value
            "membershipNumber" -> _membershipNumber.value = value
        }
    }

    /**
     * validateField is called before the && inside the fold, so a failed field does not stop the
     * later ones from being checked and marked.
     */
    private fun validateAllFields(): Boolean {
        val fields = listOf("familyName", "givenName", "membershipNumber")

        return fields.fold(true) { allValid, field ->
            val isValid = validateField(field, null)

            allValid && isValid
        }
    }

    /**
     * On blur the name comes from the view's live text; with no view it falls back to the stored
     * flow value. Membership number always uses the flow, which already holds digits only.
     */
    private fun resolveFieldValue(tag: String, v: CXLrpTextField?): String = when (tag) {
        "familyName" -> v?.textFieldInputText ?: _familyName.value
        "givenName" -> v?.textFieldInputText ?: _givenName.value
        "membershipNumber" -> _membershipNumber.value
        else -> ""
    }

    /**
     * Sets the flows for Compose observers and, when a view is given, its notify message too; the
     * clear and error branches mirror each other.
     */
    private fun updateMembershipNumberState(
        isValid: Boolean,
        errorMsg: String,
        v: CXLrpTextField?
    ) {
        if (isValid) {
            _membershipNumberState.value = 0
            _membershipNumberErrMsg.value = ""
            v?.setTextFieldNotifyMessage("")
        } else {
            _membershipNumberState.value = 2
            _membershipNumberErrMsg.value = errorMsg
            v?.setTextFieldNotifyMessage(errorMsg)
        }
    }

    /**
     * Same shape as updateMembershipNumberState, applied to the family name flows.
     */
    private fun updateFamilyNameState(
        isValid: Boolean,
        errorMsg: String,
        v: CXLrpTextField?
    ) {
        if (isValid) {
            _familyNameErrorState.value = 0
            _familyNameErrorMsg.value = ""
            v?.setTextFieldNotifyMessage("")
        } else {
            _familyNameErrorState.value = 2
            _familyNameErrorMsg.value = errorMsg
            v?.setTextFieldNotifyMessage(errorMsg)
        }
    }

    /**
     * Same shape as updateMembershipNumberState, applied to the given name flows.
     */
    private fun updateGivenNameState(
        isValid: Boolean,
        errorMsg: String,
        v: CXLrpTextField?
    ) {
        if (isValid) {
            _givenNameErrorState.value = 0
            _givenNameErrorMsg.value = ""
            v?.setTextFieldNotifyMessage("")
        } else {
            _givenNameErrorState.value = 2
            _givenNameErrorMsg.value = errorMsg
            v?.setTextFieldNotifyMessage(errorMsg)
        }
    }

    /**
     * Trims the value, checks it against the tag's rule list and records the outcome in that
     * field's state; it returns true for an unknown tag, since there are no rules to fail.
     */
    private fun validateField(tag: String, v: CXLrpTextField?): Boolean {
        val originalValue = resolveFieldValue(tag, v)
        val processedValue = originalValue.trim()
        // With a view, the trimmed text is written back so the field shows what was validated.
        v?.setTextFieldInputText(processedValue)

        // Name rules run in the order empty, characters, minimum length, maximum length, then
        // repeated-letter patterns; given name allows 40 characters where family name allows 25.
        val rulesToCheck = when (tag) {
            "familyName" -> listOf(
                NomineeRule.NOT_EMPTY_RULE,
                NomineeRule.NAME_INVALID,
                NomineeRule.NAME_MIN_LENGTH_2,
                NomineeRule.FAMILY_NAME_LENGTH_LIMIT,
                NomineeRule.NAME_TRIPLE_PATTERN,
                NomineeRule.NAME_DOUBLE_PATTERN
            )
            "givenName" -> listOf(
                NomineeRule.NOT_EMPTY_RULE,
                NomineeRule.NAME_INVALID,
                NomineeRule.NAME_MIN_LENGTH_2,
                NomineeRule.GIVEN_NAME_LENGTH_LIMIT,
                NomineeRule.NAME_TRIPLE_PATTERN,
                NomineeRule.NAME_DOUBLE_PATTERN
            )
            "membershipNumber" -> listOf(
                NomineeRule.NOT_EMPTY_RULE,
                NomineeRule.TEN_DIGIT_LIMIT
            )
            else -> null
        }

        val (isValid, errorMsg) = evaluateRules(
            inputText = processedValue,
            rulesToCheck = rulesToCheck
        )

        when (tag) {
            "familyName" -> updateFamilyNameState(isValid, errorMsg, v)
            "givenName" -> updateGivenNameState(isValid, errorMsg, v)
            "membershipNumber" -> updateMembershipNumberState(isValid, errorMsg, v)
        }

        return isValid
    }

    /**
     * Collects every failed rule so the message can list one line per rule group. For example "A"
     * fails only NAME_MIN_LENGTH_2 and "Anne-" fails only NAME_INVALID.
     */
    private fun evaluateRules(
        inputText: String?,
        rulesToCheck: List<NomineeRule>?
    ): Pair<Boolean, String> {
        val errorRuleList = ArrayList<NomineeRule>()

        var isCurrentValid = true
        if (rulesToCheck != null) {
            for (it in rulesToCheck) {
                // matches() needs the whole string to fit the pattern, and a null input is checked
                // as "".
                val matcher = Pattern.compile(it.rule).matcher(inputText ?: "")

                if (!matcher.matches()) {
                    errorRuleList.add(it)
                    // an empty value skips the remaining rules
                    if (it == NomineeRule.NOT_EMPTY_RULE) {
                        isCurrentValid = false
                        break
                    }
                    isCurrentValid = false
                }
            }
        }

        return isCurrentValid to buildErrorMessage(errorRuleList)
    }

    /**
     * Keys a HashMap by groupId, so when several rules in one group fail only the last one's
     * message is kept, and the lines come out in the map's iteration order rather than rule order.
     */
    private fun buildErrorMessage(errorRuleList: ArrayList<NomineeRule>): String {
        val errText = StringBuilder("")
        // one message per rule group
        val map = HashMap<Int, String>()
        errorRuleList.forEach {
            // NAME_INVALID and both repeated-letter rules share group 2 and the same text, so a
            // name breaking all three gets a single line.
            map[it.groupId] = it.errorMessage
        }
        map.entries.forEach {
            // Lines are joined with "\n", with none before the first.
            when (errText.isEmpty()) {
                true -> errText.append(it.value)
                else -> errText.apply {
                    append("\n")
                    append(it.value)
                }
            }
        }
        return errText.toString()
    }

    /**
     * Parameter order differs from the view model's constructor; create passes signature before
     * statusEndDate to match it.
     */
    class NomineeViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val passID: String,
        private val statusEndDate: String,
        private val signature: String,
        private val delegate: NomineeActions
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that NomineeViewModel can be assigned to gets a new instance through an
            // unchecked cast; any other class throws.
            return if (modelClass.isAssignableFrom(NomineeViewModel::class.java)) {
                NomineeViewModel(application, dependencies, passID, signature, statusEndDate, delegate) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Callbacks the host provides. Only verifyNominee must be implemented, and its Ok value
     * becomes the referenceId passed on submission.
     */
    interface NomineeActions {
        suspend fun verifyNominee(
            entitlementId: String,
            signature: String,
            nomineeNumber: String,
            nomineeFamilyName: String,
            nomineeGivenName: String
        ): Result2<String, NomineeFailure>

        /**
         * Empty default, so an implementer that does not override it gets a submit that does
         * nothing.
         */
        fun onNomineeSubmitted(
            familyName: String,
            givenName: String,
            membershipNumber: String,
            entitlementId: String,
            complimentaryStatusEndDate: String,
            referenceId: String?
        ) {
        }

        fun onDismiss() {}
    }

    /**
     * Sealed, so the when in handleFailure must cover both kinds: a business rejection with
     * optional code and message, or a wrapped service failure.
     */
    sealed interface NomineeFailure {
        data class Business(val code: String?, val message: String?) : NomineeFailure

        data class Service(val error: ApiServiceFailure) : NomineeFailure
    }

    /**
     * Each rule's pattern must match for the input to pass; groupId merges related errors into one
     * line, and messages are resolved when the enum is first used.
     */
    enum class NomineeRule(val groupId: Int, val rule: String, val errorMessage: String) {
        /**
         * Emptying the placeholder gives "^.{1,}$", which needs at least one character; since
         * input is trimmed first, "   " fails here.
         */
        NOT_EMPTY_RULE(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", ""),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.requiredField")
        ),
        /**
         * Must start and end with an ASCII letter, with only letters, spaces, apostrophes and
         * hyphens in between, so "O'Neil" passes and "-Ann" fails.
         */
        NAME_INVALID(
            groupId = 2,
            rule = "^[A-Za-z](?:[A-Za-z '\\-]*[A-Za-z])?$",
            errorMessage = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ),
        /**
         * A single-letter name like "A" passes the character rule but fails here.
         */
        NAME_MIN_LENGTH_2(
            groupId = 3,
            rule = "^.{2,}$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "2")
        ),
        /**
         * Resolves to "^.{1,25}$", so a 26-character family name fails.
         */
        FAMILY_NAME_LENGTH_LIMIT(
            groupId = 4,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "25"),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "25")
        ),
        /**
         * Resolves to "^.{1,40}$", allowing longer given names than family names.
         */
        GIVEN_NAME_LENGTH_LIMIT(
            groupId = 4,
            rule = "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "40"),
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "40")
        ),
        /**
         * Rejects any letter repeated three times in a row, as in "Baaab"; the backreference is
         * case-sensitive, so "Aaa" passes.
         */
        NAME_TRIPLE_PATTERN(
            groupId = 2,
            rule = "^(?!.*([A-Za-z])\\1\\1).*\$",
            errorMessage = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ),
        /**
         * Rejects two doubled letters in a row, such as "aabb" inside "Saabbs", while a single
         * pair as in "Anna" passes.
         */
        NAME_DOUBLE_PATTERN(
            groupId = 2,
            rule = "^(?!.*(?:([A-Za-z])\\1){2,}).*\$",
            errorMessage = LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ),
        /**
         * Exactly ten digits; afterTextChanged has already removed every non-digit, so only the
         * length can fail here.
         */
        TEN_DIGIT_LIMIT(
            groupId = 2,
            rule = "^[0-9]{10}$",
            errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.membershipNumber.invalidFormat")
        )
    }
}
