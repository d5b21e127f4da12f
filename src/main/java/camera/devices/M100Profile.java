/*
 * Camera profile singleton for the "m100" model that keeps the inherited default settings and only
 * applies their adjustment.
 */
package camera.devices;

import android.hardware.Camera;

import cameraprofile.CameraProfile;

public final class M100Profile extends CameraProfile {
    public static final String MODEL = "m100";
    public static final M100Profile INSTANCE = new M100Profile();

    @Override
    public void applyParameters(Camera.Parameters params) {
        // Same floor as elsewhere: adjustments below -1.0 become -1.0.
        CameraProfile.applyAdjustment(params, Math.max(defaultSettings.adjustment, -1.0F));
    }

    @Override
    public String getModel() {
        return MODEL;
    }
}
