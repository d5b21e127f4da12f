package com.belritra.datacapture.core.source

/**
 * The state of the camera torch.
 */
enum class TorchState {
    ON,
    OFF,
    AUTO
    ;
}
