/*
 * Encodes to type code 2, matching TYPE_EMPTY, with an empty payload and a length of 0.
 */
package app.protocol.packet;

public final class EmptyValue extends TypedValue2 {
    @Override
    public void encode() throws Exception {
        this.typeCode = 2;
        this.payload = new byte[0];
        this.length = 0;
    }
}
