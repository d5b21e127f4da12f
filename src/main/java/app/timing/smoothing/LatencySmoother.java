package app.timing.smoothing;

import java.util.LinkedHashMap;

/**
 * Exponential moving average of the time between a recorded start and its matching end.
 */
public final class LatencySmoother {
    public final double alpha;
    public final LinkedHashMap startTimes;
    public boolean initialized;
    public double value;

    public LatencySmoother(double d) {
        this.alpha = d;
        this.startTimes = new LinkedHashMap();
    }

    public final void recordEnd(long j, long j2) {
        // Only a start recorded under the same timestamp is matched, and it is removed so each end
        // is counted once.
        Long l = (Long) this.startTimes.remove(new Timestamp2(j));
        if (l != null) {
            long jLongValue = j2 - l.longValue();
            if (!this.initialized) {
                this.value = jLongValue;
                this.initialized = true;
            } else {
                double d = this.value;
                double d2 = this.alpha;
                this.value = (d * d2) + ((1.0d - d2) * jLongValue);
            }
        }
    }
}
