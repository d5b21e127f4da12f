/*
 * Validates a given name using three rule-to-message pairs in order: not blank, length, then
 * format. The blank check and the format check share one error text, while the length check has
 * its own text.
 */
package validation

import localization.LocalizedStrings

/**
 * The error messages are looked up once, when the field is constructed.
 */
class GivenNameField(
    value: String,
    validation: CompositeValidation = GivenNameValidation()
) : FieldValidation(
    value,
    listOf(
        NotBlankRule() to LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.error.givenName"),
        validation.lengthValidation to LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.error.givenNameLength"),
        validation.formatValidation to LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.error.givenName")
    )
)
