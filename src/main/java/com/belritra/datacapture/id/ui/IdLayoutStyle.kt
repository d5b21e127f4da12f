package com.belritra.datacapture.id.ui

/** The shape of the frame that the ID capture overlay draws around the document. */
enum class IdLayoutStyle {
    ROUNDED,
    SQUARE,
}
