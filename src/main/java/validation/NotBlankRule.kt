package validation

/**
 * Not blank validation rule
 */
class NotBlankRule : ValidationRule {
  override fun validate(value: String): Boolean {
    // Whitespace-only values fail, not just empty ones.
    return value.isNotBlank()
  }
}
