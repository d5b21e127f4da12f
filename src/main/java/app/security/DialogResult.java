/*
 * Singleton challenge client that reports to one Callback2. start5 stores the callback and device
 * id and schedules a fetch. buildUrl adds the device id and any pending server error to that
 * fetch. publishToken runs sendRequest on a new thread. sendRequest posts the cached token, keeps
 * the returned token with an expiry for getToken2, or saves the server error and schedules a new
 * fetch. A state value shared with the parent class gates these steps: 3 while sending, and 0
 * after completion or reset.
 */
package app.security;

import android.app.Application;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogResult extends ChallengeClient {

    /**
     * Divisor that turns a round number into progress: round 5 is reported as 0.5.
     */
    private static final int PROGRESS_SCALE = 10;
    /**
     * State held while the token is being sent. start5, resetState and sendRequest all check it.
     */
    private static final int STATE_DONE = 3;
    private static final String logTag = "";

    private String deviceId;
    private String errorMessage;
    /**
     * Error text from the server. It is appended once to the next fetch URL, then cleared in
     * buildUrl.
     */
    private String token2;
    private String lastResponseMessage;
    /**
     * Starts at construction time, so getToken2 returns "" until a successful send sets a later
     * expiry.
     */
    private long tokenExpiryMillis;

    private Callback2 callback;

    public static int guardStateC = 6639;
    public static int guardStateD = 4966;

    // created after the guard states so the constructor sees their initial values
    private static final DialogResult INSTANCE = new DialogResult();

    public static DialogResult getInstance2() {
        return INSTANCE;
    }
    /**
     * Static bridge that the thread started in publishToken calls.
     */
    public static boolean runRequest(DialogResult target, String token) {
        return target.sendRequest(token);
    }


    public DialogResult() {
        tokenExpiryMillis = System.currentTimeMillis();
        // With guardStateC at its initial 6639, this branch is not entered.
        if (guardStateC <= 6638) {
            while (true) {
                int walk = guardStateC + 13;
                switch (walk) {
                    case 79:
                        while (true) {
                            guardStateC = 88 * (guardStateC % 109 >> 85);
                        }
                    case 121:
                        while (true) {
                            guardStateC = 434 * (guardStateC ^ 0xebb);
                        }
                    default:
                        break;
                }
            }
        }
        errorMessage = "";
    }


    /**
     * The callback is replaced on every call, even when the method returns early because the state
     * is 1 or 3. Only in other states are the device id and a new fetch set up.
     */
    public void start5 (Callback2 callback, String deviceId) {
        this.callback = callback;
        if (getState() == 1 || getState() == STATE_DONE) {
            return;
        }
        this.deviceId = deviceId;
        scheduleFetch(100, 1);
    }

    /**
     * Returns "" when no token has arrived or the expiry has passed.
     */
    public synchronized String getToken2 () {
        if (token2 == null || System.currentTimeMillis() > tokenExpiryMillis) {
            return "";
        }
        return token2;
    }


    /**
     * Moves state 1 to 2 and state 3 to 0. States 0 and 2 are left unchanged.
     */
    public void resetState() {
        if (getState() == 1) {
            setState(2);
        } else if (getState() == STATE_DONE) {
            setState(0);
        }
    }

    @Override
    public String buildUrl() {
        // Builds the base URL plus a fixed path. The device id and the pending error are each
        // appended, URL-encoded, only when non-empty.
        StringBuilder url = new StringBuilder(getBaseUrl() + CircleProgressBar.h(""));
        try {
            if (deviceId != null && !deviceId.equals(""))
                url.append(CircleProgressBar.h("")).append(
                        URLEncoder.encode(deviceId, CircleProgressBar.h("")));

            if (errorMessage != null && !errorMessage.equals(""))
                url.append(CircleProgressBar.h("")).append(
                        URLEncoder.encode(errorMessage, CircleProgressBar.h("")));
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, and the URL is returned with whatever was
            // appended so far.
            e.printStackTrace();
        }
        // Clearing here means a server error is sent with one fetch only.
        errorMessage = "";
        return url.toString();
    }

    @Override
    public void start4(Application application, String key, JSONObject sdkConfig) {
        // sdkConfig is ignored; only the application and key reach init.
        init(application, key);
    }

    @Override
    public void logError(String msg) {
        // Needs a prior start5 call, because callback is used without a null check. onFinish is
        // called before onError.
        Logger2.error(logTag, CircleProgressBar.h("") + msg);
        callback.onFinish();
        callback.onError(msg);
    }

    @Override
    public void onSolved() {
        // The parent class handles the solve first. The listener is then told, and the state
        // returns to 0.
        super.onSolved();
        callback.onFinish();
        callback.onSuccess();
        setState(0);
    }

    @Override
    public void publishToken() {
        // The request runs on a new thread, and runRequest's boolean result is discarded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DialogResult.runRequest(DialogResult.this, getCachedToken());
            }
        }).start();
    }

    @Override
    public void onRoundSolved(int currentNum2) {
        callback.onProgressUpdate((float) currentNum2 / PROGRESS_SCALE);
    }

    /**
     * @param token the cached token to send
     * @return the flag from the server response, or false on failure
     */
    public final boolean sendRequest(String token) {
        // State 3 is set before any network work. If resetState changes it while the request is in
        // flight, the check after parsing drops the response.
        setState(STATE_DONE);

        String url = getBaseUrl() + CircleProgressBar.h("");
        boolean isSent = false;
        HttpURLConnection connection = null;
        // guard walks that run once the connection is closed
        boolean walkGuardD = false;
        boolean walkGuardC = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Read timeout is 10 s and connect timeout is 15 s.
            connection.setReadTimeout(1000 * 10);
            connection.setConnectTimeout(1000 * 15);
            connection.setRequestMethod(CircleProgressBar.h(""));
            connection.setUseCaches(false);
            connection.setRequestProperty(CircleProgressBar.h(""), CircleProgressBar.h(""));
            connection.setRequestProperty(CircleProgressBar.h(""), DeviceInfo2.getPlatformInfo());

            JSONObject requestBodyJson = new JSONObject();
            requestBodyJson.put(CircleProgressBar.h(""), token);
            requestBodyJson.put(CircleProgressBar.h(""), deviceId);
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            // The JSON body carries the cached token and the device id, written as bytes in a
            // fixed charset.
            wr.write(requestBodyJson.toString().getBytes(CircleProgressBar.h("")));
            wr.flush();
            wr.close();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String line;
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();

                JSONObject responseJsonBody = new JSONObject(response.toString());
                isSent = responseJsonBody.getBoolean(CircleProgressBar.h(""));

                // The state was changed during the request, so the response is ignored and only
                // onFinish is reported.
                if (getState() != STATE_DONE) {
                    Logger2.warn(logTag, CircleProgressBar.h(""));
                    callback.onFinish();
                    return false;
                }
                if (isSent) {

                    token2 = responseJsonBody.getString(CircleProgressBar.h(""));
                    // The expiry is the current time plus getExpireSeconds() in milliseconds: 300
                    // seconds gives now + 300000.
                    tokenExpiryMillis = System.currentTimeMillis() + getExpireSeconds() * 1000L;
                } else if (responseJsonBody.has(CircleProgressBar.h(""))) {
                    errorMessage = responseJsonBody
                            .getString(CircleProgressBar.h(""));
                    callback.onProgressUpdate(0);
                    setState(0);
                    scheduleFetch(100, 1);
                    return false;
                }

                // The token value is never logged; only a placeholder appears.
                Logger2.debug(logTag, CircleProgressBar.h("") + isSent + CircleProgressBar.h("")
                        + (token2 != null ? "[redacted]" : null) + CircleProgressBar.h("")
                        + lastResponseMessage + CircleProgressBar.h("") + errorMessage);
            } else {
                // A non-200 response keeps only its message. isSent stays false, so the state-3
                // branch below reports this message through onError.
                lastResponseMessage = connection.getResponseMessage();
            }
            // With guardStateD at its initial 4966, which equals 0x1366, this is false.
            walkGuardD = (guardStateD ^ 0x1366) != 0;
        } catch (MalformedURLException e) {
            // Each failure stores a fixed message for the later onError call, and isSent stays
            // false.
            Logger2.error(logTag, e.toString());
            lastResponseMessage = CircleProgressBar.h("");
            e.printStackTrace();
            walkGuardD = connection != null && guardStateD <= 4965;
        } catch (ProtocolException e) {
            Logger2.error(logTag, e.toString());
            lastResponseMessage = CircleProgressBar.h("");
            e.printStackTrace();
            walkGuardD = connection != null && (guardStateD ^ 0x1366) != 0;
        } catch (IOException e) {
            Logger2.error(logTag, e.toString());
            lastResponseMessage = CircleProgressBar.h("");
            e.printStackTrace();
            walkGuardD = connection != null && guardStateD <= 4965;
        } catch (JSONException e) {
            Logger2.error(logTag, e.toString());
            lastResponseMessage = CircleProgressBar.h("");
            e.printStackTrace();
            walkGuardC = connection != null && guardStateC <= 6638;
        } finally {
            // The connection is released on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // At the initial guard values 4966 and 6639, every branch above leaves both flags false,
        // so neither walk runs.
        if (walkGuardD) {
            while (true) {
                int stateD = guardStateD;
                int walk = stateD + 143;
                if (walk == 176) {
                    guardStateD = stateD % 7 + stateD;
                    walkGuardC = (guardStateC ^ 0x19ef) != 0;
                    break;
                }
                if (walk == 49 || walk == 229) {
                    if (walk == 229) {
                        guardStateD = (stateD + stateD) % 42;
                    }
                    while (true) {
                        guardStateD = guardStateD * 6 + stateD >> 24;
                    }
                }
            }
        }

        if (walkGuardC) {
            int stateC;
            while (true) {
                stateC = guardStateC;
                int walk = stateC + 143;
                if (walk == 286) {
                    break;
                }
                if (walk == 43) {
                    guardStateC = (stateC >> 10) % 36 * 126;
                    guardStateC = guardStateC + stateC + stateC + stateC;
                    break;
                }
                if (walk == 241) {
                    guardStateC = (guardStateC ^ 0x1103) * 12;
                    break;
                }
                if (walk == 476) {
                    guardStateC = guardStateC + stateC + stateC + stateC;
                    break;
                }
            }
            while (true) {
                guardStateC = guardStateC % 71 + stateC;
                guardStateC = (guardStateC ^ 0x1103) * 12;
            }
        }

        // Runs only if no reset happened while sending. It reports success or the last failure
        // message, then returns to state 0.
        if (getState() == STATE_DONE) {
            if (isSent) {
                callback.onVerified();
                // At the initial guardStateD of 4966, this branch is skipped.
                if (guardStateD <= 4965) {
                    while (true) {
                        int walk = guardStateD + 195;
                        switch (walk) {
                            case 75:
                                guardStateD = guardStateD % 89 % 63 ^ 0x7aa;
                            case 69:
                                guardStateD = 83 * (guardStateD) % 26;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                callback.onError(lastResponseMessage);
            }
            setState(0);
        }

        // Reached on all paths except the two early returns.
        callback.onFinish();

        return isSent;
    }


    /**
     * Receives DialogResult outcomes. onProgressUpdate comes from solved rounds and is reset to 0
     * on a server error, and onFinish follows the outcome calls.
     */
    public interface Callback2 {
        void onSuccess();

        void onProgressUpdate(float progress);

        void onVerified();

        void onError(String message);

        void onFinish();

    }

}
