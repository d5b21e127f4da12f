/*
 * Returns native frame data to the frame source owned by a CaptureParameterWriter. It holds that
 * writer only through a WeakReference, so this pool does not keep the writer alive.
 */
package camera;

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool;

import java.lang.ref.WeakReference;

public final class WeakFrameDataPool extends NativeCameraFrameDataPool {
    public final WeakReference poolRef;

    public WeakFrameDataPool(CaptureParameterWriter owner) {
        owner.getClass();
        this.poolRef = new WeakReference(owner);
    }

    @Override
    public final void returnToPool(NativeCameraFrameData frameData) {
        frameData.getClass();
        CaptureParameterWriter captureParameterWriter = (CaptureParameterWriter) this.poolRef.get();
        // If the writer has been collected, the frame is dropped. Otherwise it is pushed onto b
        // only while b's size is below a; for example, when a is 3 and b already holds 3 entries,
        // the frame is dropped.
        if (captureParameterWriter != null) {
            com.belritra.datacapture.core.internal.module.source.l_2 framePool = captureParameterWriter.frameSource;
            framePool.getClass();
            if (framePool.b.size() < framePool.a) {
                framePool.b.push(frameData);
            }
        }
    }
}
