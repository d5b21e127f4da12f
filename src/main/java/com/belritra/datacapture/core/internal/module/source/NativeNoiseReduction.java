package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The camera noise reduction mode.
 */
@DjinniGenerated
public enum NativeNoiseReduction {
    OFF,
    FAST,
    HIGH_QUALITY
    ;
}
