package camera

import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import bridge.AppContext
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.data.b_2
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.FrameSourceState
import datacapture.FrameReference
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/** ID capture's camera: a start opens the device, makes the capture session and reports ON; stop reports OFF. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraSessionTest {

    @Test
    fun startOpensTheBackCameraAndRunsTheCaptureSessionUntilStopped() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(manager).addCamera("0", characteristics)

        val info = CameraInfo("0", manager.getCameraCharacteristics("0"))
        assertEquals("0", info.id)
        val provider = CameraInfoProvider(settings.CameraSettings(false, 1920 * 1080, false), info, null)
        val states = CopyOnWriteArrayList<FrameSourceState>()
        val session = CameraSession(provider, CameraOpener(manager), { states.add(it) }, { })
        session.configuration = SurfaceTextureSource(b_2(), SurfaceTexture(0), 0)

        val started = CountDownLatch(1)
        val results = CopyOnWriteArrayList<Boolean>()
        session.start(FrameCallback(1280, 720, 0)) { results.add(it); started.countDown() }
        assertTrue("start was not reported", started.await(10, TimeUnit.SECONDS))

        assertEquals(listOf(true), results)
        assertEquals(listOf(FrameSourceState.ON), states)
        assertTrue(session.running)
        assertNotNull(session.torch)
        assertNotNull(session.device)

        val stopped = CountDownLatch(1)
        session.handler!!.post { (session.pendingRequest as CameraStarter).stop(); stopped.countDown() }
        assertTrue(stopped.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(true, false), results)
        assertEquals(listOf(FrameSourceState.ON, FrameSourceState.OFF), states)
        assertNull(session.torch)
        assertNull(session.device)
        assertNull(session.handler)
    }

    /** A 1280x720 YUV image whose luma rows are filled with their row number. */
    private class LumaImage(private val time: Long) : Image() {
        private val stride = 1300
        private val luma = ByteBuffer.wrap(ByteArray(stride * 720) { (it / stride).toByte() })
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getWidth() = 1280
        override fun getHeight() = 720
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = luma
        })
        override fun close() {}
    }

    @Test
    fun eachCameraImageBecomesAFrameWithItsLumaAndCaptureParametersAndFreesItsBufferAfterwards() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.applicationContext = app
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(manager).addCamera("0", characteristics)
        val info = CameraInfo("0", manager.getCameraCharacteristics("0"))
        val provider = CameraInfoProvider(settings.CameraSettings(false, 1920 * 1080, false), info, null)
        val frames = ArrayList<FrameReference>()
        val session = CameraSession(provider, CameraOpener(manager), { }, { frames.add(it) })
        val preview = b_2()
        val source = SurfaceTextureSource(preview, SurfaceTexture(0), 0)
        val processor = FrameProcessor(session, { }, source)
        val pool = (session.listener as FrameDataHolder).pool.frameSource

        assertEquals(3, pool.b.size)
        preview.a(5_000L)
        processor.processFrame(LumaImage(4_000L))

        val frame = frames.single()
        assertEquals(1280, frame.width)
        assertEquals(720, frame.height)
        assertEquals(4_000L, frame.timestamp)
        assertEquals(90, frame.rotation)
        assertEquals(false, frame.mirrored)
        assertEquals(7.toByte(), frame.luma[7 * 1280 + 5])
        assertEquals(1L, frame.captureParameters[NativeCameraCaptureParameterKey.POSITION])
        assertEquals(1_000L, frame.captureParameters[NativeCameraCaptureParameterKey.DELAY_BETWEEN_YUV_AND_PREVIEW])
        assertEquals(3, pool.b.size)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun theScanScreensCameraRunsItsSessionOnceSwitchedOnWithAPreviewAndStopsWhenSwitchedOff() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.applicationContext = app
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(manager).addCamera("0", characteristics)

        val camera = Camera.getDefaultCamera()!!
        camera.o(FrameSourceState.ON)
        camera.setPreviewTexture(SurfaceTexture(0))
        waitFor { camera.currentState == FrameSourceState.ON }
        assertEquals(FrameSourceState.ON, camera.currentState)

        camera.o(FrameSourceState.OFF)
        waitFor { camera.currentState == FrameSourceState.OFF }
        assertEquals(FrameSourceState.OFF, camera.currentState)
    }
}
