package validation

import localization.LocalizedStrings

/**
 * Validation for Travel Document Issue Country field
 */
class SolleBexIssueCountryField(
  value: String
) : FieldValidation(
  value = value,
  validations = listOf(
    IssueCountryRule() to LocalizedStrings.getString("tsp.mobile.pinsPage.error.solleBexIssueCountry")
  )
)
