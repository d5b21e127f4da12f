package com.zenlabex.sbd.Camera.OCR

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bag drop: a travel permit read as camera text gives its number and dates once each is seen twice. */
class PermitTextExtractorTest {

    private val card = "[10:42] EXIT-ENTRY PERMIT C12345678 born 1990.07.15 valid 2020.01.01 - 2030.01.01"

    @Test
    fun expiryThenBirthDateAndNumberAreConfirmedOverRepeatedFrames() {
        val extractor = PermitTextExtractor()
        assertEquals("Not found", extractor.extractFields(card)["expiration"])
        val second = extractor.extractFields(card)
        assertEquals(listOf("300101", "C12345678", "Not found"), listOf(second["expiration"], second["permitId"], second["dob"]))
        assertEquals("900715", extractor.extractFields(card)["dob"])
        assertTrue(extractor.allFieldsFound())
    }

    @Test
    fun impossibleDatesAndNumbersNotLetterThenEightDigitsAreNeverTaken() {
        val extractor = PermitTextExtractor()
        repeat(3) { extractor.extractFields("PERMIT OA2345678 valid 2020.01.01 - 2023.02.30") }
        assertFalse(extractor.isFoundEXP || extractor.isFoundDoc)
        assertEquals("C00000000", PermitTextExtractor.normalizePermitId("C0000000O"))
        assertEquals(null, PermitTextExtractor.normalizePermitId("O12345678"))
    }
}
