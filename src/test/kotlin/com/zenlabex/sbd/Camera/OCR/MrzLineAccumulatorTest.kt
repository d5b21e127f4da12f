package com.zenlabex.sbd.Camera.OCR

import com.zenlabex.sbd.Domain.TDType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bag drop: travel-document lines read by the camera are confirmed before the document is used. */
class MrzLineAccumulatorTest {

    // second passport line: CHN nationality with a Hong Kong identity number in the optional data
    private fun passportLine(expiry: String, hkid: String = "A1234563") =
        "K123456780CHN7408122F${expiry}9${hkid}<<<<<<<0"

    @Test
    fun passportIsReportedOnlyOnceTheSameLineIsReadTwice() {
        val accumulator = MrzLineAccumulator()
        assertNull(accumulator.processLine(passportLine("300101"))["mrz"])
        val mrz = accumulator.processLine(passportLine("300101"))["mrz"]!!
        assertEquals(TDType.Passport, mrz.documentType)
        assertEquals(listOf("K12345678", "740812", "300101", "HKG"),
            listOf(mrz.documentNumber, mrz.dateOfBirth, mrz.expiryDate, mrz.issuerCountry))
        assertFalse(mrz.isOldHksarPassport)
    }

    @Test
    fun hongKongPassportIssuedBeforeTheNfcDateIsMarkedOld() {
        val accumulator = MrzLineAccumulator()
        accumulator.processLine(passportLine("280101"))
        assertTrue(accumulator.processLine(passportLine("280101"))["mrz"]!!.isOldHksarPassport)

        // a wrong identity check digit leaves the passport as the mainland's
        val mainland = MrzLineAccumulator()
        mainland.processLine(passportLine("280101", "A1234564"))
        assertEquals("CHN", mainland.processLine(passportLine("280101", "A1234564"))["mrz"]!!.issuerCountry)
    }
}
