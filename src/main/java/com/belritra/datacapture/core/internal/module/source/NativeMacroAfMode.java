package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * How the camera autofocuses on close objects.
 */
@DjinniGenerated
public enum NativeMacroAfMode {
    MANUAL_THEN_CONTINUOUS,
    MACRO
    ;
}
