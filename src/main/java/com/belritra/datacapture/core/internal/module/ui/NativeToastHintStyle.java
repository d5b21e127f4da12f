/*
 * Visual styles for native toast hints, including solid variants of the success and warning
 * styles.
 */
package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

@DjinniGenerated
public enum NativeToastHintStyle {
    SUCCESS,
    INFO,
    WARNING,
    ERROR,
    NOTIFICATION,
    SUCCESS_SOLID,
    WARNING_SOLID;
}
