/*
 * Builds the validator attached to the change-password field. A password succeeds only when its
 * strength ranks above Weak and every requirement evaluates to Passed. Any other input fails with
 * one fixed error key.
 */
package com.jallenex.cxmobile.lrp.compose.ccsiChangePasswordInputScreen

import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.utils.Validator
import app.form.PasswordRequirement
import app.form.PasswordStrength
import app.form.TextFieldData
import app.form.evaluateRequirements

internal fun passwordValidator(requirements: List<PasswordRequirement>): Validator<TextFieldData, String> =
    Validator { password ->
        // Password must be stronger than weak and meet every requirement
        val currentStrength = with(PasswordStrength) { requirements.evaluate(password.input) }
        // This relies on PasswordStrength's ordering. A password that passes every requirement but
        // still evaluates as Weak is rejected without the requirements being checked.
        if (currentStrength > PasswordStrength.Weak) {
            val isPasswordValid = requirements.evaluateRequirements(
                password.input
            ).all { it == PasswordRequirement.RequirementResult.Passed }
            if (isPasswordValid) {
                return@Validator ActivityViewModelWrapper(Unit)
            }
        }
        // Both failure paths reach this line, so callers get the same key whether the strength was
        // too low or a requirement failed.
        ErrorResult("newSignUp.password.error.minimumpasswordRequirement")
    }
