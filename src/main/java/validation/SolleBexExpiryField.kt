package validation

import localization.LocalizedStrings

/**
 * Validation for Travel Document Expiry Date field
 */
class SolleBexExpiryField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    ExpiryDateRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.solleBexExpiryDate")
  )
)
