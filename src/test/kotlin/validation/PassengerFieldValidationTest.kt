package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The passenger form's field rules, as the booking screens run them. */
class PassengerFieldValidationTest {

    @Test
    fun givenNameTakesLettersAndSpacesUpToTwentyFiveCharacters() {
        assertTrue(GivenNameValidation().validate("Mary Ann"))
        assertFalse(GivenNameValidation().validate(""))
        assertFalse(GivenNameValidation().validate("M4ry"))
        assertTrue(GivenNameValidation().validate("A".repeat(25)))
        assertFalse(GivenNameValidation().validate("A".repeat(26)))
    }

    @Test
    fun phoneNumberTakesOneToFifteenDigits() {
        assertTrue(PhoneValidation().validate("85212345678"))
        assertFalse(PhoneValidation().validate(""))
        assertFalse(PhoneValidation().validate("852-1234"))
        assertFalse(PhoneValidation().validate("1".repeat(16)))
    }

    @Test
    fun travelDocumentExpiryTakesTodayOrLaterAndRejectsPastDates() {
        val today = LocalDate.now()
        assertTrue(ExpiryDateRule().validate(today.toString()))
        assertTrue(ExpiryDateRule().validate(today.plusYears(5).toString()))
        assertFalse(ExpiryDateRule().validate(today.minusDays(1).toString()))
        assertFalse(ExpiryDateRule().validate(""))
    }

    @Test
    fun fieldIsValidOnlyWhenEveryRulePasses() {
        assertTrue(FieldValidation("Mary", listOf(NotBlankRule() to "blank")).isValid())
        assertFalse(FieldValidation(" ", listOf(NotBlankRule() to "blank")).isValid())
    }
}
