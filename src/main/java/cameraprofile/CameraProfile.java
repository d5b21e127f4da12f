package cameraprofile;

import android.hardware.Camera;

/**
 * Legacy-camera (android.hardware.Camera) handling of one device model: the model name it applies
 * to, its settings (the defaults unless the profile has its own) and the camera parameters it sets.
 */
public abstract class CameraProfile {
    /** The settings every profile starts from: no exposure adjustment. */
    public final CameraSettings defaultSettings = new CameraSettings(false, 0.0F, false, false, 0, 0);

    /** The device model name (lower case) this profile applies to. */
    public abstract String getModel();

    public CameraSettings getSettings() {
        return defaultSettings;
    }

    public abstract void applyParameters(Camera.Parameters params);

    /**
     * Sets the exposure compensation closest to the adjustment (in EV), within the range the
     * camera supports; a camera without exposure compensation (step 0) is left as it is.
     */
    public static void applyAdjustment(Camera.Parameters params, float adjustment) {
        float step = params.getExposureCompensationStep();
        if (step <= 0.0F) {
            return;
        }
        int index = Math.round(adjustment / step);
        index = Math.max(params.getMinExposureCompensation(), Math.min(params.getMaxExposureCompensation(), index));
        params.setExposureCompensation(index);
    }
}
