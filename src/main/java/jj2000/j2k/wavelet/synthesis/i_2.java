package jj2000.j2k.wavelet.synthesis;

/**
 * Wavelet synthesis filter (shrunk name kept as the code names it): a-e describe the filter
 * (supports and reversibility, as m_2 gives them), f its implementation type (l_2: 3 = int
 * arrays), g and h run the low-pass and high-pass synthesis on arrays of that type.
 */
public abstract class i_2 {

    public abstract int a();

    public abstract int b();

    public abstract boolean c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract void g(Object input, int offset, int lowLen, int lowStep, Object output, int offset_out, int highLen, int highStep, Object output2, int offset2, int highStep2);

    public abstract void h(Object input, int offset, int lowLen, int lowStep, Object output, int offset_out, int highLen, int highStep, Object output2, int offset2, int highStep2);
}
