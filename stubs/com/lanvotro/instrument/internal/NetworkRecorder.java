// Stand-in for the capture SDK's network recorder (its capture engine is not in this tree):
// only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

public final class NetworkRecorder {
    private NetworkRecorder() {
    }

    /** One recorded request: its URL and the status code recorded for it. */
    public static final class Request {
        public String url;
        public int statusCode;

        public Request(String url, int statusCode) {
            this.url = url;
            this.statusCode = statusCode;
        }
    }
}
