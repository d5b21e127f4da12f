package ls;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

/**
 * Frame-rate range choice for the device models matching {@link #getModelPattern()}.
 */
public abstract class FpsRangeProvider {

    /** Regular expression matched against the device model. */
    public abstract String getModelPattern();

    /** Null when the models need no particular camera API. */
    public NativeCameraApi getCameraApi() {
        return null;
    }

    /** The range to run at for the wanted frame rate. */
    public abstract Range selectRange(Range[] ranges, float frameRate);

    /** The range closest to the wanted frame rate. */
    public abstract Range selectClosestRange(Range[] ranges, float frameRate);
}
