package app.security

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The challenge client's fetch: its outcome reaches the caller's listener instead of crashing the reporting thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlciCabinPreferenceBindingTest {

    @Test
    fun successAndErrorReportsReturnAndProgressKeepsFlowing() {
        val reported = mutableListOf<Float>()
        OlciCabinPreferenceBinding.getInstance().start(object : OlciCabinPreferenceBinding.Listener {
            override fun onProgress(progress: Float) { reported += progress }
            override fun onFinished() {}
        })
        val client = DialogResult.getInstance2()
        client.onSolved()
        client.logError("timeout")
        client.onRoundSolved(5)
        assertEquals(listOf(0f, 0.5f), reported)
    }
}
