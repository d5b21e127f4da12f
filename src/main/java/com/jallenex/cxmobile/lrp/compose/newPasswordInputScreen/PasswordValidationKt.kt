/*
 * Builds the validator that decides whether a new password may be submitted. It checks the overall
 * strength rating first and then each requirement's status.
 */
package com.jallenex.cxmobile.lrp.compose.newPasswordInputScreen

import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.utils.Validator
import app.form.PasswordRequirement
import app.form.PasswordStrength
import app.form.TextFieldData
import app.form.evaluateRequirements

fun createPasswordValidator(
    requirements: List<PasswordRequirement>,
): Validator<TextFieldData, String> =
    Validator { password ->
        validatePassword(requirements, password)
    }

// The password must be stronger than weak and pass every requirement.
private fun validatePassword(
    requirements: List<PasswordRequirement>,
    password: TextFieldData,
): Outcome<Unit, String> {
    // Strength is checked first, so a password rated Weak or lower is rejected without looking at
    // individual requirements. Both failures return the same message key.
    val strength = with(PasswordStrength) { requirements.evaluate(password.input) }
    if (strength <= PasswordStrength.Weak) return ErrorResult("newSignUp.password.error.minimumpasswordRequirement")
    val statuses = requirements.evaluateRequirements(password.input)
    // If any status is not Passed, for example one of three, all{} is false and the error is
    // returned. An empty requirement list passes this step.
    val didPassValidation = statuses.all { it == PasswordRequirement.RequirementResult.Passed }
    return if (didPassValidation) ActivityViewModelWrapper(Unit)
    else ErrorResult("newSignUp.password.error.minimumpasswordRequirement")
}

fun passwordValidator(
    requirements: List<PasswordRequirement>,
) = createPasswordValidator(requirements)
