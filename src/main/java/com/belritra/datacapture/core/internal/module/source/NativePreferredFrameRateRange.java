package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Which frame rate range the camera prefers.
 */
@DjinniGenerated
public enum NativePreferredFrameRateRange {
    HIGHEST_WIDEST
    ;
}
