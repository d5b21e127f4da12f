package com.belritra.datacapture.core.source

/**
 * Which way a camera faces.
 */
enum class CameraPosition {
    WORLD_FACING,
    USER_FACING,
    UNSPECIFIED
    ;
}
