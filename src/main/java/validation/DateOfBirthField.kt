package validation

import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import localization.LocalizedStrings

/**
 * Validation for Date of Birth field with parsing and range validation
 */
class DateOfBirthField(
  value: String, startDate: String, endDate: String
) : FieldValidation(
  value = value, validations = listOf(
    DateRangeRule(
      DateFormatter.parseToDefaultDate(startDate, "yyyyMMdd"),
      DateFormatter.parseToDefaultDate(endDate, "yyyyMMdd")
    ) to LocalizedStrings.getString("tsp.mobile.pinsPage.error.dateOfBirth")
  )
)
