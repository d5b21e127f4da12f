package devices;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

/**
 * Camera settings for the device models matching {@link #getModelPattern()}.
 */
public abstract class DeviceProfile {

    /** Regular expression matched against the device model. */
    public abstract String getModelPattern();

    /** Null when the models need no particular camera API. */
    public NativeCameraApi getCameraApi() {
        return null;
    }

    /** The frame-rate range to run at for the wanted frame rate. */
    public abstract Range chooseFpsRange(Range[] fpsRanges, float fps);
}
