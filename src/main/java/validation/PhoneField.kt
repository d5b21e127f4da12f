package validation

import localization.LocalizedStrings

/**
 * Validation for Phone number field
 * @param value The phone number value to validate
 * @param validation The modular validation configuration (defaults to PhoneValidation)
 */
class PhoneField(
  value: String, validation: CompositeValidation = PhoneValidation()
) : FieldValidation(
  value = value, validations = listOf(
    validation.lengthValidation to LocalizedStrings.getString("tsp.mobile.tripSummary.contactInfo.phoneInputError"),
    validation.formatValidation to LocalizedStrings.getString("tsp.mobile.tripSummary.contactInfo.phoneInputError")
  )
)
