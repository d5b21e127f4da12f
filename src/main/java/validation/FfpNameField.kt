package validation

import localization.LocalizedStrings

/**
 * Validation for FFP name field
 */
class FfpNameField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    FfpNameRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.ffpName")
  )
)
