/*
 * Holds the images of a captured ID in a native object reached through a Java proxy. create()
 * builds it, and each getter and setter forwards the stored handle to native code. Cropped
 * document images and frames are addressed by IdSide, while the face image has no side. Every read
 * or write of a cropped image or a frame must therefore name the side it concerns.
 */
package com.belritra.datacapture.id.internal.module.data;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.id.data.IdSide;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.snapchat.djinni.NativeObjectManager;

import errors.ErrorReporter;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeIdImages {
    public abstract byte[] getCroppedDocument(IdSide side);

    public abstract byte[] getFace();

    public abstract NativeFrameData getFrame(IdSide side);

    public abstract void setCroppedDocument(IdSide side, byte[] bytes);

    public abstract void setFace(byte[] bytes);

    public abstract void setFrame(IdSide side, NativeFrameData frameData);

    public static native NativeIdImages create();

    @DjinniGenerated
    public static final class CppProxy extends NativeIdImages {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * The constructor is private, so instances come from native code such as create(). A zero
         * handle is refused, and throw null stops construction even if fail returns. Registration
         * links native release to this proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                ErrorReporter.fail("nativeRef is zero");
                throw null;
            }
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        @Override
        public byte[] getCroppedDocument(IdSide side) {
            // Each call goes to the native object with the handle and side. Nothing is cached in
            // Java, so two calls are two native round trips.
            return native_getCroppedDocument(this.nativeRef,side);
        }

        @Override
        public byte[] getFace() {
            return native_getFace(this.nativeRef);
        }

        @Override
        public NativeFrameData getFrame(IdSide side) {
            return native_getFrame(this.nativeRef,side);
        }

        @Override
        public void setCroppedDocument(IdSide side, byte[] bytes) {
            // The byte array is passed to native code as given. This method takes no Java copy
            // before the call.
            native_setCroppedDocument(this.nativeRef,side,bytes);
        }

        @Override
        public void setFace(byte[] bytes) {
            native_setFace(this.nativeRef,bytes);
        }

        @Override
        public void setFrame(IdSide side, NativeFrameData frameData) {
            native_setFrame(this.nativeRef,side,frameData);
        }

        /**
         * A static release hook that takes a bare handle instead of a proxy, so it can run without
         * a live proxy instance.
         */
        public static native void nativeDestroy(long id);

        private native byte[] native_getCroppedDocument(long id, IdSide idSide);

        private native byte[] native_getFace(long id);

        private native NativeFrameData native_getFrame(long id, IdSide idSide);

        private native void native_setCroppedDocument(long id, IdSide idSide, byte[] bytes);

        private native void native_setFace(long id, byte[] bytes);

        private native void native_setFrame(long id, IdSide idSide, NativeFrameData nativeFrameData);
    }
}
