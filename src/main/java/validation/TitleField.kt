/*
 * Wraps TitleRule for one title and passenger type; note that paxType comes first.
 */
package validation

import app.fare.model.PaxType
import localization.LocalizedStrings

class TitleField(
  paxType: PaxType, value: String
) : FieldValidation(
  value = value, validations = listOf(
    TitleRule(paxType) to LocalizedStrings.getString("tsp.mobile.pinsPage.error.title")
  )
)
