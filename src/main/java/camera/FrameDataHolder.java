/*
 * Holds the per-camera frame-data state: the owning camera source, an atomic reference that starts
 * empty, and a CaptureParameterWriter built from the source config. The writer's size comes from
 * the property numFramesInCameraApi2FrameDataPool when that property is an Integer. If the config
 * is null, the property is missing or it holds another type, the size is 3.
 */
package camera;

import java.util.concurrent.atomic.AtomicReference;

public final class FrameDataHolder implements Listener {
    public final CameraIdentifier owner;
    public final CaptureParameterWriter pool;
    public final AtomicReference frameDataRef = new AtomicReference();

    public FrameDataHolder(CameraInfoProvider source) {
        Object useOrNull;
        source.getClass();
        this.owner = source;
        com.belritra.datacapture.core.source.CameraSettings config = source.config;
        if (config != null) {
            useOrNull = config.getProperty("numFramesInCameraApi2FrameDataPool");
        } else {
            useOrNull = null;
        }
        Integer numFramesInCameraApi2FrameDataPool = useOrNull instanceof Integer ? (Integer) useOrNull : null;
        this.pool = new CaptureParameterWriter(numFramesInCameraApi2FrameDataPool != null ? numFramesInCameraApi2FrameDataPool.intValue() : 3);
    }
}
