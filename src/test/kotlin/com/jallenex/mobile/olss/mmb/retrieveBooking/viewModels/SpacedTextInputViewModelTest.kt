package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Manage booking: the e-ticket number field puts the space after the airline prefix and stores digits only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpacedTextInputViewModelTest {

    private val ticket = SpacedTextInputViewModel(8195).apply {
        prefix = "160 "
        setValidation(arrayOf("\\d{3} \\d*", "\\d{3} \\d{10,}"), arrayOf("bad characters", "too short")) {}
    }

    private fun edit(text: String, deleted: Boolean = false): String {
        val editable = SpannableStringBuilder(text)
        ticket.textChangeListener.onTextChanged(text, 0, if (deleted) 1 else 0, 1)
        ticket.textChangeListener.afterTextChanged(editable)
        return editable.toString()
    }

    @Test
    fun typedTicketNumberGetsItsSpaceAndIsValidatedWithIt() {
        assertEquals("160 1234567890", edit("1601234567890"))
        assertTrue(ticket.isContentValid)
        assertEquals("1601234567890", ticket.content.get())
        edit("160 12345")
        assertFalse(ticket.isContentValid)
        assertEquals("too short", ticket.errorMessage.get())
        // deleting back to the prefix drops the separator again
        assertEquals("160", edit("160 ", deleted = true))
    }
}
