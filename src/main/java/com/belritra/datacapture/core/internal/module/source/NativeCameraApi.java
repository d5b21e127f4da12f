package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The Android camera API the frame source runs on.
 */
@DjinniGenerated
public enum NativeCameraApi {
    CAMERA2
    ;
}
