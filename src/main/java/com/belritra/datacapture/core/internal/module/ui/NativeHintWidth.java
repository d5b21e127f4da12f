package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The width of a hint: as wide as its text, or the full container width.
 */
@DjinniGenerated
public enum NativeHintWidth {
    NORMAL,
    FIT_TEXT,
    WIDER
    ;
}
