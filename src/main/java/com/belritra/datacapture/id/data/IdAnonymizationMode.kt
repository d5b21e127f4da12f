package com.belritra.datacapture.id.data

/**
 * What a result leaves out of sensitive data: no anonymization, fields, images, or both.
 */
enum class IdAnonymizationMode {
    NONE,
    FIELDS_ONLY,
    IMAGES_ONLY,
    FIELDS_AND_IMAGES;
}
