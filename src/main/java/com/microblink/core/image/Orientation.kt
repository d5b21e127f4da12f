package com.microblink.core.image

/**
 * Type that determines image orientation toward desired orientation for scanning.
 */
internal enum class Orientation {
    /**
     * Ordinals are passed to native code as orientation codes, so reordering constants changes
     * their meaning.
     */
    OrientationPortrait,

    /** Rotated right */
    OrientationLandscapeRight,

    /** Rotated upside down */
    OrientationPortraitUpside,

    /** Rotated left */
    OrientationLandscapeLeft,

    OrientationUnknown
}
