/*
 * Keys naming camera capture parameters: exposure, aperture, flash, ISO, white balance, focus,
 * position and lens intrinsics such as focal lengths, principal point and axis skew in pixels.
 */
package com.belritra.datacapture.core.internal.sdk.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

@DjinniGenerated
public enum NativeCameraCaptureParameterKey {
    DELAY_BETWEEN_YUV_AND_PREVIEW,
    EXPOSURE_BIAS_VALUE,
    EXPOSURE_TIME,
    F_NUMBER,
    FLASH,
    FLASH_ENABLED,
    FOCAL_LEN_IN35MM_FILM,
    FOCAL_LENGTH,
    FOCAL_LENGTH_IN_PIXELS_X,
    FOCAL_LENGTH_IN_PIXELS_Y,
    PRINCIPAL_POINT_IN_PIXELS_X,
    PRINCIPAL_POINT_IN_PIXELS_Y,
    AXIS_SKEW,
    FOCUS_DISTANCE_UNIT,
    IS_FIXED_FOCUS,
    ISO,
    LENS_FOCUS_CALIBRATION,
    LENS_FOCUSING_DISTANCE,
    POSITION,
    WHITE_BALANCE;
}
