package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The part of a document a localized result comes from.
 */
@DjinniGenerated
public enum NativeLocalizedIdType {
    VIZ
    ;
}
