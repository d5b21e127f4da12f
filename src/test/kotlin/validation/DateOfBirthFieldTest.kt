package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The passenger form's date of birth, checked against the age window the fare gives each passenger type. */
class DateOfBirthFieldTest {

    @Test
    fun dateOfBirthMustFallInsideTheFaresAgeWindowBoundsIncluded() {
        assertTrue(DateOfBirthField("2014-01-01", "20140101", "20200101").validateAll())
        assertTrue(DateOfBirthField("2020-01-01", "20140101", "20200101").validateAll())
        assertFalse(DateOfBirthField("2013-12-31", "20140101", "20200101").validateAll())
        assertFalse(DateOfBirthField("2020-01-02", "20140101", "20200101").validateAll())
        assertFalse(DateOfBirthField("", "", "").validateAll())
        assertTrue(DateOfBirthField("1950-05-05", "not a date", "20200101").validateAll())
    }
}
