package validation

import localization.LocalizedStrings

/**
 * Validation for Travel Document Type field
 */
class SolleBexTypeField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    DocTypeRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.solleBexType")
  )
)
