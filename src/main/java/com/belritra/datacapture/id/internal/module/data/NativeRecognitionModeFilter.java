/*
 * An immutable value holding six on/off flags, one per recognition mode (three Mrz kinds, photo,
 * barcode and full-document). All fields are final and set once by the constructor, and they are
 * read through getters or summarised by toString. Unlike the other classes here it has no native
 * handle, so it is a plain Java value.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

@DjinniGenerated()
public final class NativeRecognitionModeFilter {
    /**
     * Package-private and final, so classes in this package may read the flags directly, but
     * nothing can change them after construction.
     */
    final boolean enableMrzId;

    final boolean enableMrzVisa;

    final boolean enableMrzPassport;

    final boolean enablePhotoId;

    final boolean enableBarcodeId;

    final boolean enableFullDocumentRecognition;

    /**
     * The argument order matches the field order. Since all six are booleans, swapping two
     * arguments still compiles, so callers must keep the order.
     */
    public NativeRecognitionModeFilter(
            boolean enableMrzId,
            boolean enableMrzVisa,
            boolean enableMrzPassport,
            boolean enablePhotoId,
            boolean enableBarcodeId,
            boolean enableFullDocumentRecognition) {
        this.enableMrzId = enableMrzId;
        this.enableMrzVisa = enableMrzVisa;
        this.enableMrzPassport = enableMrzPassport;
        this.enablePhotoId = enablePhotoId;
        this.enableBarcodeId = enableBarcodeId;
        this.enableFullDocumentRecognition = enableFullDocumentRecognition;
    }

    public boolean getEnableMrzId() {
        return this.enableMrzId;
    }

    public boolean getEnableMrzVisa() {
        return this.enableMrzVisa;
    }

    public boolean getEnableMrzPassport() {
        return this.enableMrzPassport;
    }

    public boolean getEnablePhotoId() {
        return this.enablePhotoId;
    }

    public boolean getEnableBarcodeId() {
        return this.enableBarcodeId;
    }

    public boolean getEnableFullDocumentRecognition() {
        return this.enableFullDocumentRecognition;
    }

    @Override
    public String toString() {
        // Builds, for example,
        // "NativeRecognitionModeFilter{enableMrzId=true,enableMrzVisa=false,enableMrzPassport=true,enablePhotoId=false,enableBarcodeId=false,enableFullDocumentRecognition=true}".
        // equals and hashCode are not overridden, so two filters with the same flags still compare
        // unequal.
        return "NativeRecognitionModeFilter{" +
                "enableMrzId=" + this.enableMrzId +
                ",enableMrzVisa=" + this.enableMrzVisa +
                ",enableMrzPassport=" + this.enableMrzPassport +
                ",enablePhotoId=" + this.enablePhotoId +
                ",enableBarcodeId=" + this.enableBarcodeId +
                ",enableFullDocumentRecognition=" + this.enableFullDocumentRecognition +
        "}";
    }
}
