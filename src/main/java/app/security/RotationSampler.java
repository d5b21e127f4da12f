/*
 * Collects motion sensor snapshots and turns them into encoded orientation and timing values.
 * start registers the sampler as an observer of a MotionSensorMonitor. update then buffers up to
 * 128 SensorSnapshot objects and fires the threshold callback once. At the cap it stops the feed
 * and runs computeSample on a background thread. computeSample converts each accelerometer and
 * magnetometer pair into yaw, pitch, roll and inter-sample delays, and encodes them with
 * MemberCardMapper. getResult collects that background result or computes on the caller's thread,
 * and the computing flag keeps two computations from running at once.
 */
package app.security;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class RotationSampler implements Observer {
    private static final String EMPTY = "";

    /**
     * Baseline for the first sample's delay; reset moves it to the current uptime.
     */
    private long startUptime;
    private boolean listening, thresholdReached;
    private ArrayList samples;
    /**
     * Holds pairs of array index and raw gap in ms, one for each snapshot flagged as first that
     * arrives after index 0.
     */
    private ArrayList changeLog;
    private MotionCallback callback;
    private MotionSensorMonitor feed;
    private Future pendingTask;
    /**
     * True while computeSample runs. While it is set, start refuses to listen and a second
     * computeSample returns null.
     */
    private AtomicBoolean computing;

    static String futureErrorPrefix;
    static String rotationFailMsg;
    static String logTag;
    static String sensorUnavailableMsg;
    static String serializeErrorMsg;
    static String countPrefix;
    static String computeErrorMsg;
    static String updateErrorMsg;
    static String getErrorMsg;
    static String elapsedSuffix;
    static String elapsedPrefix;
    public static int counterState = 6022;
    public static int unusedLimit = 1041;
    static String initMsg;

    static {
        initStrings(false);
    }

    public RotationSampler(Application app, MotionCallback callback) {
        samples = new ArrayList();
        changeLog = new ArrayList();
        computing = new AtomicBoolean(false);
        Logger2.info(logTag, initMsg);
        startUptime = SystemClock.uptimeMillis();
        feed = new MotionSensorMonitor(app, callback);
        this.callback = callback;
    }

    public static void initStrings(boolean recursive) {
        if (recursive) {
            initStrings(false);
        }
        sensorUnavailableMsg = CircleProgressBar.h("");
        elapsedPrefix = CircleProgressBar.h("");
        initMsg = CircleProgressBar.h("");
        getErrorMsg = CircleProgressBar.h("");
        countPrefix = CircleProgressBar.h("");
        updateErrorMsg = CircleProgressBar.h("");
        logTag = CircleProgressBar.h("");
        futureErrorPrefix = CircleProgressBar.h("");
        serializeErrorMsg = CircleProgressBar.h("");
        elapsedSuffix = CircleProgressBar.h("");
        rotationFailMsg = CircleProgressBar.h("");
        computeErrorMsg = CircleProgressBar.h("");
    }

    public static Triple2 computeFrom(RotationSampler sampler) {
        return sampler.computeSample();
    }

    /**
     * A task is submitted only when none is pending or the last one has finished or been
     * cancelled. Each call makes its own one-thread pool, and shutdown right after submit lets
     * that thread exit when the task ends.
     */
    public final void startAsyncCompute() {
        if (pendingTask == null || pendingTask.isCancelled() || pendingTask.isDone()) {
            ExecutorService pool = Executors.newFixedThreadPool(1);
            pendingTask = pool.submit(new SampleTask());
            pool.shutdown();
        }
    }

    public final Triple2<Pair<String, String>, Long, Long> computeSample() {
        // Fewer than two samples give an empty-key result with zeros, not null.
        if (samples.size() <= 1) {
            return new Triple2<Pair<String, String>, Long, Long>(new Pair<String, String>(EMPTY, EMPTY), 0L, 0L);
        }

        // Returns null without touching the flag when another thread is computing; getResult then
        // waits on the pending task instead.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long currentMillis = SystemClock.uptimeMillis();
            // The arrays are sized from MathUtils.highestBit of the buffer size, and the loop
            // stops once that many slots are filled, so any further samples are left out.
            int sampleCount = (int) MathUtils.highestBit(samples.size());
            float[] rolls = new float[sampleCount];
            float[] pitches = new float[sampleCount];
            float[] yaws = new float[sampleCount];
            float[] deltas = new float[sampleCount];
            int m = 0;
            long prevTimestamp = startUptime;

            Iterator it = samples.iterator();
            while (it.hasNext()) {
                SensorSnapshot sample = (SensorSnapshot) it.next();
                float[] R = new float[9];
                float[] I = new float[9];
                if (SensorManager.getRotationMatrix(R, I, sample.getAcceleration(), sample.getMagneticField())) {
                    float[] orientation = new float[3];
                    // getOrientation gives: azimuth (yaw around Z), pitch (around X), roll (around Y)
                    SensorManager.getOrientation(R, orientation);
                    // Pitch and yaw are sign-flipped from the getOrientation output, while roll
                    // keeps its sign.
                    float pitch = (float) Math.toDegrees(orientation[1]) * -1.0f;
                    float roll = (float) Math.toDegrees(orientation[2]);
                    float yaw = (float) Math.toDegrees(orientation[0]) * -1.0f;
                    // Azimuth in degrees lies in -180..180, so after negation this maps yaw into
                    // 0..360. An azimuth of 45 becomes -45 and then 315, while -90 becomes 90 and
                    // stays.
                    if (yaw < 0.0f) {
                        yaw += 360.0f;
                    }
                    yaws[m] = yaw;
                    pitches[m] = pitch;
                    rolls[m] = roll;
                    long timestamp = sample.getTimestamp();
                    // The delay is the gap since the previous snapshot, or since startUptime for
                    // the first one, clamped at zero for out-of-order timestamps.
                    long delta = Math.max(0L, timestamp - prevTimestamp);
                    // A snapshot flagged as first after index 0 uses its own interval in place of
                    // the gap, and the raw gap is logged. For example, a previous timestamp of
                    // 1000 and a timestamp of 1500 at m = 3 store the interval and add (3, 500).
                    if (sample.isFirst() && m != 0) {
                        delta = Math.max(0L, sample.getInterval());
                        changeLog.add(new Pair(m, sample.getTimestamp() - prevTimestamp));
                    }
                    deltas[m] = delta;
                    SystemClock.uptimeMillis();
                    sample.getTimestamp();
                } else {
                    // When getRotationMatrix returns false, the slot keeps zero angles and a zero
                    // delay, yet prevTimestamp still advances below.
                    yaws[m] = 0.0f;
                    pitches[m] = 0.0f;
                    rolls[m] = 0.0f;
                    Logger2.warn(logTag, rotationFailMsg);
                }
                prevTimestamp = sample.getTimestamp();
                m++;
                if (m >= sampleCount) {
                    break;
                }
            }

            // The angles go through encodeDefault and the delays through encodeBest with 0.0f;
            // each call returns a string key and a long.
            Pair<String, Long> azimuthResult = MemberCardMapper.encodeDefault(yaws);
            Pair<String, Long> pitchResult = MemberCardMapper.encodeDefault(pitches);
            Pair<String, Long> rollResult = MemberCardMapper.encodeDefault(rolls);
            Pair<String, Long> deltaResult = MemberCardMapper.encodeBest(deltas, 0.0f);

            // The first element pairs the yaw, pitch and roll keys, joined in that order, with the
            // delay key. The second element is the sum of the three angle longs, and the third is
            // the number of array slots.
            String rsfKey = (String) azimuthResult.first + "" +
                           (String) pitchResult.first + "" +
                           (String) rollResult.first;
            Pair rsf123 = new Pair(rsfKey, deltaResult.first);
            long hash6DOF = (long) azimuthResult.second + (long) pitchResult.second + (long) rollResult.second;
            long totalTime = SystemClock.uptimeMillis() - currentMillis;
            Logger2.info(logTag, countPrefix + sampleCount + "" + samples.size());
            Logger2.info(logTag, elapsedPrefix + totalTime + elapsedSuffix);
            return new Triple2<Pair<String, String>, Long, Long>(rsf123, hash6DOF, (long) sampleCount);
        } catch (Exception e) {
            Logger2.warn(logTag, computeErrorMsg, e);
            ErrorLogger.appendErrorLog(e);
        } finally {
            // The flag is cleared on every path out of the try, exceptions included, so a failed
            // run does not block start or later computations.
            computing.set(false);
        }

        // counterState starts at 0x1786, so this loop is normally skipped
        if ((counterState ^ 0x1786) != 0) {
            while (true) {
                int state = counterState;
                if (state + 130 != 53) {
                    continue;
                }
                counterState = (state * 41 ^ 0x1508) >> 27;
            }
        }

        return new Triple2<Pair<String, String>, Long, Long>(new Pair<String, String>(EMPTY, EMPTY), 0L, 0L);
    }

    /**
     * Interrupts a task that is still running, and drops the reference even when the task has
     * finished, so startAsyncCompute will submit a new one.
     */
    public final void cancelPending() {
        if (pendingTask != null) {
            if (!pendingTask.isCancelled()) {
                boolean isDone = pendingTask.isDone();

                // counterState starts at 0x1786, so these loops are normally skipped
                if ((counterState ^ 0x1786) != 0) {
                    int state;
                    while (true) {
                        state = counterState;
                        int shifted = state + 39;
                        if (shifted == 21) {
                            break;
                        }
                        int next;
                        if (shifted != 191) {
                            if (shifted != 338) {
                                if (shifted != 345) {
                                    continue;
                                }
                                counterState = state % 73 % 3 >> 126;
                                break;
                            }
                            next = (state >> 99 ^ 2850) + state;
                        } else {
                            next = (state >> 2) % 106 * 75;
                        }
                        counterState = next;
                    }
                    while (true) {
                        counterState = counterState % 56 + state;
                    }
                }

                if (!isDone) {
                    pendingTask.cancel(true);
                }
            }
            pendingTask = null;
        }
    }

    public String buildChangeLog() {
        try {
            StringBuilder sb = new StringBuilder();
            Iterator it = changeLog.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                sb.append(pair.first);
                sb.append("");
                sb.append(pair.second);
                sb.append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error(logTag, serializeErrorMsg, e);
            ErrorLogger.appendErrorLog(e);
        }
        return EMPTY;
    }

    /**
     * Blocks on the background task first. If there is no task or it gave no result, this stops
     * the feed and computes on the caller's thread. If that returns null because the task is
     * mid-compute, it waits on the task again. It may return null when every route fails, and a
     * cancelled task's exception lands in the outer catch.
     */
    public Triple2<Pair<String, String>, Long, Long> getResult() {
        Triple2 result = null;
        try {
            if (pendingTask != null) {
                try {
                    result = (Triple2) pendingTask.get();
                } catch (InterruptedException e) {
                    Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                } catch (ExecutionException e) {
                    Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                }
            }
            if (result == null) {
                stop();
                result = computeSample();
                if (result == null && pendingTask != null) {
                    try {
                        result = (Triple2) pendingTask.get();
                    } catch (InterruptedException e) {
                        Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                    } catch (ExecutionException e) {
                        Logger2.warn(logTag, futureErrorPrefix + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(logTag, getErrorMsg, e);
            ErrorLogger.appendErrorLog(e);
        }
        return result;
    }

    public long sampleCount() {
        return samples.size();
    }

    public boolean isListening() {
        return listening;
    }

    public boolean isAvailable() {
        return feed.isLowAccuracy();
    }

    /**
     * Clears the buffered data and any pending task but leaves thresholdReached set, so
     * onSampleThreshold fires at most once per instance.
     */
    public void reset() {
        startUptime = SystemClock.uptimeMillis();
        samples.clear();
        cancelPending();
        changeLog.clear();
    }

    public void start() {
        // Does nothing once the buffer holds 128 samples or a computation is running; start3
        // returning false means the feed could not start.
        if (samples.size() >= 128 || computing.get()) {
            return;
        }
        if (!feed.start3()) {
            Logger2.error(logTag, sensorUnavailableMsg);
            return;
        }
        listening = true;
        feed.addObserver(this);
    }

    public void stop() {
        feed.stop();
        feed.deleteObservers();
    }

    /**
     * The size checks happen before adding. The threshold callback therefore fires as the 17th
     * snapshot arrives, at size 16. The snapshot that arrives at size 128 is dropped while the
     * feed stops and the background compute starts.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        try {
            if (samples.size() >= 128) {
                stop();
                startAsyncCompute();
                return;
            }
            if (samples.size() >= 16 && !thresholdReached) {
                thresholdReached = true;
                callback.onSampleThreshold();
            }
            SensorSnapshot sample = (SensorSnapshot) data;
            samples.add(sample);
        } catch (Exception e) {
            Logger2.warn(logTag, updateErrorMsg, e);
            ErrorLogger.appendErrorLog(e);
        }
    }

    public class SampleTask implements Callable {
        @Override
        public Triple2<Pair<String, String>, Long, Long> call() {
            return RotationSampler.computeFrom(RotationSampler.this);
        }
    }
}
