package com.jallenex.mobile.uicomponent.lumiText

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Text: auto-sized text scales its font and keeps an em line height relative to the scaled font. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImplsKtTest {
    @Test
    fun anEmLineHeightIsNotScaledTwice() {
        var layout: TextLayoutResult? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LumiTextView.Plain(
                "Hong Kong to London",
                autoSize = TextAutoSize.Enabled(minimumScaleFactor = 0.5f, maximumScaleFactor = 0.5f),
                style = TextStyle(fontSize = 20.sp, lineHeight = 1.5.em),
                onTextLayout = { layout = it },
            )
        }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(10.sp, layout!!.layoutInput.style.fontSize)
        assertEquals(1.5.em, layout!!.layoutInput.style.lineHeight)
    }
}
