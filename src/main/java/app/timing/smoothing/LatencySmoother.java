/*
 * Matches end times to start times stored by timestamp and keeps an exponentially smoothed
 * latency, seeded by the first sample.
 */
package app.timing.smoothing;

import java.util.LinkedHashMap;

public final class LatencySmoother {
    public final double alpha;
    public final LinkedHashMap startTimes;
    public boolean initialized;
    public double value;

    public LatencySmoother(double alpha) {
        this.alpha = alpha;
        this.startTimes = new LinkedHashMap();
    }

    public final void recordEnd(long timestamp, long endTime) {
        // Removing the entry makes each start time usable once. An end time with no stored start
        // is ignored.
        Long startTime = (Long) this.startTimes.remove(new Timestamp2(timestamp));
        if (startTime != null) {
            long latency = endTime - startTime.longValue();
            if (!this.initialized) {
                this.value = latency;
                this.initialized = true;
            } else {
                double previousValue = this.value;
                double smoothing = this.alpha;
                // Example: alpha 0.95, value 20 and latency 40 give 19 + 2 = 21.
                this.value = (previousValue * smoothing) + ((1.0d - smoothing) * latency);
            }
        }
    }
}
