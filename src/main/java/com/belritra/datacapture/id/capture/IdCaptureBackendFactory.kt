package com.belritra.datacapture.id.capture

import com.microblink.blinkid.core.BlinkIdSdk
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.viz.IdCaptureBackendUnsupported
import com.belritra.datacapture.id.internal.module.viz.VizBackend

internal object IdCaptureBackendFactory {

    const val MICROBLINK_SDK_CLASS = "com.microblink.blinkid.core.BlinkIdSdk"

    const val BLINK_ID_BACKEND_CLASS = "com.belritra.datacapture.id.internal.module.viz.VizBackend"

    /**
     * Tries to create a [NativeIdCaptureBackend] as follows:
     *
     * - if [BlinkIdSdk] or [VizBackend] cannot be found, returns null.
     * - if loading them fails with an [UnsatisfiedLinkError], returns [IdCaptureBackendUnsupported].
     * - otherwise, returns the [VizBackend] instantiated with reflection.
     */
    @JvmStatic
    fun createBackend(): NativeIdCaptureBackend? {
        // Touching both companions forces their classes to load, so a missing class or native
        // library shows up here rather than at construction.
        try {
            BlinkIdSdk.Companion
            VizBackend.Companion
        } catch (e: NoClassDefFoundError) {
            return null
        } catch (e: ClassNotFoundException) {
            // Either class is absent from the build, so there is no VIZ backend.
            return null
        } catch (e: UnsatisfiedLinkError) {
            // The classes exist but their native code cannot be linked on this device.
            return IdCaptureBackendUnsupported()
        }

        // Built by name through a public no-argument constructor, so renaming or moving the class
        // breaks this at run time.
        return Class.forName(BLINK_ID_BACKEND_CLASS).getConstructor().newInstance() as NativeIdCaptureBackend
    }
}
