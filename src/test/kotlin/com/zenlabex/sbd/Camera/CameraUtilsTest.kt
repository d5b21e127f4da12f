package com.zenlabex.sbd.Camera

import android.app.Activity
import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import android.view.Surface
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Document camera: the preview size is swapped when the display and the sensor are a quarter turn apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraUtilsTest {
    @Test
    fun aNinetyDegreeSensorSwapsOnlyForAnUprightOrUpsideDownDisplay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sensor = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(sensor).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        val display = shadowOf(activity.windowManager.defaultDisplay)
        display.setRotation(Surface.ROTATION_180)
        assertTrue(CameraUtils.areDimensionsSwapped(activity, sensor))
        display.setRotation(Surface.ROTATION_90)
        assertFalse(CameraUtils.areDimensionsSwapped(activity, sensor))
    }
}
