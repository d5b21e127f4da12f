/*
 * Carries JSON messages both ways between native code and the script of a page in a WebView,
 * through a JavaScript interface object. Incoming text arrives in postMessage and is parsed and
 * validated. It then either settles a pending request by its message id or goes to the
 * RequestHandler, whose result is sent back as a response. Outgoing requests are stored in
 * pendingCallbacks under their id and then evaluated in the page through the TaskExecutor.
 */
package com.lanvotro.instrument.internal;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JavascriptBridge {

    /**
     * Held weakly so the bridge does not keep a discarded WebView alive; once it has been
     * collected, each send logs an error instead.
     */
    private final WeakReference<WebView> webView;
    /**
     * Entries are added by sendRequest and removed by postMessage, which WebView invokes on its
     * own background thread, so the map is synchronized.
     */
    private final Map<String, ResponseCallback> pendingCallbacks = Collections.synchronizedMap(new HashMap<>());
    private final MessageFactory messageFactory;
    private final WebViewLogger logger;
    private final TaskExecutor executor;
    private final RequestHandler requestHandler;

    public JavascriptBridge(@NonNull WebView webView,
                            @NonNull MessageFactory messageFactory,
                            @NonNull WebViewLogger logger,
                            @NonNull TaskExecutor executor,
                            @NonNull RequestHandler requestHandler) {
        this.webView = new WeakReference<>(webView);
        this.messageFactory = messageFactory;
        this.logger = logger;
        this.executor = executor;
        this.requestHandler = requestHandler;

        // Exposes this object to page scripts under the name QMSDKv5. Only methods annotated with
        // JavascriptInterface, here postMessage, are callable from the page.
        webView.addJavascriptInterface(this, "QMSDKv5");
    }

    public interface ResponseCallback {
        void onMessage(String message);
    }

    private boolean handleMessage(String json) {
        if (json == null) {
            logger.logCommsError("pm msg null");
            return false;
        }

        BridgeMessage msg;
        try {
            JSONObject jsonObj = new JSONObject(json);

            // Passing null as the fallback makes absent keys come back as null, which isValid then
            // rejects for the id, the method and the url.
            String id = jsonObj.optString("messageId", null);
            String method = jsonObj.optString("method", null);
            String url = jsonObj.optString("url", null);
            String body = jsonObj.optString("body", null);
            String namespace = jsonObj.optString("namespace", null);
            String scope = jsonObj.optString("scope", null);
            // Kept as a nullable Boolean so that a missing response key stays distinct from false.
            Boolean response = jsonObj.has("response") ? jsonObj.optBoolean("response") : null;
            String error = jsonObj.optString("error", null);

            msg = new BridgeMessage(id, method, url, body, namespace, scope, response, error);
        } catch (JSONException ex) {
            logger.logCommsError("pm msg parse");
            return false;
        }

        if (!messageFactory.isValid(msg)) {
            logger.logCommsError("pm msg invalid");
            return false;
        }

        // A response answers a request sent earlier by sendRequest; anything else is treated as a
        // request from the page.
        if (msg.isResponse()) {
            msg.markHandled();
            String messageObjectID = msg.getId();
            ResponseCallback callback = pendingCallbacks.get(messageObjectID);
            if (callback != null) {
                if (msg.getError() != null) {
                    // Error responses are dropped without notifying the callback.
                    msg.getError();
                } else {
                    callback.onMessage(msg.getBody());
                }
                // The entry is removed after the first response for that id, so a repeated
                // response finds no callback and is ignored.
                pendingCallbacks.remove(messageObjectID);
            }
        } else {
            // The handler's result is sent back by respond as a response with the same id, method
            // and url as this request.
            requestHandler.onRequest(msg.getMethod(), msg.getUrl(), msg.getBody(), (error, responseString) -> {
                respond(msg, error, responseString);
            });
        }

        return true;
    }

    private void logJsException(String result) {
        // evaluateJavascript reports the script's value as JSON, so a script that returned nothing
        // gives the text null. Only a returned exception message is logged.
        if (result != null && !result.equals("null")) {
            logger.logCommsError("sd js exception " + result);
        }
    }

    @JavascriptInterface
    public final boolean postMessage(String json) {
        // Any runtime failure is logged and reported to the page as false instead of propagating
        // out of the interface call.
        try {
            return handleMessage(json);
        } catch (Exception e) {
            logger.logCommsError("pm exception " + e.getMessage());
        }
        return false;
    }

    private void dispatchToWebView(BridgeMessage msg) {
        WebView wv = webView.get();
        if (wv == null) {
            logger.logCommsError("sd wv null");
        } else {
            String message = msg.getJson();
            if (message == null) {
                logger.logCommsError("sd msg null");
            } else {
                // The message is quoted as a JavaScript string literal, so the page receives a
                // JSON string, not an object. A thrown exception's message becomes the value of
                // the script.
                String js = String.format("(function () {" +
                    "    try {" +
                    "        window.QMSDKv5.handleAndroidMessage(%s);" +
                    "    } catch (e) {" +
                    "        return e.message;" +
                    "    }" +
                    "})()", JSONObject.quote(message));
                // Evaluation is handed to the TaskExecutor instead of running on the calling
                // thread.
                executor.execute(() -> evaluate(wv, js));
            }
        }
    }

    private void evaluate(WebView wv, String js) {
        wv.evaluateJavascript(js, result -> logJsException(result));
    }

    private void respond(BridgeMessage request, String json, String error) {
        dispatchToWebView(messageFactory.createResponse(request, json, error));
    }

    public final void sendRequest(String method, String url, String body, WebViewBridge.NoOpCallback completionHandler) {
        BridgeMessage msg = messageFactory.createRequest(method, url, body);
        // The callback is stored before dispatch so that a response that arrives quickly still
        // finds it.
        pendingCallbacks.put(msg.getId(), completionHandler);
        dispatchToWebView(msg);
    }
}
