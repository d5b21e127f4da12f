package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * How the camera refocuses while scanning.
 */
@DjinniGenerated
public enum NativeFocusStrategy {
    FORCE_RETRIGGER,
    RETRIGGER_UNTIL_SCAN
    ;
}
