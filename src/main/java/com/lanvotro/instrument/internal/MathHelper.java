package com.lanvotro.instrument.internal;

/**
 * Number helpers of the capture code.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /** Float helpers. */
    public static final class Floats {

        private Floats() {
        }

        /** The value limited to [min, max]. */
        public static float clamp(float value, float min, float max) {
            return Math.max(min, Math.min(max, value));
        }
    }
}
