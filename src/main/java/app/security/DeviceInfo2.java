/*
 * Gathers display, battery, orientation, settings, build and app facts and joins them into one
 * string, and offers separate checks for class presence, signing hashes, SIM operator and
 * biometric or fingerprint readiness. Every setting key, service name, separator, shell command
 * and probe class name is a static string that initStrings fills from CircleProgressBar.h, and the
 * static initializer runs it once when the class loads. buildDeviceFingerprint is the main path:
 * it calls the instance helpers getBatteryStatus, getOrientation, getSystemSettingFlag and
 * hasKeyboard and the static setting readers, then concatenates their results with URL-encoded
 * build fields. Progress goes to Logger2, and readSystemProperty and isBiometricAvailable send
 * caught exceptions to ErrorLogger.
 */
package app.security;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class DeviceInfo2 {

    /**
     * The 24 string fields from here down are assigned only in initStrings and stay null until it
     * has run.
     */
    static String versionPrefix;
    static String startMessage;
    static String fieldSeparator;
    static String platformPrefix;
    static String platformSeparator;
    static String unknownVersion;
    static String globalSettingKey;
    static String secureSettingKey;
    static String reservedKeyA;
    static String reservedKeyB;
    static String shellCommand;
    static String outputMarker;
    static String splitDelimiter;
    static String defaultPropertyValue;
    static String rootProbeClassOne;
    static String rootProbeClassTwo;
    static String rootProbeClassThree;
    static String biometricClassName;
    static String fingerprintPermission;
    static String fingerprintServiceName;
    static String batteryServiceName;
    static String telephonyServiceName;
    static String systemSettingKey;
    static String logTag;
    private static final String emptyReservedA = "";
    private static final String emptyReservedB = "";
    /**
     * Public and mutable; getSystemSettingFlag enters its loops only if another caller lowers this
     * to 8213 or less.
     */
    public static int guardValueA = 8214;
    public static int guardValueB = 7353;

    static {
        // Runs on class load, so the strings are set before any static or instance method reads
        // them.
        initStrings(false);
    }

    /**
     * Decodes the string constants.
     */
    public static void initStrings(boolean reinit) {
        // With reinit true the method recurses once with false and then repeats every assignment,
        // so the strings are assigned twice; with false they are assigned once.
        if (reinit) initStrings(false);
        systemSettingKey = CircleProgressBar.h("");
        secureSettingKey = CircleProgressBar.h("");
        reservedKeyA = CircleProgressBar.h("");
        defaultPropertyValue = CircleProgressBar.h("");
        rootProbeClassTwo = CircleProgressBar.h("");
        batteryServiceName = CircleProgressBar.h("");
        outputMarker = CircleProgressBar.h("");
        splitDelimiter = CircleProgressBar.h("");
        shellCommand = CircleProgressBar.h("");
        biometricClassName = CircleProgressBar.h("");
        fingerprintServiceName = CircleProgressBar.h("");
        telephonyServiceName = CircleProgressBar.h("");
        fieldSeparator = CircleProgressBar.h("");
        platformPrefix = CircleProgressBar.h("");
        startMessage = CircleProgressBar.h("");
        logTag = CircleProgressBar.h("");
        versionPrefix = CircleProgressBar.h("");
        reservedKeyB = CircleProgressBar.h("");
        rootProbeClassThree = CircleProgressBar.h("");
        globalSettingKey = CircleProgressBar.h("");
        fingerprintPermission = CircleProgressBar.h("");
        unknownVersion = CircleProgressBar.h("");
        rootProbeClassOne = CircleProgressBar.h("");
        platformSeparator = CircleProgressBar.h("");
    }

    /**
     * Settings.Global.getInt falls back to 0 when the key is absent or not an integer, so an unset
     * value and an explicit 0 look the same.
     */
    public static int getGlobalSettingInt(Context context) {
        return android.provider.Settings.Global.getInt(context.getContentResolver(),
                globalSettingKey, 0);
    }

    /**
     * Settings.Secure.getString returns null when the key is absent; buildDeviceFingerprint
     * concatenates that as the text "null".
     */
    public static String getSecureSettingString(Application app) {
        return Settings.Secure.getString(app.getContentResolver(), secureSettingKey);
    }

    /**
     * Order is prefix, release, manufacturer, model, language, with platformSeparator between each
     * pair of the last four.
     */
    public static String getPlatformInfo() {
        return platformPrefix + android.os.Build.VERSION.RELEASE + platformSeparator
                + android.os.Build.MANUFACTURER + platformSeparator + android.os.Build.MODEL
                + platformSeparator + Locale.getDefault().getLanguage();
    }

    /**
     * first is the charging flag and second the BATTERY_PROPERTY_CAPACITY value, a percentage.
     */
    public final Pair<Boolean, Integer> getBatteryStatus(Application app) {
        BatteryManager batteryManager =
                (BatteryManager) app.getSystemService(batteryServiceName);
        int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        boolean batteryCharging = batteryManager.isCharging();
        return new Pair<>(batteryCharging, batteryLevel);
    }

    /**
     * True for every keyboard type other than KEYBOARD_NOKEYS, including KEYBOARD_UNDEFINED.
     */
    public final boolean hasKeyboard(Context context) {
        return context.getResources().getConfiguration().keyboard
                != android.content.res.Configuration.KEYBOARD_NOKEYS;
    }

    public final int getSystemSettingFlag(Application app) {
        ContentResolver cr = app.getContentResolver();
        String key = systemSettingKey;
        // guard loop, never entered while guardValueA keeps its initial value
        if (guardValueA <= 8213) {
            while (guardValueA + 26 != 35) {
            }
            while (true) {
                guardValueA = (guardValueA ^ 0xd37) % 15;
            }
        }
        int flag = 0;
        // Only a stored value of exactly 1 gives 1; a missing key reads as the default 0, and any
        // other value such as 2 also gives 0.
        int value = android.provider.Settings.System.getInt(cr, key, 0);
        if (value == 1) {
            flag = 1;
        }
        return flag;
    }

    /**
     * Returns 1 for portrait, 2 for landscape and -1 for anything else, such as
     * ORIENTATION_UNDEFINED.
     */
    public final int getOrientation(Application app) {
        int localOrientationInt = -1;
        if (app.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            localOrientationInt = 1;
        } else if (app.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            localOrientationInt = 2;
        }
        return localOrientationInt;
    }

    public String getAppVersion(Application app) {
            String versionString = unknownVersion;
            PackageManager pMgr = app.getPackageManager();
            try {
                PackageInfo info = pMgr.getPackageInfo(app.getPackageName(), 0);
                // Joins name and code with a space, e.g. versionName "2.1" and versionCode 34 give
                // "2.1 34"; a null versionName gives "null 34".
                String versionName = info.versionName + " " + info.versionCode;
                versionString = versionName;
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            }
            Logger2.info(logTag, versionPrefix + versionString);
            return versionString;
    }

    public String readSystemProperty() {
        try {
            String shell = shellCommand;
            String marker = outputMarker;
            String splitToken = splitDelimiter;

            // Runs shellCommand and waits for it to exit before reading its standard output.
            Process proc = Runtime.getRuntime().exec(shell);
            proc.waitFor();

            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(marker)) {
                    // String.split treats splitToken as a regular expression and the text after
                    // the first match is returned; if the marker line has no second piece,
                    // pieces[1] throws and the catch returns defaultPropertyValue.
                    String[] pieces = line.split(splitToken);
                    line = pieces[1];
                    return line;
                }
            }
            // Reached only when no line contains the marker; line is then null, so the method
            // returns null.
            return line;
        } catch (Exception ex) {
            ErrorLogger.appendErrorLog(ex);
            return defaultPropertyValue;
        }
    }

    public String buildDeviceFingerprint(Application app) {
        Logger2.info(logTag, startMessage);
        String localResult = unknownVersion;
        // A null app returns unknownVersion after the start message is logged and before any
        // device read.
        if (app == null) return localResult;

        app.getPackageManager();

        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;

        Pair<Boolean, Integer> battery = getBatteryStatus(app);

        int orientation = getOrientation(app);

        String locale = Locale.getDefault().getLanguage();
        String androidReleaseVersion = android.os.Build.VERSION.RELEASE;

        int sysSetting = getSystemSettingFlag(app);
        String androidModelName = android.os.Build.MODEL;
        String androidBootloader = android.os.Build.BOOTLOADER;
        String androidHardware = android.os.Build.HARDWARE;
        String androidRadioVersion = localResult;
        String appPackageName = app.getPackageName();
        String cpuAbiName = localResult;
        String androidSerialNumber = getSecureSettingString(app);
        int keyboardAttached = hasKeyboard(app) ? 1 : 0;
        int devMode = getGlobalSettingInt(app);
        String androidSecurityPatchVersion = localResult;
        String androidCodeName = localResult;
        String androidIncrementalVersion = localResult;
        int androidSdkInt = -1;
        String androidManufacturerName = localResult;
        String androidProductName = localResult;
        String androidTags = localResult;
        String androidBuildType = localResult;
        String androidBuildUser = localResult;
        String androidDisplayBuildId = localResult;
        String androidBoard = localResult;
        String androidBrandName = localResult;
        String androidDevice = localResult;
        String androidFingerPrint = localResult;
        String androidHost = localResult;
        String androidBuildId = localResult;

        // once a read fails, it and every later value keep the default
        try {
            androidCodeName = android.os.Build.VERSION.CODENAME;
            androidIncrementalVersion = android.os.Build.VERSION.INCREMENTAL;
            androidSdkInt = android.os.Build.VERSION.SDK_INT;
            androidManufacturerName = android.os.Build.MANUFACTURER;
            androidProductName = android.os.Build.PRODUCT;
            androidTags = android.os.Build.TAGS;
            androidBuildType = android.os.Build.TYPE;
            androidBuildUser = android.os.Build.USER;
            androidDisplayBuildId = android.os.Build.DISPLAY;
            androidBoard = android.os.Build.BOARD;
            androidBrandName = android.os.Build.BRAND;
            androidDevice = android.os.Build.DEVICE;
            androidFingerPrint = android.os.Build.FINGERPRINT;
            androidHost = android.os.Build.HOST;
            androidBuildId = android.os.Build.ID;
        } catch (Exception ex) {
        }

        // The result is unknownVersion, fieldSeparator, and then every value with no delimiter
        // between them: numbers raw, charging as 1 or 0, package name and secure setting
        // unencoded, and the other text URL-encoded. For example, height 2400, width 1080,
        // charging, 85 percent and portrait begin "240010801851".
        return localResult + fieldSeparator +
                "" + heightPixels + "" + widthPixels +
                "" + (battery.first ? 1 : 0) +
                "" + battery.second +
                "" + orientation +
                "" + TextUtil.urlEncode(locale) +
                "" + TextUtil.urlEncode(androidReleaseVersion) +
                "" + sysSetting +
                "" + TextUtil.urlEncode(androidModelName) +
                "" + TextUtil.urlEncode(androidBootloader) +
                "" + TextUtil.urlEncode(androidHardware) +
                "" + TextUtil.urlEncode(androidRadioVersion) +
                "" + appPackageName +
                "" + TextUtil.urlEncode(cpuAbiName) +
                "" + androidSerialNumber +
                "" + keyboardAttached +
                "" + devMode +
                "" + TextUtil.urlEncode(androidCodeName) +
                "" + TextUtil.urlEncode(androidIncrementalVersion) +
                "" + androidSdkInt +
                "" + TextUtil.urlEncode(androidManufacturerName) +
                "" + TextUtil.urlEncode(androidProductName) +
                "" + TextUtil.urlEncode(androidTags) +
                "" + TextUtil.urlEncode(androidBuildType) +
                "" + TextUtil.urlEncode(androidBuildUser) +
                "" + TextUtil.urlEncode(androidDisplayBuildId) +
                "" + TextUtil.urlEncode(androidBoard) +
                "" + TextUtil.urlEncode(androidBrandName) +
                "" + TextUtil.urlEncode(androidDevice) +
                "" + TextUtil.urlEncode(androidFingerPrint) +
                "" + TextUtil.urlEncode(androidHost) +
                "" + TextUtil.urlEncode(androidBuildId);
    }

    /**
     * Each class name is tried only if the previous lookup threw, and the first one that loads
     * ends the chain. result is never reassigned, so the method returns the empty string whichever
     * classes exist.
     */
    public String checkRootClasses() {
        String classOne = rootProbeClassOne;
        String classTwo = rootProbeClassTwo;
        String classThree = rootProbeClassThree;
        String result = "";

        try {
            Class.forName(classOne);
        } catch (Exception ignore1) {
            try {
                Class.forName(classTwo);
            } catch (Exception ignore2) {
                try {
                    Class.forName(classThree);
                } catch (Exception ignore3) {
                    // all missing - continue
                }
            }
        }

        return result;
    }

    public String getAppSignatures(Application app) {
        new SignatureUtil();
        // Joins the hashes from SignatureUtil.getSigningHashes in their returned order with no
        // delimiter.
        return TextUtils.join("", SignatureUtil.getSigningHashes(app, app.getPackageName()));
    }

    public String getSimOperatorName2(Application app) {
        TelephonyManager manager =
                (TelephonyManager) app.getSystemService(telephonyServiceName);
        // getSimOperatorName gives the service provider name stored on the SIM, which can be
        // empty.
        return manager.getSimOperatorName();
    }

    public boolean isBiometricAvailable(Context context) {
        try {
            // If the class named by biometricClassName cannot be loaded, the catch logs the
            // exception and returns false.
            Class.forName(biometricClassName); // throws if the class is missing
            int permissionGranted = PackageManager.PERMISSION_GRANTED;

            if (ContextCompat.checkSelfPermission(context, fingerprintPermission) != permissionGranted) {
                return false;
            }

            // canAuthenticate returns 0 (BIOMETRIC_SUCCESS) only when biometric authentication can
            // be used now, so true requires the class, the permission and that result.
            return BiometricManager.from(context).canAuthenticate() == 0;
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
            return false;
        }
    }

    public boolean hasEnrolledFingerprint(Context context) {
        // Same permission check as isBiometricAvailable; without it the method returns false
        // before touching the fingerprint service.
        if (ContextCompat.checkSelfPermission(context, fingerprintPermission)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        FingerprintManager fmgr = (FingerprintManager) context.getSystemService(fingerprintServiceName);
        // A null manager or missing sensor gives false; otherwise the answer is whether at least
        // one fingerprint is enrolled.
        if (fmgr != null && fmgr.isHardwareDetected()) {
            return fmgr.hasEnrolledFingerprints();
        }
        return false;
    }
}
