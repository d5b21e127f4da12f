package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The corners of a hint's background.
 */
@DjinniGenerated
public enum NativeHintCornerStyle {
    ROUNDED,
    SQUARE
    ;
}
