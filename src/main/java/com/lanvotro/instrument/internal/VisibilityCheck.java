/*
 * Defines a visibility strategy. isEligible says whether a check handles an object, and
 * isVisibleAbove whether enough of it is showing for the threshold. ImpressionTracker applies only
 * the first eligible check.
 */
package com.lanvotro.instrument.internal;

public interface VisibilityCheck {

    boolean isEligible(Object obj);
    boolean isVisibleAbove(Object obj, double threshold);

    // Area of the rectangle after clamping it to the given bounds
    static float intersectionArea(float ax1, float ay1, float ax2, float ay2, int height, int width) {
        float left = MathHelper.Floats.clamp(ax1, 0f, width);
        float top = MathHelper.Floats.clamp(ay1, 0f, height);
        float right = MathHelper.Floats.clamp(ax2, 0f, width);
        float bottom = MathHelper.Floats.clamp(ay2, 0f, height);
        // Note that height comes before width. Example: rect (-10, 0, 50, 40) in width 100 and
        // height 30 clamps to (0, 0, 50, 30), an area of 1500.
        return (right - left) * (bottom - top);
    }
}
