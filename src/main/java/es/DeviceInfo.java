package es;

import android.os.Build;

import java.util.UUID;

/**
 * Fixed facts the signals SDK sends about the device and this run of it: the device type, the OS
 * version, the id of this SDK instance (made once per process), and the default key its token
 * requests fall back to when the app passes none. No default key ships with the app, so it is
 * empty and such requests fail until the app supplies its own.
 */
public final class DeviceInfo {

    public static final String deviceType = "Android";

    public static final String osVersion = Build.VERSION.RELEASE;

    /** Id of this SDK instance, sent as the instance id of each risk data payload. */
    public static final String VERSION = UUID.randomUUID().toString();

    public static final String API_KEY = "";

    private DeviceInfo() {
    }
}
