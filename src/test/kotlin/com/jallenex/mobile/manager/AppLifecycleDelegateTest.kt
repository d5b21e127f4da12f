package com.jallenex.mobile.manager

import android.app.Application
import com.jallenex.mobile.utils.SharedPreferenceHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment: starting the payment flow starts its session timer, which keeps its start time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLifecycleDelegateTest {
    @Test
    fun initializeStartsThePaymentSessionTimer() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate().initialize(app)
        assertTrue(SharedPreferenceHelper.getPaymentSessionTimeoutStart(app) > 0)
    }
}
