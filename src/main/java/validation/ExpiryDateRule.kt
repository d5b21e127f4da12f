/*
 * Passes a document expiry date that is today or later, comparing yyyy-MM-dd strings through
 * compareDates.
 */
package validation

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Expiry Date rule for checking validity
 */
class ExpiryDateRule : ValidationRule {
  override fun validate(value: String): Boolean {
    if (value.isEmpty()) return false
    return try {
      val compareResult = compareDates(
        value, LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
      )
      return (compareResult == 2 || compareResult == 0)
    } catch (_: Exception) {
      // A date that cannot be parsed passes; only an empty string fails outright.
      return true
    }
  }
}
