package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The passenger form's frequent-flyer number rule: own-programme check digit, partner formats. */
class FfpNumberRuleTest {

    @Test
    fun ownProgrammeNumbersNeedTenDigitsWithAWeightedCheckDigit() {
        // 1*1 + 2*2 + ... + 9*9 = 285: the tenth digit must be 5
        assertTrue(FfpNumberField("1234567895", "CX").validateAll())
        assertFalse(FfpNumberField("1234567890", "CX").validateAll())
        assertFalse(FfpNumberRule("CX").validate("123456789"))
        assertFalse(FfpNumberRule("CX").validate("12345678a5"))
    }

    @Test
    fun partnerNumbersTakeFiveToFifteenLettersOrDigitsAndBlanksAreLeftToOtherRules() {
        assertTrue(FfpNumberRule("BA").validate("AB123"))
        assertFalse(FfpNumberRule("BA").validate("AB12"))
        assertFalse(FfpNumberRule("BA").validate("A".repeat(16)))
        assertFalse(FfpNumberRule("BA").validate("AB-1234"))
        assertTrue(FfpNumberRule(null).validate("x"))
        assertTrue(FfpNumberRule("CX").validate(""))
    }
}
