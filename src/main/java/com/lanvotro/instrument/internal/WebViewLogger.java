/*
 * Formats each bridge event as text that starts with wv and the tag, then passes it to
 * Log2.reportInfo. Errors go through that same info-level call.
 */
package com.lanvotro.instrument.internal;

/**
 * Logs WebView bridge events, each prefixed with the tracker's tag.
 */
public final class WebViewLogger {
    private final String tag;

    public WebViewLogger(String tag) {
        this.tag = tag;
    }

    public final void logSetContext(String sessionId, String userId, boolean replayEnabledStatus, String contextId) {
        // %b prints true or false, e.g. sent set-context s1 u1 true c1. Null ids print as null.
        String msg = String.format("sent set-context %s %s %b %s", sessionId, userId, replayEnabledStatus, contextId);
        Log2.reportInfo(String.format("wv %s %s", tag, msg));
    }

    public final void logStartFailed(String reason) {
        // The nested formatting gives, for tag t and reason r, the text wv t start_failed r.
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("start_failed %s", reason)));
    }

    public final void logTagInjectFailed(String reason) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("tag_inject_failed %s", reason)));
    }

    public final void logNplInjectFailed(String reason) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("npl_inject_failed %s", reason)));
    }

    /**
     * The reason is a short code from the bridge, such as pm msg null or sd wv null, or an
     * exception text appended to one.
     */
    public final void logCommsError(String reason) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("comms error %s", reason)));
    }

    public final void logNewPage() {
        Log2.reportInfo(String.format("wv %s %s", tag, "sent new-page"));
    }

    public final void logStop() {
        Log2.reportInfo(String.format("wv %s %s", tag, "sent stop"));
    }

    public final void logTagInject() {
        Log2.reportInfo(String.format("wv %s %s", tag, "tag_inject"));
    }

    public final void logWvmException() {
        Log2.reportInfo(String.format("wv %s %s", tag, "wvm exception"));
    }

    public final void logJsiException() {
        Log2.reportInfo(String.format("wv %s %s", tag, "jsi exception"));
    }

    public final void logConnectReceived() {
        Log2.reportInfo(String.format("wv %s %s", tag, "received connect"));
    }

    public final void logChildReadyReceived() {
        Log2.reportInfo(String.format("wv %s %s", tag, "received child-ready"));
    }

    public final void logChildFrame(String frameId) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("received child-frame %s", frameId)));
    }

    /**
     * The whole JSON text and the error are included in the message without shortening.
     */
    public final void logCspError(String json, String error) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("csp error %s %s", json, error)));
    }

    public final void logDestroyed() {
        Log2.reportInfo(String.format("wv %s %s", tag, "destroyed"));
    }

    /**
     * The flag is printed as detected true or detected false.
     */
    public final void logDetected(boolean webSdk) {
        Log2.reportInfo(String.format("wv %s %s", tag, String.format("detected %b", webSdk)));
    }
}
