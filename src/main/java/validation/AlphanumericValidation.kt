/*
 * Accepts 1 to 20 ASCII letters or digits.
 */
package validation

class AlphanumericValidation : CompositeValidation() {
    private val minLen: Int = 1
    private val maxLen: Int = 20

    /**
     * The + needs at least one character, so an empty value fails this rule as well as the length
     * rule.
     */
    override val formatValidation: ValidationRule = RegexRule("^[a-zA-Z0-9]+\$")
    override val lengthValidation: LengthRule = LengthRule(minLen, maxLen)
}
