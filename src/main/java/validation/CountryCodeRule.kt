package validation

import localization.LocalizedStrings

/**
 * Country code validation rule - checks if the country code exists in the lookup table
 */
class CountryCodeRule : ValidationRule {
  override fun validate(value: String): Boolean {
    // An empty lookup result means the code is unknown to the localized table.
    val countryCode = LocalizedStrings.getFormattedString("ibe.frmIbePassengerDetails.countryCode", value)
    return countryCode.isNotEmpty()
  }
}
