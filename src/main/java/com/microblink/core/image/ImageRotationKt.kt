package com.microblink.core.image

/**
 * Converts [ImageRotation] to [Orientation], which is used internally in the SDK.
 */
internal fun ImageRotation.toOrientation(): Orientation {
    // Rotation0 maps to landscape-right, so each rotation lands one orientation step ahead of its
    // position in Orientation, e.g. Rotation90 gives OrientationPortrait.
    return when (this) {
        ImageRotation.Rotation0 -> Orientation.OrientationLandscapeRight
        ImageRotation.Rotation90 -> Orientation.OrientationPortrait
        ImageRotation.Rotation180 -> Orientation.OrientationLandscapeLeft
        ImageRotation.Rotation270 -> Orientation.OrientationPortraitUpside
    }
}
