/*
 * Exposes the shared DurationConstants instance as a constant to any implementing type.
 */
package camera;

public interface DurationHolder {
    DurationConstants durations = DurationConstants.instance;
}
