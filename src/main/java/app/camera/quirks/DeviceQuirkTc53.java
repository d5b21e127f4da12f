/*
 * Reports the model pattern "TC53", turns default focus off, and answers requiresRetrigger with
 * ENABLED, which is true. Preview skipping and the focus strategy keep their DeviceQuirk values.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc53 extends DeviceQuirk {
    public static final DeviceQuirkTc53 INSTANCE = new DeviceQuirkTc53();
    public static final String MODEL_PATTERN = "TC53";
    public static final boolean ENABLED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }

    @Override
    public boolean requiresRetrigger() {
        return ENABLED;
    }
}
