/*
 * Exposes a wavelet filter's symmetry, offset, padding, width, levels and type, alongside three
 * int constants numbered 0 to 2.
 */
package wavelet.filter;

public interface WaveletFilter {

    public final static int WT_FILTER_INT_LIFT = 0;
    public final static int WT_FILTER_FLOAT_LIFT = 1;
    public final static int WT_FILTER_FLOAT_CONVOL = 2;

    public boolean isSymmetric();

    public int getOffset();

    public int getPadding();

    public int getWidth();

    public int getLevels();

    public int getType();
}
