/*
 * Reports the model pattern "TC22.*" and turns default focus off; all other quirks come from
 * DeviceQuirk.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc22 extends DeviceQuirk {
    public static final DeviceQuirkTc22 INSTANCE = new DeviceQuirkTc22();
    public static final String MODEL_PATTERN = "TC22.*";

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
