package com.belnevio.sse.core.ids

/**
 * The device identifiers that DeviceIdRepository hands out.
 */
enum class IDs {
    Android,
    Gsf,
    Anomaly,
    Drm,
    Resilient,
    Advertising;
}
