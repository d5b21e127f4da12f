package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class BitmapViewInfo extends ViewInfo {

    private WeakReference<Bitmap> bitmapRef;

    /**
     * The bitmap is held weakly so this record does not keep it from being collected.
     */
    public BitmapViewInfo(View view) {
        super(view);

        try {
            if (ActivityUtils.isBitmapViewName(view.getClass().getSimpleName())) {
                Object bitmap = ReflectionUtils.getFieldValue(view, "mBitmap");
                if (bitmap instanceof Bitmap) {
                    Bitmap bm = (Bitmap) bitmap;
                    if (!bm.isRecycled()) {
                        this.bitmapRef = new WeakReference<>(bm);
                        // The generation id serves as the hash, so a changed bitmap yields a new
                        // hash.
                        this.hash = bm.getGenerationId();
                    }
                }
            }
        } catch (Throwable ex) {
            // ignore, Bitmap will be null
        }

        // Always leaves a non-null reference so getBitmap never throws, returning null instead.
        if (bitmapRef == null) {
            bitmapRef = new WeakReference<>(null);
        }
    }

    /**
     * @return {@link Bitmap} instance of this view, can be null.
     */
    @Nullable
    public Bitmap getBitmap() {
        return bitmapRef.get();
    }
}
