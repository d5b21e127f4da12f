package validation

import localization.LocalizedStrings

/**
 * Validation for Email field
 * @param value The email value to validate
 * @param validation The modular validation configuration (defaults to EmailRule)
 */
class EmailField(
  value: String, validation: CompositeValidation = EmailRule()
) : FieldValidation(
  value = value, validations = listOf(
    validation.lengthValidation to LocalizedStrings.getString("tsp.mobile.tripSummary.contactInfo.emailInputError"),
    validation.formatValidation to LocalizedStrings.getString("tsp.mobile.tripSummary.contactInfo.emailInputError"),
  )
)
