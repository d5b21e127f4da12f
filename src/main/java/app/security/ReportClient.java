/*
 * Builds a report URL from a base address, a reason code and device details, then fetches JSON
 * from it with JsonFetcher, or reports straight to the caller's callback. fetch is the entry
 * point. With a network connection it calls buildUrl and passes the URL and the callback to
 * JsonFetcher. Without a connection, or when anything throws, notifyResult posts onComplete or
 * onFailure to the main thread. One shared instance is created at class load, and the class holds
 * no mutable state.
 */
package app.security;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.net.URL;

import org.json.JSONObject;

public class ReportClient {
    private static final String EMPTY = "";
    private static final ReportClient INSTANCE = new ReportClient();

    public interface ReportCallback {
        void onSuccess(JSONObject response);
        void onFailure(String errorMessage);
        void onComplete();
    }

    public static ReportClient getInstance() {
        return INSTANCE;
    }

    /**
     * Path segments are added before the query. encodedQuery replaces any query already in
     * baseUrl, so the DeviceInfo parameters come after the reason code. appendQueryParameter
     * encodes each DeviceInfo value, but the channel part goes in as given.
     */
    public final String buildUrl(Application app, String baseUrl, int reason) {
        DeviceInfo info = new DeviceInfo(app, null);
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendPath(CircleProgressBar.h(EMPTY));
        builder.appendPath(CircleProgressBar.h(EMPTY));
        builder.encodedQuery(CircleProgressBar.h(EMPTY) + channelCode(reason));
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.startTime());
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.systemVersion());
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.model());
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.hardWareType());
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.appIdentifier());
        builder.appendQueryParameter(CircleProgressBar.h(EMPTY), info.androidId());
        return builder.toString();
    }

    public void fetch(Application app, String baseUrl, int reason, ReportCallback callback) {
        try {
            if (NetworkMonitor.hasNetworkConnection()) {
                String url = buildUrl(app, baseUrl, reason);
                JsonFetcher fetcher = new JsonFetcher(callback);
                fetcher.fetchJson(new URL(url));
                return;
            }
            // A missing connection is not treated as an error: the null message makes notifyResult
            // call onComplete rather than onFailure.
            notifyResult(null, callback);
        } catch (Exception e) {
            // Any exception, including a malformed URL, ends in onFailure on the main thread.
            notifyResult(CircleProgressBar.h(EMPTY), callback);
        }
    }

    /**
     * Posting through the main Looper makes the callback run on the UI thread whichever thread
     * called. callback must not be null, or the resulting exception is thrown on the main thread.
     */
    public final void notifyResult(final String errorMessage, final ReportCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorMessage != null) {
                    callback.onFailure(errorMessage);
                } else {
                    callback.onComplete();
                }
            }
        });
    }

    public final String channelCode(int channel) {
        String code = EMPTY;
        if (channel == 0) {
            code = EMPTY;
        } else if (channel == 1) {
            code = EMPTY;
        } else if (channel == 2) {
            code = EMPTY;
        } else if (channel == 3) {
            code = EMPTY;
        } else if (channel == 4) {
            code = EMPTY;
        }
        return CircleProgressBar.h(code);
    }
}
