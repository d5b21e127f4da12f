package com.belritra.datacapture.core.internal.module.source;

/**
 * The focus state of one capture result (shrunk name kept as the code names it), as
 * CaptureParameterWriter reads it from the auto-focus and lens states; with
 * FOCUS_DISTANCE_APPLIED the requested lens distance is the one reported.
 */
public enum n_2 {
    INACTIVE,
    ACTIVE_SCAN,
    FOCUSED_LOCKED,
    NOT_FOCUSED_LOCKED,
    FOCUS_DISTANCE_APPLIED,
    MISSING_CAMERA_SUPPORT
}
