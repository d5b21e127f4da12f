package com.jallenex.mobile.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings: the app opens the system settings page the member needs, or its own details page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsUtilTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun started(): Intent = shadowOf(context).nextStartedActivity

    @Test
    fun settingsPageTheDeviceLacksFallsBackToTheAppDetailsPage() {
        context.openAppSettingsForAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        val intent = started()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), intent.data)
    }
}
