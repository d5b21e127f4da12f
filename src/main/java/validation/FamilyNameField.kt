package validation

import localization.LocalizedStrings

/**
 * Validation for Family Name field
 * @param value The family name value to validate
 * @param validation The modular validation configuration (defaults to FamilyNameValidation)
 */
class FamilyNameField(
  value: String, validation: CompositeValidation = FamilyNameValidation()
) : FieldValidation(
  value = value, validations = listOf(
    NotBlankRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.familyName"),
    validation.lengthValidation to LocalizedStrings.getString("tsp.mobile.pinsPage.error.familyNameLength"),
    validation.formatValidation to LocalizedStrings.getString("tsp.mobile.pinsPage.error.familyName")
  )
)
