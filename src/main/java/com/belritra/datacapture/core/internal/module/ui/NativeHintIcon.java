package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The icon shown at the start of a hint.
 */
@DjinniGenerated
public enum NativeHintIcon {
    NONE,
    RESOURCE,
    CHECK,
    EXCLAMATION_MARK
    ;
}
