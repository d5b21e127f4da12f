package app.security;

import android.app.Application;
import android.os.Build;
import android.webkit.JavascriptInterface;

/**
 * The JavaScript interface that WebLoader hands to its WebView: the page reads the device facts
 * from it (the same values go into the page's query), then hands its result back through
 * {@link #onResult(String, int)}, which tells the {@link ReadyCallback}.
 */
public class DeviceInfo {

    public interface ReadyCallback {
        void onReady();
    }

    private final Application application;
    private final ReadyCallback readyCallback;
    private String cachedValue;
    private Integer code;

    public DeviceInfo(Application application, ReadyCallback readyCallback) {
        this.application = application;
        this.readyCallback = readyCallback;
    }

    @JavascriptInterface
    public String startTime() {
        return String.valueOf(SdkConfig.initTimeMillis);
    }

    @JavascriptInterface
    public String systemVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String model() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String hardWareType() {
        return Build.HARDWARE;
    }

    @JavascriptInterface
    public String appIdentifier() {
        return application.getPackageName();
    }

    @JavascriptInterface
    public String androidId() {
        return DeviceInfo2.getSecureSettingString(application);
    }

    /** Called by the page with its result value and code. */
    @JavascriptInterface
    public synchronized void onResult(String value, int resultCode) {
        cachedValue = value;
        code = resultCode;
        if (readyCallback != null) {
            readyCallback.onReady();
        }
    }

    public synchronized boolean hasCachedValue() {
        return cachedValue != null && !cachedValue.isEmpty();
    }

    public synchronized String getCachedValue() {
        return cachedValue;
    }

    public synchronized Integer getCode() {
        return code;
    }

    public synchronized void clearStrings() {
        cachedValue = null;
    }

    public synchronized void reset() {
        cachedValue = null;
        code = null;
    }
}
