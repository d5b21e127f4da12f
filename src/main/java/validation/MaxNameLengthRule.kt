/*
 * Caps a name's length with a localized limit chosen by passenger type.
 */
package validation

import app.fare.model.PaxType
import localization.LocalizedStrings

/**
 * Pax Name length rule for checking length limits based on passenger type
 */
class MaxNameLengthRule(private val paxType: PaxType) : ValidationRule {
  override fun validate(value: String): Boolean {
    // Types other than adult, youngAdult and children get -1, which the negative check below
    // treats as no limit.
    val maxLengthString = when {
      paxType == PaxType.adult -> LocalizedStrings.getString("tsp.mobile.pinsPage.maxNameLength.adult")
      paxType == PaxType.youngAdult -> LocalizedStrings.getString("tsp.mobile.pinsPage.maxNameLength.youngAdult")
      paxType == PaxType.children -> LocalizedStrings.getString("tsp.mobile.pinsPage.maxNameLength.child")
      else -> "-1"
    }
    val maxLength = maxLengthString.toInt()
    if (maxLength < 0) return true
    // For example, a limit of "20" lets a 20-character name pass and fails a 21-character one.
    return value.length <= maxLength
  }
}
