package com.belritra.datacapture.id.data

/**
 * The side of a document that an image or a field location belongs to.
 */
enum class IdSide {
    FRONT,
    BACK;
}
