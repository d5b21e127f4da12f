package validation

import app.fare.model.PaxType
import localization.LocalizedStrings

/**
 * Validation for Infant Name with cross-field dependency
 */
class InfantNameField(
  name: String, paxId: String, paxType: PaxType
) : FieldValidation(
  value = name,
  validations = listOf(
    InfantPaxNameRule(paxId, paxType) to LocalizedStrings.getString("tsp.mobile.pinsPage.error.crossField.infant")
  )
)
