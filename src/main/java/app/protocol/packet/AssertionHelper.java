/*
 * Throws AssertionError every time it is called; Packet's field-size checks call it.
 */
package app.protocol.packet;

public final class AssertionHelper {
    public static void fail() {
        throw new AssertionError();
    }
}
