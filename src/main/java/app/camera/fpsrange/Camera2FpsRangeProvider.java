/*
 * Reports the model pattern "sh-m08|sh-01L" and pins the camera API to Camera2. Both
 * range-selection methods pass their arguments unchanged to the same q_2.e call. So selectRange
 * and selectClosestRange return the same range for the same ranges and frame rate.
 */
package app.camera.fpsrange;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;
import com.belritra.datacapture.core.internal.module.source.q_2;

import ls.FpsRangeProvider;

public final class Camera2FpsRangeProvider extends FpsRangeProvider {
    public static final Camera2FpsRangeProvider INSTANCE = new Camera2FpsRangeProvider();
    public static final String DEVICE_MODEL = "sh-m08|sh-01L";

    @Override
    public String getModelPattern() {
        return DEVICE_MODEL;
    }

    @Override
    public NativeCameraApi getCameraApi() {
        return NativeCameraApi.CAMERA2;
    }

    @Override
    public Range selectRange(Range[] ranges, float frameRate) {
        return q_2.e(ranges, frameRate);
    }

    @Override
    public Range selectClosestRange(Range[] ranges, float frameRate) {
        return q_2.e(ranges, frameRate);
    }
}
