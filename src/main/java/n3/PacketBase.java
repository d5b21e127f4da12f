package n3;

/**
 * A built packet: the bytes that Packet.build laid out.
 */
public class PacketBase {
    protected final byte[] data;

    public PacketBase(byte[] data) {
        this.data = data;
    }
}
