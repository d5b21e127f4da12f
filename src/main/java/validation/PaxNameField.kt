/*
 * Checks a passenger name with MaxNameLengthRule and picks the error text for the same passenger
 * type.
 */
package validation

import app.fare.model.PaxType
import localization.LocalizedStrings

/**
 * Validation for Pax Name field
 */
class PaxNameField(
  value: String, paxType: PaxType
) : FieldValidation(
  value = value, validations = listOf(
    MaxNameLengthRule(paxType) to paxNameErrorMessage(paxType)
  )
)

private fun paxNameErrorMessage(paxType: PaxType): String {
  val paxErrorMessage = when {
    // Adult and youngAdult share the adult message. Other types get an empty message without a
    // lookup, and MaxNameLengthRule always passes them, so that message never appears.
    paxType == PaxType.adult || paxType == PaxType.youngAdult -> "tsp.mobile.pinsPage.error.crossField.adult"
    paxType == PaxType.children -> "tsp.mobile.pinsPage.error.crossField.child"
    else -> ""
  }
  return if (paxErrorMessage.isNotEmpty()) {
    LocalizedStrings.getString(paxErrorMessage)
  } else {
    ""
  }
}
