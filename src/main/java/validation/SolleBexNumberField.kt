package validation

import localization.LocalizedStrings

/**
 * Validation for Travel Document Number field
 * @param value The travel document number to validate
 * @param docType The travel document type code for length validation
 */
class SolleBexNumberField(
  value: String, docType: String?
) : FieldValidation(
  value = value, validations = listOf(
    SolleBexNumberValidation(docType) to LocalizedStrings.getString("tsp.mobile.pinsPage.error.solleBexNumber")
  )
)
