package app.text;

/**
 * The one-byte width of modified UTF-8: chars 0x01 to 0x7F, written as themselves.
 */
final class NarrowCharMapper extends CodeCharMapper {

    @Override
    public int byteLength(int item) {
        return 1;
    }

    @Override
    public boolean canEncode(int item) {
        return item >= 0x01 && item <= 0x7F;
    }

    /** The single byte that stands for the char. */
    @Override
    public int encode(int item) {
        return item & 0x7F;
    }

    /** How many chars this width holds. */
    @Override
    public int count() {
        return 0x7F;
    }
}
