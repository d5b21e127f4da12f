package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The camera edge enhancement mode.
 */
@DjinniGenerated
public enum NativeEdgeEnhancement {
    OFF,
    FAST,
    HIGH_QUALITY
    ;
}
