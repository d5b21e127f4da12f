/*
 * Supplies an alphanumeric format rule and a length rule that depends on the document type for
 * SolleBexNumberField.
 */
package validation

import localization.LocalizedStrings

/**
 * Travel Document Number validation strategy as composite of multiple sub-rules
 */
class SolleBexNumberValidation(private val docTypeValue: String?) : CompositeValidation() {

  private val minLen = 1
  private val maxLen = 15
  private val defaultLengthValidation = LengthRule(minLen, maxLen)

  override val formatValidation: ValidationRule = RegexRule("^[a-zA-Z0-9]+$")

  /**
   * Recomputed on each read. The localized maximum for docType gives LengthRule(1, max), so "9"
   * gives 1..9. A null type, a failed lookup, or a non-numeric or non-positive value falls back to
   * 1..15.
   */
  override val lengthValidation: LengthRule
    get() {
      val docType = docTypeValue ?: return defaultLengthValidation
      return runCatching {
        val key = "tsp.mobile.docTypeMaximumLength"
        val maxLengthString = LocalizedStrings.getFormattedString(key, docType)
        val maxLength = maxLengthString.toIntOrNull()
        maxLength?.takeIf { it > 0 }?.let { LengthRule(minLen, it) }
      }.getOrNull() ?: defaultLengthValidation
    }
}
