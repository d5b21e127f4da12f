/*
 * Validates the email field for the update-email form. emailValidator wraps validateEmail, which
 * checks for empty input, then a 50-character limit, then every regex in mEmailRules. A failure
 * returns an ErrorResult holding a string key, and success returns ActivityViewModelWrapper(Unit).
 */
package com.jallenex.cxmobile.lrp.compose.updateEmailScreen

import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.utils.Validator
import com.jallenex.cxmobile.lrp.viewmodel.BaseLrpViewModel
import app.form.TextFieldData
import java.util.regex.Pattern

val emailValidator = Validator<TextFieldData, String> {
    validateEmail(it)
}

private fun validateEmail(emailField: TextFieldData): Outcome<Unit, String> {
    val emailInput = emailField.input
    // The first failing check wins: a 60-character input with no "@" reports the length key, not
    // the format key.
    return when {
        emailInput.isEmpty() -> ErrorResult("profile.common.form.requiredField")
        emailInput.length > 50 -> ErrorResult("profile.common.form.emailAddress.error.inputFieldEmailLength")
        !matchesAllRules(emailInput) -> ErrorResult("profile.common.form.emailAddress.error")
        else -> ActivityViewModelWrapper(Unit)
    }
}

private val mEmailRules = listOf(
    BaseLrpViewModel.Rule.FIFTY_CHARACTER_RULE,
    BaseLrpViewModel.Rule.SPECIAL_CHARACTERS_RULE,
    BaseLrpViewModel.Rule.NOT_CONTAIN_AT_SYMBOL_RULE,
    BaseLrpViewModel.Rule.TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE,
    BaseLrpViewModel.Rule.NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE,
    BaseLrpViewModel.Rule.SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE,
    BaseLrpViewModel.Rule.SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE
)

fun matchesAllRules(input: String): Boolean {
    // Each rule must match the whole input through matches(). all() stops at the first rule that
    // does not match and returns false.
    return mEmailRules.all { Pattern.compile(it.rule).matcher(input).matches() }
}
