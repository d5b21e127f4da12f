/*
 * Adapter for int sample arrays: g and h take generic Object arrays, cast each of the three to
 * int[] and pass all eleven arguments unchanged and in order to the abstract i and j, which
 * subclasses such as m_2 implement.
 */
package jj2000.j2k.wavelet.synthesis;

public abstract class l_2 extends i_2 {

    @Override
    public int f() {
        return 3;
    }

    @Override
    public void g(Object input, int offset, int lowLen, int lowStep, Object output, int offset_out, int highLen, int highStep, Object output2, int offset2, int highStep2) {
        // An array of any other element type fails here with ClassCastException.
        i((int[]) input, offset, lowLen, lowStep, (int[]) output, offset_out, highLen, highStep, (int[]) output2, offset2, highStep2);
    }

    @Override
    public void h(Object input, int offset, int lowLen, int lowStep, Object output, int offset_out, int highLen, int highStep, Object output2, int offset2, int highStep2) {
        j((int[]) input, offset, lowLen, lowStep, (int[]) output, offset_out, highLen, highStep, (int[]) output2, offset2, highStep2);
    }

    public abstract void j(int[] input, int low_off, int low_step, int low_disp, int[] output, int high_off, int high_step, int high_disp, int[] output2, int offset2, int stepLength);

    public abstract void i(int[] input, int low_off, int low_step, int low_disp, int[] output, int high_off, int high_step, int high_disp, int[] output2, int offset2, int stepLength);
}
