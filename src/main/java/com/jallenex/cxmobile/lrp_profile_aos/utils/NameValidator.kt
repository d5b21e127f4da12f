/*
 * Checks a name against a list of regex rules and fills CustomizedResult with a match flag and
 * error text. A null or blank name stops early with the required-field message. Otherwise every
 * rule is tested, and the failing ones go to joinErrorMessages, which keeps one message per rule
 * group.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.cxmobile.lrp.viewmodel.PersonalInfoViewModel
import localization.LocalizedStrings
import java.util.regex.Pattern

object NameValidator {

    fun validateName(
        name: String?,
        rules: List<PersonalInfoViewModel.NameRule>
    ): PersonalInfoViewModel.ValidationResult {
        // CustomizedResult is referenced without construction, so every call writes to and returns
        // that same object.
        val result = PersonalInfoViewModel.ValidationResult.CustomizedResult

        if (name.isNullOrBlank()) {
            result.isMatch = false
            result.errorMessage = LocalizedStrings.getLocalizedString("profile.common.form.requiredField")
            return result
        }

        val errorRules = mutableListOf<PersonalInfoViewModel.NameRule>()
        var matched = true

        for (rule in rules) {
            // matches() requires the whole name to fit the pattern, not just a part of it. Each
            // rule is compiled on every call, and all rules are checked with no early exit.
            if (!Pattern.compile(rule.rule).matcher(name).matches()) {
                matched = false
                errorRules.add(rule)
            }
        }

        result.isMatch = matched

        if (!matched) {
            result.errorMessage = joinErrorMessages(errorRules)
        }

        return result
    }

    fun joinErrorMessages(rules: List<PersonalInfoViewModel.NameRule>): String {
        // One message per rule group; later rules of the same group overwrite earlier ones
        val nameRuleGroupMap = HashMap<Int, String>()
        for (rule in rules) {
            nameRuleGroupMap[rule.groupId] = rule.errorMessage
        }

        return StringBuilder().apply {
            // HashMap iteration order is unspecified, so messages from several groups can come out
            // in any order. They are joined by newlines, so groups 1 and 2 give "msgA\nmsgB".
            for ((_, errorMessage) in nameRuleGroupMap) {
                if (isEmpty()) {
                    append(errorMessage)
                } else {
                    append("\n").append(errorMessage)
                }
            }
        }.toString()
    }
}
