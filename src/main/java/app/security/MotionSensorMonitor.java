/*
 * Listens to the magnetometer and to the gravity sensor, falling back to the accelerometer when
 * gravity is unavailable, on its own HandlerThread. It publishes SensorSnapshot objects to its
 * Observable observers. The constructor fetches the SensorManager. start3 registers the listeners,
 * records in SdkConfig.pendingState whether gravity is used, and on failure reports through
 * MotionCallback.onError before calling stop. onSensorChanged stores each reading and emits a
 * snapshot once an acceleration-type and a magnetic reading have both arrived and 100 ms have
 * passed, or SdkConfig.attemptCount is 1. stop unregisters whatever is still registered and quits
 * the thread.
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

import java.util.Observable;

public class MotionSensorMonitor
extends Observable
implements SensorEventListener {
    static String serviceName;
    static String logTag;
    static String errorMsg;
    static String startFailMsg;
    static String magFailMsg;
    static String accelerometerFailMsg;
    static String gravityFailMsg;
    static String accuracyWarnMsg;
    static String threadName;
    static String sensorFailureKey;
    static String exceptionMsg;
    /**
     * This field may be null; start3 checks it before reporting a failure.
     */
    private final MotionCallback callback;
    private static final String emptyString;
    private SensorManager sensorManager;
    private Sensor accelSensor;
    private Sensor magneticSensor;
    private Sensor gravitySensor;
    private HandlerThread sensorThread;
    private boolean accelRegistered = false;
    private boolean magRegistered = false;
    private boolean gravityRegistered = false;
    private boolean hasAccel = false;
    private boolean hasMag = false;
    private boolean lowAccuracy = false;
    private long lastEventTime = 0L;
    private float[] accelValues = new float[3];
    private float[] magValues = new float[3];
    private boolean first = true;
    private static final int maxRateMs;
    private static final int delayType;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            MotionSensorMonitor.initStrings(repeat ^ true);
        }
        MotionSensorMonitor.logTag = CircleProgressBar.h("");
        MotionSensorMonitor.threadName = CircleProgressBar.h("");
        MotionSensorMonitor.accuracyWarnMsg = CircleProgressBar.h("");
        MotionSensorMonitor.sensorFailureKey = CircleProgressBar.h("");
        MotionSensorMonitor.magFailMsg = CircleProgressBar.h("");
        MotionSensorMonitor.exceptionMsg = CircleProgressBar.h("");
        MotionSensorMonitor.gravityFailMsg = CircleProgressBar.h("");
        MotionSensorMonitor.accelerometerFailMsg = CircleProgressBar.h("");
        MotionSensorMonitor.serviceName = CircleProgressBar.h("");
        MotionSensorMonitor.errorMsg = CircleProgressBar.h("");
        MotionSensorMonitor.startFailMsg = CircleProgressBar.h("");
    }

    public MotionSensorMonitor(Application application, MotionCallback motionCallback) {
        this.callback = motionCallback;
        try {
            // If this throws NullPointerException, the error is logged and sensorManager stays
            // null.
            this.sensorManager = (SensorManager)application.getSystemService(serviceName);
            return;
        }
        catch (NullPointerException nullPointerException) {
            Logger2.error(logTag, errorMsg, nullPointerException);
            ErrorLogger.appendErrorLog(nullPointerException);
            return;
        }
    }

    public boolean isLowAccuracy() {
        return this.lowAccuracy;
    }

    public boolean start3() {
        // Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD.
        this.accelSensor = this.sensorManager.getDefaultSensor(1);
        this.magneticSensor = this.sensorManager.getDefaultSensor(2);
        this.sensorThread = new HandlerThread(threadName);
        this.sensorThread.start();
        // A handler on the new thread's looper makes sensor callbacks run on that thread instead
        // of the main thread.
        Handler handler = new Handler(this.sensorThread.getLooper());
        // A rate of 1 is SensorManager.SENSOR_DELAY_GAME; each registration result is kept so that
        // stop unregisters only what succeeded.
        this.accelRegistered = this.sensorManager.registerListener((SensorEventListener)this, this.accelSensor, 1, handler);
        this.magRegistered = this.sensorManager.registerListener((SensorEventListener)this, this.magneticSensor, 1, handler);
        // Type 9 is Sensor.TYPE_GRAVITY.
        this.gravitySensor = this.sensorManager.getDefaultSensor(9);
        this.gravityRegistered = this.sensorManager.registerListener((SensorEventListener)this, this.gravitySensor, 1, handler);
        // The gravity sensor replaces the accelerometer when it is available.
        if (this.gravityRegistered) {
            this.sensorManager.unregisterListener((SensorEventListener)this, this.accelSensor);
            this.accelRegistered = false;
            // pendingState becomes 1 when gravity replaces the accelerometer and 0 otherwise.
            SdkConfig.pendingState = 1;
        }
        else {
            SdkConfig.pendingState = 0;
        }
        this.first = true;
        // Starting the clock here means the first snapshot waits at least 100 ms unless
        // SdkConfig.attemptCount is 1.
        this.lastEventTime = SystemClock.uptimeMillis();
        // Start fails when the magnetometer is missing or when neither acceleration source is
        // registered; gravity plus magnetometer succeeds even though accelRegistered was just
        // cleared.
        if (!this.accelRegistered && !this.gravityRegistered || !this.magRegistered) {
            Logger2.error(logTag, startFailMsg);
            // At most one of the accelerometer and gravity messages is logged, chosen by checking
            // accelRegistered first.
            if (!this.accelRegistered) {
                Logger2.error(logTag, accelerometerFailMsg);
            } else if (!this.gravityRegistered) {
                Logger2.error(logTag, gravityFailMsg);
            }
            if (!this.magRegistered) {
                Logger2.error(logTag, magFailMsg);
            }
            if (this.callback != null) {
                this.callback.onError(sensorFailureKey, com.cyberfend.cyfsecurity.e_2.ORIENTATION_SENSOR_FAILURE);
            }
            // Cleanup releases any listener that did register and quits the thread before
            // reporting false.
            this.stop();
            return false;
        }
        return true;
    }

    /**
     * Each flag is cleared after unregistering, so a second call unregisters nothing.
     */
    public void stop() {
        if (this.magRegistered) {
            this.sensorManager.unregisterListener((SensorEventListener)this, this.magneticSensor);
            this.magRegistered = false;
        }
        if (this.gravityRegistered) {
            this.sensorManager.unregisterListener((SensorEventListener)this, this.gravitySensor);
            this.gravityRegistered = false;
        }
        if (this.accelRegistered) {
            this.sensorManager.unregisterListener((SensorEventListener)this, this.accelSensor);
            this.accelRegistered = false;
        }
        // The low-accuracy flag is reset here, because it otherwise stays set once raised.
        this.lowAccuracy = false;
        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            // quitSafely lets events already queued on the thread finish before the looper stops.
            this.sensorThread.quitSafely();
        }
    }

    /**
     * Accuracy is tracked from each event in onSensorChanged instead.
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            long now = SystemClock.uptimeMillis();
            // Accuracy 0 is SensorManager.SENSOR_STATUS_UNRELIABLE; one such event sets the flag
            // until stop.
            if (!this.lowAccuracy && sensorEvent.accuracy == 0) {
                Logger2.warn(logTag, accuracyWarnMsg);
                this.lowAccuracy = true;
            }
            int sensorType = sensorEvent.sensor.getType();
            // Gravity (9) and accelerometer (1) readings both fill accelValues, and magnetic
            // readings (2) fill magValues; other types store nothing but still reach the emission
            // check.
            if (sensorType != 9) {
                if (sensorType != 1) {
                    if (sensorType == 2) {
                        // Cloning keeps the stored reading independent of the event's values
                        // array.
                        this.magValues = (float[])sensorEvent.values.clone();
                        this.hasMag = true;
                    }
                } else {
                    this.accelValues = (float[])sensorEvent.values.clone();
                    this.hasAccel = true;
                }
            } else {
                this.accelValues = (float[])sensorEvent.values.clone();
                this.hasAccel = true;
            }
            // For example, after a snapshot at 1000 ms with both readings present, an event at
            // 1080 emits nothing unless attemptCount is 1, while one at 1105 emits with an
            // interval of 105.
            if (this.hasAccel && this.hasMag && (now - this.lastEventTime >= 100L || SdkConfig.attemptCount == 1)) {
                long elapsed = now - this.lastEventTime;
                this.lastEventTime = now;
                // The mode is 2 when attemptCount was nonzero and 1 otherwise. Resetting the
                // counter to 0 returns emission to 100 ms pacing.
                boolean pendingAttempt = SdkConfig.attemptCount != 0;
                SdkConfig.attemptCount = 0;
                // Observable delivers nothing from notifyObservers unless setChanged was called
                // first.
                this.setChanged();
                // The arrays are passed directly; later readings replace them with new clones
                // instead of writing into them.
                this.notifyObservers(new SensorSnapshot(this.accelValues, this.magValues, this.lastEventTime, pendingAttempt ? 2 : 1, this.first, elapsed));
                // Clearing both flags means the next snapshot needs a fresh pair of readings.
                this.hasAccel = false;
                this.hasMag = false;
                this.first = false;
            }
        }
        catch (Exception exception) {
            // Exceptions are logged here and do not propagate into the sensor framework.
            Logger2.warn(logTag, exceptionMsg, exception);
            ErrorLogger.appendErrorLog(exception);
        }
    }

    static {
        emptyString = "";
        maxRateMs = 100;
        delayType = 1;
        MotionSensorMonitor.initStrings(false);
    }
}
