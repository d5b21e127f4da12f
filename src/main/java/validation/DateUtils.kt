/*
 * Top-level helpers used by the rules. compareDates parses both strings with one pattern and
 * returns a code, and matchesPattern delegates to findPattern.
 */
package validation

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Callers test the raw numbers 1, 2 and 0 rather than these names, so these values must stay as
 * they are.
 */
private const val BEFORE = 1
private const val AFTER = 2
private const val EQUAL = 0

fun compareDates(dateStr1: String, dateStr2: String, pattern: String = "yyyy-MM-dd"): Int {
  val formatter: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
  val date1 = formatter.parse(dateStr1)
  val date2 = formatter.parse(dateStr2)
  return when {
    date1 == null || date2 == null -> EQUAL
    date1.before(date2) -> BEFORE
    date1.after(date2) -> AFTER
    else -> EQUAL
  }
}

fun matchesPattern(input: String, pattern: String): Boolean {
  return findPattern(input, pattern)
}

fun findPattern(input: String, pt: String): Boolean {
  if (input.isEmpty()) return false
  val pattern = Pattern.compile(pt)
  // find() accepts a match anywhere in the input, so a pattern needs ^ and $ to test the whole
  // string; empty input always fails.
  return pattern.matcher(input).find()
}
