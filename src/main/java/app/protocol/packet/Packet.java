/*
 * Assembles a byte packet from fixed-width header fields and two typed sections, joins the parts
 * in order through PacketEncoder.buildPacket, and wraps the result. build encodes, in order: a
 * version byte of 1, two magic characters, an 8-byte counter and a reserved field. Then come the
 * primary value's type, length and payload, a 2-byte short, a second reserved field, the extra
 * section's type and payload, and a trailer. Each section's encode() must run before its fields
 * are read.
 */
package app.protocol.packet;

import n3.PacketBase;
import n3.PacketEncoder;

public class Packet extends PacketBase {
    /**
     * While true, every size check in build is skipped. Set to false, a field of unexpected length
     * makes build throw AssertionError through AssertionHelper.fail.
     */
    private static final boolean ASSERTIONS_OFF = true;

    public Packet(byte[] data) {
        super(data);
    }

    public static Packet build(String magic, long counter, TypedValue2 primary, short secondary, TypedBytes extra) throws Exception {
        byte[] versionBytes = PacketEncoder.encodeByte((byte) 1);
        if (!ASSERTIONS_OFF && versionBytes.length != 1) {
            AssertionHelper.fail();
        }

        // Only the first two characters of magic are encoded; a string shorter than two throws
        // StringIndexOutOfBoundsException out of build.
        byte[] magicBytes = PacketEncoder.encodeChars(magic.charAt(0), magic.charAt(1));
        if (!ASSERTIONS_OFF && magicBytes.length != 2) {
            AssertionHelper.fail();
        }

        byte[] counterBytes = PacketEncoder.encodeLong(counter);
        if (!ASSERTIONS_OFF && counterBytes.length != 8) {
            AssertionHelper.fail();
        }

        byte[] reserved1 = PacketEncoder.encodeReserved();
        if (!ASSERTIONS_OFF && reserved1.length != 2) {
            AssertionHelper.fail();
        }

        // Must run before the next three steps, because encode is what fills typeCode, length and
        // payload.
        primary.encode();

        byte[] primaryTypeBytes = PacketEncoder.encodeByte(primary.typeCode);
        if (!ASSERTIONS_OFF && primaryTypeBytes.length != 1) {
            AssertionHelper.fail();
        }

        // The length byte is signed, so the check below masks it with 0xff. For a 200-byte payload
        // the stored byte is -56, and masking turns it back into 200 for the comparison.
        byte[] primaryLengthBytes = PacketEncoder.encodeByte(primary.length);
        if (!ASSERTIONS_OFF && primaryLengthBytes.length != 1) {
            AssertionHelper.fail();
        }

        // Cloned so that later changes to primary.payload cannot alter the bytes passed to
        // buildPacket.
        byte[] primaryPayloadBytes = primary.payload.clone();
        if (!ASSERTIONS_OFF && primaryPayloadBytes.length != (primary.length & 0xff)) {
            AssertionHelper.fail();
        }

        byte[] secondaryBytes = PacketEncoder.encodeShort(secondary);
        if (!ASSERTIONS_OFF && secondaryBytes.length != 2) {
            AssertionHelper.fail();
        }

        byte[] reserved2 = PacketEncoder.encodeReserved();
        if (!ASSERTIONS_OFF && reserved2.length != 2) {
            AssertionHelper.fail();
        }

        // Must run before extra.typeCode and extra.payload are read below.
        extra.encode();

        byte[] extraTypeBytes = PacketEncoder.encodeByte(extra.typeCode);
        if (!ASSERTIONS_OFF && extraTypeBytes.length != 1) {
            AssertionHelper.fail();
        }

        byte[] extraPayloadBytes = extra.payload.clone();
        if (!ASSERTIONS_OFF && extraPayloadBytes.length != (extra.typeCode & 0xff)) {
            AssertionHelper.fail();
        }

        byte[] trailer = PacketEncoder.encodeTrailer();
        if (!ASSERTIONS_OFF && trailer.length != 4) {
            AssertionHelper.fail();
        }

        byte[] packetData = PacketEncoder.buildPacket(
            versionBytes,
            magicBytes,
            counterBytes,
            reserved1,
            primaryTypeBytes,
            primaryLengthBytes,
            primaryPayloadBytes,
            secondaryBytes,
            reserved2,
            extraTypeBytes,
            extraPayloadBytes,
            trailer
        );

        return new Packet(packetData);
    }

    /**
     * Any exception from build is swallowed and null is returned, so callers must check the result
     * for null.
     */
    public static Packet createDefault() {
        try {
            // The empty StringValue encodes to type 1 with length 0, and EmptyTypedBytes encodes
            // to type 0 with no payload.
            return build("EX", 0L, new StringValue(""), (short) 0, new EmptyTypedBytes());
        } catch (Exception e) {
            return null;
        }
    }
}
