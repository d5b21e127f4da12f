/*
 * Reports the model pattern "tc56", answers skipsPreview with ENABLED, which is true, and turns
 * default focus off. Retrigger and the focus strategy keep their DeviceQuirk values.
 */
package app.camera.quirks;

import ms.DeviceQuirk;

public final class DeviceQuirkTc56 extends DeviceQuirk {
    public static final DeviceQuirkTc56 INSTANCE = new DeviceQuirkTc56();
    public static final String MODEL_PATTERN = "tc56";
    public static final boolean ENABLED = true;

    @Override
    public String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public boolean skipsPreview() {
        return ENABLED;
    }

    @Override
    public boolean usesDefaultFocus() {
        return false;
    }
}
