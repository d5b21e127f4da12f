/*
 * Connects the page in one WebView to native tracking code. It routes the page's connect,
 * child-ready and set-child-frame-id requests to handlers, and sends stop, new-page and
 * set-context requests to the page. Incoming requests reach dispatch through the RequestHandler
 * given to the JavascriptBridge; dispatch looks up the registered handler and reports its result.
 * Handlers parse the JSON body and hand listener calls to the ExecutorAdapter instead of running
 * them inline.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lanvotro.instrument.internal.HandlerRegistry.HandlerResult;
import com.lanvotro.instrument.internal.HandlerRegistry.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewBridge {
    /**
     * Default no-op callback for fire-and-forget messages (stop, new-page).
     */
    public static class NoOpCallback implements JavascriptBridge.ResponseCallback {
        private final String tag;

        public NoOpCallback(String tag) {
            this.tag = tag;
        }

        @Override
        public void onMessage(String json) {
        }
    }

    private final ExecutorAdapter executor;
    private final MessageFactory messageFactory;
    private final String contextId;
    private final WebViewLogger logger;
    private final WebViewTracker.ChildFrameListener frameCallbacks;
    private final HandlerRegistry handlers;
    private final JavascriptBridge bridge;

    public WebViewBridge(WebView webView, MessageFactory messageFactory,
                  String contextId, WebViewLogger logger, ExecutorAdapter executor,
                  WebViewTracker.ChildFrameListener frameCallbacks) {
        // The public constructor uses the JavascriptBridge constructor as the BridgeFactory, while
        // the private one accepts any factory.
        this(webView, messageFactory, contextId, logger, JavascriptBridge::new,
                executor, frameCallbacks);
    }

    private WebViewBridge(WebView webView, MessageFactory messageFactory,
                  String contextId, WebViewLogger logger, BridgeFactory bridgeFactory,
                  ExecutorAdapter executor, WebViewTracker.ChildFrameListener frameCallbacks) {
        this.messageFactory = messageFactory;
        this.contextId = contextId;
        this.logger = logger;
        this.executor = executor;
        this.frameCallbacks = frameCallbacks;

        // Routes for requests coming from the web page.
        handlers = new HandlerRegistry();
        // The method and url the page sends must match these keys exactly, because lookup does
        // plain map gets with no prefix matching.
        handlers.register("GET", "/v1/connect", body -> handleSubscribe(body));
        handlers.register("POST", "/v1/child-ready", body -> handleChildReady(body));
        handlers.register("POST", "/v1/set-child-frame-id", body -> handleChildFrameId(body));

        // The bridge is created last, so the routes are already registered before any page request
        // can reach dispatch.
        bridge = bridgeFactory.create(webView, messageFactory, logger, executor, (method, uri, body, callback) ->
                dispatch(method, uri, body, callback)
        );
    }

    /** GET /v1/connect — checks the subscription and notifies the listener. */
    private HandlerResult handleSubscribe(String body) throws JSONException {
        logger.logConnectReceived();
        JSONObject msgObj = new JSONObject(body);
        String sub = msgObj.optString("sub");
        // The page must subscribe with this frame id. For example, body {"sub":"f1"} is accepted
        // only when getFrameId returns f1, and a missing sub reads as an empty string and is
        // rejected.
        if (messageFactory.getFrameId().equals(sub)) {
            executor.execute(frameCallbacks::onConnect);
        } else {
            return new HandlerResult("invalid subscription");
        }
        return new HandlerResult();
    }

    /** POST /v1/child-ready — notifies the listener that the child is ready. */
    private HandlerResult handleChildReady(@NonNull String body) throws JSONException {
        logger.logChildReadyReceived();
        JSONObject msgObj = new JSONObject(body);
        // getBoolean throws JSONException when from-frame is missing or not boolean-like, and
        // dispatch then answers with MessageHandler:Exception.
        boolean fromFrame = msgObj.getBoolean("from-frame");
        executor.execute(() -> notifyReady(fromFrame));
        return new HandlerResult(); // ACK only, no error
    }

    /** POST /v1/set-child-frame-id — passes the child's frame id to the listener. */
    private HandlerResult handleChildFrameId(String body) throws JSONException {
        JSONObject msgObj = new JSONObject(body);
        // getString throws when id is absent, which dispatch reports as MessageHandler:Exception.
        String frameIdFromChild = msgObj.getString("id");
        logger.logChildFrame(frameIdFromChild);
        executor.execute(() -> notifyFrameId(frameIdFromChild));
        return new HandlerResult();
    }

    private void notifyFrameId(String frameId) {
        frameCallbacks.onChildFrame(frameId);
    }

    private void notifyReady(boolean fromFrame) {
        frameCallbacks.onChildReady();
    }

    public final void sendStop() {
        logger.logStop();
        // The page's reply to stop is discarded by the NoOpCallback.
        bridge.sendRequest("POST", "/v1/stop", "{'reason': 1}", new NoOpCallback("stop"));
    }

    public final void sendNewPage() {
        logger.logNewPage();
        bridge.sendRequest("POST", "/v1/new-page", "{}", new NoOpCallback("new-page"));
    }

    /**
     * Looks up the registered MessageHandler for (method, uri) and reports its result.
     * Unknown routes and handlers that fail to parse the body report an error instead.
     */
    private void dispatch(String method, String uri, String body, RequestHandler.ResultCallback callback) {
        MessageHandler handler = handlers.lookup(method, uri);
        // No route gives MessageHandler:404, and a JSONException from the handler gives
        // MessageHandler:Exception. Otherwise the handler's own result is passed on, where a null
        // error means success.
        String errorMessage = "";
        if (handler != null) {
            errorMessage = "MessageHandler:Exception";
            try {
                HandlerResult result = handler.invoke(body);
                // Returning here stops the error report below from also firing for a handled
                // request.
                callback.onResult(result.getResponse(), result.getError());
                return;
            } catch (JSONException ignored) {
            }
        } else {
            errorMessage ="MessageHandler:404";
        }

        callback.onResult(null,errorMessage);
    }

    /**
     * Sends this SDK's session context to the web page.
     *
     * @param sessionId    this SDK's session id
     * @param replayEnabledStatus this SDK's effective replayEnabled flag
     */
    public final void setContext(String sessionId, String userId, boolean replayEnabledStatus,
                   WebViewTracker.ContextCallback callback) {
        logger.logSetContext(sessionId, userId, replayEnabledStatus, contextId);
        // The string values are quoted and escaped, e.g. session abc gives 'session': "abc".
        String body = String.format("{ 'session': %s, 'user': %s, 'replayEnabled': %s, 'contextId': %s }",
            quoteOrNull(sessionId), quoteOrNull(userId), replayEnabledStatus, quoteOrNull(contextId));
        // JavascriptBridge stores the callback under the new request's id and calls it with the
        // body of the page's response.
        bridge.sendRequest("POST", "/v1/set-context", body, callback);
    }

    private static String quoteOrNull(String value) {
        // JSONObject.quote adds quotes and escapes characters, so a null value becomes the bare
        // literal null instead of a quoted string.
        return value == null ? "null" : JSONObject.quote(value);
    }
}
