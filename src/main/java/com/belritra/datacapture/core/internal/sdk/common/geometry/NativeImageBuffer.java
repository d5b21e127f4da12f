package com.belritra.datacapture.core.internal.sdk.common.geometry;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native image of a frame: its size, its planes and the pixels as one byte array.
 */
@DjinniGenerated
public abstract class NativeImageBuffer {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract ArrayList<NativeImagePlane> getPlanes();

    public abstract byte[] toBitmap();

    @DjinniGenerated
    public static final class CppProxy extends NativeImageBuffer {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public int getWidth() {
            return native_getWidth(this.nativeRef);
        }

        @Override
        public int getHeight() {
            return native_getHeight(this.nativeRef);
        }

        @Override
        public ArrayList<NativeImagePlane> getPlanes() {
            return native_getPlanes(this.nativeRef);
        }

        @Override
        public byte[] toBitmap() {
            return native_toBitmap(this.nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        private native int native_getWidth(long nativeRef);

        private native int native_getHeight(long nativeRef);

        private native ArrayList<NativeImagePlane> native_getPlanes(long nativeRef);

        private native byte[] native_toBitmap(long nativeRef);
    }
}
