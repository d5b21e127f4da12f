package com.teltatec.signalssdk.sdk

import android.app.Application
import com.teltatec.signalssdk.SdkState
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Behavioral signals: start, after a stop, sets the SDK collecting behavioral data again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PingOneSignalsTest {
    @Test
    fun startAfterStopCollectsAgain() {
        PingOneSignals.initialize(RuntimeEnvironment.getApplication(), SdkConfig())
        PingOneSignals.stop()
        PingOneSignals.start()
        // The core's state keeps "paused" in its debug flag.
        val core = SignalsCore::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
        val state = SignalsCore::class.java.getDeclaredField("behavioralState").apply { isAccessible = true }.get(core) as SdkState
        assertFalse(state.debug)
    }
}
