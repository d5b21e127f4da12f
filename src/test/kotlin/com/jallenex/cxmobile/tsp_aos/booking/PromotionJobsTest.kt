package com.jallenex.cxmobile.tsp_aos.booking

import cn.ixtafen.cxmobile.Launcher
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** A promotion code on the Book tab and the phone code it needs at the trip summary (BookingJobsTest's run, in a class of its own). */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PromotionJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun promotionCodeWithPhoneCodeAtTheSummary() = BookingJobsTest().promotionCodeWithPhoneCodeAtTheSummary()
}
