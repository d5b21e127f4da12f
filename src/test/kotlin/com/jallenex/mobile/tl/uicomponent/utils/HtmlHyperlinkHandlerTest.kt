package com.jallenex.mobile.tl.uicomponent.utils

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlHyperlinkHandlerTest {

    /** Two rows each get a handler before the first one renders: its text lands in its own row. */
    @Test
    fun eachHandlerRendersIntoItsOwnView() {
        val context = RuntimeEnvironment.getApplication()
        val first = TextView(context)
        val second = TextView(context)
        val firstHandler = HtmlHyperlinkHandler(first, "First row")
        HtmlHyperlinkHandler(second, "Second row")
        firstHandler.render(context)
        assertEquals("First row", first.text.toString())
    }
}
