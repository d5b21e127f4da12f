/*
 * Maps an animation fraction to an output by linear interpolation over an evenly spaced value
 * table whose first entry sits at 0 and last at 1. Inputs at or outside the ends return exactly 0
 * or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        this.mValues = values;
        // Spacing of entries on the 0..1 axis. The table needs at least two values.
        this.mStepSize = 1.0f / (this.mValues.length - 1);
    }

    // Linear interpolation between the two neighbouring table entries
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // For 5 values the step is 0.25. Input 0.6 gives position 2, so weight is (0.6-0.5)/0.25 =
        // 0.4 between entries 2 and 3.
        int position = Math.min((int) ((this.mValues.length - 1) * input), this.mValues.length - 2);
        float quantized = position * this.mStepSize;
        float diff = input - quantized;
        float weight = diff / this.mStepSize;
        return this.mValues[position] + (this.mValues[position + 1] - this.mValues[position]) * weight;
    }
}
