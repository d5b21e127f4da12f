/*
 * Accepts 1 to 25 characters that are ASCII letters or spaces.
 */
package validation

class GivenNameValidation : CompositeValidation() {
    private val minLen: Int = 1
    private val maxLen: Int = 25

    /**
     * The * lets an empty value match, so only the length rule rejects empty input.
     */
    override val formatValidation: ValidationRule = RegexRule("^[A-Za-z ]*\$")
    override val lengthValidation: LengthRule = LengthRule(minLen, maxLen)
}
