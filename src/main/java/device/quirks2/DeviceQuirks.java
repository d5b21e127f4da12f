/*
 * Supplies DeviceModel with an always-enabled flag and a regex of model names, exposed through one
 * shared instance.
 */
package device.quirks2;

import models.DeviceModel;

public final class DeviceQuirks extends DeviceModel {

    public static final boolean ENABLED = true;

    /**
     * Under a whole-string match, f800.* accepts any model name that starts with f800.
     */
    public static final String MODEL_PATTERN = "h990|h918|h910|ls997|us996|vs995|(f800.*)|h915|h910pr|lgv34";

    public static final DeviceQuirks instance = new DeviceQuirks();

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }
}
