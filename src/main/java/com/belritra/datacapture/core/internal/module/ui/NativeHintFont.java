package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The weight of a hint's text.
 */
@DjinniGenerated
public enum NativeHintFont {
    NORMAL,
    BOLD
    ;
}
