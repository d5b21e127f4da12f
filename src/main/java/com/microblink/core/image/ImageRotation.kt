package com.microblink.core.image

/**
 * Rotation of the input image.
 */
enum class ImageRotation {
    /** No rotation. */
    Rotation0,

    /** Rotated by 90 degrees. */
    Rotation90,

    /** Rotated by 180 degrees. */
    Rotation180,

    /** Rotated by 270 degrees. */
    Rotation270;

    companion object
}
