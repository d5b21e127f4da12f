package com.belritra.datacapture.id.data

/**
 * The images that a capture result can carry, each switched on or off in the settings.
 */
enum class IdImageType {
    FACE,
    CROPPED_DOCUMENT;
}
