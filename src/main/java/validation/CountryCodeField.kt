package validation

import localization.LocalizedStrings

/**
 * Validation for Country Code field
 */
class CountryCodeField(
  value: String
) : FieldValidation(
  value = value, validations = listOf(
    CountryCodeRule() to LocalizedStrings.getString("tsp.mobile.tripSummary.contactInfo.countryCodeRequiredError")
  )
)
