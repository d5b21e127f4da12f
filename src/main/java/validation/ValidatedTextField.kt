/*
 * Checks a value with a composite validation's length rule and then its format rule, and both
 * failures report the same message from the caller. The alphanumeric rules apply by default.
 */
package validation

class ValidatedTextField(
    value: String,
    validation: CompositeValidation = AlphanumericValidation(),
    fieldErrorMessage: String,
) : FieldValidation(
    value,
    listOf(
        validation.lengthValidation to fieldErrorMessage,
        validation.formatValidation to fieldErrorMessage,
    )
)
