package com.belritra.datacapture.core.internal.module.source;

import android.util.Range;

/**
 * Frame-rate range choice among a camera's AE target fps ranges (shrunk name kept as the code
 * names it). e() gives the range closest to the wanted frame rate; d() the range to run at: of the
 * ranges that hold the wanted rate, the one with the highest lower bound (the steadiest), else the
 * closest. Both give null for an empty array; on a tie the earlier range wins.
 */
public final class q_2 {
    private q_2() {
    }

    public static Range d(Range[] ranges, float frameRate) {
        Range best = null;
        for (Range range : ranges) {
            if (distance(range, frameRate) == 0.0F
                    && (best == null || lower(range) > lower(best))) {
                best = range;
            }
        }
        return best != null ? best : e(ranges, frameRate);
    }

    public static Range e(Range[] ranges, float frameRate) {
        Range best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Range range : ranges) {
            float d = distance(range, frameRate);
            if (d < bestDistance) {
                best = range;
                bestDistance = d;
            }
        }
        return best;
    }

    /** 0 when the rate lies in the range, else how far it lies below or above it. */
    private static float distance(Range range, float frameRate) {
        float low = lower(range);
        float high = ((Number) range.getUpper()).floatValue();
        if (frameRate < low) {
            return low - frameRate;
        }
        if (frameRate > high) {
            return frameRate - high;
        }
        return 0.0F;
    }

    private static float lower(Range range) {
        return ((Number) range.getLower()).floatValue();
    }
}
