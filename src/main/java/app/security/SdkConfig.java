package app.security;

import android.os.SystemClock;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class SdkConfig {

    public static final String SDK_VERSION = "";

    public static final String PREF_NAME = "";
    private static final String logTag = "";

    // Platform tags
    public static final String PLATFORM_ANDROID = "";
    public static final String PLATFORM_CORDOVA = "";
    public static final String PLATFORM_REACT_NATIVE = "";
    public static final String PLATFORM_FLUTTER = "";
    // Flag and event names
    public static final String FLAG_ORI_DISABLED = "";
    public static final String BEHAVIORAL_BIOMETRICS_BLUR_EVENT = "";
    public static final String BEHAVIORAL_BIOMETRICS_FOCUS_EVENT = "";
    // Key type constants
    public static final int KEY_TYPE_PASSWORD_OR_OTHERS = 0;
    public static final int KEY_TYPE_PASTE = 1;
    public static final int KEY_TYPE_AUTO_COMPLETE = 2;
    public static final int KEY_TYPE_SPACE = 3;
    public static final int KEY_TYPE_BACKSPACE = 4;
    public static final int KEY_TYPE_SHIFT = 5;
    // Runtime (mutable) state
    public static long initTimeMillis = System.currentTimeMillis();
    public static String sensorDataFieldName = CircleProgressBar.decode("");
    public static long lastUptimeMillis = 0;
    public static long lastEventTime = 0;
    public static int pendingState = -1;
    static int retryCount = 0;
    static int attemptCount = 0;

    public static void initTimers() {
        Logger2.info(CircleProgressBar.decode(""), CircleProgressBar.decode(""));
        lastUptimeMillis = SystemClock.uptimeMillis();
        initTimeMillis = System.currentTimeMillis();
    }
}
