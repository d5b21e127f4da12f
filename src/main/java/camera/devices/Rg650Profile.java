/*
 * Device profile singleton for the "rg650" model, reporting itself as enabled.
 */
package camera.devices;

import deviceprofile.DeviceProfile;

public final class Rg650Profile extends DeviceProfile {
    public static final String MODEL = "rg650";

    public static final Rg650Profile INSTANCE = new Rg650Profile();


    @Override
    public boolean isEnabled() {
        return ENABLED;
    }

    @Override
    public String getModel() {
        return MODEL;
    }

    /**
     * A compile-time constant, so it is inlined and readable even though it is declared after
     * INSTANCE.
     */
    public static final boolean ENABLED = true;
}
