/*
 * A stateless implementation of BookingHoldTitles that exposes one shared INSTANCE.
 */
package camera;

public final class DefaultOptions implements BookingHoldTitles {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
