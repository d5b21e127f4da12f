package validation

/**
 * Family name validation strategy as composite of multiple sub-rules
 */
class FamilyNameValidation : CompositeValidation() {
  private val minLen = 2
  private val maxLen = 40
  /**
   * Letters and spaces only; the * lets empty pass here, leaving emptiness to other rules.
   */
  override val formatValidation: ValidationRule = RegexRule("^[A-Za-z ]*$")
  override val lengthValidation = LengthRule(minLen, maxLen)
}
