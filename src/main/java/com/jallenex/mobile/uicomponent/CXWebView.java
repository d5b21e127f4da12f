/*
 * A compound view that inflates a layout holding a WebView inside a pull-to-refresh container, a
 * control bar (back, forward, refresh, text size, open outside) and an error placeholder. Content
 * arrives through the setUrl or setHtml overloads. Each one loads first and then calls
 * initWebView, which configures the settings and attaches the nested CXWebViewClient and
 * CXWebChromeClient. Those clients call back into the view through public static accessors to
 * drive the progress bar, title, navigation buttons, error placeholder and loading animation, and
 * to send PDF, tel:, mailto: and listed links to other apps. State shared with them includes
 * requestPageUrl, the one-shot javascriptString, terminationUrl and the passkey listener.
 */
package com.jallenex.mobile.uicomponent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils;
import com.jallenex.mobile.uicomponent.passkeyWebListener.PasskeyWebListener;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.analytics.TealiumTracker;
import localization.LocalizedStrings;

/**
 * Also acts as the click listener for every control-bar button, the zoom buttons and the refresh
 * text in the error placeholder.
 */
public class CXWebView extends LinearLayout implements UIComponentInterface, View.OnClickListener {

    /**
     * Used as the logger tag when setHtml logs the loaded markup.
     */
    private final String TAG = CXWebView.class.getSimpleName();

    /**
     * Prefix checked in onPageFinished: a finished URL starting with it triggers a script that
     * calls getPaymentResponse on the "android" interface. Only setHtml sets it, so pages loaded
     * by setUrl keep whatever was set last.
     */
    private String terminationUrl;
    private final CustomTextView tvErrorMsg;
    private final CustomTextView tvRefreshMsg;
    /**
     * Localization keys: the generic failure text is shown when the device is online, the
     * no-connection text when it is offline.
     */
    private static final String I18N_KEY_ERROR_MSG = "lrp.compoment.inAppBrowser.errorMessage";
    private static final String I18N_KEY_NO_CONNECTION_MSG = "lrp.compoment.inAppBrowser.noInternetMessage";
    private static final String I18N_KEY_REFRESH_MSG = "lrp.compoment.inAppBrowser.tapToRefresh";

    private final LinearLayout llErrorPlaceHolder;
    private final ImageView ivErrorIcon;
    /**
     * URL of the page whose load most recently started, written in onPageStarted. The error
     * callbacks compare against it, so failing subresources never raise the placeholder. It starts
     * as an empty string rather than null, so equals() is safe before the first page.
     */
    public String requestPageUrl = "";
    /**
     * Text zoom percentage. The zoom buttons keep it within 25..200 in steps of 25, and
     * initWebView re-reads it from the WebView settings.
     */
    private int textZoom = 100;
    private final WebView webView;
    /**
     * Replaced by each setUrl/setHtml call. openExternalBrowser reads its mailto prefix, so it
     * must be set before that method runs.
     */
    public CXWebViewClient cxWebViewClient;
    public CXWebChromeClient cxWebChromeClient;
    /**
     * When set before a load, initWebView registers it as a web message listener, and
     * onPageStarted notifies it and injects the passkey page script.
     */
    public PasskeyWebListener passkeyWebListener;
    private TextView tvTitle;
    /**
     * One-shot script: it runs at the next page start and is then cleared through
     * setJavascriptString2.
     */
    private String javascriptString;
    /**
     * Supplied by the host. While it is null, progress updates are ignored.
     */
    private ProgressBar progressBar;
    private final ImageView vFontZoomIn;
    private final ImageView vFontZoomOut;
    private final SwipeRefreshLayout refreshLayout;
    private final ImageView ivGoBack;
    private final ImageView ivGoForward;
    private final ImageView ivRefresh;
    private final ImageView ivFontScale;
    private final ImageView ivOpenExternal;
    private final LinearLayout fontScalePanel;
    private final TextView tvTextZoom;
    private final View llControllerBar;
    private final View llControllerBarDivider;
    private String htmlString;
    private String baseUrl;
    private String url;
    /**
     * Created lazily and merged into by setTrackData; each setUrl call sends it as a tracking
     * event before loading.
     */
    private HashMap<String, Object> trackData;
    private Boolean isTrackWebView = true;
    /**
     * Keeps the message listener to a single registration even though initWebView runs on every
     * load.
     */
    private Boolean isWebMessageListenerAdded = false;
    /**
     * Exact-match list checked first in shouldOverrideUrlLoading; a listed link is sent to
     * openExternalBrowser instead of loading here.
     */
    private String[] forceExternalBrowserUrls;

