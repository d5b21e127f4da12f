package com.belritra.datacapture.core.source

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings

/**
 * The settings a camera is started with: preferred resolution, focus gesture strategy, and named
 * properties for the options without a typed setter (e.g. noise reduction, frame-rate range).
 */
class CameraSettings {
    var preferredResolution: VideoResolution = VideoResolution.FULL_HD
    var focusGestureStrategy: FocusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE

    private val properties = HashMap<String, Any?>()

    fun setProperty(name: String, value: Any?) {
        properties[name] = value
    }

    fun getProperty(name: String): Any? = properties[name]

    /** Sets the preferred resolution (shrunk name kept as the code names it). */
    fun g(resolution: VideoResolution) {
        preferredResolution = resolution
    }

    /** Sets a named property (shrunk name kept as the code names it). */
    fun h(name: String, value: Any?) = setProperty(name, value)

    /** These settings as the native side takes them (shrunk name kept as the code names it). */
    fun a(): NativeCameraSettings =
        NativeCameraSettings(preferredResolution, focusGestureStrategy, HashMap(properties))
}
