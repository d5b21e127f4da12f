package deviceprofile;

/**
 * A device model that gets its own capture handling: the model name it applies to and whether
 * that handling is switched on.
 */
public abstract class DeviceProfile {
    /** The device model name (lower case) this profile applies to. */
    public abstract String getModel();

    public abstract boolean isEnabled();
}
