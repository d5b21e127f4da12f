package com.belnevio.sse.datacollection.core

/**
 * The keys of a screen log entry.
 */
object ScreenMetricLabels {
    const val LOG_DATE = "log_date"
    const val BRIGHTNESS = "brightness"
    const val DENSITY_DPI = "density_dpi"
    const val DENSITY_SCALE = "density_scale"
    const val DENSITY_RATIO = "density_ratio"
    const val FPS = "fps"
    const val HEIGHT = "height"
    const val WIDTH = "width"
    const val IS_SCREEN_ON = "is_screen_on"
    const val LOW_POWER_MODE = "low_power_mode"
    const val PIXEL_HEIGHT = "pixel_height"
    const val PIXEL_WIDTH = "pixel_width"
    const val REFRESH_RATE = "refresh_rate"
    const val SCREEN_ORIENTATION = "screen_orientation"
    const val SCREEN_TIMEOUT = "screen_timeout"
}

/**
 * The keys every log entry carries.
 */
object CommonLabels {
    const val LOG_TYPE = "log_type"
    const val LOG_VERSION = "log_version"
}

/**
 * The values of [CommonLabels.LOG_TYPE].
 */
object LogTypes {
    const val SCREEN = "screen"
}
