/*
 * Reads the accelerometer and gyroscope on a dedicated HandlerThread and publishes combined
 * MotionSample readings to Observable observers. start looks up and registers both sensors and
 * resets the timing state. onSensorChanged keeps the latest values per sensor and removes gravity
 * from accelerometer readings through removeGravity. It emits a sample once every registered
 * sensor has reported since the last emit, normally no more than once per MOTION_INTERVAL
 * milliseconds. stop unregisters the sensors and quits the thread, and the listener is used only
 * to report a failed start.
 */
package app.security;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.CircleProgressBar;
import com.cyberfend.cyfsecurity.e_2;

import java.util.Observable;

public class ContactInfoViewModel extends Observable implements SensorEventListener {
    /**
     * Minimum gap in milliseconds between emitted samples, measured with SystemClock.uptimeMillis.
     */
    public static final int MOTION_INTERVAL = 100;
    private final MotionCallback listener;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor gyroscope;
    private HandlerThread handlerThread;

    private long lastEmitTime = 0;
    private boolean gyroRegistered = false;
    private boolean accelRegistered = false;
    /**
     * A ready flag is true once its sensor has reported since the last emit. start and each emit
     * set it to true for a sensor that is not registered, so a missing sensor never holds back
     * emission.
     */
    private boolean accelReady = false;
    private boolean gyroReady = false;
    private boolean unreliable = false;

    /**
     * Latest raw accelerometer reading, stored with its sign inverted; it stays -1 until the first
     * accelerometer event.
     */
    private float accelX = -1;
    private float accelY = -1;
    private float accelZ = -1;
    /**
     * Latest accelerometer reading with gravity removed, also sign-inverted.
     */
    private float motionX = -1;
    private float motionY = -1;
    private float motionZ = -1;

    private float gyroX = -1;
    private float gyroY = -1;
    private float gyroZ = -1;

    /**
     * Nano time recorded by start; removeGravity measures elapsed time from here, not from the
     * previous sample.
     */
    private float lastNanos = 0;

    /**
     * Low-pass gravity estimate carried across samples; neither start nor stop resets it.
     */
    private final float[] gravity = {(float)0.0, (float)0.0, (float)0.0};
    private static final float LOW_PASS_ALPHA = (float)0.18;
    private int sampleCount = 0;
    private boolean first = true;
    private final static String EMPTY = "";
    static String serviceName;
    static String registeredMessage;
    static String unreliableMessage;
    static String statusMessage;
    static String failureMessage;
    static String threadName;
    static String failureEvent;
    static String startErrorMessage;
    static String errorMessage;
    static String logTag;
    public static int probeCount = 3811;
    /**
     * When SdkConfig.retryCount equals this value, a sample is emitted without waiting for
     * MOTION_INTERVAL.
     */
    private static final int FORCE_EMIT_FLAG = 1;

    static {
        initialize(false);
    }

    public static void initialize(boolean cond){
       if (cond)
       {
           initialize(false);
       }

       serviceName = CircleProgressBar.h(EMPTY);
       registeredMessage = CircleProgressBar.h(EMPTY);
       unreliableMessage = CircleProgressBar.h(EMPTY);
       threadName = CircleProgressBar.h(EMPTY);
       failureEvent = CircleProgressBar.h(EMPTY);
       logTag = CircleProgressBar.h(EMPTY);
       failureMessage = CircleProgressBar.h(EMPTY);
       statusMessage = CircleProgressBar.h(EMPTY);
       startErrorMessage = CircleProgressBar.h(EMPTY);
       errorMessage = CircleProgressBar.h(EMPTY);

    }

    /**
     * Only looks up the sensor service here. A failure is logged and recorded and leaves
     * sensorManager null.
     */
    public ContactInfoViewModel(Application application, MotionCallback listener) {

        this.listener = listener;

        try {
            sensorManager = (SensorManager) application.getSystemService(serviceName);
        } catch (Exception exception) {
            Logger2.error(logTag, startErrorMessage, exception);
            ErrorLogger.appendErrorLog(exception);
        }

    }

    /**
     * Derives the sampling period as the elapsed seconds since start divided by the number of
     * samples since start. It then weights the low-pass filter with alpha = 0.18 / (0.18 +
     * period). For example, 50 samples over 1 s give a period of 0.02 and alpha 0.9, so gravity
     * moves 10% toward the new reading. The result is the reading minus that estimate, with any
     * NaN or infinite component replaced by 0.
     */
    public final float[] removeGravity(float[] acceleration) {

        float[] linAccelVec = new float[3];
        long now = System.nanoTime();

        sampleCount++;
        float duration = (now - lastNanos) / 1000000000.0f;
        // A zero duration makes the rate infinite and the period 0. A NaN or infinite period is
        // forced to 0, which makes alpha 1, so the gravity estimate stays unchanged for that
        // sample.
        float samplingPeriod = 1f / ((float)sampleCount / duration);

        if (Float.isNaN(samplingPeriod) || Float.isInfinite(samplingPeriod)) {
            samplingPeriod = 0;
        }

        float alpha = LOW_PASS_ALPHA / (LOW_PASS_ALPHA + samplingPeriod);

        gravity[0] = alpha * gravity[0] + (1 - alpha) * acceleration[0];
        gravity[1] = alpha * gravity[1] + (1 - alpha) * acceleration[1];
        gravity[2] = alpha * gravity[2] + (1 - alpha) * acceleration[2];

        linAccelVec[0] = acceleration[0] - gravity[0];
        linAccelVec[1] = acceleration[1] - gravity[1];
        linAccelVec[2] = acceleration[2] - gravity[2];

        if (Float.isNaN(linAccelVec[0]) || Float.isInfinite(linAccelVec[0])) {
            linAccelVec[0] = 0;
        }
        if (Float.isNaN(linAccelVec[1]) || Float.isInfinite(linAccelVec[1])) {
            linAccelVec[1] = 0;
        }
        if (Float.isNaN(linAccelVec[2]) || Float.isInfinite(linAccelVec[2])) {
            linAccelVec[2] = 0;
        }

        return linAccelVec;

    }

