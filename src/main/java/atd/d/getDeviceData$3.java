package atd.d;

import atd.values.PeriodicValue;

/**
 * An opaque key input of the SDK's dispatchers: a random value redrawn once every 3921477 calls.
 * The route a dispatcher takes depends only on its constant key pair, never on this value.
 */
public final class getDeviceData$3 {
    private static final PeriodicValue VALUE = new PeriodicValue(3921477, 518204393);

    private getDeviceData$3() {
    }

    public static int getSDKAppID() {
        return VALUE.nextValue();
    }
}
