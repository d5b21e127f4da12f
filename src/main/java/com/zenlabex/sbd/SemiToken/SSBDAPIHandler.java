package com.zenlabex.sbd.SemiToken;

import android.app.Activity;

import com.zenlabex.sbd.Domain.PassengerName;

import java.util.List;

/**
 * Starts one call to the travel-document gateway (event logs, log messages, images, name checks)
 * and hands CallAPI's parsed result to the listener that the caller sets. The call starts in the
 * constructor; its result arrives on the main thread, after the caller has set its listener.
 */
public class SSBDAPIHandler {

    /**
     * Receives the code, remarks and the function's text result (message, config, token or the
     * matched PaxId for a name check). A code of 0 means success.
     */
    public interface GetDisplayMesaageListener {
        void onResultFound(int result, String resultMsg, String message);
    }

    /**
     * Receives the result of GetImage: whether the stored image is up to date, its version, its
     * file type and the image itself.
     */
    public interface GetImageMesaageListener {
        void onResultFound(int result, String resultMsg, boolean isDeliver, int tag, String formatType, String strResult);
    }

    private GetDisplayMesaageListener displayListener;
    private GetImageMesaageListener imageListener;

    /** UploadEventLog: the document number, the event type and the seconds the step took. */
    public SSBDAPIHandler(String appId, String hashedAPIKey, String timestamp, String function, String docNo, int eventType, int timeUsed, String remark, String nationality, Activity activity) {
        new CallAPI(appId, hashedAPIKey, timestamp, this, activity, function, docNo, eventType, timeUsed, remark, nationality).execute();
    }

    /** GetImage: the image type and the version the caller holds. */
    public SSBDAPIHandler(String appId, String hashedAPIKey, String timestamp, String lang, String function, String type, int currentVersion, String model, String nationality, Activity activity) {
        new CallAPI(appId, hashedAPIKey, timestamp, lang, this, activity, function, type, currentVersion, model, nationality).execute();
    }

    /** UploadLogMessage and the other message calls (for GetDisplayMessage/GetSDKConfig the text is the language). */
    public SSBDAPIHandler(String appId, String hashedAPIKey, String timestamp, String message, String function, Activity activity) {
        new CallAPI(appId, hashedAPIKey, timestamp, message, this, activity, function).execute();
    }

    /** NameChecking: the MRZ read from the document and the passengers to match against it. */
    public SSBDAPIHandler(String appId, String hashedAPIKey, String timestamp, String lang, String function, Activity activity, String MRZ, List<PassengerName> passengerList) {
        new CallAPI(appId, hashedAPIKey, timestamp, lang, this, activity, function, MRZ, passengerList).execute();
    }

    public SSBDAPIHandler setListener(GetDisplayMesaageListener listener) {
        this.displayListener = listener;
        return this;
    }

    public SSBDAPIHandler setListener(GetImageMesaageListener listener) {
        this.imageListener = listener;
        return this;
    }

    /** Called by CallAPI with the code, remarks and the function's text result. */
    public void activeResult(int code, String remarks, String message) {
        if (displayListener != null) {
            displayListener.onResultFound(code, remarks, message);
        }
    }

    /** Called by CallAPI with GetImage's result. */
    public void activeResult(int code, String remarks, boolean upToDate, int version, String fileType, String image) {
        if (imageListener != null) {
            imageListener.onResultFound(code, remarks, upToDate, version, fileType, image);
        }
    }

    /** Called by CallAPI with GetLicenseToken's result; the token is handed on as the text result. */
    public void tokenActiveResult(int code, String remarks, String token) {
        if (displayListener != null) {
            displayListener.onResultFound(code, remarks, token);
        }
    }
}
