/*
 * Reports the model pattern "TC58", answers requiresRetrigger with ENABLED, which is true, and
 * turns default focus off. Preview skipping and the focus strategy keep their DeviceQuirk values.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc58 extends DeviceQuirk {
    public static final DeviceQuirkTc58 INSTANCE = new DeviceQuirkTc58();
    public static final String MODEL_PATTERN = "TC58";
    public static final boolean ENABLED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean requiresRetrigger() {
        return ENABLED;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
