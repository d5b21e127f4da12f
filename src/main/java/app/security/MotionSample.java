/*
 * Immutable snapshot of one combined motion reading as built by ContactInfoViewModel. It holds the
 * accelerometer values, the gravity-removed motion values, the gyroscope values, the emit
 * timestamp, a state code, a first-since-start flag and the gap to the previous sample.
 */
package app.security;

public class MotionSample {

    private final float accelX;
    private final float accelY;
    private final float accelZ;
    private final float motionX;
    private final float motionY;
    private final float motionZ;
    private final float gyroX;
    private final float gyroY;
    private final float gyroZ;
    private final long timestamp;
    /**
     * The state has no getter; ContactInfoViewModel passes 1 or 2 depending on
     * SdkConfig.retryCount.
     */
    private final int state;
    private final boolean first;
    private final long intervalMillis;

    public MotionSample(float accelX, float accelY, float accelZ, float motionX, float motionY, float motionZ, float gyroX, float gyroY, float gyroZ, long timestamp, int state, boolean first, long intervalMillis) {
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
        // Gyroscope values are stored multiplied by 100, so a reading of 0.5 returns 50 from its
        // getter. Accelerometer and motion values are stored unscaled.
        this.gyroX = gyroX * (float)100.0;
        this.gyroY = gyroY * (float)100.0;
        this.gyroZ = gyroZ * (float)100.0;
        this.timestamp = timestamp;
        this.state = state;
        this.first = first;
        this.intervalMillis = intervalMillis;
    }

    public float getMotionX() {
        return motionX;
    }

    public float getMotionY() {
        return motionY;
    }

    public float getMotionZ() {
        return motionZ;
    }

    public float getAccelX() {
        return accelX;
    }

    public float getAccelY() {
        return accelY;
    }

    public float getAccelZ() {
        return accelZ;
    }


    public float getGyroX() {
        return gyroX;
    }

    public float getGyroY() {
        return gyroY;
    }

    public float getGyroZ() {
        return gyroZ;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }
    public boolean isFirst(){
        return first;
    }
}
