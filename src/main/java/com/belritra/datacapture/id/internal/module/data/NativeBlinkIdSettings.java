/*
 * Immutable holder for three settings handed to native code: a recognition mode filter and two
 * boolean switches, each fixed in the constructor and read back through a getter.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

@DjinniGenerated
public final class NativeBlinkIdSettings {
    /*package*/ final NativeRecognitionModeFilter filter;

    /*package*/ final boolean skipImagesOccludedByHand;

    /*package*/ final boolean scanUnsupportedBack;

    /**
     * Stores its arguments without any check, so a null filter is kept as it is and later printed
     * as "null" by toString.
     */
    public NativeBlinkIdSettings(
            NativeRecognitionModeFilter filter,
            boolean skipImagesOccludedByHand,
            boolean scanUnsupportedBack) {
        this.filter = filter;
        this.skipImagesOccludedByHand = skipImagesOccludedByHand;
        this.scanUnsupportedBack = scanUnsupportedBack;
    }

    public NativeRecognitionModeFilter getFilter() {
        return filter;
    }

    public boolean getScanUnsupportedBack() {
        return scanUnsupportedBack;
    }

    public boolean getSkipImagesOccludedByHand() {
        return skipImagesOccludedByHand;
    }

    @Override
    public String toString() {
        // String concatenation calls the filter's own toString, so the filter's format decides how
        // that part of this output looks.
        return "NativeBlinkIdSettings{" +
                "filter=" + filter +
                "," + "skipImagesOccludedByHand=" + skipImagesOccludedByHand +
                "," + "scanUnsupportedBack=" + scanUnsupportedBack +
                "}";
    }
}
