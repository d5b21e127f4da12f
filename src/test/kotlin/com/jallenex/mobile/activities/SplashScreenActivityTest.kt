package com.jallenex.mobile.activities

import android.os.Looper
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.CXMobileApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The start: the Application of the manifest runs, and the splash screen of a first installation asks for the language. */
@RunWith(Launcher.Runner::class)
class SplashScreenActivityTest {
    @Test
    fun firstStartOpensLanguageSelection() {
        Launcher.installProviders(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(SelectLanguageDialogActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun eachSelectableLanguageHasItsOwnAppLocale() {
        assertEquals(Locale.JAPAN, CXMobileApplication.getAppLocale("ja_JP"))
        assertEquals(Locale.SIMPLIFIED_CHINESE, CXMobileApplication.getAppLocale("sc_CN"))
        assertEquals(Locale.US, CXMobileApplication.getAppLocale("en_HK"))
    }
}
