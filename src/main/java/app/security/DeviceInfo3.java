/*
 * Gathers telephony, build, settings, Bluetooth, network and locale readings from the device into
 * two URL-encoded strings, a primary one and a secondary one. The constructor starts a background
 * thread that builds the primary string and then the secondary one. The synchronized getters
 * rebuild a string on the caller's thread when its ready flag is false or the string is still
 * null. Most readings are taken by their own method, which returns a string, catches its own
 * exceptions and falls back to a value from CircleProgressBar.decode when a permission is missing,
 * the platform gives nothing, or a call throws. The user-agent part can start a second thread that
 * loads the WebView user agent and rebuilds the primary string once more.
 */
package app.security;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.webkit.WebSettings;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

/**
 * Holds the cached strings and ready flags that the init thread, the user-agent thread and callers
 * of the getters all share. appContext and telephonyManager are fixed at construction and are read
 * by the reading methods on whichever thread runs them.
 */
public class DeviceInfo3 {
    public static int dispatchStateB = 2390;
    private final Context appContext;
    private final TelephonyManager telephonyManager;
    /**
     * Volatile so that writes made on the background threads are seen by callers of the getters.
     * It is a boxed Boolean, so the == false tests in the getters unbox it before comparing.
     */
    private volatile Boolean primaryInfoReady = false;
    private volatile Boolean secondaryInfoReady = false;
    /**
     * Null until the first build finishes. It is assigned by buildPrimaryInfo, which may run on
     * the init thread, on the user-agent thread or on a getPrimaryInfo caller's thread.
     */
    private String primaryInfo = null;
    private String secondaryInfo = null;
    /**
     * Starts at the same decoded value that getUserAgent compares against, so an equal value means
     * no user agent has been loaded yet. loadUserAgent puts this value back when loading fails,
     * which lets a later call try again.
     */
    private String userAgent = CircleProgressBar.decode("");
    public static int dispatchStateA = 3659;
    private static final String logTag = DeviceInfo3.class.toString();

    /**
     * Keeps the application as the context for the whole lifetime of the object. Both final fields
     * are assigned before startInitThread runs, and Thread.start makes those writes visible to the
     * new thread, which reads telephonyManager in most of the telephony readers.
     */
    public DeviceInfo3(Application application) {
        appContext = application;
        telephonyManager = (TelephonyManager) application.getSystemService(CircleProgressBar.decode(""));
        startInitThread();
    }

