package com.zenlabex.sbd.SemiToken;

import android.app.Activity;
import android.util.ArrayMap;

/**
 * Requests a semi token for a boarding pass and the travel document's data groups, and hands the
 * server's code and remarks to the listener (codes below 0 are failures; -2 means invalid input,
 * -3 a failed call).
 */
public class SemiTokenHandler {

    /**
     * Receives the outcome of the semi token request.
     */
    public interface SemiTokenListener {
        void onResult(int results, String data);
    }

    private SemiTokenListener listener;

    /**
     * Starts the request at once; the outcome arrives on the main thread after the caller has set
     * its listener.
     */
    public SemiTokenHandler(String BCBP, ArrayMap<String, String> DGs, String appId, String hashedAPIKey, String timestamp, Activity activity) {
        new CallAPI(BCBP, DGs, appId, hashedAPIKey, timestamp, this, activity, "CreateSemiToken").execute();
    }

    public SemiTokenHandler setListener(SemiTokenListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Called by CallAPI with the server's code and remarks.
     */
    public void activeResult(int code, String remarks) {
        if (listener != null) {
            listener.onResult(code, remarks);
        }
    }
}
