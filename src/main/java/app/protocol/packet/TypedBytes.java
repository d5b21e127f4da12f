/*
 * Base for Packet's extra section; encode must set typeCode and payload before Packet reads them.
 */
package app.protocol.packet;

public abstract class TypedBytes {
    public byte typeCode;
    public byte[] payload;

    public abstract void encode();
}
