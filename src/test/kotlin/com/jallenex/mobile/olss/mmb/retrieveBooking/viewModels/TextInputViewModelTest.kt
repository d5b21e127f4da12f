package com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels

import android.app.Application
import android.text.SpannableStringBuilder
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Manage booking: the retrieve-booking form checks the booking reference as the member types it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputViewModelTest {

    private var callbacks = 0
    // the booking-reference field as the booking login form sets it up
    private val rloc = TextInputViewModel(4097).apply {
        setValidation(arrayOf("[a-zA-Z0-9]*", "[a-zA-Z0-9]{6,}"), arrayOf("bad characters", "too short")) { callbacks++ }
    }

    private fun type(text: String) {
        rloc.textChangeListener.onTextChanged(text, 0, 0, text.length)
        rloc.textChangeListener.afterTextChanged(SpannableStringBuilder(text))
    }

    private fun leaveField() = rloc.handleFocusChange(EditText(RuntimeEnvironment.getApplication()), false)

    @Test
    fun shortReferenceShowsItsErrorOnlyOnceTheFieldIsLeftAndAFullOneClearsIt() {
        type("AB12")
        assertEquals("AB12", rloc.content.get())
        assertFalse(rloc.isContentValid)
        assertFalse(rloc.isErrorMessageShow.get())
        leaveField()
        assertTrue(rloc.isErrorMessageShow.get())
        assertEquals("too short", rloc.errorMessage.get())

        type("AB12CD")
        assertTrue(rloc.isContentValid)
        assertFalse(rloc.isErrorMessageShow.get())
        assertEquals(2, callbacks)
    }

    @Test
    fun firstFailingPatternGivesTheMessageAndClearingKeepsTheLastVerdict() {
        type("AB-12CD")
        assertEquals("bad characters", rloc.errorMessage.get())
        type("")
        assertFalse(rloc.isContentValid)
        assertFalse(rloc.isTitleShow.get())
        rloc.setPrefill("XY9876")
        assertTrue(rloc.isContentValid && rloc.isTitleShow.get())
    }
}
