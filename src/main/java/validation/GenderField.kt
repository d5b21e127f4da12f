package validation

import localization.LocalizedStrings

/**
 * Validation for Gender field
 */
class GenderField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    NotBlankValidation() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.gender")
  )
)
