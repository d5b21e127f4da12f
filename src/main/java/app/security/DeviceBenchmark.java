/*
 * Estimates CPU speed by running five short loops: integer modulo, float arithmetic, square roots,
 * inverse trigonometry and an empty loop. Each loop stops once about 2 ms of uptime has passed.
 * runBenchmark joins the hit counts and iteration rates into one string. If any step throws, it
 * logs the exception through ErrorLogger and returns errorResult, which the static block loads
 * through CircleProgressBar.h.
 */
package app.security;

import android.os.SystemClock;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class DeviceBenchmark {
    static String errorResult;

    /**
     * With repeat true, the method first runs itself with false and then assigns again, so
     * errorResult is set either way.
     */
    public static void initStrings(boolean repeat) {
        if (repeat) {
            DeviceBenchmark.initStrings(repeat ^ true);
        }
        DeviceBenchmark.errorResult = CircleProgressBar.h("");
    }

    // Each section counts how many iterations fit into roughly 2 ms.
    public static String runBenchmark() {
        try {
            long moduloStart = SystemClock.uptimeMillis();
            int moduloHits = 0;
            int moduloSteps = 0;
            for (int i = 1; i < 1000000; i++) {
                // The expression is ((4508713 % i) * 11) % i, so it counts the i that divide that
                // product; for i = 1 it is 0 and counts.
                if (4508713 % i * 11 % i == 0) {
                    moduloHits++;
                }
                // The clock is read only on every 100th iteration, so the timing call adds little
                // to the measured work; the break comes before the step counter, so the final
                // iteration is not counted.
                if (i % 100 == 0 && SystemClock.uptimeMillis() - moduloStart > 2L) {
                    break;
                }
                moduloSteps++;
            }
            // The step count is scaled down by 100, so 2,537 steps give a rate of 25; the same
            // scaling is used for the next three loops.
            int moduloRate = moduloSteps / 100;
            long floatStart = SystemClock.uptimeMillis();
            float sum = 33.34f;
            int floatHits = 0;
            int floatSteps = 0;
            for (int i = 1; i < 1000000; i++) {
                sum += (float)i;
                if (19.239f * sum / 3.56f < 10000.0f) {
                    floatHits++;
                }
                if (i % 100 == 0 && SystemClock.uptimeMillis() - floatStart > 2L) {
                    break;
                }
                floatSteps++;
            }
            int floatRate = floatSteps / 100;
            long sqrtStart = SystemClock.uptimeMillis();
            int sqrtHits = 0;
            int sqrtSteps = 0;
            // The counter is a double so that sqrt gets a double directly; it is cast to int only
            // for the every-100th clock check.
            for (double d = 1.0; d < 1000000; d += 1.0) {
                if (Math.sqrt(d) > 30.0) {
                    sqrtHits++;
                }
                if ((int)d % 100 == 0 && SystemClock.uptimeMillis() - sqrtStart > 2L) {
                    break;
                }
                sqrtSteps++;
            }
            int sqrtRate = sqrtSteps / 100;
            long trigStart = SystemClock.uptimeMillis();
            int trigHits = 0;
            int trigSteps = 0;
            for (int i = 1; i < 1000000; i++) {
                // The divisions are integer divisions, so for every i below 1000000 each argument
                // is 0 and the sum is acos(0) = π/2 ≈ 1.571, which is above 1.5.
                if (Math.acos(i / 1000000) + Math.asin(i / 1000000) + Math.atan(i / 1000000) > 1.5) {
                    trigHits++;
                }
                if (i % 100 == 0 && SystemClock.uptimeMillis() - trigStart > 2L) {
                    break;
                }
                trigSteps++;
            }
            int trigRate = trigSteps / 100;
            long loopStart = SystemClock.uptimeMillis();
            int loopSteps = 0;
            // Unlike the other loops, this one reads the clock on every pass, so loopSteps counts
            // raw iterations with no division by 100.
            for (int i = 1; i < 1000000 && SystemClock.uptimeMillis() - loopStart <= 2L; i++) {
                loopSteps++;
            }
            // The nine numbers are concatenated in a fixed order: the four hit/rate pairs, then
            // loopSteps.
            return moduloHits + "" + moduloRate + "" + floatHits + "" + floatRate + "" + sqrtHits + "" + sqrtRate + "" + trigHits + "" + trigRate + "" + loopSteps;
        }
        catch (Exception exception) {
            ErrorLogger.appendErrorLog(exception);
            return errorResult;
        }
    }

    static {
        DeviceBenchmark.initStrings(false);
    }
}
