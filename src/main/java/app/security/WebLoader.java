/*
 * Loads a script into an off-screen WebView and reports how the load went. The constructor or
 * reinitialize stores the base URL and extra parameter and calls initWebView, which creates the
 * WebView and a DeviceInfo exposed to the page as a JavaScript interface; loadPage then builds the
 * script URL from device values, puts it into pageTemplate and loads the result. DeviceInfo's
 * ready callback leads to onLoadSucceeded and any WebViewClient error to onLoadFailed; both
 * persist a hash of the extra parameter, tear the WebView down on the main thread and report a
 * phase code to c_2.j().A.
 */
package app.security;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class WebLoader {
    public static int guardValue = 7531;
    public static int checkValue = 2443;

    /**
     * Phase codes passed to c_2.j().A; the outcome handlers also compare c_2.j().r() against some
     * of them to choose the next code.
     */
    protected static final int DCI_NOT_INITIALIZED = 0;
    protected static final int DCI_PHASE_TWO_SUCCESS = 1;
    protected static final int DCI_PARAMS_FAILED = 2;
    protected static final int DCI_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    protected static final int DCI_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    protected static final int DCI_JS_LOAD_WITH_PARAMS_FAILED = 5;
    protected static final int DCI_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    protected static final int DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    protected static final int DCI_JS_LOAD_FAILED = 8;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    protected static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    protected static final int DCI_SS_HASH_MISMATCH = 12;
    protected static final int DCI_GET_PARAM_STARTED = 13;
    protected static final int DCI_JS_LOAD_STARTED = 14;

    private DeviceInfo deviceInfo;
    private Application application = null;
    /**
     * Main-looper handler, so the teardown posted by clearWebView and the delayed release both run
     * on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String baseUrl;
    private String extraParam;
    private WebView webView;
    /**
     * Read once per instance; loadPage replaces its placeholder with the built script URL.
     */
    private String pageTemplate = CircleProgressBar.h("");
    /**
     * Stays null until storeUrl runs after a load outcome, and isLoaded needs it non-null.
     */
    private String lastUrl;


    private static final String TAG = WebLoader.class.toString();
    /**
     * These static accessors let the anonymous callbacks below reach this instance's private
     * members and methods.
     */
    public static void onReady(WebLoader webLoader) {webLoader.onLoadSucceeded();}
    public static void notifyFailure(WebLoader webLoader) {webLoader.onLoadFailed();}
    public static WebView getWebView(WebLoader webLoader){ return webLoader.webView; }
    public static Application getApplication(WebLoader webLoader){ return webLoader.application; }
    public static void releaseWebView(WebLoader webLoader){ webLoader.destroyWebView();}
    public static Handler getHandler(WebLoader webLoader){ return webLoader.handler; }


    /**
     * The packageName argument becomes baseUrl, which loadPage parses as a URL, and url becomes
     * extraParam; an exception is logged and swallowed, which can leave webView or deviceInfo
     * null.
     */
    public WebLoader(Application application,String packageName, final String url) {
        try {
            this.application = application;
            this.baseUrl = packageName;
            this.extraParam = url;
            lastUrl = null;
            initWebView();
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
        }
    }

    public final void initWebView() {
        try {
            // A new WebView is made on every call, while deviceInfo is kept, so its cached value
            // survives reinitialize.
            webView = new WebView(application);
            if (deviceInfo == null) {

                // Create the JavaScript interface only once
                deviceInfo = new DeviceInfo(application, new DeviceInfo.ReadyCallback() {
                    @Override
                    public void onReady() {
                        WebLoader.onReady(WebLoader.this);
                    }
                });
            }

            // Enable Web Inspecting if we're running debug version
            boolean ifDebugEnabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            // Contents debugging is only switched on here; clearWebView switches it off for every
            // WebView in the process.
            if (ifDebugEnabled) {
                WebView.setWebContentsDebuggingEnabled(ifDebugEnabled);
            }

            // Load the page
            loadPage();
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
        }
    }

    /**
     * Unlike the constructor this leaves lastUrl as it was, so isLoaded may report TRUE before the
     * new load finishes if the previous one stored a URL and deviceInfo still holds a value.
     */
    public void reinitialize(Application application, String packageName, final String url) {
        try {
            this.application = application;
            this.baseUrl = packageName;
            this.extraParam = url;
            initWebView();
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
        }
    }

    public String getCachedValue() {
        // Returns null when initWebView never got as far as creating deviceInfo, or when it holds
        // no value.
        if (deviceInfo != null && deviceInfo.hasCachedValue()) {
            return deviceInfo.getCachedValue();
        }
        return null;
    }

    public String[] resetStrings() {
        if (deviceInfo != null) {
            deviceInfo.clearStrings();
        }
        // Always returns null; the call is only for clearing deviceInfo's strings.
        return null;
    }

    public Integer getCode() {
        // Requires deviceInfo; if construction failed before it was created this throws a
        // NullPointerException.
        return deviceInfo.getCode();
    }

    public String getLastUrl() {
        return lastUrl;
    }

    /**
     * Teardown is posted to the main handler: the page is stopped, the JavaScript interface
     * removed, a reset URL loaded, JavaScript disabled, two databases deleted and history, cache
     * and view state cleared, and 50 ms later destroyWebView runs. If the WebView is already gone
     * the runnable does nothing.
     */
    public final void clearWebView() {
        try {
            handler.post(new Runnable() {
                static String databaseNameB, jsInterfaceName, resetUrl, databaseNameA;
                static { initStrings(false); }

                public static void initStrings(boolean v){
                    if (v) initStrings(false);
                    databaseNameB = CircleProgressBar.h("");
                    jsInterfaceName = CircleProgressBar.h("");
                    resetUrl = CircleProgressBar.h("");
                    databaseNameA = CircleProgressBar.h("");
                }

                @Override
                public void run() {
                    if (getWebView(WebLoader.this) != null) {
                        getWebView(WebLoader.this).stopLoading();
                        getWebView(WebLoader.this).removeJavascriptInterface(jsInterfaceName);
                        getWebView(WebLoader.this).loadUrl(resetUrl);
                        WebView.setWebContentsDebuggingEnabled(false);
                        getWebView(WebLoader.this).getSettings().setJavaScriptEnabled(false);
                        getApplication(WebLoader.this).deleteDatabase(databaseNameA);
                        getApplication(WebLoader.this).deleteDatabase(databaseNameB);

                        getWebView(WebLoader.this).clearHistory();
                        getWebView(WebLoader.this).clearCache(true);
                        getWebView(WebLoader.this).setWebViewClient(null);
                        getWebView(WebLoader.this).setWebChromeClient(null);
                        getWebView(WebLoader.this).loadUrl(resetUrl);
                        getWebView(WebLoader.this).clearFormData();
                        getWebView(WebLoader.this).clearSslPreferences();
                        getWebView(WebLoader.this).clearFocus();
                        getWebView(WebLoader.this).clearView();
                        getWebView(WebLoader.this).removeAllViewsInLayout();
                        getWebView(WebLoader.this).removeAllViews();
                        getWebView(WebLoader.this).clearAnimation();
                        getHandler(WebLoader.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                releaseWebView(WebLoader.this);
                            }
                        }, 50);
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
        }
    }

    public final void storeUrl() {
        // lastUrl mirrors extraParam, so a null extraParam leaves lastUrl null and persists
        // nothing; otherwise only its TextUtil.digestHex value is handed to TokenStore.
        lastUrl = extraParam;
        if (lastUrl != null) {
            String hashedUrl = TextUtil.digestHex(lastUrl);
            TokenStore.getInstance().persistRefreshToken(hashedUrl);
        }
    }


    /**
     * Marks the script as not loaded, stores the URL, tears down and resets deviceInfo before
     * reporting. With no connection the code is DCI_JS_LOAD_FAILED_WITH_NO_INTERNET whatever the
     * prior phase; otherwise a prior DCI_PARAMS_FAILED (2) becomes 5,
     * DCI_SERVER_SIDE_SIGNAL_NOT_FOUND (4) becomes 7, and anything else 8. Several error callbacks
     * can each run this for one load.
     */
    public final void onLoadFailed() {

        SettingsStore.getInstance().setScriptLoaded(Boolean.FALSE);
        storeUrl();
        clearWebView();
        deviceInfo.reset();
        if (!NetworkMonitor.hasNetworkConnection()) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_FAILED_WITH_NO_INTERNET);
            return;
        }
        if (com.cyberfend.cyfsecurity.c_2.j().r() == DCI_PARAMS_FAILED) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_WITH_PARAMS_FAILED);
        } else if (com.cyberfend.cyfsecurity.c_2.j().r() == DCI_SERVER_SIDE_SIGNAL_NOT_FOUND) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
        } else {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_FAILED);
        }
    }

    /**
     * Unlike onLoadFailed this keeps deviceInfo, so its cached value stays available to
     * getCachedValue and isLoaded. A prior phase of 3 reports 11 and 2 reports 10; otherwise a
     * null extraParam reports 9 and a set one reports DCI_PHASE_TWO_SUCCESS.
     */
    public final void onLoadSucceeded() {
        SettingsStore.getInstance().setScriptLoaded(Boolean.TRUE);
        storeUrl();
        clearWebView();
        if (com.cyberfend.cyfsecurity.c_2.j().r() == DCI_PARAMS_FAILED_WITH_NO_INTERNET) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
        } else if (com.cyberfend.cyfsecurity.c_2.j().r() == DCI_PARAMS_FAILED) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
        } else if (extraParam == null) {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
        } else {
            com.cyberfend.cyfsecurity.c_2.j().A(DCI_PHASE_TWO_SUCCESS);
        }
    }

    public Boolean isLoaded() {
        // TRUE only when both lastUrl and a cached value exist: a successful load with a null
        // extraParam still gives FALSE because storeUrl leaves lastUrl null.
        return (lastUrl == null || getCachedValue() == null) ? Boolean.FALSE : Boolean.TRUE;
    }

    public final void destroyWebView() {
        // Several load errors can each schedule a release
        if (webView == null) {
            return;
        }
        webView.destroy();
        // Nulling the field turns later calls here and the clearWebView runnable into no-ops, and
        // getWebView then returns null.
        webView = null;
    }


    public void loadPage() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load fetch the script again rather than reuse a cached
            // copy.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.addJavascriptInterface(deviceInfo, CircleProgressBar.h(""));
            // Swallow console messages
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return true;
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    notifyFailure(WebLoader.this);
                    super.onReceivedError(webView, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse error) {
                    notifyFailure(WebLoader.this);
                    super.onReceivedHttpError(webView, request, error);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                    notifyFailure(WebLoader.this);
                    // The default handling cancels the load after an SSL error, so it does not
                    // continue past it.
                    super.onReceivedSslError(webView, handler, error);
                }
            });

            // The base URL gets two path segments and a fixed parameter, then device values from
            // deviceInfo; Uri.Builder encodes each value, and extraParam is appended last only
            // when set.
            Uri.Builder urlBuilder = Uri.parse(baseUrl).buildUpon();

            urlBuilder.appendPath(CircleProgressBar.h(""));
            urlBuilder.appendPath(CircleProgressBar.h(""));
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), CircleProgressBar.h(""));
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.startTime());
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.systemVersion());
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.model());
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.hardWareType());
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.appIdentifier());
            urlBuilder.appendQueryParameter(CircleProgressBar.h(""), deviceInfo.androidId());

            if (extraParam != null) {
                urlBuilder.appendQueryParameter(CircleProgressBar.h(""), extraParam);
            }

            String javaScriptUrl = urlBuilder.toString();

            // The built URL replaces a placeholder in pageTemplate, so the page loads the script
            // from it; loadData is given a MIME type and a null encoding.
            String html = pageTemplate.replace(CircleProgressBar.h(""), javaScriptUrl);
            webView.loadData(html, CircleProgressBar.h(""), null);

            // Update Loading Phase to js load started
            if (extraParam != null) {
                // Without extraParam no starting phase is reported, so the prior phase is still
                // what the outcome handlers compare against.
                com.cyberfend.cyfsecurity.c_2.j().A(DCI_JS_LOAD_STARTED);
            }

        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
        }
    }

}
