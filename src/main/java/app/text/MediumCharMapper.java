package app.text;

/**
 * The two-byte width of modified UTF-8: chars 0x80 to 0x7FF, and the NUL char, which modified
 * UTF-8 writes as two bytes so that no zero byte appears.
 */
final class MediumCharMapper extends CodeCharMapper {

    @Override
    public int byteLength(int item) {
        return 2;
    }

    @Override
    public boolean canEncode(int item) {
        return item == 0 || (item >= 0x80 && item <= 0x7FF);
    }

    /** The two bytes that stand for the char, lead byte high: 110xxxxx 10xxxxxx. */
    @Override
    public int encode(int item) {
        return ((0xC0 | ((item >> 6) & 0x1F)) << 8) | (0x80 | (item & 0x3F));
    }

    /** How many chars this width holds (0x80..0x7FF and NUL). */
    @Override
    public int count() {
        return 0x781;
    }
}
