/*
 * Builds password rules from a data source: each selector under the key
 * newSignUp.password.passwordRequirement becomes a title plus compiled regex, kept in source
 * order.
 */
package app.form

import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.extension.toRegexOrError

data class PasswordRequirement(val title: String, val regex: Regex) {

    companion object {

        fun loadRequirements(dataSource: LrpDataSource): List<PasswordRequirement> {
            // A missing list becomes empty, so the result is an empty list rather than a failure.
            val selectors = dataSource.getList("newSignUp.password.passwordRequirement").orEmpty()
            val requirements = mutableListOf<PasswordRequirement>()
            for (selectorModel in selectors) {
                when (val outcome = selectorModel.selectedValue.toRegexOrError) {
                    is ActivityViewModelWrapper -> requirements.add(
                        PasswordRequirement(selectorModel.displayLabel, outcome.data)
                    )

                    is ErrorResult -> {
                        // A requirement whose regex string does not compile is skipped
                    }
                }
            }
            return requirements
        }
    }

    /**
     * Result for one requirement, returned by evaluateRequirements in the same order as the
     * requirements.
     */
    enum class RequirementResult {
        Passed,
        Failed
    }
}
