/*
 * State for one exponential average: a fixed weight, the current value, and whether a first sample
 * has arrived.
 */
package app.timing.smoothing;

public final class SmoothedValue {
    public final double alpha;
    public boolean initialized;
    public double value;

    public SmoothedValue(double alpha) {
        this.alpha = alpha;
    }
}
