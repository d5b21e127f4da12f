package validation

/**
 * Date range validation rule for checking if a date is within min/max constraints
 */
class DateRangeRule(
  private val startDateValue: String?,
  private val endDateValue: String?
) : ValidationRule {

  override fun validate(value: String): Boolean {
    // An empty date always fails, even when no bounds are set.
    if (value.isEmpty()) {
      return false
    }

    // Kept outside the try so a parse failure returns whatever was decided before it.
    var result: Boolean = true
    return try {
      // The value must be on or after the start; compareDates returns AFTER as 2, EQUAL as 0.
      startDateValue?.takeIf { it.isNotEmpty() }?.let {
        val compareResult = compareDates(value, it)
        // 2 = after, 0 = equal
        result = compareResult == 2 || compareResult == 0
      }
      // The end check combines with the start result, so both bounds must hold.
      endDateValue?.takeIf { it.isNotEmpty() }?.let {
        val compareResult = compareDates(value, it)
        // 1 = before, 0 = equal
        result = result && (
            compareResult == 1 || compareResult == 0
            )
      }
      return result

    } catch (_: Exception) {
      return result
    }
  }
}
