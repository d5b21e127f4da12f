package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The height of a hint: as tall as its text, or a fixed taller height.
 */
@DjinniGenerated
public enum NativeHintHeight {
    NORMAL,
    TALLER
    ;
}
