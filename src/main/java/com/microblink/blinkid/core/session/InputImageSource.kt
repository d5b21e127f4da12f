package com.microblink.blinkid.core.session

/**
 * Defines the source of input images
 */
enum class InputImageSource {
    /**
     * Images come from single photo in photo mode.
     */
    Photo,

    /**
     * Images come from multiple frames in video mode.
     */
    Video
}