    /**
     * The primary build runs first with fetchApp false, so its user-agent part is loaded
     * synchronously on this background thread instead of starting yet another thread; the
     * secondary build follows. If creating or starting the thread throws, the exception is
     * swallowed and both flags stay false, so the getters build on demand instead.
     */
    public final void startInitThread() {
        try {
            Thread fetchInfoThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    DeviceInfo3.refreshPrimary(DeviceInfo3.this, Boolean.valueOf(false));
                    // This repeats the flag write at the end of buildPrimaryInfo. Because it is
                    // set before the secondary build starts, getPrimaryInfo can return the cached
                    // string while the secondary one is still being built.
                    primaryInfoReady = true;
                    buildSecondaryInfo();
                    secondaryInfoReady = true;
                }
            });
            fetchInfoThread.start();
        } catch (Exception e) {

        }
    }

    /**
     * Static bridge the anonymous Runnables use to call back into an instance; fetchApp is handed
     * unchanged to buildPrimaryInfo.
     */
    public static void refreshPrimary(DeviceInfo3 deviceInfo3, Boolean fetchApp) {
        deviceInfo3.buildPrimaryInfo(fetchApp);
    }

    /**
     * Stores the flag on the given instance and returns the same Boolean, so a call can also serve
     * as an expression.
     */
    public static Boolean setPrimaryReady(DeviceInfo3 deviceInfo3, Boolean ready) {
        deviceInfo3.primaryInfoReady = ready;
        return ready;
    }

    /**
     * Same as setPrimaryReady, for the secondary flag.
     */
    public static Boolean setSecondaryReady(DeviceInfo3 deviceInfo3, Boolean ready) {
        deviceInfo3.secondaryInfoReady = ready;
        return ready;
    }

    /**
     * Static bridge the user-agent Runnable uses to reach loadUserAgent on the captured instance.
     */
    public static void refreshUserAgent(DeviceInfo3 deviceInfo3) {
        deviceInfo3.loadUserAgent();
    }

    /**
     * Returns the cached string only when the flag is true and the string is non-null; otherwise
     * it builds the string on the calling thread while holding this object's lock. The lock only
     * orders callers of the synchronized getters. The init thread and the user-agent thread call
     * buildPrimaryInfo without it, so a build here can run alongside theirs, and whichever
     * assignment comes last is what stays cached.
     */
    public synchronized String getPrimaryInfo(Boolean fetchApp) {
        if (primaryInfoReady == false || primaryInfo == null) {
            buildPrimaryInfo(fetchApp);
        }
        return primaryInfo;
    }

    /**
     * Uses the same check-then-build as getPrimaryInfo for the secondary string and takes the same
     * object lock, so a caller of one getter waits while a caller of the other is building.
     */
    public synchronized String getSecondaryInfo() {
        if (secondaryInfoReady == false || secondaryInfo == null) {
            buildSecondaryInfo();
        }
        return secondaryInfo;
    }

    /**
     * Concatenates thirty-nine readings, each passed through TextUtil.urlEncode, with the empty
     * literal between them. The parts therefore abut in this fixed order with nothing separating
     * them, and reordering, adding or removing a call changes the layout of the whole string. The
     * last part, getUserAgent(fetchApp), may start a background thread when fetchApp is true.
     */
    public final void buildPrimaryInfo(Boolean fetchApp) {
        primaryInfo = TextUtil.urlEncode(getSubscriberId()) + "" +
                TextUtil.urlEncode(getMmsUaProfUrl()) + "" +
                TextUtil.urlEncode(getMmsUserAgent()) + "" +
                TextUtil.urlEncode(getNetworkCountry()) + "" +
                TextUtil.urlEncode(getNetworkOperator()) + "" +
                TextUtil.urlEncode(getNetworkOperatorName()) + "" +
                TextUtil.urlEncode(getDataNetworkType()) + "" +
                TextUtil.urlEncode(getPhoneCount()) + "" +
                TextUtil.urlEncode(getPhoneType()) + "" +
                TextUtil.urlEncode(getSimCountry()) + "" +
                TextUtil.urlEncode(getSimOperator()) + "" +
                TextUtil.urlEncode(getSimSerialNumber()) + "" +
                TextUtil.urlEncode(getSimState()) + "" +
                TextUtil.urlEncode(hasIccCard()) + "" +
                TextUtil.urlEncode(isHearingAidCompatible()) + "" +
                TextUtil.urlEncode(isNetworkRoaming()) + "" +
                TextUtil.urlEncode(isSmsCapable()) + "" +
                TextUtil.urlEncode(isTtySupported2()) + "" +
                TextUtil.urlEncode(isVoiceCapable()) + "" +
                TextUtil.urlEncode(isWorldPhone()) + "" +
                TextUtil.urlEncode(getBuildId()) + "" +
                TextUtil.urlEncode(getBasebandVersion()) + "" +
                TextUtil.urlEncode(getSerialNumber()) + "" +
                TextUtil.urlEncode(get32BitAbis()) + "" +
                TextUtil.urlEncode(get64BitAbis()) + "" +
                TextUtil.urlEncode(getBuildTime()) + "" +
                TextUtil.urlEncode(getPreviewSdkInt()) + "" +
                TextUtil.urlEncode(getSecurityPatch()) + "" +
                TextUtil.urlEncode(getAnimationScale()) + "" +
                TextUtil.urlEncode(isDeveloperModeOn()) + "" +
                TextUtil.urlEncode(isAdbEnabled()) + "" +
                TextUtil.urlEncode(getTransitionScale()) + "" +
                TextUtil.urlEncode(getGlobalSettingInt()) + "" +
                TextUtil.urlEncode(getSystemSettingInt()) + "" +
                TextUtil.urlEncode(getBondedBluetoothAddresses()) + "" +
                TextUtil.urlEncode(canInstallPackages()) + "" +
                TextUtil.urlEncode(getSecureSettingValue()) + "" +
                TextUtil.urlEncode(getUserAppPackages()) + "" +
                TextUtil.urlEncode(getUserAgent(fetchApp));
        // Set only after the whole string has been assigned, so a reader that sees the volatile
        // flag true also sees the completed string.
        primaryInfoReady = true;
    }

    /**
     * Joins five readings in a fixed order: OS version text, language plus country, raw time-zone
     * offset in minutes, the Bluetooth adapter name and the Wi-Fi IPv4 address. Each is
     * URL-encoded through TextUtil.urlEncode, and nothing is placed between them.
     */
    public void buildSecondaryInfo() {
        secondaryInfo = TextUtil.urlEncode(getOsVersion()) + "" +
                TextUtil.urlEncode(getLocale()) + "" +
                TextUtil.urlEncode(getTimeZoneOffset()) + "" +
                TextUtil.urlEncode(getBluetoothName()) + "" +
                TextUtil.urlEncode(getWifiIpAddress());
        // Set after the assignment, which gives readers the same visibility guarantee as the
        // primary flag.
        secondaryInfoReady = true;
    }

    /**
     * WebSettings.getDefaultUserAgent can throw. Any exception resets the field to the not-loaded
     * value, so a later getUserAgent(true) sees that value again and starts another load.
     */
    public final void loadUserAgent() {
        try {
            userAgent = WebSettings.getDefaultUserAgent(this.appContext);
        } catch (Exception e) {
            userAgent = CircleProgressBar.decode("");
        }
    }

    /**
     * With fetchApp true the method never blocks. If nothing is loaded yet, it starts a thread
     * that loads the user agent and then rebuilds the primary string with fetchApp true, and it
     * returns the current not-loaded value at once. The first primary string therefore carries
     * that value, and the rebuilt string carries the real agent. With fetchApp false the agent is
     * loaded synchronously on the caller's thread on every call. A null fetchApp fails to unbox
     * and is caught, and the current field value is returned.
     */
    public final String getUserAgent(Boolean fetchApp) {
        try {
            if (fetchApp) {
                if (Objects.equals(userAgent, CircleProgressBar.decode(""))) {
                    Thread uaThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceInfo3.refreshUserAgent(DeviceInfo3.this);
                            DeviceInfo3.refreshPrimary(DeviceInfo3.this, Boolean.valueOf(true));
                        }
                    });
                    uaThread.start();
                }
            } else {
                loadUserAgent();
            }
        } catch (Exception ignored) {
        }
        return userAgent;
    }

    /**
     * Returns the subscriber ID only when the decoded permission is granted and the value is
     * non-null and non-empty. The getter is called up to three times, so each call queries the
     * platform again. A SecurityException from the platform goes to the catch and returns the
     * fallback. A denied permission or an empty value skips the return and ends at the final
     * fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getSubscriberId() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                if (this.telephonyManager.getSubscriberId() != null && !this.telephonyManager.getSubscriberId().isEmpty()) {
                    return telephonyManager.getSubscriberId();
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        // Opaque control flow; the initial state values keep it from running
        if ((dispatchStateB ^ 0x956) != 0) {
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 26;
                mixStep: {
                    if (i != 73) {
                        if (i != 216) {
                            if (i != 292) {
                                if (i != 378) {
                                    continue;
                                }
                                dispatchStateB = stateB % 36 % 111;
                                break mixStep;
                            }
                        } else {
                            dispatchStateB = (stateB >> 62) * 110 % 115;
                        }
                        dispatchStateB = (dispatchStateB >> 21) + stateB;
                        if (dispatchStateA <= 3658) {
                            while (true) {
                                int i1 = dispatchStateA;
                                int i2 = i1 + 39;
                                if (i2 != 64) {
                                    if (i2 != 146) {
                                        if (i2 != 275) {
                                            if (i2 != 346) {
                                                continue;
                                            }
                                            while (true) {
                                                dispatchStateA ^= 0xf93;
                                            }
                                        }
                                    } else {
                                        dispatchStateA = i1 >> 95 >> 11;
                                    }
                                    dispatchStateA = (dispatchStateA ^ 0x11e5) >> 27;
                                    break;
                                }
                                dispatchStateA = (i1 * 63 + i1) * 73;
                                break;
                            }
                        }
                        continue;
                    }
                }
                dispatchStateB = dispatchStateB * 28 + stateB ^ 0xf40;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Reports "true" only when the global integer setting named by the decoded key equals exactly
     * 1. A missing setting reads as the default 0 and gives "false", for example. An exception
     * gives the decoded fallback instead of either word.
     */
    public final String isAdbEnabled() {
        try {
            boolean on = true;
            if (Settings.Global.getInt(appContext.getContentResolver(), CircleProgressBar.decode(""), 0) != 1) {
                on = false;
            }
            return String.valueOf(on);
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * The || chain short-circuits, so getMmsUAProfUrl is never called when the permission is
     * denied. A null or empty URL also returns the fallback, and a granted, non-empty URL is
     * fetched a third time for the return.
     */
    @SuppressLint("MissingPermission")
    public final String getMmsUaProfUrl() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) != PackageManager.PERMISSION_GRANTED || this.telephonyManager.getMmsUAProfUrl() == null || this.telephonyManager.getMmsUAProfUrl().isEmpty()) {
                return CircleProgressBar.decode("");
            }
            return telephonyManager.getMmsUAProfUrl();
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Checks the decoded permission against the given context and returns whether it is granted.
     * The method has no catch of its own; both callers in this class, getBondedBluetoothAddresses
     * and getBluetoothName, call it inside a try.
     */
    public final boolean hasBluetoothPermission(Context context) {
        boolean permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted) {
            if ((dispatchStateA ^ 0xe4b) != 0) {
                while (dispatchStateA + 26 != 15) {}
                while (true) {
                    dispatchStateA = dispatchStateA * 45 >> 69 ^ 0xe7e;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same shape as getSubscriberId. A granted permission and a non-empty value return that value,
     * every other case reaches the final fallback, and an exception returns the fallback from the
     * catch.
     */
    @SuppressLint("MissingPermission")
    public final String getMmsUserAgent() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED
                    && this.telephonyManager.getMmsUserAgent() != null && !this.telephonyManager.getMmsUserAgent().isEmpty()) {
                return telephonyManager.getMmsUserAgent();
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            while (dispatchStateB + 26 != 88) {}
            while (true) {
                dispatchStateB = dispatchStateB % 72 % 45;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Returns the ISO country code of the registered network. A denied permission, a null or empty
     * code, or an exception all give the decoded fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getNetworkCountry() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) != PackageManager.PERMISSION_GRANTED || this.telephonyManager.getNetworkCountryIso() == null || this.telephonyManager.getNetworkCountryIso().isEmpty()) {
                return CircleProgressBar.decode("");
            }
            return telephonyManager.getNetworkCountryIso();
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * The operator string is split after three characters and rejoined with the empty literal, so
     * the result equals the input: "310260" becomes "310" plus "260", which gives "310260" again.
     * Strings shorter than three characters, including the empty string, skip the return and reach
     * the final fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getNetworkOperator() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED && this.telephonyManager.getNetworkOperator() != null) {
                String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator != null && networkOperator.length() >= 3) {
                    String mcc = networkOperator.substring(0, 3);
                    return mcc + "" + networkOperator.substring(3);
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 26;
                if (i != 20) {
                    if (i != 212) {
                        if (i != 325) {
                            continue;
                        }
                    } else {
                        dispatchStateB = (stateB ^ 0x975) + stateB;
                    }
                } else {
                    dispatchStateB = stateB * 4 >> 12;
                    if ((dispatchStateA ^ 0xe4b) != 0) {
                        while (dispatchStateA + 78 != 4) {}
                        while (true) {
                            dispatchStateA = dispatchStateA % 80 ^ 0x1a99;
                        }
                    }
                }
                while (true) {
                    dispatchStateB = ((dispatchStateB ^ 0xa09) >> 75) + stateB;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Returns the registered network's display name when the permission is granted and the name is
     * non-empty; otherwise it returns the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getNetworkOperatorName() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) != PackageManager.PERMISSION_GRANTED || this.telephonyManager.getNetworkOperatorName() == null || this.telephonyManager.getNetworkOperatorName().isEmpty()) {
                return CircleProgressBar.decode("");
            }
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Uses Context.checkSelfPermission directly instead of ContextCompat, and first guards against
     * a null telephonyManager. The slot count is returned as a decimal string, such as "2" on a
     * dual-SIM device. A denied permission falls through to the final fallback.
     */
    public final String getPhoneCount() {
        try {
            if (this.telephonyManager != null && appContext.checkSelfPermission(CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(this.telephonyManager.getPhoneCount());
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Maps the TelephonyManager phone-type codes 0 to 3 (none, GSM, CDMA and SIP) to their own
     * decoded labels, and any other code to one further decoded label. The raw number itself is
     * never returned.
     */
    public final String getPhoneType() {
        try {
            if (this.telephonyManager != null && appContext.checkSelfPermission(CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                int type = telephonyManager.getPhoneType();
                if (type == 0) {
                    return CircleProgressBar.decode("");
                } else if (type == 1) {
                    return CircleProgressBar.decode("");
                } else if (type == 2) {
                    return CircleProgressBar.decode("");
                } else if (type == 3) {
                    return CircleProgressBar.decode("");
                } else {
                    return CircleProgressBar.decode("");
                }
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateA ^ 0xe4b) != 0) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 91;
                if (i1 != 71) {
                    if (i1 != 232) {
                        continue;
                    }
                    dispatchStateA = i * 4 >> 13;
                    break;
                }
                while (true) {
                    dispatchStateA = (dispatchStateA + i) * 18;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Unlike most readers here, the catch has no return of its own. An exception and every failed
     * check therefore reach the same final fallback.
     */
    public final String getSimCountry() {
        try {
            if (this.telephonyManager != null && appContext.checkSelfPermission(CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED && this.telephonyManager.getSimCountryIso() != null && !this.telephonyManager.getSimCountryIso().isEmpty()) {
                return telephonyManager.getSimCountryIso();
            }
        } catch (Exception ignored) {
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Same handling as getNetworkOperator, applied to the operator code of the SIM instead of the
     * registered network. For example, "23415" comes back unchanged, and a code shorter than three
     * characters gives the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getSimOperator() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED && this.telephonyManager.getSimOperator() != null) {
                String simOperator = telephonyManager.getSimOperator();
                if (simOperator != null && simOperator.length() >= 3) {
                    String mcc = simOperator.substring(0, 3);
                    return mcc + "" + simOperator.substring(3);
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateA ^ 0xe4b) != 0) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 26;
                int i2;
                if (i1 != 72) {
                    if (i1 != 242) {
                        if (i1 != 386) {
                            if (i1 != 429) {
                                continue;
                            }
                        } else {
                            dispatchStateA = (i ^ 0x18a3) % 98;
                        }
                        i2 = (dispatchStateA ^ 0x432) * 78 ^ 0xd3f;
                    } else {
                        i2 = (i + i ^ 0xb17) % 112;
                    }
                } else {
                    i2 = i + i ^ 0x10b8;
                }
                dispatchStateA = i2;
                break;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Returns the SIM serial only when the permission is granted and the value is non-null and
     * non-empty. A SecurityException thrown by the platform is turned into the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getSimSerialNumber() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) != PackageManager.PERMISSION_GRANTED || this.telephonyManager.getSimSerialNumber() == null || this.telephonyManager.getSimSerialNumber().isEmpty()) {
                return CircleProgressBar.decode("");
            }
            return telephonyManager.getSimSerialNumber();
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Returns the numeric SIM state as a decimal string without mapping it to a label; for
     * example, TelephonyManager.SIM_STATE_READY comes back as "5".
     */
    @SuppressLint("MissingPermission")
    public final String getSimState() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.getSimState());
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateA ^ 0xe4b) != 0) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 26;
                if (i1 != 60) {
                    if (i1 != 206) {
                        if (i1 == 285) {
                            break;
                        }
                        if (i1 != 458) {
                            continue;
                        }
                    } else {
                        dispatchStateA = (dispatchStateA ^ 0xc8a) % 34;
                    }
                    while (true) {
                        dispatchStateA = dispatchStateA % 97 * 119;
                        dispatchStateA = (dispatchStateA ^ 0xc8a) % 34;
                    }
                }
                dispatchStateA = i % 120 ^ 0xee6;
                break;
            }
            dispatchStateA *= 10164;
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" from hasIccCard when the permission is granted, and the fallback
     * otherwise.
     */
    @SuppressLint("MissingPermission")
    public final String hasIccCard() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.hasIccCard());
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateA <= 3658) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 26;
                if (i1 != 66) {
                    if (i1 != 91) {
                        continue;
                    }
                    dispatchStateA = (i % 20 + i) % 98;
                }
                while (true) {
                    dispatchStateA = dispatchStateA % 71 % 75;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" for hearing-aid compatibility support when the permission is
     * granted; a denial or an exception gives the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String isHearingAidCompatible() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.isHearingAidCompatibilitySupported());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            if ((dispatchStateA ^ 0xe4b) != 0) {
                while (true) {
                    int i = dispatchStateA;
                    int i1 = i + 39;
                    if (i1 != 96) {
                        if (i1 != 276) {
                            continue;
                        }
                        dispatchStateA = (i * 90 >> 39) + i;
                        continue;
                    }
                    dispatchStateA = (i * 120 ^ 0xe5b) % 15;
                }
            }
            while (true) {
                int stateB = dispatchStateB;
                if (stateB + 26 != 99) {
                    continue;
                }
                dispatchStateB = stateB * 10 ^ 0x70b;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" for the current roaming state when the permission is granted.
     */
    @SuppressLint("MissingPermission")
    public final String isNetworkRoaming() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.isNetworkRoaming());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateB ^ 0x956) != 0) {
            if ((dispatchStateA ^ 0xe4b) != 0) {
                while (true) {
                    int i = dispatchStateA;
                    int i1 = i + 39;
                    if (i1 != 8) {
                        if (i1 != 45) {
                            if (i1 != 157) {
                                continue;
                            }
                        } else {
                            dispatchStateA = dispatchStateA * 65 % 96 ^ 0x149d;
                        }
                        while (true) {
                            dispatchStateA = dispatchStateA * 111 % 96;
                            dispatchStateA = dispatchStateA * 65 % 96 ^ 0x149d;
                        }
                    }
                    dispatchStateA = (i ^ 0xdfa) >> 118;
                    break;
                }
            }
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 26;
                if (i != 42) {
                    if (i != 184) {
                        continue;
                    }
                    dispatchStateB = (stateB ^ 0xd9d) % 24;
                    if ((dispatchStateA ^ 0xe4b) != 0) {
                        while (true) {
                            int i1 = dispatchStateA;
                            int i2 = i1 + 52;
                            mixStep: {
                                if (i2 != 96) {
                                    if (i2 != 180) {
                                        if (i2 == 234) {
                                            break mixStep;
                                        }
                                        if (i2 != 289) {
                                            continue;
                                        }
                                        dispatchStateA = i1 >> 59 >> 94;
                                    }
                                    while (true) {
                                        dispatchStateA = (dispatchStateA >> 19) * 94;
                                    }
                                }
                                dispatchStateA = i1 % 55 % 113;
                            }
                            dispatchStateA = (dispatchStateA >> 42 >> 22) + i1;
                        }
                    }
                }
                while (true) {
                    dispatchStateB = dispatchStateB * 6 >> 109;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * getDefaultAdapter returns null on a device without Bluetooth, and an empty bonded set also
     * ends at the fallback. Addresses are appended in the set's iteration order, which the Set
     * does not fix, so the same devices can come back in a different order between calls.
     */
    @SuppressLint("MissingPermission")
    public final String getBondedBluetoothAddresses() {
        try {
            if (hasBluetoothPermission(appContext)) {
                BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
                if (myDevice != null) {
                    Set<BluetoothDevice> pairedDevices = myDevice.getBondedDevices();
                    if (pairedDevices.size() > 0) {
                        String concatVals = "";
                        for (BluetoothDevice device : pairedDevices) {
                            concatVals = concatVals + "" + device.getAddress();
                        }
                        return concatVals.substring(1);
                    }
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" from isSmsCapable when the decoded permission is granted.
     */
    public final String isSmsCapable() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.isSmsCapable());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateA <= 3658) {
            int i;
            do {
                i = dispatchStateA;
            } while (i + 26 != 83);
            dispatchStateA = (i ^ 0xb03) % 74 ^ 0xf16;
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Looks up a system service by the decoded name and casts it to TelecomManager. A null service
     * or a failed cast throws inside the try and returns the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String isTtySupported2() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                TelecomManager telecomManager = (TelecomManager) appContext.getSystemService(CircleProgressBar.decode(""));
                return String.valueOf(telecomManager.isTtySupported());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" from isVoiceCapable when the decoded permission is granted.
     */
    public final String isVoiceCapable() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.isVoiceCapable());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateA ^ 0xe4b) != 0) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 26;
                if (i1 != 43) {
                    if (i1 != 76) {
                        continue;
                    }
                } else {
                    dispatchStateA = (i ^ 0xa9d) + i;
                }
                while (true) {
                    dispatchStateA = (dispatchStateA % 51 >> 26) * 31;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Gives "true" or "false" from isWorldPhone when the decoded permission is granted.
     */
    public final String isWorldPhone() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return String.valueOf(telephonyManager.isWorldPhone());
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            int stateB;
            do {
                stateB = dispatchStateB;
            } while (stateB + 26 != 83);
            while (true) {
                dispatchStateB = dispatchStateB % 10 + stateB >> 39;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Build.ID needs no permission. A null value skips the return and reaches the final fallback.
     */
    public final String getBuildId() {
        try {
            String buildId = Build.ID;
            if (buildId != null) {
                return buildId;
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            if (dispatchStateA <= 3658) {
                while (true) {
                    int i = dispatchStateA;
                    int i1 = i + 39;
                    if (i1 != 32) {
                        if (i1 != 230) {
                            continue;
                        }
                        dispatchStateA = (i ^ 0x64b) >> 104;
                    }
                    while (true) {
                        dispatchStateA = dispatchStateA * 42 % 44 % 110;
                    }
                }
            }
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 26;
                if (i != 39) {
                    if (i != 170) {
                        if (i != 275) {
                            if (i != 282) {
                                continue;
                            }
                        } else {
                            dispatchStateB = stateB % 22 >> 46 ^ 0x41f;
                        }
                        dispatchStateB *= 3350;
                        continue;
                    }
                } else {
                    dispatchStateB = dispatchStateB % 64 * 2 + stateB;
                }
                while (true) {
                    dispatchStateB = (dispatchStateB ^ 0x450) % 93;
                    dispatchStateB = dispatchStateB % 64 * 2 + stateB;
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Build.getRadioVersion can return null, for example while the radio is off; it is read twice,
     * once for the test and once for the return.
     */
    public final String getBasebandVersion() {
        try {
            if (Build.getRadioVersion() != null) {
                return Build.getRadioVersion();
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            int stateB;
            while (true) {
                stateB = dispatchStateB;
                int i = stateB + 26;
                if (i == 26) {
                    break;
                }
                if (i != 120) {
                    if (i != 274) {
                        if (i != 339) {
                            continue;
                        }
                    } else {
                        dispatchStateB = stateB ^ 0x58d;
                    }
                    do {
                        dispatchStateB = (dispatchStateB ^ 0x638) * 32 + stateB;
                    } while ((dispatchStateA ^ 0xe4b) == 0);
                    while (true) {
                        int i1 = dispatchStateA;
                        if (i1 + 91 != 23) {
                            continue;
                        }
                        dispatchStateA = i1 % 120 + i1;
                    }
                }
                dispatchStateB = stateB * 106 % 48;
            }
            while (true) {
                dispatchStateB = dispatchStateB + stateB + stateB + stateB;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Build.getSerial throws a SecurityException when the caller lacks the needed permission, and
     * the catch turns that into the fallback. A null result is replaced with the older
     * Build.SERIAL field.
     */
    @SuppressLint("MissingPermission")
    public final String getSerialNumber() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(appContext, CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                return Build.getSerial() != null ? Build.getSerial() : Build.SERIAL;
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");

    }

    /**
     * An empty array, as on a device with no 32-bit ABIs, skips the loop and returns the fallback.
     * Otherwise the ABI names are appended in the platform's preference order.
     */
    public final String get32BitAbis() {
        try {
            if (Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                String abis = "";
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    abis = abis + "" + Build.SUPPORTED_32_BIT_ABIS[i];
                }
                return abis.substring(1);
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Mirror of get32BitAbis for the 64-bit list. A device with only 32-bit ABIs has an empty
     * array here and gives the fallback.
     */
    public final String get64BitAbis() {
        try {
            if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                String abis = "";
                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    abis = abis + "" + Build.SUPPORTED_64_BIT_ABIS[i];
                }
                return abis.substring(1);
            }
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Build.TIME is the build timestamp in milliseconds since the epoch, rendered as a decimal
     * long.
     */
    public final String getBuildTime() {
        try {
            return String.valueOf(Build.TIME);
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Build.VERSION.PREVIEW_SDK_INT is 0 on release builds, so release devices report "0".
     */
    public final String getPreviewSdkInt() {
        try {
            return String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * SECURITY_PATCH is a year-month-day text that is returned unchanged; a null value skips the
     * return and reaches the final fallback.
     */
    public final String getSecurityPatch() {
        try {
            String securityPatch = Build.VERSION.SECURITY_PATCH;
            if (securityPatch != null) {
                return securityPatch;
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateA <= 3658) {
            while (true) {
                int i = dispatchStateA;
                int i1 = i + 26;
                int i2;
                if (i1 != 11) {
                    if (i1 != 111) {
                        if (i1 != 197) {
                            if (i1 != 244) {
                                continue;
                            }
                            while (true) {
                                dispatchStateA = (dispatchStateA >> 19 ^ 0x1333) + i;
                            }
                        }
                        i2 = i % 6 ^ 0xd89;
                    } else {
                        i2 = i * 69 ^ 0x83a;
                    }
                } else {
                    i2 = (i ^ 0x13c5) % 56;
                }
                dispatchStateA = i2;
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Reads the global float setting named by the decoded key, defaulting to 1.0f when it is
     * absent. An unset value therefore shows as "1.0", and a value of zero shows as "0.0".
     */
    public final String getAnimationScale() {
        try {
            return String.valueOf(Settings.Global.getFloat(appContext.getContentResolver(), CircleProgressBar.decode(""), 1.0f));
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Same rule as isAdbEnabled with its own decoded key: "true" only for exactly 1, "false" for
     * any other value or a missing setting.
     */
    public final String isDeveloperModeOn() {
        try {
            boolean on = true;
            if (Settings.Global.getInt(appContext.getContentResolver(), CircleProgressBar.decode(""), 0) != 1) {
                on = false;
            }
            return String.valueOf(on);
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Same as getAnimationScale with its own decoded key, including the 1.0f default, so an unset
     * value reads "1.0".
     */
    public final String getTransitionScale() {
        try {
            return String.valueOf(Settings.Global.getFloat(appContext.getContentResolver(), CircleProgressBar.decode(""), 1.0f));
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Returns the raw integer from the global setting named by the decoded key. An absent setting
     * gives the default, so it reads "0".
     */
    public final String getGlobalSettingInt() {
        try {
            return String.valueOf(Settings.Global.getInt(appContext.getContentResolver(), CircleProgressBar.decode(""), 0));
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * The adapter name is returned directly, with no null or empty check. A null name is therefore
     * passed on to buildSecondaryInfo as it is, while a denied permission or a missing adapter
     * reaches the fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getBluetoothName() {
        try {
            if (hasBluetoothPermission(appContext)) {
                BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
                if (myDevice != null) {
                    return myDevice.getName();
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if (dispatchStateB <= 2389) {
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 26;
                if (i != 28) {
                    if (i != 178) {
                        if (i != 307) {
                            if (i != 467) {
                                continue;
                            }
                            while (true) {
                                dispatchStateB = (dispatchStateB ^ 0x1049) >> 86;
                            }
                        }
                    } else {
                        dispatchStateB = (stateB % 118 >> 21) + stateB;
                        if (dispatchStateA <= 3658) {
                            while (true) {
                                int i1 = dispatchStateA;
                                int i2 = i1 + 78;
                                if (i2 != 82) {
                                    if (i2 != 174) {
                                        continue;
                                    }
                                    dispatchStateA = (i1 >> 20) + i1 + i1;
                                }
                                while (true) {
                                    dispatchStateA = dispatchStateA * 62 ^ 0xe5b;
                                }
                            }
                        }
                    }
                    dispatchStateB = dispatchStateB % 107 ^ 0xe37;
                    break;
                }
                dispatchStateB = stateB * 71 ^ 0x46f;
                if ((dispatchStateA ^ 0xe4b) != 0) {
                    int i1;
                    while (true) {
                        i1 = dispatchStateA;
                        int i2 = i1 + 39;
                        if (i2 == 9) {
                            break;
                        }
                        if (i2 != 200) {
                            if (i2 != 246) {
                                continue;
                            }
                            while (true) {
                                dispatchStateA = (dispatchStateA >> 14 >> 123) % 23;
                            }
                        }
                        dispatchStateA = i1 + i1 >> 100;
                    }
                    while (true) {
                        dispatchStateA = dispatchStateA + i1 + i1 >> 60;
                    }
                }
            }
        }
        return CircleProgressBar.decode("");
    }

    /**
     * Same as getGlobalSettingInt but reads the Settings.System table, so a setting of the same
     * name in the global table is not consulted.
     */
    public final String getSystemSettingInt() {
        try {
            return String.valueOf(Settings.System.getInt(appContext.getContentResolver(), CircleProgressBar.decode(""), 0));
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * PackageManager.canRequestPackageInstalls answers for the calling package only, and the
     * result is given as "true" or "false".
     */
    @SuppressLint("MissingPermission")
    public final String canInstallPackages() {
        try {
            return String.valueOf(appContext.getPackageManager().canRequestPackageInstalls());
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Reads an integer from the Settings.Secure table with a default of 0, so an absent setting
     * reads "0".
     */
    public final String getSecureSettingValue() {
        try {
            return String.valueOf(Settings.Secure.getInt(appContext.getContentResolver(), CircleProgressBar.decode(""), 0));
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * getInstalledApplications(0) lists the packages visible to this app. Names without the system
     * flag are joined with the empty literal, and the result is passed to TextUtil.digestHex, so
     * the names never appear in the output as plain text. If every listed package is a system app,
     * the built string is empty, substring(1) throws StringIndexOutOfBoundsException, and the
     * empty catch leads to the fallback.
     */
    public final String getUserAppPackages() {
        try {
            List<ApplicationInfo> installedApps = appContext.getPackageManager().getInstalledApplications(0);
            if (installedApps.size() > 0) {
                String concatVals = "";
                for (ApplicationInfo packageInfo : installedApps) {
                    // Only apps without the system flag
                    if ((packageInfo.flags & 1) == 0) {
                        concatVals = concatVals + "" + packageInfo.packageName;
                    }
                }
                String fullStr = concatVals.substring(1);
                return TextUtil.digestHex(fullStr);
            }
        } catch (Exception e) {

        }
        return CircleProgressBar.decode("");
    }

    /**
     * Concatenates language and country with nothing between them, so "en" and "US" give "enUS".
     * An empty country leaves just the language.
     */
    public final String getLocale() {
        try {
            String language = Locale.getDefault().getLanguage();
            return language + Locale.getDefault().getCountry();
        } catch (Exception ignored) {
            return CircleProgressBar.decode("");
        }
    }

    public final String getTimeZoneOffset() {
        try {
            TimeZone timezone = TimeZone.getDefault();
            // The raw offset excludes daylight saving, and integer division truncates toward zero.
            // For example, +5:30 is 19800000 ms, which gives 330, and -3:30 gives -210.
            int offsetInMins = timezone.getRawOffset() / 60000;
            return String.valueOf(offsetInMins);
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Joins the codename, a space, the release string and the SDK level, with decoded pieces
     * placed before the codename and between the release string and the level. On release builds
     * the codename is "REL".
     */
    public final String getOsVersion() {
        try {
            return CircleProgressBar.decode("") + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE + CircleProgressBar.decode("") + Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
    }

    public final String getWifiIpAddress() {
        try {
            // The manager is fetched by a decoded service name. A null result or a failed cast
            // throws inside the try and returns the fallback.
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(CircleProgressBar.decode(""));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            return Formatter.formatIpAddress(ip);
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
    }

    /**
     * Maps the TelephonyManager network-type codes to decoded labels: 0 unknown, 1 GPRS, 2 EDGE, 3
     * UMTS, 13 LTE, and in the switch 8 HSDPA, 9 HSUPA and 10 HSPA. Every other code shares the
     * default label. A null telephonyManager or a denied permission skips the mapping and reaches
     * the final fallback.
     */
    @SuppressLint("MissingPermission")
    public final String getDataNetworkType() {
        int networkType = 0;
        try {
            if (this.telephonyManager != null && appContext.checkSelfPermission(CircleProgressBar.decode("")) == PackageManager.PERMISSION_GRANTED) {
                networkType = telephonyManager.getDataNetworkType();
                if (networkType == 0) {
                    return CircleProgressBar.decode("");
                } else if (networkType == 1) {
                    return CircleProgressBar.decode("");
                } else if (networkType == 2) {
                    return CircleProgressBar.decode("");
                } else if (networkType == 3) {
                    return CircleProgressBar.decode("");
                } else if (networkType == 13) {
                    return CircleProgressBar.decode("");
                } else {
                    switch (networkType) {
                        case 8:
                            return CircleProgressBar.decode("");
                        case 9:
                            return CircleProgressBar.decode("");
                        case 10:
                            return CircleProgressBar.decode("");
                        default:
                            return CircleProgressBar.decode("");
                    }
                }
            }
        } catch (Exception e) {
            return CircleProgressBar.decode("");
        }
        if ((dispatchStateB ^ 0x956) != 0) {
            while (true) {
                int stateB = dispatchStateB;
                int i = stateB + 156;
                if (i != 16) {
                    if (i != 180) {
                        if (i != 320) {
                            if (i != 393) {
                                continue;
                            }
                        } else {
                            dispatchStateB = (stateB * 34 >> 22) + stateB;
                        }
                        dispatchStateB = dispatchStateB >> 14 ^ 0xc22;
                        continue;
                    }
                } else {
                    dispatchStateB = (stateB + stateB) * 74 % 115;
                    if ((dispatchStateA ^ 0xe4b) != 0) {
                        while (true) {
                            int i1 = dispatchStateA;
                            if (i1 + 195 != 95) {
                                continue;
                            }
                            dispatchStateA = (i1 ^ 0x1097) >> 10;
                        }
                    }
                }
                dispatchStateB ^= 0x157;
                break;
            }
        }
        return CircleProgressBar.decode("");
    }
}
