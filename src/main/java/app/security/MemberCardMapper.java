/*
 * Turns a float feature vector into a compact string and a numeric fingerprint. The range is
 * found, values are quantized into 60 character bins starting at code 65, the result is run-length
 * encoded, and a digit-sum checksum is taken. encodeBest builds both a raw and a normalized
 * encoding and keeps one, with a logged fallback string on failure. The format and message strings
 * are decoded once when the class loads.
 */
package app.security;

import android.util.Pair;

import java.util.Locale;

public class MemberCardMapper {

    /**
     * Lower percentile that encodeDefault passes on to encodeNormalized.
     */
    private static final float DEFAULT_WEIGHT = 0.6f;

    public static final int NUMBER_BINS_QUANTIZE = 60;
    public static final int START_CHAR_ASCII_QUANTIZE = 65;
    /**
     * How much longer the raw encoding may be before the normalized one is preferred.
     */
    private static final int SCORE_MARGIN = 20;

    private static final String emptyTitle = "";
    private static final String emptyReserved = "";
    private static final String emptySuffix = "";
    private static final String logTag = "";


    public static int encodeStateA = 5091;
    public static int encodeStateB = 5536;
    static String fullFormat;
    static String shortFormat;
    static String errorPrefix;
    static String errorSeparator;
    static String logTagName;
    static String failureLog;
    static String messageHeader;
    static String sampleFormat;
    static String timeoutFormat;
    static String fallbackPrefix;
    static String messageFallback;
    static {
        // Runs at class load, so every format string is set before any encode method uses it.
        initStrings(false);
    }
    public static void initStrings(boolean resetState) {
        // With true, the strings are decoded twice. The values are identical both times, because
        // decodeXor depends only on its input.
        if (resetState) {
            initStrings(false);
        }

        messageHeader = BoardingPassHubFragment.decodeXor("");
        errorSeparator = BoardingPassHubFragment.decodeXor("");
        logTagName = BoardingPassHubFragment.decodeXor("");

        shortFormat = BoardingPassHubFragment.decodeXor("");
        timeoutFormat = BoardingPassHubFragment.decodeXor("");

        failureLog = BoardingPassHubFragment.decodeXor("");

        sampleFormat = BoardingPassHubFragment.decodeXor("");
        errorPrefix = BoardingPassHubFragment.decodeXor("");
        fullFormat = BoardingPassHubFragment.decodeXor("");
        fallbackPrefix = BoardingPassHubFragment.decodeXor("");
        messageFallback = BoardingPassHubFragment.decodeXor("");
    }

    /**
     * Raw encoding of the whole array. The fingerprint is round(min*100 + max*100) + checksum. For
     * example, min -1.23, max 4.56 and checksum 17 give round(333) + 17 = 350. The middle value is
     * the run-length string's length.
     */
    public static Triple2<String, Integer, Long> encodeFeatures(float[] src) {
        Pair<Float, Float> minMax = minMax(src);
        float minValue = minMax.first;
        float maxValue = minMax.second;


        String quantizeStr = MathUtils.quantizeToString(src, minValue, maxValue, NUMBER_BINS_QUANTIZE,
                START_CHAR_ASCII_QUANTIZE);

        String str = BoardingPassHubFragment.runLengthEncode(quantizeStr);

        int strLen = str.length();
        long checksum = TextUtil.digitSum(str);

        float minRounded = roundTwo(minValue);
        float maxRounded = roundTwo(maxValue);

        return new Triple2<>(
                String.format(Locale.US, shortFormat,
                        minRounded, maxRounded, checksum, str),
                strLen,
                Math.round(minRounded * 100 + maxRounded * 100L) + checksum
        );
    }

    public static float roundTwo(float x) {
        // Scales by 100, rounds, then scales back: 1.236 gives 123.6, then 124, then 1.24.
        return (float) Math.round(x * 100) / 100f;
    }

    public static Pair<String, Long> encodeDefault(float[] src) {
        return encodeBest(src, DEFAULT_WEIGHT);
    }

