/*
 * Camera profile singleton for the "carbon mobile 5" model, whose settings are a copy of the base
 * defaults with device overrides. applyParameters writes fixed vendor parameter keys, then applies
 * the profile's adjustment.
 */
package camera.devices;

import android.hardware.Camera;

import cameraprofile.CameraProfile;
import cameraprofile.CameraSettings;

public final class CarbonMobile5Profile extends CameraProfile {
    public static final String MODEL = "carbon mobile 5";

    /**
     * Must stay above PROFILE, because static fields initialize in textual order and PROFILE reads
     * INSTANCE.defaultSettings.
     */
    public static final CarbonMobile5Profile INSTANCE = new CarbonMobile5Profile();

    // Copy of the default settings with this device's overrides
    public static final CameraSettings PROFILE = CameraSettings.copy(INSTANCE.defaultSettings, false, -1.0F, false, false, 0, 115);

    @Override
    public String getModel() {
        return MODEL;
    }

    @Override
    public CameraSettings getSettings() {
        return PROFILE;
    }

    @Override
    public void applyParameters(Camera.Parameters params) {
        params.set("sharpness", 0);
        params.set("mce", "disable");
        params.set("contrast", 0);
        // Clamps the adjustment to at least -1.0: -2.5 becomes -1.0, while 0.5 passes through
        // unchanged.
        CameraProfile.applyAdjustment(params, Math.max(PROFILE.adjustment, -1.0F));
    }
}
