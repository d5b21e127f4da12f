package ms;

/**
 * A feature flag: the key it is known by, and whether it is on.
 */
public abstract class FlagKey {
    public abstract String getKey();

    public abstract boolean isEnabled();
}