    /**
     * Read from the showControllerBar XML attribute, default false, so the bar is hidden unless
     * the layout asks for it.
     */
    private boolean showControllerBar;
    private final LottieAnimationView vLoadingPlaceholder;

    /**
     * Gates both the back/forward clicks and their enabled state. It defaults to false, so those
     * buttons stay disabled until a host calls setEnableBack(true).
     */
    private boolean enableBack;

    public CXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated children become direct children of this vertical
        // LinearLayout and findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.cx_webview, this, true);
        // TypedArray is a pooled resource; the finally block recycles it even if reading the
        // attribute throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CXWebView, 0, 0);
        try {
            showControllerBar = typedArray.getBoolean(R.styleable.CXWebView_showControllerBar, false);
        } finally {
            typedArray.recycle();
        }

        refreshLayout = findViewById(R.id.srlCxWebViewActivity);
        llControllerBarDivider = findViewById(R.id.vControllerBarDivider);
        llControllerBar = findViewById(R.id.clControllerButtons);
        webView = findViewById(R.id.wvCxWebViewActivity);
        ivGoBack = findViewById(R.id.ivCxWebViewBack);
        ivGoForward = findViewById(R.id.ivCxWebViewForward);
        ivFontScale = findViewById(R.id.ivCxWebViewFontScale);
        ivOpenExternal = findViewById(R.id.ivCxWebViewOpenExternal);
        ivRefresh = findViewById(R.id.ivCxWebViewRefresh);
        fontScalePanel = findViewById(R.id.fontScalePanel);
        vFontZoomIn = findViewById(R.id.vZoomIn);
        vFontZoomIn.setOnClickListener(this);
        vFontZoomOut = findViewById(R.id.vZoomOut);
        vFontZoomOut.setOnClickListener(this);
        tvTextZoom = findViewById(R.id.tvTextZoom);
        llErrorPlaceHolder = findViewById(R.id.llErrorPlaceHolder);
        ivErrorIcon = findViewById(R.id.ivErrorIcon);
        tvErrorMsg = findViewById(R.id.tvErrorMsg);
        // Starts with the generic message; setShowError swaps it for the no-connection text when
        // offline.
        tvErrorMsg.setText(LocalizedStrings.getLocalizedString(I18N_KEY_ERROR_MSG));
        tvRefreshMsg = findViewById(R.id.tvRefreshMsg);
        tvRefreshMsg.setText(LocalizedStrings.getLocalizedString(I18N_KEY_REFRESH_MSG));
        tvRefreshMsg.setOnClickListener(this);
        vLoadingPlaceholder = findViewById(R.id.vLoadingPlaceholder);

        // The swipe gesture is turned off; reloading goes through the refresh icon or the refresh
        // text instead.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.cx_green, R.color.cx_gold);

        ivGoBack.setOnClickListener(this);
        // Back and forward start disabled; onPageStarted re-enables them from the WebView history
        // and enableBack.
        ivGoBack.setEnabled(false);
        ivGoForward.setOnClickListener(this);
        ivGoForward.setEnabled(false);
        ivRefresh.setOnClickListener(this);
        ivFontScale.setOnClickListener(this);
        ivOpenExternal.setOnClickListener(this);

