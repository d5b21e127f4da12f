package app.text;

/**
 * The three-byte width of modified UTF-8: chars 0x800 to 0xFFFF.
 */
final class WideCharMapper extends CodeCharMapper {

    @Override
    public int byteLength(int item) {
        return 3;
    }

    @Override
    public boolean canEncode(int item) {
        return item >= 0x800 && item <= 0xFFFF;
    }

    /** The three bytes that stand for the char, lead byte high: 1110xxxx 10xxxxxx 10xxxxxx. */
    @Override
    public int encode(int item) {
        return ((0xE0 | ((item >> 12) & 0x0F)) << 16) | ((0x80 | ((item >> 6) & 0x3F)) << 8)
                | (0x80 | (item & 0x3F));
    }

    /** How many chars this width holds. */
    @Override
    public int count() {
        return 0xF800;
    }
}