    public static Pair<String, Long> encodeBest(float[] src, float lowerPercentile) {
        String result = "";
        long fingerprint = 0;
        String log = failureLog;
        try {
            // encodeNormalized gets its own copy, so whatever it does to its array cannot affect
            // the array given to encodeFeatures.
            float[] src2 = new float[src.length];
            System.arraycopy(src, 0, src2, 0, src.length);

            Triple2<String, Integer, Long> binRes1 = encodeFeatures(src);
            Triple2<String, Integer, Long> binRes2 = encodeNormalized(src2, lowerPercentile);

            // The raw result wins unless its encoded string is at least 20 characters longer.
            // Lengths 50 and 35 differ by 15, so raw is chosen; lengths 60 and 35 pick the
            // normalized result.
            if (binRes1.second - binRes2.second < SCORE_MARGIN) {
                result = binRes1.first;
                fingerprint = binRes1.third;
            } else {
                result = binRes2.first;
                fingerprint = binRes2.third;
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            Logger2.error(logTagName, errorPrefix + msg);
            log += errorSeparator + msg;
        }

        // On failure the string is the fallback prefix plus the collected log, and the fingerprint
        // is 0.
        if (result.isEmpty()) {
            Logger2.error(logTagName, log);
            result = fallbackPrefix + log;
            fingerprint = 0;
        }

        return new Pair<>(result, fingerprint);
    }

    /**
     * The first element is kept aside as a bias and only the rest is quantized. The bias also goes
     * into the format and the fingerprint. A one-element array leaves src2 empty, and minMax then
     * throws.
     */
    public static Triple2<String, Integer, Long> encodeNormalized(float[] src, float lowerPercentile) {
        FlightSegmentItem.normalize(src);

        MathUtils.zeroBelowPercentile(src, lowerPercentile);

        float absBias = src[0];
        float[] src2 = new float[src.length - 1];
        System.arraycopy(src, 1, src2, 0, src.length - 1);

        Pair<Float, Float> minMax = minMax(src2);
        float minVal = minMax.first;
        float maxVal = minMax.second;

        String quantizeStr = MathUtils.quantizeToString(src2, minVal, maxVal, NUMBER_BINS_QUANTIZE,
                START_CHAR_ASCII_QUANTIZE);

        String str = BoardingPassHubFragment.runLengthEncode(quantizeStr);
        int strLen = str.length();
        long checksum = TextUtil.digitSum(str);

        float minRounded = roundTwo(minVal);
        float maxRounded = roundTwo(maxVal);
        float absBiasRounded = roundTwo(absBias);

        return new Triple2<>(
                String.format(Locale.US,
                        fullFormat,
                        minRounded, maxRounded, absBiasRounded, checksum, str),
                strLen,
                (long) Math.round(minRounded * 100 + maxRounded * 100 + absBiasRounded * 100) + checksum
        );
    }

    /**
     * A single pass that throws on an empty array because feature[0] is read first. The else-if is
     * enough, since a value below min cannot also exceed max.
     */
    public static Pair<Float, Float> minMax(float[] feature) {
        float min = feature[0];
        float max = min;

        for (float v : feature) {
            if (v < min) {
                // With encodeStateA at its initial 5091, this block is skipped.
                if (encodeStateA <= 5090) {
                    if (encodeStateB <= 5535) {
                        while (true) {
                            int stateB = encodeStateB;
                            int walk = stateB + 52;
                            if (walk == 237) {
                                encodeStateB = stateB * 114 % 95;
                                break;
                            }
                            if (walk == 82) {
                                encodeStateB = (encodeStateB ^ 0x6eb) % 46 >> 40;
                            } else if (walk == 194) {
                                encodeStateB = encodeStateB + (encodeStateB >> 119) ^ 0xac3;
                            } else if (walk != 297) {
                                continue;
                            }
                            while (true) {
                                encodeStateB = encodeStateB + stateB ^ 0x10a0;
                                encodeStateB = (encodeStateB ^ 0x6eb) % 46 >> 40;
                            }
                        }
                    }
                    int stateA;
                    do {
                        stateA = encodeStateA;
                    } while (stateA + 39 != 18);
                    encodeStateA = (stateA ^ 0x14a0) % 84 >> 11;
                }
                min = v;
            } else if (v > max) {
                max = v;
            }
        }
        return new Pair<>(min, max);
    }
}
