package com.belritra.datacapture.id.ui

/** The weight of the lines of the ID capture overlay's frame. */
enum class IdLayoutLineStyle {
    LIGHT,
    BOLD,
}
