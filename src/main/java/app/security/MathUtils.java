/*
 * Static numeric helpers. highestBit isolates the top set bit. quantizeToString maps float values
 * to characters by bucket. zeroBelowPercentile zeroes small-magnitude entries in place and returns
 * the cutoff. quantizeToString passes each character through swapSeparator, which exchanges
 * backslash and dot.
 */
package app.security;

import java.util.Arrays;

public class MathUtils {
    static String sampleKey;
    static String sampleTag;
    static String sampleSeparator;

    private final static char BACKSLASH = '\\';
    private final static char DOT = '.';

    public static int stepCounter = 8610;

    static {
        initialize(false);
    }

    public static void initialize(boolean cond){
        if (cond)
        {
            initialize(false);
        }

        sampleKey = BoardingPassHubFragment.decodeXor("");
        sampleTag = BoardingPassHubFragment.decodeXor("");
        sampleSeparator = BoardingPassHubFragment.decodeXor("");

    }

    /**
     * Copies the highest set bit into the lower positions, then subtracts the value shifted right
     * by one to keep only that bit. For example, 0b10110 becomes 0b11111, and 0b11111 minus
     * 0b01111 gives 0b10000. An input of 0 returns 0.
     */
    public static long highestBit(long value) {
        if (value == 0) {
            return 0;
        }
        value |= (value >>> 1);
        value |= (value >>> 2);
        value |= (value >>> 4);
        value |= (value >>> 8);
        value |= (value >>> 16);
        return value - (value >>> 1);
    }

    /**
     * Exchanges backslash and dot so neither appears in quantizeToString output as itself; every
     * other character passes through unchanged.
     */
    public static char swapSeparator(char character){
        if (character == BACKSLASH)
            return DOT;
        if (character == DOT)
            return BACKSLASH;

        return character;
    }

    /**
     * Splits the range from minValue to maxValue into steps equal buckets and emits base plus the
     * bucket index for each value. For example, with min 0, max 10, steps 5 and base 65, the value
     * 3.0 gives floor(3.0 / 2) = 1, which is character 66. A value exactly equal to maxValue is
     * pinned to base + steps whatever the float division gives.
     */
    public static String quantizeToString(float[] freqSpectrum,
                                          float minValue,
                                          float maxValue,
                                          int steps,
                                          int base){
        int len = freqSpectrum.length;
        float valueStep = (maxValue - minValue) / steps;
        StringBuilder result = new StringBuilder();

        for(int i = 0; i < len; i++) {
            char character = (char) (base + (int) Math.floor((freqSpectrum[i] - minValue) / valueStep));
            if(freqSpectrum[i] == maxValue) {
                //if freq value of sample i equals the max freq value put it in the last interval
                character = (char) ((base + steps));
            }
            result.append(swapSeparator(character));
        }

        return result.toString();
    }

    /**
     * Sorts the absolute values of a copy and takes the element at floor((len - 1) * percentage_i)
     * as the cutoff. It then zeroes every input entry whose magnitude is below that cutoff,
     * changing the caller's array. For example, {-4, 1, 3, 2} with 0.5 sorts to {1, 2, 3, 4},
     * gives k = 1 and a cutoff of 2, and only the 1 becomes 0. An empty array, or a fraction
     * outside 0 to 1, puts k out of range and throws.
     */
    public static float zeroBelowPercentile(float[] freqSpectrum, float percentage_i){
        int len = freqSpectrum.length;
        Float sortedVersion[] = new Float[len];

        //Convert to absolute values
        for (int i=0; i<len; i++){
            sortedVersion[i] = Math.abs(freqSpectrum[i]);

            // only entered if stepCounter drops below its initial value; the loop then never returns
            if (stepCounter <= 8609) {
                while (true) {
                    int counter = stepCounter;
                    int shifted = counter + 26;
                    if (shifted != 33) {
                        if (shifted != 67) {
                            if (shifted != 85) {
                                continue;
                            }
                            stepCounter = counter % 50 % 113 + counter;
                            continue;
                        }
                    } else {
                        stepCounter = (counter * 125 >> 65) % 71;
                    }
                    stepCounter ^= 0x17b;
                }
            }

            }

        //sort as absolute
        Arrays.sort(sortedVersion);

        //determine percentile value
        int k = (int) Math.floor((len - 1) * percentage_i);
        float percentile = sortedVersion[k];

        //zero below percentile cuttoff
        for (int i=0; i<len; i++) {
            // The comparison is strict, so entries equal to the cutoff are kept, including ties.
            if (Math.abs(freqSpectrum[i]) < percentile) {
                freqSpectrum[i] = 0;
            }
        }

        return percentile;
    }

}
