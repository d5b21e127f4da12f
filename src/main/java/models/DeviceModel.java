package models;

/**
 * A device model entry matched by {@link #getModelPattern()}; applied while enabled.
 */
public abstract class DeviceModel {

    public abstract boolean isEnabled();

    /** Regular expression matched against the device model. */
    public abstract String getModelPattern();
}
