package n3;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The fixed-size fields of Packet.build, big-endian, in the sizes its checks expect: byte 1,
 * two chars 2 (one byte each), long 8, short 2, reserved 2 and trailer 4 (both zero).
 */
public final class PacketEncoder {

    private PacketEncoder() {
    }

    public static byte[] encodeByte(byte value) {
        return new byte[] {value};
    }

    public static byte[] encodeChars(char first, char second) {
        return new byte[] {(byte) first, (byte) second};
    }

    public static byte[] encodeLong(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static byte[] encodeShort(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] encodeReserved() {
        return new byte[2];
    }

    public static byte[] encodeTrailer() {
        return new byte[4];
    }

    /** The fields joined in the order given. */
    public static byte[] buildPacket(byte[]... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] field : fields) {
            out.write(field, 0, field.length);
        }
        return out.toByteArray();
    }
}
