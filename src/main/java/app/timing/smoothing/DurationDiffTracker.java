/*
 * Tracks a smoothed difference between two latencies measured from the same frame start times.
 * FrameHistory.record stores a frame's start time in both LatencySmoother maps, and each
 * smoother's recordEnd turns a matching end time into a latency. Once both smoothers have a value,
 * update exponentially smooths firstLatency minus secondLatency into latencyDiff. It invokes the
 * listener with the whole-number result whenever that number changes.
 */
package app.timing.smoothing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationDiffTracker {
    public final LatencySmoother firstLatency;
    public final LatencySmoother secondLatency;
    public final SmoothedValue latencyDiff;
    public final Function1 listener;
    public long lastValue;
    public final FrameHistory history = new FrameHistory();

    public DurationDiffTracker() {
        NoOpLongCallback onChange = NoOpLongCallback.INSTANCE;
        onChange.getClass();
        this.listener = onChange;
        // Alpha 0.95 means each new sample moves a smoothed value by 5% of its gap from the
        // current value.
        this.firstLatency = new LatencySmoother(0.95d);
        this.secondLatency = new LatencySmoother(0.95d);
        this.latencyDiff = new SmoothedValue(0.95d);
    }

    public final void update() {
        // Locks on this tracker, so concurrent update calls apply their steps one at a time.
        synchronized (this) {
            LatencySmoother firstLatency = this.firstLatency;
            if (firstLatency.initialized) {
                LatencySmoother secondLatency = this.secondLatency;
                if (secondLatency.initialized) {
                    SmoothedValue smoothedValue = this.latencyDiff;
                    // Each latency is truncated before subtracting: 12.9 and 10.2 give 12 - 10 =
                    // 2.
                    long delta = (long) firstLatency.value - (long) secondLatency.value;
                    if (smoothedValue.initialized) {
                        double previousValue = smoothedValue.value;
                        double smoothing = smoothedValue.alpha;
                        // Example: previous 10 and delta 30 give 0.95*10 + 0.05*30 = 11.
                        smoothedValue.value = (smoothing * previousValue) + ((1.0d - smoothing) * delta);
                    } else {
                        smoothedValue.value = (double) delta;
                        smoothedValue.initialized = true;
                    }
                    // Truncates toward zero, so -0.7 becomes 0. Because lastValue starts at 0, the
                    // listener is not called until the whole value first differs from 0.
                    long wholeValue = (long) smoothedValue.value;
                    if (this.lastValue != wholeValue) {
                        this.lastValue = wholeValue;
                        this.listener.invoke(Long.valueOf(wholeValue));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * Records when a frame (by its timestamp) arrived, as the start of both latencies.
     */
    public final class FrameHistory {
        @SuppressWarnings("unchecked")
        public final void record(long timestamp, long time) {
            // Each map gets its own Timestamp2 key. Keys compare by value, so recordEnd can find
            // the entry using a new instance.
            firstLatency.startTimes.put(new Timestamp2(timestamp), Long.valueOf(time));
            secondLatency.startTimes.put(new Timestamp2(timestamp), Long.valueOf(time));
        }
    }
}
