package validation

import sollebex.SolleBexLookup

/**
 * Nationality validation rule - checks if the country code exists in the lookup table
 */
class NationalityRule : ValidationRule {
  /**
   * Unknown nationality codes give an empty result and fail.
   */
  override fun validate(value: String): Boolean = SolleBexLookup.getNationalityCode(value).isNotEmpty()
}