    public boolean isUnreliable() {

        return unreliable;

    }

    /**
     * Each call creates and starts a new HandlerThread, and both sensors are registered at game
     * rate on its looper, so callbacks run off the caller's thread. On total failure, it reports
     * MOTION_SENSOR_FAILURE to the listener if one is set, calls stop and returns false.
     */
    public boolean start() {

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());

        accelRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
        gyroRegistered = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, handler);
        Logger2.info(logTag, statusMessage + gyroRegistered + registeredMessage + accelRegistered);

        // If at least one sensor registered, the unregistered one starts out ready, and the emit
        // clock, the nano baseline, sampleCount and first are all reset.
        if (accelRegistered || gyroRegistered) {
            accelReady = !accelRegistered;
            gyroReady = !gyroRegistered;
            lastEmitTime = SystemClock.uptimeMillis();
            lastNanos = System.nanoTime();
            sampleCount = 0;
            first = true;
            return true;
        }
        Logger2.error(logTag, failureMessage);

        if (listener != null) {
            listener.onError(failureEvent, e_2.MOTION_SENSOR_FAILURE);
        }

        stop();
        return false;

    }

    /**
     * Unregisters only the sensors flagged as registered, clears the unreliable flag, and asks the
     * thread to quit once pending messages are handled. start also calls it after a failed
     * registration, when both flags are already false.
     */
    public void stop() {

        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
        }

        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
        }

        unreliable = false;

        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quitSafely();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        try {
            long now = SystemClock.uptimeMillis();
            // The unreliable flag is sticky: once any event reports SENSOR_STATUS_UNRELIABLE, it
            // stays true until stop, and the warning is logged only once.
            if (!unreliable) {
                if (sensorEvent.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                    Logger2.warn(logTag, unreliableMessage);
                    unreliable = true;
                }
            }

            // Each branch ignores events from a sensor whose registered flag is false.
            switch (sensorEvent.sensor.getType()) {
                case Sensor.TYPE_GYROSCOPE:
                    if (gyroRegistered) {
                        float[] gyroscope = sensorEvent.values;
                        gyroX = gyroscope[0];
                        gyroY = gyroscope[1];
                        gyroZ = gyroscope[2];
                        gyroReady = true;
                    }
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    if (accelRegistered) {
                        float[] accel = sensorEvent.values;
                        accelX = accel[0];
                        accelY = accel[1];
                        accelZ = accel[2];
                        // removeGravity gets the values before inversion. The sign flip below then
                        // applies to both the raw and the linear components; for example, a raw z
                        // of 9.8 is stored as -9.8.
                        float[] linAccelVec = removeGravity(accel);
                        motionX = linAccelVec[0];
                        motionY = linAccelVec[1];
                        motionZ = linAccelVec[2];
                        accelX = accelX * (float)-1.0;
                        accelY = accelY * (float)-1.0;
                        accelZ = accelZ * (float)-1.0;
                        motionX = motionX * (float)-1.0;
                        motionY = motionY * (float)-1.0;
                        motionZ = motionZ * (float)-1.0;
                        accelReady = true;
                    }
                    break;
                    default:
                        break;
            }

            // Emits when both sensors are ready and either MOTION_INTERVAL ms have passed or
            // retryCount equals FORCE_EMIT_FLAG. For example, with the last emit at 1000, an event
            // at 1080 waits and one at 1100 emits.
            if (gyroReady && accelReady && (((now - lastEmitTime) >= MOTION_INTERVAL) || SdkConfig.retryCount == FORCE_EMIT_FLAG)) {

                long interval = now - lastEmitTime;
                lastEmitTime = now;
                // The state is 1 when retryCount is 0 and 2 otherwise. The timestamp is the new
                // lastEmitTime, and interval is the gap since the previous emit, or since start
                // for the first sample.
                MotionSample motionSample = new MotionSample(
                        accelX,
                        accelY,
                        accelZ,
                        motionX,
                        motionY,
                        motionZ,
                        gyroX,
                        gyroY,
                        gyroZ,
                        lastEmitTime,
                        !(SdkConfig.retryCount != 0) ? 1 : 2,
                        first,
                        interval);

                // Reset after building the sample, so each forced emit consumes the flag once.
                SdkConfig.retryCount = 0;
                // Observable delivers to observers only after setChanged.
                setChanged();
                notifyObservers(motionSample);
                // Resetting the ready flags makes the next emit wait for fresh readings from every
                // registered sensor.
                gyroReady = !gyroRegistered;
                accelReady = !accelRegistered;
                first = false;
            }
        } catch (Exception exception) {
            Logger2.warn(logTag, errorMessage, exception);
            ErrorLogger.appendErrorLog(exception);
        }

    }

}
