package app.text;

/**
 * A range of code points that ints are folded onto: encode maps any int into the range, decode
 * maps a code of the range back to its offset, contains tells whether a code lies in the range,
 * and getSize gives how many codes the range offers.
 */
public abstract class BaseCodeMapper {

    public abstract int decode(int code);

    public abstract boolean contains(int code);

    public abstract int getSize();

    public abstract int encode(int code);
}
