package validation

import sollebex.SolleBexLookup

/**
 * FFP name validation rule - checks if the programme name exists in the lookup table
 */
class FfpNameRule : ValidationRule {
  /**
   * An empty programme name means the value is not a known programme.
   */
  override fun validate(value: String): Boolean = SolleBexLookup.getProgrammeName(value).isNotEmpty()
}
