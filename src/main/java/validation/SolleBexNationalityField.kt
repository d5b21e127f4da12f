package validation

import localization.LocalizedStrings

/**
 * Validation for Travel Document Nationality field
 */
class SolleBexNationalityField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    NationalityRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.solleBexNationality")
  )
)
