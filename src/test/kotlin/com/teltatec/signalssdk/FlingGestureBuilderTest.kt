package com.teltatec.signalssdk

import android.app.Application
import android.view.MotionEvent
import com.teltatec.signalssdk.model.behavioral.GestureType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Behavioral signals: a fling is named by the way the finger moves on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlingGestureBuilderTest {
    @Test
    fun flingDownTheScreenIsFlingDown() {
        val start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0)
        val end = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 400f, 0)
        assertEquals(GestureType.FlingDown, FlingGestureBuilder(start, end, 0f, 2000f).gestureType)
    }
}
