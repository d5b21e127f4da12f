package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapErrorResolver.Input
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapErrorResolver.LocalizedMessages
import org.junit.Assert.assertEquals
import org.junit.Test

/** Manage booking: the hint shown on a seat map where the passenger cannot change seats. */
class SeatMapErrorResolverTest {

    private val texts = LocalizedMessages("Not ticketed", "All blocked", "Seats unavailable", "Try later")

    private fun hint(code: String? = null, shown: Boolean = true, selectable: Boolean = false, blocksEmpty: Boolean = false,
                     backend: String = "", staff: Boolean = false, messages: LocalizedMessages = texts) =
        SeatMapErrorResolver.resolveSeatMapMessage(Input(shown, code, blocksEmpty, selectable, backend, staff, messages))

    @Test
    fun knownIneligibilityCodeWinsOverTheServerMessage() {
        assertEquals("Not ticketed", hint("E23SM30007", backend = "Server says no"))
        assertEquals("All blocked", hint("E23SM99999", backend = "Server says no"))
    }

    @Test
    fun unselectableMapFallsBackFromServerToGenericTexts() {
        assertEquals("Server says no", hint(backend = "Server says no"))
        assertEquals("Seats unavailable", hint())
        // a lookup that returned its own key counts as missing
        assertEquals("Try later", hint(messages = texts.copy(acmcGenericUnavailable = "mmb.hub.seatmap.genericErrorMessage")))
        assertEquals("", hint(selectable = true))
    }

    @Test
    fun emptyBlocksWithAnUnknownCodeShowAllBlockedExceptForStaffWhoGetTheServerText() {
        assertEquals("All blocked", hint("X1", shown = false, blocksEmpty = true))
        assertEquals("", hint("X1", shown = false, blocksEmpty = true, staff = true))
        assertEquals("", hint(null, shown = false, blocksEmpty = true))
        assertEquals("Seats unavailable", SeatMapErrorResolver.resolveIneligibleMessageText(Input(false, "X1", false, true, "", false, texts)))
    }
}
