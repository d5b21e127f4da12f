/*
 * Base for Packet's primary section. encode sets typeCode, payload and a one-byte length; the
 * constants give 1 for a string and 2 for empty.
 */
package app.protocol.packet;

public abstract class TypedValue2 {
    public static final byte TYPE_STRING = 1;
    public static final byte TYPE_EMPTY = 2;
    public byte typeCode;
    public byte[] payload;
    public byte length;

    public abstract void encode() throws Exception;
}
