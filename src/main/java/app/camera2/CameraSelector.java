/*
 * Device profile singleton that supplies the model pattern "901kc", selects the Camera2 API and
 * hands frame-rate range choice to q_2.e.
 */
package app.camera2;

import android.util.Range;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;
import com.belritra.datacapture.core.internal.module.source.q_2;

import devices.DeviceProfile;

public final class CameraSelector extends DeviceProfile {

    public static final CameraSelector INSTANCE = new CameraSelector();

    public static final String DEVICE_NAME = "901kc";

    @Override
    public final String getModelPattern() {
        return DEVICE_NAME;
    }

    @Override
    public final NativeCameraApi getCameraApi() {
        return NativeCameraApi.CAMERA2;
    }

    @Override
    public final Range chooseFpsRange(Range[] fpsRanges, float fps) {
        // Passes the offered ranges and the requested rate through unchanged, and returns whatever
        // range q_2.e gives back.
        return q_2.e(fpsRanges, fps);
    }
}
