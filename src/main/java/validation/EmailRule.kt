package validation

/**
 * Default email check of the contact form: 1 to 50 characters, one "@" with text before it and a
 * domain after it that has a dot followed by at least two characters.
 */
class EmailRule : CompositeValidation() {
    private val minLen: Int = 1
    private val maxLen: Int = 50

    override val formatValidation: ValidationRule =
        RegexRule("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}\$")
    override val lengthValidation: LengthRule = LengthRule(minLen, maxLen)
}
