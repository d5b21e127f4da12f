package validation

/**
 * Phone number validation strategy as composite of multiple sub-rules
 */
class PhoneValidation : CompositeValidation() {

  private val minLen = 1
  private val maxLen = 15
  /**
   * The regex requires at least one digit, so an empty number fails.
   */
  override val formatValidation: ValidationRule = RegexRule("^[0-9]+$")
  override val lengthValidation = LengthRule(minLen, maxLen)
}
