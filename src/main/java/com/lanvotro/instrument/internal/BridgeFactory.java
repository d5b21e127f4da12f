/*
 * Builds a JavascriptBridge from a WebView and the objects it works with. WebViewBridge passes the
 * JavascriptBridge constructor as a method reference to fill this role.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

public interface BridgeFactory {
    JavascriptBridge create(WebView webView,
                            MessageFactory messageFactory,
                            WebViewLogger logger,
                            TaskExecutor executor,
                            RequestHandler requestHandler);
}
