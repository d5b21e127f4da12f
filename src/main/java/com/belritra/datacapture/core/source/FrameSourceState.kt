package com.belritra.datacapture.core.source

/**
 * The state of a frame source such as the camera.
 */
enum class FrameSourceState {
    ON,
    OFF,
    STANDBY
    ;
}
