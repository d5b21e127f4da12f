package cameradevice;

import android.util.Rational;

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
}
