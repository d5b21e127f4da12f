package validation

/**
 * Length validation rule for checking string length requirements
 */
class LengthRule(
  private val min: Int,
  private val max: Int
) : ValidationRule {

  /**
   * Both bounds are inclusive, so an empty string passes only when min is 0.
   */
  override fun validate(value: String): Boolean {
    return value.length in min..max
  }
}
