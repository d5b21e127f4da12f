/*
 * Wraps FfpNumberRule for one number and its code, with a single localized error.
 */
package validation

import localization.LocalizedStrings

class FfpNumberField(value: String, code: String) : FieldValidation(
  value = value, validations = listOf(
    FfpNumberRule(code) to LocalizedStrings.getString("tsp.mobile.pinsPage.error.ffpNumber")
  )
)
