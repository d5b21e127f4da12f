package com.belritra.datacapture.id.data

/**
 * The holder's sex as a document states it.
 */
enum class Sex {
    UNSPECIFIED,
    MALE,
    FEMALE;
}
