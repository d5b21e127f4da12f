package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The alignment of a hint's text.
 */
@DjinniGenerated
public enum NativeHintAlignment {
    START,
    CENTER,
    END
    ;
}
