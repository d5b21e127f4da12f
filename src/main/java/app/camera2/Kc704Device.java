/*
 * Singleton device-model entry that supplies the pattern "704kc" and reports itself enabled. Both
 * values are constants, so every call returns the same result.
 */
package app.camera2;

public final class Kc704Device extends models.DeviceModel {

    public static final Kc704Device INSTANCE = new Kc704Device();

    public static final String MODEL_PATTERN = "704kc";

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