        // The bar and its divider always share one visibility.
        setControllerBarVisibility(showControllerBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Steps up by 25 and clamps at 200, e.g. 190 becomes 215 and is cut to 200. From the default
     * 100 the values run 125, 150, 175, 200.
     */
    private void fontZoomIn() {
        textZoom = textZoom + 25;
        if (textZoom > 200) {
            textZoom = 200;
        }

        setWebViewTextZoom(textZoom);
    }

    /**
     * Steps down by 25 and clamps at 25, e.g. 40 becomes 15 and is raised to 25. From 100 the
     * values run 75, 50, 25.
     */
    private void fontZoomOut() {
        textZoom = textZoom - 25;
        if (textZoom < 25) {
            textZoom = 25;
        }

        setWebViewTextZoom(textZoom);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebViewClient webViewClient) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        textZoom = webSettings.getTextZoom();
        tvTextZoom.setText(String.format(Locale.US, "%d%%", textZoom));
        // A null client gets a fresh default one, stored in cxWebViewClient so openExternalBrowser
        // can use it. A given client is installed as is.
        if (webViewClient == null) {
            cxWebViewClient = new CXWebViewClient(this);
            webView.setWebViewClient(cxWebViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }

        // A chrome client passed earlier through setCXWebChromeClient is reused; otherwise one is
        // created once and kept for later loads.
        if (cxWebChromeClient == null) {
            cxWebChromeClient = new CXWebChromeClient(this);
            webView.setWebChromeClient(cxWebChromeClient);
        } else {
            webView.setWebChromeClient(cxWebChromeClient);
        }
        // Registered only when a passkey listener exists, this is the first registration, and the
        // WebView supports WEB_MESSAGE_LISTENER. "__webauthn_interface__" is the object name pages
        // use to post to the listener.
        if (passkeyWebListener != null && !isWebMessageListenerAdded && WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            Set<String> rules = new HashSet<>();
            // Accept messages from any origin.
            rules.add("*");

            WebViewCompat.addWebMessageListener(webView, "__webauthn_interface__", rules, passkeyWebListener);
            isWebMessageListenerAdded = true;
        }
    }


    /**
     * Does nothing until the host supplies a title view through setTitleView.
     */
    private void refreshPageTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The one place that updates the field, the label and the WebView setting together. Locale.US
     * keeps digits ASCII, e.g. 125 shows as "125%".
     */
    private void setWebViewTextZoom(int value) {
        this.textZoom = value;
        tvTextZoom.setText(String.format(Locale.US, "%d%%", value));
        webView.getSettings().setTextZoom(this.textZoom);
    }

    /**
     * Toggles the panel. On show it takes focus; onInterceptTouchEvent hides it again on an
     * outside touch.
     */
    private void switchFontScalePanel() {
        if (fontScalePanel.getVisibility() == View.VISIBLE) {
            fontScalePanel.setVisibility(View.GONE);
        } else {
            fontScalePanel.setVisibility(View.VISIBLE);
            fontScalePanel.requestFocus();
        }
    }

    /**
     * Acts only when the URL ends in ".pdf" ignoring case. The length > 4 check excludes a bare
     * ".pdf" and keeps substring in range. Once installed, the download listener stays on the
     * WebView for later downloads too.
     */
    private void wrapPDFlinkIfNeed(String url) {
        // PDF downloads are opened by an external viewer and the hosting activity is closed
        if (url.length() > 4 && ".pdf".equalsIgnoreCase(url.substring(url.length() - 4))) {
            this.webView.setDownloadListener((getUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl)));
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            });
        }
    }

    public String getHtml() {
        return this.htmlString;
    }

    public Boolean getTrackWebView() {
        return isTrackWebView;
    }

    public String getUrl() {
        return this.url;
    }

    public WebView getWebView() {
        return this.webView;
    }

    /**
     * Returns false when it consumed the press by going back in history, true when there is no
     * history so the host should handle back. Unlike the back button, it ignores enableBack.
     */
    public boolean handleBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        return true;
    }

    /**
     * Called from onPageFinished for every finished page; the visibility check skips redundant
     * updates.
     */
    public void hideLoadingPlaceholder() {
        if (vLoadingPlaceholder != null && vLoadingPlaceholder.getVisibility() != GONE) {
            vLoadingPlaceholder.setVisibility(GONE);
        }
    }

    public boolean isEnableBack() {
        return enableBack;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCxWebViewBack) {
            if (enableBack && webView.canGoBack()) {
                webView.goBack();
            }

        } else if (id == R.id.ivCxWebViewForward) {
            if (enableBack && webView.canGoForward()) {
                webView.goForward();
            }

        } else if (id == R.id.ivCxWebViewFontScale) {
            switchFontScalePanel();

        } else if (id == R.id.ivCxWebViewRefresh || id == R.id.tvRefreshMsg) {
            // The refresh icon and the error placeholder's refresh text both reload the current
            // page.
            webView.reload();

        } else if (id == R.id.ivCxWebViewOpenExternal) {
            // Uses the WebView's current URL, which may differ from the url field after in-page
            // navigation. A null URL is ignored by openExternalBrowser.
            openExternalBrowser(webView.getUrl());

        } else if (id == R.id.vZoomIn) {
            fontZoomIn();

        } else if (id == R.id.vZoomOut) {
            fontZoomOut();

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (fontScalePanel != null && fontScalePanel.getVisibility() == VISIBLE) {
            Rect pRect = new Rect();
            Rect iRect = new Rect();

            fontScalePanel.getGlobalVisibleRect(pRect);
            ivFontScale.getGlobalVisibleRect(iRect);
            int px = (int) event.getRawX();
            int py = (int) event.getRawY();
            if (!pRect.contains(px, py) && !iRect.contains(px, py)) {
                fontScalePanel.setVisibility(GONE);
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * mailto: links use ACTION_SENDTO with new-task and clear-task flags; every other URL uses
     * ACTION_VIEW. startActivity throws when no app can handle the intent; onCreateWindow's client
     * catches that and loads the URL here instead.
     */
    public void openExternalBrowser(String url) {
        if (url == null) return;
        Intent intent = null;
        if (url.startsWith(cxWebViewClient.URL_SCHEME_MAIL_TO)) {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
        }
        intent.setData(Uri.parse(url));
        this.getContext().startActivity(intent);
    }

    public void setCXWebChromeClient(CXWebChromeClient cxWebChromeClient) {
        this.cxWebChromeClient = cxWebChromeClient;
    }

    /**
     * Applies the same visibility to the bar and its divider.
     */
    public void setControllerBarVisibility(int visibility) {
        llControllerBar.setVisibility(visibility);
        llControllerBarDivider.setVisibility(visibility);
    }

    public void setEnableBack(boolean enableBack) {
        this.enableBack = enableBack;
    }

    public void setForceExternalBrowserUrls(String[] forceExternalBrowserUrls) {
        this.forceExternalBrowserUrls = forceExternalBrowserUrls;
    }

    @SuppressLint("JavascriptInterface")
    public void setHtml(CXWebViewClient cxWebViewClient, String baseUrl, String html, String terminationUrl, Object androidJsInterface) {
        this.cxWebViewClient = cxWebViewClient;
        this.baseUrl = baseUrl;
        this.htmlString = html;
        this.terminationUrl = terminationUrl;
        Logger.t(TAG).d(html);
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        webView.addJavascriptInterface(androidJsInterface, "android");
        initWebView(cxWebViewClient);
    }

    public void setJavascriptString(String javascriptString) {
        this.javascriptString = javascriptString;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * When showing, it picks the text by connectivity: online hides the icon and uses the generic
     * message, offline shows the icon and the no-connection message. Hiding only hides the
     * placeholder and leaves the texts as they were.
     */
    public void setShowError(boolean showError) {
        if (llErrorPlaceHolder != null) {
            if (showError) {
                boolean isConnected = LrpNetworkUtils.INSTANCE.isNetworkConnected(this.getContext());
                if (isConnected) {

                    ivErrorIcon.setVisibility(GONE);
                    tvErrorMsg.setText(LocalizedStrings.getLocalizedString(I18N_KEY_ERROR_MSG));

                } else {

                    ivErrorIcon.setVisibility(VISIBLE);
                    tvErrorMsg.setText(LocalizedStrings.getLocalizedString(I18N_KEY_NO_CONNECTION_MSG));

                }
            }

            llErrorPlaceHolder.setVisibility(showError ? VISIBLE : GONE);
        }
    }

    public void setTitleView(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @Override
    public void setTrackData(Map<String, String> trackData) {
        if (this.trackData == null) {
            this.trackData = new HashMap<>();
        }
        this.trackData.putAll(trackData);
    }

    public void setTrackWebView(Boolean trackWebView) {
        isTrackWebView = trackWebView;
    }

    /**
     * Sends the tracking event first, then loads. Headers are sent only when urlPattern is
     * non-empty and occurs in the URL, e.g. pattern "/account" with ".../account/home" uses
     * loadUrl(url, headers). The overloads that pass null and "" always load plainly.
     */
    public void setUrl(CXWebViewClient cxWebViewClient, String url, Map<String, String> headers, String urlPattern) {
        this.cxWebViewClient = cxWebViewClient;
        if (trackData != null) {
            TealiumTracker.INSTANCE.trackEvent("default", trackData, "");
        }

        this.url = url;
        // Must run before loadUrl, so the download listener is in place if the PDF URL triggers a
        // download.
        wrapPDFlinkIfNeed(url);
        if (headers != null && urlPattern != null && !urlPattern.isEmpty() && url.contains(urlPattern)) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }

        initWebView(cxWebViewClient);
    }

    /**
     * The visibility check skips redundant updates; onPageFinished hides it again.
     */
    public void showLoadingPlaceholder() {
        if (vLoadingPlaceholder != null && vLoadingPlaceholder.getVisibility() != VISIBLE) {
            vLoadingPlaceholder.setVisibility(VISIBLE);
        }
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    @SuppressLint("JavascriptInterface")
    public void setHtml(CXWebViewClient cxWebViewClient, String html, String terminationUrl, Object androidJsInterface) {
        setHtml(cxWebViewClient, null, html, terminationUrl, androidJsInterface);
    }

    /**
     * Reuses the current client if there is one, so a client installed earlier survives a later
     * plain setUrl.
     */
    public void setUrl(String url, Map<String, String> headers, String urlPattern) {
        if (cxWebViewClient == null) {
            cxWebViewClient = new CXWebViewClient(this);
        }
        setUrl(cxWebViewClient, url, headers, urlPattern);
    }

    public void setUrl(CXWebViewClient cxWebViewClient, String url) {
        setUrl(cxWebViewClient, url, null, "");
    }

    /**
     * Data-binding adapter: an app:url attribute in a layout routes to setUrl(String).
     */
    @BindingAdapter("url")
    public static void setUrl(CXWebView cxWebView, String url) {
        cxWebView.setUrl(url);
    }

    public void setUrl(String url) {
        if (cxWebViewClient == null) {
            cxWebViewClient = new CXWebViewClient(this);
        }
        setUrl(cxWebViewClient, url, null, "");
    }

    /**
     * Forwards progress and title changes to the owning view and turns new-window requests into
     * external opens.
     */
    public static class CXWebChromeClient extends WebChromeClient {
        private final CXWebView cxWebView;

        public CXWebChromeClient(CXWebView cxWebView) {
            this.cxWebView = cxWebView;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebview = new WebView(view.getContext());
            WebViewClient client = new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        cxWebView.openExternalBrowser(request.getUrl().toString());
                    } catch (Exception e) {
                        Logger.w(e.getMessage());
                        cxWebView.setUrl(request.getUrl().toString());
                    }
                    return true;
                }
            };

            newWebview.setWebViewClient(client);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebview);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Does nothing without a host progress bar. At 100 it fills the bar and hides it 300
            // ms later; below 100 it shows the bar again if it was INVISIBLE and updates the
            // value.
            if (CXWebView.getProgressBar(cxWebView) != null) {
                if (newProgress == 100) {
                    CXWebView.getProgressBar(cxWebView).setProgress(newProgress);
                    cxWebView.postDelayed(() ->
                            CXWebView.getProgressBar(
                                    cxWebView
                            ).setVisibility(
                                    View.INVISIBLE
                            ), 300);
                } else {
                    if (CXWebView.getProgressBar(cxWebView).getVisibility() == View.INVISIBLE) {
                        CXWebView.getProgressBar(cxWebView).setVisibility(View.VISIBLE);
                    }
                    CXWebView.getProgressBar(cxWebView).setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Uses view.getTitle() rather than the callback argument to update the host title
            // view.
            super.onReceivedTitle(view, title);
            cxWebView.refreshPageTitle(view.getTitle());
        }
    }//end of WebChromeClient

    /**
     * Handles page lifecycle and link routing for the owning view. Its fields decide which links
     * leave the WebView.
     */
    public static class CXWebViewClient extends WebViewClient {
        private final static String PDF_EXTENSION = ".pdf";
        private static final String URL_SCHEME_TEL = "tel:";
        private final CXWebView cxWebView;
        /**
         * An instance field, read through the client instance by openExternalBrowser.
         */
        private final String URL_SCHEME_MAIL_TO = "mailto:";

        public CXWebViewClient(CXWebView cxWebView) {
            this.cxWebView = cxWebView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (CXWebView.getTerminationUrl(cxWebView) != null && url.startsWith(CXWebView.getTerminationUrl(cxWebView))) {
                view.evaluateJavascript("console.log('hello: ' + getResponse()); android.getPaymentResponse(getResponse());", null);
            }
            cxWebView.hideLoadingPlaceholder();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!TextUtils.isEmpty(CXWebView.getJavascriptString(this.cxWebView))) {
                view.evaluateJavascript(CXWebView.getJavascriptString(this.cxWebView), null);
                CXWebView.setJavascriptString2(this.cxWebView, null);
            }
            if (cxWebView.passkeyWebListener != null) {
                cxWebView.passkeyWebListener.onPageStarted();
                String js = "\n            var __webauthn_interface__,__webauthn_hooks__;!function(e){__webauthn_interface__.addEventListener(\"message\",function e(n){var r=JSON.parse(n.data),t=r[2];\"get\"===t?l(r):\"create\"===t?s(r):console.log(\"Incorrect response format for reply: \"+JSON.stringify(n))});var n=null,r=null,t=null,a=null;function l(e){if(null===n||null===t){console.log(\"Reply failure: Resolve: \"+r+\" and reject: \"+a);return}if(\"success\"!=e[0]){var l=t;n=null,t=null,l(new DOMException(e[1],\"NotAllowedError\"));return}var o=u(e[1]),i=n;n=null,t=null,i(o)}function o(e){var n=e.length%4;return Uint8Array.from(atob(e.replace(/-/g,\"+\").replace(/_/g,\"/\").padEnd(e.length+(0===n?0:4-n),\"=\")),function(e){return e.charCodeAt(0)}).buffer}function i(e){return btoa(Array.from(new Uint8Array(e),function(e){return String.fromCharCode(e)}).join(\"\")).replace(/\\+/g,\"-\").replace(/\\//g,\"_\").replace(/=+$/,\"\")}function s(e){if(null===r||null===a){console.log(\"Reply failure: Resolve: \"+r+\" and reject: \"+a);return}if(\"success\"!=e[0]){var n=a;r=null,a=null,n(new DOMException(e[1],\"NotAllowedError\"));return}var t=u(e[1]),l=r;r=null,a=null,l(t)}function u(e){return e.rawId=o(e.rawId),e.response.clientDataJSON=o(e.response.clientDataJSON),e.response.hasOwnProperty(\"attestationObject\")&&(e.response.attestationObject=o(e.response.attestationObject)),e.response.hasOwnProperty(\"authenticatorData\")&&(e.response.authenticatorData=o(e.response.authenticatorData)),e.response.hasOwnProperty(\"signature\")&&(e.response.signature=o(e.response.signature)),e.response.hasOwnProperty(\"userHandle\")&&(e.response.userHandle=o(e.response.userHandle)),e.getClientExtensionResults=function e(){return{}},e}e.create=function n(t){if(!(\"publicKey\"in t))return e.originalCreateFunction(t);var l=new Promise(function(e,n){r=e,a=n}),o=t.publicKey;if(o.hasOwnProperty(\"challenge\")){var s=i(o.challenge);o.challenge=s}if(o.hasOwnProperty(\"user\")&&o.user.hasOwnProperty(\"id\")){var u=i(o.user.id);o.user.id=u}if(o.hasOwnProperty(\"excludeCredentials\")){var c=o.excludeCredentials.map(e=>({id:i(e.id),type:e.type}));o.excludeCredentials=c}o.hasOwnProperty(\"authenticatorSelection\")&&o.authenticatorSelection.hasOwnProperty(\"residentKey\")&&(o.authenticatorSelection.residentKey=\"preferred\");var p=JSON.stringify({type:\"create\",request:o});return __webauthn_interface__.postMessage(p),l},e.get=function r(a){if(!(\"publicKey\"in a))return e.originalGetFunction(a);var l=new Promise(function(e,r){n=e,t=r}),o=a.publicKey;if(o.hasOwnProperty(\"challenge\")){var s=i(o.challenge);o.challenge=s}if(o.hasOwnProperty(\"allowCredentials\")){var u=o.allowCredentials.map(e=>({id:i(e.id),type:e.type}));o.allowCredentials=u}var c=JSON.stringify({type:\"get\",request:o});return __webauthn_interface__.postMessage(c),l},e.onReplyGet=l,e.CM_base64url_decode=o,e.CM_base64url_encode=i,e.onReplyCreate=s}(__webauthn_hooks__||(__webauthn_hooks__={})),__webauthn_hooks__.originalGetFunction=navigator.credentials.get,__webauthn_hooks__.originalCreateFunction=navigator.credentials.create,navigator.credentials.get=__webauthn_hooks__.get,navigator.credentials.create=__webauthn_hooks__.create,window.PublicKeyCredential=function(){},window.PublicKeyCredential.isUserVerifyingPlatformAuthenticatorAvailable=function(){return Promise.resolve(!1)};\n        ";

                view.evaluateJavascript(js, null);

            }

            // Recorded before the error callbacks can fire, so they can tell the main document
            // from its subresources.
            cxWebView.requestPageUrl = url;
            boolean isConnected = LrpNetworkUtils.INSTANCE.isNetworkConnected(cxWebView.getContext());
            // Online: hide any old error and set back/forward enabled from history and enableBack.
            // Offline: stop the load and leave the error placeholder as it was.
            if (isConnected) {
                cxWebView.setShowError(false);
                CXWebView.getGoBackView(this.cxWebView).setEnabled(this.cxWebView.isEnableBack() && view.canGoBack());
                CXWebView.getGoForwardView(this.cxWebView).setEnabled(this.cxWebView.isEnableBack() && view.canGoForward());
            } else {
                cxWebView.stopLoading();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (cxWebView.requestPageUrl.equals(request.getUrl().toString())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (cxWebView.requestPageUrl.equals(request.getUrl().toString())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (cxWebView.requestPageUrl.equals(error.getUrl())) {
                cxWebView.setShowError(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString = request.getUrl().toString();
            if (CXWebView.getForceExternalBrowserUrls(cxWebView) != null) {
                for (String url : CXWebView.getForceExternalBrowserUrls(cxWebView)) {
                    if (url.equals(urlString)) {
                        cxWebView.openExternalBrowser(urlString);
                        return true;
                    }
                }
            }

            if (urlString.endsWith(PDF_EXTENSION) || urlString.startsWith(URL_SCHEME_TEL) || urlString.startsWith(URL_SCHEME_MAIL_TO)) {
                cxWebView.openExternalBrowser(urlString);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }

    /**
     * Static accessors that let the nested client classes read and write this view's private
     * state.
     */
    public static String getJavascriptString(CXWebView cxWebView) {
        return cxWebView.javascriptString;
    }

    public static String getTerminationUrl(CXWebView cxWebView) {
        return cxWebView.terminationUrl;
    }

    public static ProgressBar getProgressBar(CXWebView cxWebView) {
        return cxWebView.progressBar;
    }

    public static String[] getForceExternalBrowserUrls(CXWebView cxWebView) {
        return cxWebView.forceExternalBrowserUrls;
    }

    /**
     * The one-shot script is cleared through this after it runs, so it does not run again on later
     * pages.
     */
    public static void setJavascriptString2(CXWebView cxWebView, String javascriptString2) {
        cxWebView.javascriptString = javascriptString2;
    }

    /**
     * Routes through refreshPageTitle, so it does nothing while no title view is set.
     */
    public static void updatePageTitle(CXWebView cxWebView, String title) {
        cxWebView.refreshPageTitle(title);
    }

    public static ImageView getGoBackView(CXWebView cxWebView) {
        return cxWebView.ivGoBack;
    }

    public static ImageView getGoForwardView(CXWebView cxWebView) {
        return cxWebView.ivGoForward;
    }

}
