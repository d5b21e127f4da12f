/*
 * Combines a length rule with a format rule, and a value passes only when both rules pass. Because
 * && short-circuits, the format rule is never run on a value whose length already failed.
 */
package validation

abstract class CompositeValidation: ValidationRule {
    override fun validate(value: String) =
        lengthValidation.validate(value) && formatValidation.validate(value)

    abstract val formatValidation: ValidationRule
    abstract val lengthValidation: LengthRule
}
