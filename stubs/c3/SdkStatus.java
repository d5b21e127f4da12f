/*
 * Stand-in for the device-vendor open-ID SDK's status holder (shrunk package "c3"), which no
 * registry serves: whether OuidHelper.init has run and whether the device offers the id service.
 */
package c3;

public final class SdkStatus {
    public static volatile boolean initialized;
    public static volatile boolean supported;

    private SdkStatus() {
    }
}
