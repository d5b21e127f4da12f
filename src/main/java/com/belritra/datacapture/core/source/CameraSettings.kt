package com.belritra.datacapture.core.source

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
}
