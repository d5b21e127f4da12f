package validation

import sollebex.SolleBexLookup

/**
 * Issue country validation rule - checks if the country code exists in the lookup table
 */
class IssueCountryRule : ValidationRule {
  /**
   * Unknown issuing countries give an empty name and fail.
   */
  override fun validate(value: String): Boolean = SolleBexLookup.getIssuingCountryName(value).isNotEmpty()
}
