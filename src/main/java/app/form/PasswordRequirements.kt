/*
 * Maps each requirement to Passed or Failed by whether its regex matches anywhere in the password.
 */
package app.form

fun List<PasswordRequirement>.evaluateRequirements(password: String) =
    map { requirement ->
        if (password.contains(requirement.regex))
            PasswordRequirement.RequirementResult.Passed
        else
            PasswordRequirement.RequirementResult.Failed
    }
