package com.belritra.datacapture.core.source

/**
 * What a focus gesture does to the camera focus.
 */
enum class FocusGestureStrategy {
    MANUAL_UNTIL_CAPTURE
    ;
}
