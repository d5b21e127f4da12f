package com.belritra.datacapture.id.data

/**
 * Which sides of a document a result holds.
 */
enum class CapturedSides {
    FRONT_ONLY,
    FRONT_AND_BACK;
}
