package validation

import app.fare.model.PaxType
import localization.LocalizedStrings

/**
 * Validates that the given title is one of the allowed title values
 * for the specified passenger type.
 */

class TitleRule(
  private val paxType: PaxType
) : ValidationRule {
  override fun validate(value: String): Boolean {
    val titleKey = paxType.titleSelectorKey
    // Matches the stored selectedValue exactly, so case and spacing must agree with the entry
    // list.
    return LocalizedStrings.getEntries(titleKey).any { entry -> entry.selectedValue == value }
  }
}
