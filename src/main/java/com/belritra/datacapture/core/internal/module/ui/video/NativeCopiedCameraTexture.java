package com.belritra.datacapture.core.internal.module.ui.video;

import com.belritra.datacapture.core.common.geometry.Size2;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;

import errors.ErrorReporter;

/**
 * A native copy of one camera preview frame as a GL texture: the render thread updates it with the
 * frame's size, orientation and texture transform, and hands its texture on to be drawn.
 */
@DjinniGenerated
public abstract class NativeCopiedCameraTexture {
    public static native NativeCopiedCameraTexture create();

    public abstract int getTextureId();

    public abstract void update(Size2 size, int orientation, ArrayList<Float> transformMatrix);

    @DjinniGenerated
    public static final class CppProxy extends NativeCopiedCameraTexture {
        private final long nativeRef;

        public static native void nativeDestroy(long nativeRef);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle. throw null ends construction even if fail returns.
            if (nativeRef == 0L) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        private native int native_getTextureId(long nativeRef);

        private native void native_update(long nativeRef, Size2 size, int orientation, ArrayList<Float> transformMatrix);

        @Override
        public int getTextureId() {
            return native_getTextureId(this.nativeRef);
        }

        @Override
        public void update(Size2 size, int orientation, ArrayList<Float> transformMatrix) {
            native_update(this.nativeRef, size, orientation, transformMatrix);
        }
    }
}
