/*
 * Describes one camera by its id and its camera2 characteristics, which it wraps in a
 * CharacteristicsReader. Lens facing and exposure step are read once in the constructor and
 * cached. The timestamp source and focus calibration are read again on each call. The same reader
 * is handed out through getCharacteristics, so other code can query further keys on this camera.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Rational;

import cameradevice.CameraCharacteristicsAccess;
import cameradevice.FrameRotation;

public final class CameraInfo implements FrameRotation {
    public final String cameraId;
    public final Rational exposureStep;
    public final CharacteristicsReader properties;
    public final int lensFacing;

    public CameraInfo(String cameraId, CameraCharacteristics characteristics) {
        // Both arguments must be non-null; getClass throws NullPointerException here before any
        // field is set.
        cameraId.getClass();
        characteristics.getClass();
        this.cameraId = cameraId;
        this.properties = new CharacteristicsReader(characteristics);
        this.lensFacing = this.properties.getLensFacing();
        // If the step key is missing, the reader reports through Assertions.fail, and if that
        // returns, exposureStep is cached as null.
        this.exposureStep = this.properties.getExposureCompensationStep();
    }

    @Override
    public final int getLensFacing() {
        return this.lensFacing;
    }

    @Override
    public final Rational getExposureStep() {
        return this.exposureStep;
    }

    @Override
    public final boolean isRealtimeTimestamp() {
        CharacteristicsReader characteristicsReader = this.properties;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
        key.getClass();
        characteristicsReader.getClass();
        key.getClass();
        Integer num = (Integer) characteristicsReader.characteristics.get(key);
        // Only the exact value 1 counts as realtime; a missing key or any other value gives false.
        return num != null && num.intValue() == 1;
    }

    @Override
    public final CameraCharacteristicsAccess getCharacteristics() {
        return this.properties;
    }

    @Override
    public final int getFocusCalibration() {
        // Maps the raw calibration 1 to 2 and 2 to 3; 0, null or any other value falls through to
        // 0.
        Integer focusDistanceCalibration = this.properties.getFocusDistanceCalibration();
        if (focusDistanceCalibration == null || focusDistanceCalibration.intValue() != 0) {
            if (focusDistanceCalibration != null && focusDistanceCalibration.intValue() == 1) {
                return 2;
            }
            if (focusDistanceCalibration != null && focusDistanceCalibration.intValue() == 2) {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public final String getId() {
        return this.cameraId;
    }
}
