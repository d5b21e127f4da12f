/*
 * Integer inverse of the reversible 5/3 lifting wavelet for one line: i and j merge the low-pass
 * coefficients in input and the high-pass ones in output into interleaved samples in output2. Each
 * first undoes the update step at low positions, then the predict step at high positions. j starts
 * the line at a low position, i at a high one, and at both ends the missing neighbour is mirrored.
 */
package jj2000.j2k.wavelet.synthesis;

public class m_2 extends l_2 {

    @Override
    public int a() {
        return 2;
    }

    @Override
    public int b() {
        return 1;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public int e() {
        return 2;
    }

    @Override
    public void i(int[] input, int low_off, int low_step, int low_disp, int[] output, int high_off, int high_step, int high_disp, int[] output2, int offset2, int stepLength) {
        int i, k;
        // N counts all samples of the line; step is twice stepLength because low and high samples
        // alternate in output2.
        int N = low_step + high_step;
        int step = 2 * stepLength;
        int k_out = offset2 + stepLength;
        int k_in = low_off;
        int k_hi = high_off;
        for (k = 1; k < N - 1; k += 2) {
            // Java evaluates the left operand first, so this adds two neighbouring high samples
            // and leaves k_hi on the second, the left neighbour for the next low.
            output2[k_out] = input[k_in] - (((output[k_hi] + output[k_hi += high_disp] + 2) >> 2));
            k_in += low_disp;
            k_out += step;
        }
        if (N > 1) {
            if (N % 2 == 0) {
                // With even N the last low has no right high neighbour; the mirrored neighbour
                // equals the left one, hence the doubling.
                output2[k_out] = input[k_in] - (((output[k_hi] << 1) + 2) >> 2);
            }
            output2[offset2] = output[high_off] + output2[offset2 + stepLength];
        } else {
            // With N of 1 the lone sample is a high one and is halved.
            output2[offset2] = output[high_off] >> 1;
        }
        k_hi = high_off + high_disp;
        k_out = offset2 + step;
        for (i = 2; i < N - 1; i += 2) {
            output2[k_out] = output[k_hi] + ((output2[k_out - stepLength] + output2[k_out + stepLength]) >> 1);
            k_hi += high_disp;
            k_out += step;
        }
        if ((N % 2) == 1 && N > 1) {
            // With odd N the last sample sits at a high position with only a left neighbour, whose
            // mirror makes the average equal that neighbour.
            output2[k_out] = output[k_hi] + (output2[k_out - stepLength]);
        }
    }

    @Override
    public void j(int[] input, int low_off, int low_step, int low_disp, int[] output, int high_off, int high_step, int high_disp, int[] output2, int offset2, int stepLength) {
        int k;
        int N = low_step + high_step;
        int step = 2 * stepLength;
        int k_out = offset2;
        int k_hi = high_off;
        int k_in = low_off;
        // Example with one low 4 and one high 2: the first sample is 4 - ((2 + 1) >> 1) = 3, and
        // the final step gives 2 + 3 = 5, so the line is 3, 5.
        if (N > 1) {
            output2[offset2] = input[k_in] - (((output[k_hi] + 1) >> 1));
        } else {
            output2[offset2] = input[k_in];
        }
        k_in += low_disp;
        k_hi += high_disp;
        k_out += step;
        for (k = 2; k < N - 1; k += 2) {
            output2[k_out] = input[k_in] - (((output[k_hi - high_disp] + output[k_hi] + 2) >> 2));
            k_in += low_disp;
            k_hi += high_disp;
            k_out += step;
        }
        if ((N % 2) == 1) {
            if (N > 2) {
                output2[k_out] = input[k_in] - (((output[k_hi - high_disp] << 1) + 2) >> 2);
            }
        }
        k_out = offset2 + stepLength;
        for (k = 1; k < N - 1; k += 2) {
            output2[k_out] = output[high_off] + ((output2[k_out - stepLength] + output2[k_out + stepLength]) >> 1);
            // high_off is reused as the cursor, so its argument value is no longer available after
            // this loop.
            high_off += high_disp;
            k_out += step;
        }
        if ((N % 2) == 0) {
            if (N > 1) {
                output2[k_out] = output[high_off] + output2[k_out - stepLength];
            }
        }
    }

    @Override
    public String toString() {
        return "w5x3 (lifting)";
    }
}
