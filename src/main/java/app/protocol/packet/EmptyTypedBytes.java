/*
 * Encodes to type code 0 with an empty payload; Packet.createDefault uses it as the extra section.
 */
package app.protocol.packet;

public final class EmptyTypedBytes extends TypedBytes {
    @Override
    public void encode() {
        this.typeCode = 0;
        this.payload = new byte[0];
    }
}
