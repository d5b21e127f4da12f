package com.belritra.datacapture.core.source

/**
 * The preview resolution the camera prefers.
 */
enum class VideoResolution {
    FULL_HD
    ;
}
