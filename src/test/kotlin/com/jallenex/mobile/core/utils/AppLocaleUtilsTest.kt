package com.jallenex.mobile.core.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's language and region, which sign-in, the home screen and searches read: Hong Kong English until one is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLocaleUtilsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun current() = listOf(AppLocaleUtils.getLocale(app), AppLocaleUtils.getLanguage(app), AppLocaleUtils.getCountry(app))

    @Test
    fun noChosenLocaleMeansHongKongEnglishAndAChosenOneIsSplitIntoLanguageAndRegion() {
        assertEquals(listOf("en_HK", "en", "HK"), current())
        AppLocaleUtils.setLocale(app, "zh_TW")
        assertEquals(listOf("zh_TW", "zh", "TW"), current())
        assertFalse(AppLocaleUtils.setLocale(app, "fr"))
        assertEquals("zh_TW", AppLocaleUtils.getLocale(app))
    }
}
