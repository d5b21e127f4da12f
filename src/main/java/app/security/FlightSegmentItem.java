package app.security;

/**
 * Turns a sampled feature into its frequency spectrum in place: each slot k becomes the magnitude of
 * the k-th term of the discrete Fourier transform, so slot 0 holds the absolute bias (the sum).
 */
public class FlightSegmentItem {

    public static void normalize(float[] src) {
        int n = src.length;
        float[] magnitudes = new float[n];
        for (int k = 0; k < n; k++) {
            double re = 0;
            double im = 0;
            for (int j = 0; j < n; j++) {
                double angle = 2 * Math.PI * j * k / n;
                re += src[j] * Math.cos(angle);
                im -= src[j] * Math.sin(angle);
            }
            magnitudes[k] = (float) Math.sqrt(re * re + im * im);
        }
        System.arraycopy(magnitudes, 0, src, 0, n);
    }
}
