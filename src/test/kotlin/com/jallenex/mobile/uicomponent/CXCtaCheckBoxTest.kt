package com.jallenex.mobile.uicomponent

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Consent check box: a checked box that is enabled again keeps its checked look. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CXCtaCheckBoxTest {
    @Test
    fun enablingACheckedBoxKeepsTheSelectedStyle() {
        val app: Application = RuntimeEnvironment.getApplication()
        val box = CXCtaCheckBox(app)
        box.setIsChecked(true)
        box.setIsEnabled(true)
        val text = box.findViewById<TextView>(R.id.tvCheckbox)
        // CheckBoxSelected's text colour, not CheckBoxDefault's.
        assertEquals(0xFF005D63.toInt(), text.currentTextColor)
    }
}
