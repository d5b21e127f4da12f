/*
 * Checks a number against its code: the code "CX" uses a check-digit test, and any other code
 * needs 5 to 15 ASCII letters or digits.
 */
package validation

class FfpNumberRule(private val codeValue: String?) : ValidationRule {
  override fun validate(value: String): Boolean {
    val code = codeValue ?: ""
    // A null or empty code, or an empty number, passes, so the rule only applies once both are
    // filled in.
    if ((code.isEmpty()) || (value.isEmpty())) {
      return true
    }
    val isAllowedNumbers = "^[a-zA-Z0-9]+\$"
    val maxLength = 15
    val minLength = 5

    return if (code == "CX") {
      isValidCheckDigit(value)
    } else {
      val lengthRule = LengthRule(minLength, maxLength)
      RegexRule(isAllowedNumbers).validate(value) && lengthRule.validate(value)
    }
  }

  // 10 digits; the last digit must equal the last digit of the weighted sum of the first nine
  fun isValidCheckDigit(value: String): Boolean {
    val isAllowNumbers = "^[0-9]+\$"

    if ((value.length != 10) || !RegexRule(isAllowNumbers).validate(value)) {
      return false
    } else {
      val arrayNumber = value.toCharArray();
      var sum = 0;
      for (i in 0..8) {
        val digit = Character.getNumericValue(arrayNumber[i])
        sum += (digit * (i + 1))
      }

      // For example, 1234567895 gives 1·1+2·2+…+9·9 = 285, whose last digit 5 equals the tenth
      // digit, so it passes.
      return sum.toString().last().toString() == arrayNumber[9].toString()
    }
  }
}
