package com.zenlabex.sbd.Camera.OCR

import com.zenlabex.sbd.Domain.TDType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Bag drop: each travel permit's MRZ line is read by its own layout. */
class MrzFormatParserTest {

    @Test
    fun permitLinesGiveTheirOwnLayoutAndOcrLetterOIsReadAsZero() {
        val parser = MrzFormatParser()
        val exit = parser.parseLines(arrayOf("CSEO2345678<<300101<<900101<<<"))
        assertEquals(TDType.ExitEntryPermit, exit.documentType)
        assertEquals(listOf("E02345678", "900101", "300101", "CHN"),
            listOf(exit.documentNumber, exit.dateOfBirth, exit.expiryDate, exit.issuerCountry))
        val taiwan = parser.parseHomeReturnPermit("CT12345678<<<<<300101<<900101<")
        assertEquals(TDType.HomeReturnPermitTaiwan to "12345678", taiwan.documentType to taiwan.documentNumber)
        assertEquals(TDType.HomeReturnPermitTaiwan, parser.parseLines(arrayOf("CT12345678<<<<<300101<<900101<"))?.documentType)
        assertNull(parser.parseLines(arrayOf("CS12345678<<301301<<900101<<<", "too short")))
    }
}
