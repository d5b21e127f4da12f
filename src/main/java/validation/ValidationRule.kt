package validation

/**
 * Base interface for all validation rules
 */
fun interface ValidationRule {
  /**
   * Returns true when the value passes; callers pair each rule with the error text shown on
   * failure.
   */
  fun validate(value: String): Boolean
}
