package cameradevice;

import android.content.Context;
import android.util.Rational;
import android.view.WindowManager;

import bridge.AppContext;

/**
 * What the capture code needs to know about one camera device: its id, which way it faces, its
 * exposure step, whether its timestamps are real-time, its focus calibration and its
 * characteristics.
 */
public interface FrameRotation {
    String getId();

    /** One of CameraCharacteristics.LENS_FACING_*. */
    int getLensFacing();

    Rational getExposureStep();

    boolean isRealtimeTimestamp();

    /** 0 uncalibrated, 2 approximate, 3 calibrated. */
    int getFocusCalibration();

    CameraCharacteristicsAccess getCharacteristics();

    /** The rotation of the device's default display now, in degrees (0, 90, 180 or 270). */
    default int currentRotation() {
        WindowManager windowManager = (WindowManager) AppContext.INSTANCE.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager != null ? windowManager.getDefaultDisplay().getRotation() * 90 : 0;
    }
}
