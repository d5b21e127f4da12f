package validation

/**
 * RegEx validation rule for pattern matching
 */
class RegexRule(private val pattern: String) : ValidationRule {
  override fun validate(value: String): Boolean {
    // Matching uses find(), so the pattern itself must anchor both ends.
    return matchesPattern(value, pattern)
  }
}
