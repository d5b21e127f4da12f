package app.passport.mrz

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bag drop: the scanned passport's MRZ gives the traveller's name and document for pairing. */
class MrzParserTest {

    private fun td3(optional: String = "ZE184226B<<<<<", birth: String = "740812") =
        "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<" + "L898902C36UTO${birth}2F1204159$optional<0"

    @Test
    fun passportMrzGivesNameDocumentAndDates() {
        val mrz = MrzData.parse(td3()).mrz
        assertEquals("ERIKSSON", mrz.LastName)
        assertEquals("ANNA MARIA", mrz.FirstName)
        assertEquals("L898902C3", mrz.DocumentNumber)
        assertEquals("UTO", mrz.Nationality)
        assertEquals("740812" to "120415", mrz.DateOfBirth to mrz.ExpiryDate)
        assertEquals("ZE184226B", mrz.OptionalData)
    }

    @Test
    fun lengthAndPrefixChooseTheLayout() {
        val td1 = "I<UTOD231458907<<<<<<<<<<<<<<<" + "7408122F1204159UTO<<<<<<<<<<<6" + "ERIKSSON<<ANNA<MARIA<<<<<<<<<<"
        val id = MrzParser.parseMrz(td1).mrz
        assertEquals(listOf("D23145890", "UTO", "740812", "120415", "F", "ERIKSSON"),
            listOf(id.DocumentNumber, id.IssuingState, id.DateOfBirth, id.ExpiryDate, id.Gender, id.LastName))

        // mainland travel permits share TD1's length; "CT" numbers are one character shorter
        val permit = "AB1234567<<<<300101<<900101".padEnd(88, '<')
        val ct = MrzParser.parseMrz("CT$permit").mrz
        val cf = MrzParser.parseMrz("CF$permit").mrz
        assertEquals("AB123456" to "AB1234567", ct.DocumentNumber to cf.DocumentNumber)
        assertEquals(listOf("CHN", "900101", "300101"), listOf(ct.IssuingState, ct.DateOfBirth, ct.ExpiryDate))
        assertTrue(ct.isMainlandTravelPermit)

        // the 30-character exit-entry permit puts its expiry date before the birth date
        val exit = MrzParser.parseMrz("CSE12345678<<300101<<900101<<<").mrz
        assertEquals(listOf("E12345678", "900101", "300101"), listOf(exit.DocumentNumber, exit.DateOfBirth, exit.ExpiryDate))
    }

    @Test
    fun badFieldsAndUnknownLengthsGiveAnErrorAndNoData() {
        val badDate = MrzParser.parseMrz(td3(birth = "741312"))
        assertNull(badDate.mrz)
        assertEquals("TD3 date of birth 741312 does not match required pattern", badDate.error)
        assertEquals("TD1 document code XX does not start with I/A/C", MrzParser.parseMrz("XX".padEnd(90, '<')).error)
        assertEquals("Unrecognized format of MRZ: P<UTO", MrzParser.parseMrz("P<UTO").error)
        assertNull(MrzParser.splitName("ERIKSSON<ANNA"))
    }

    @Test
    fun aDocumentNumberOfFillersOnlyOrWithABarIsRefused() {
        val blank = MrzParser.parseMrz(td3().replace("L898902C3", "<<<<<<<<<"))
        assertNull(blank.mrz)
        assertEquals("TD3 document number  does not match required pattern", blank.error)
        assertNull(MrzParser.parseMrz(td3().replace("L898902C3", "L89|902C3")).mrz)
    }

    @Test
    fun hongKongIdInTheOptionalDataPassesOnlyWithItsCheckDigit() {
        assertTrue(MrzData.parse(td3("A1234563<<<<<<")).mrz.isOptionalDataChecksumValid)
        assertFalse(MrzData.parse(td3("A1234564<<<<<<")).mrz.isOptionalDataChecksumValid)
        assertFalse(MrzData.parse(td3()).mrz.isOptionalDataChecksumValid)
    }
}
