/*
 * Singleton device-model entry that is always enabled. Its pattern, read as a regular expression,
 * matches e6910 with or without a leading "kyocera-".
 */
package app.camera2;

public final class KyoceraE6910Device extends models.DeviceModel {

    public static final KyoceraE6910Device INSTANCE = new KyoceraE6910Device();

    public static final String MODEL_PATTERN = "(?:kyocera-)?e6910";

    public static final boolean ENABLED = true;

    @Override
    public final String getModelPattern() {
        return MODEL_PATTERN;
    }

    @Override
    public final boolean isEnabled() {
        return ENABLED;
    }

}
