package animation.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;

public final class Interpolators {
    /**
     * Returns a new Bézier path interpolator.
     * @param controlX1 the x-coordinate of the first control point
     * @param controlY1 the y-coordinate of the first control point
     * @param controlX2 the x-coordinate of the second control point
     * @param controlY2 the y-coordinate of the second control point
     * @return the new {@link android.view.animation.PathInterpolator} Interpolator
     * */
    public static @NonNull
    Interpolator cubic(float controlX1, float controlY1,
                       float controlX2, float controlY2) {
        return PathInterpolators.cubic(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * Returns a new path interpolator based directly on the provided {@link Path}.
     * @param path the Path
     * @return the new {@link android.view.animation.PathInterpolator} Interpolator
     * */
    public static @NonNull
    Interpolator fromPath(@NonNull Path path) {
        return PathInterpolators.fromPath(path);
    }

    /**
     * Thin factories over PathInterpolator; every call returns a new instance.
     */
    public static class PathInterpolators {
        /**
         * Quadratic Bézier from (0,0) through the control point to (1,1).
         */
        public static Interpolator quadratic(float controlX, float controlY) {
            return new PathInterpolator(controlX, controlY);
        }
        /**
         * Cubic Bézier from (0,0) to (1,1); control x values should lie within 0 to 1 so the curve
         * stays a function of time.
         */
        public static Interpolator cubic(float controlX1, float controlY1,
                                  float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }
        /**
         * The path must start at (0,0), end at (1,1) and not loop back on x, or PathInterpolator
         * rejects it.
         */
        public static Interpolator fromPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
