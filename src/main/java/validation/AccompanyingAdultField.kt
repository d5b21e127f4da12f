package validation

import localization.LocalizedStrings

/**
 * Validation for Accompanying Adult field
 */
class AccompanyingAdultField(
  value: String
) : FieldValidation(
    value = value,
    validations = listOf(
      NotBlankRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.accompanyingAdult")
    )
  )
