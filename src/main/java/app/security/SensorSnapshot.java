/*
 * Holds one paired acceleration and magnetic-field reading from MotionSensorMonitor, together with
 * the uptime at emission, a mode, whether it is the first snapshot since start3, and the
 * milliseconds since the previous snapshot.
 */
package app.security;

public class SensorSnapshot {
    /**
     * The arrays are kept as given, not copied.
     */
    private float[] acceleration;
    private float[] magneticField;
    private final long timestamp;
    private final int mode;
    private final boolean first;
    /**
     * For the first snapshot, this interval is measured from the time start3 recorded.
     */
    private final long interval;

    public SensorSnapshot(float[] acceleration, float[] magneticField, long timestamp, int mode, boolean first, long interval) {
        this.acceleration = acceleration;
        this.magneticField = magneticField;
        this.timestamp = timestamp;
        this.mode = mode;
        this.first = first;
        this.interval = interval;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getInterval() {
        return this.interval;
    }

    public float[] getAcceleration() {
        return this.acceleration;
    }

    public float[] getMagneticField() {
        return this.magneticField;
    }

    public boolean isFirst() {
        return this.first;
    }
}
