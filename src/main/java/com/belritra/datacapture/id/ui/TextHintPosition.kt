package com.belritra.datacapture.id.ui

/** Where the ID capture overlay shows its text hints, relative to the viewfinder. */
enum class TextHintPosition {
    ABOVE_VIEWFINDER,
    BELOW_VIEWFINDER,
}
